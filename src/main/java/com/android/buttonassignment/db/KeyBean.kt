/*
 * Room entity for the "key2" table that stores one row per key code: a name, an integer toggle and
 * four strings for the down, up, double and long click. It is also Parcelable by hand:
 * writeToParcel and Creator.createFromParcel must handle the seven fields in the same order.
 */
package com.android.buttonassignment.db

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * keycode is the primary key, so each key code has at most one row; keyname is stored in the
 * column "keyName".
 */
@Entity(tableName = "key2")
data class KeyBean(
    @PrimaryKey
    var keycode: Int,
    @ColumnInfo(name = "keyName")
    var keyname: String,
    var toggle: Int = 0,
    var clickDown: String,
    var clickUp: String,
    var clickDouble: String,
    var clickLong: String


) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyBean> = Creator()
    }

    override fun toString(): String {
        return "KeyBean(keycode=$keycode, keyname='$keyname', toggle=$toggle, clickDown='$clickDown', clickUp='$clickUp', clickDouble='$clickDouble', clickLong='$clickLong')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.keycode)
        out.writeString(this.keyname)
        out.writeInt(this.toggle)
        out.writeString(this.clickDown)
        out.writeString(this.clickUp)
        out.writeString(this.clickDouble)
        out.writeString(this.clickLong)
    }

    class Creator : Parcelable.Creator<KeyBean> {
        override fun createFromParcel(parcel: Parcel): KeyBean {
            // Each readString() is forced non-null with !!, so a null string at any of these
            // positions throws NullPointerException.
            return KeyBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                    parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<KeyBean?> {
            return arrayOfNulls(size)
        }
    }


}
