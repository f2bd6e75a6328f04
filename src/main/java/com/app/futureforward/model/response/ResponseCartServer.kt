/*
 * Holds a cart entry's id, quantity and delivery charge, and writes it into an Android Parcel and
 * reads it back so it can pass between components.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable

data class ResponseCartServer(
    val id: String,
    val quantity: Int,
    val delivery_charge: String
):Parcelable{
    /**
     * Reads the fields in the exact order writeToParcel writes them (string, int, string);
     * reordering either side would shift every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(quantity)
        parcel.writeString(delivery_charge)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseCartServer> {
        override fun createFromParcel(parcel: Parcel): ResponseCartServer {
            return ResponseCartServer(parcel)
        }

        override fun newArray(size: Int): Array<ResponseCartServer?> {
            return arrayOfNulls(size)
        }
    }
}
