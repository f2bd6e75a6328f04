/*
 * Holds a brand list and a message that can be passed between Android components as a Parcelable.
 * writeToParcel writes the list size, then each Brandlist, then the message, and createFromParcel
 * must read them back in that same order.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

data class ResponseBrands(
    val brandlist: List<Brandlist>,
    val message: String
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This size prefix tells createFromParcel how many entries to read; an empty list writes
        // zero and reads none.
        parcel.writeInt(brandlist.size)
        brandlist.forEach {
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseBrands> {
        override fun createFromParcel(parcel: Parcel): ResponseBrands {

            var size = parcel.readInt()
            val data= mutableListOf<Brandlist>()
            for(i in 0 until size) {
                // Same field order as Brandlist's parcel layout
                data.add(Brandlist(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()))
            }
            // The message comes after every brand, so it can be read only once the loop has
            // consumed all entries.
            val message= parcel.readString()!!


            return ResponseBrands(
                data,message)
        }

        override fun newArray(size: Int): Array<ResponseBrands?> {
            return arrayOfNulls(size)
        }
    }
   @Parcelize
    data class Brandlist(
        val _id: String,
        val created_on: String,
        val deleted: Int,
        val name: String,
        var is_selected: Int=0,
        var isChecked: Int=0
    ):Parcelable
}
