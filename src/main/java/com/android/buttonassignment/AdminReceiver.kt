package com.android.buttonassignment

import android.app.admin.DeviceAdminReceiver

/**
 * The device admin receiver that MainActivity activates.
 */
class AdminReceiver : DeviceAdminReceiver()
