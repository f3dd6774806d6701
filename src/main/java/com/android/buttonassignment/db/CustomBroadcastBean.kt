/*
 * Room row and Parcelable for a user-added broadcast, keyed by action so each action is stored
 * once. writeToParcel and createFromParcel handle id, action and name in the same order; a new
 * field needs both changed, and the table schema too.
 */
package com.android.buttonassignment.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A broadcast that the user adds to the ones the key service listens for; its action is the key.
 */
@Entity(tableName = "custom_broadcast")
data class CustomBroadcastBean(
    var id: Int,
    @PrimaryKey
    var action: String,
    var name: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomBroadcastBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.action)
        out.writeString(this.name)
    }

    class Creator : Parcelable.Creator<CustomBroadcastBean> {
        override fun createFromParcel(parcel: Parcel): CustomBroadcastBean {
            // Arguments follow write order, id then action then name; !! throws on a null string.
            return CustomBroadcastBean(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomBroadcastBean?> {
            return arrayOfNulls(size)
        }
    }
}
