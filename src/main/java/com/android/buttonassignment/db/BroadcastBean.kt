/*
 * Stores one broadcast-to-action mapping as a Room row keyed by action and carries it between
 * screens as a Parcelable. writeToParcel and Creator.createFromParcel must handle the ten fields
 * in the same order, id first and optionName last; changing one without the other shifts every
 * later value. The tests treat toggle 1 as an enabled mapping and 0 as a disabled one.
 */
package com.android.buttonassignment.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A broadcast mapped to an action; the broadcast's action is the row's key.
 */
@Entity(tableName = "broadcast")
data class BroadcastBean(
    var id: Int,
    var toggle: Int = 0,
    @PrimaryKey
    var action: String,
    var name: String,
    var data: String,
    var option: Int,
    var packageName: String,
    var mainActivity: String,
    var type: Int,
    var optionName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeInt(this.toggle)
        out.writeString(this.action)
        out.writeString(this.name)
        out.writeString(this.data)
        out.writeInt(this.option)
        out.writeString(this.packageName)
        out.writeString(this.mainActivity)
        out.writeInt(this.type)
        out.writeString(this.optionName)
    }

    class Creator : Parcelable.Creator<BroadcastBean> {
        override fun createFromParcel(parcel: Parcel): BroadcastBean {
            // Reads in write order; each !! turns a null string in the parcel into a
            // NullPointerException rather than a bean with a null field.
            return BroadcastBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BroadcastBean?> {
            return arrayOfNulls(size)
        }
    }
}
