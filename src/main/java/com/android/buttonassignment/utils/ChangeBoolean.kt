/*
 * Callback contract that passes a single boolean value to an implementer.
 */
package com.android.buttonassignment.utils

interface ChangeBoolean {
     fun change(data:Boolean)
}
