/*
 * Wraps a category list and a message and makes both Parcelable: writeToParcel writes the list
 * size, then each Categorylist through its own writeToParcel, then the message, and the Parcel
 * constructor reads them back in that order through Categorylist.CREATOR.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable

data class ResponseCategoryList(
    val categorylist: ArrayList<Categorylist>,
    val message: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // count-prefixed list, as written by writeToParcel
        parcel.readInt().let { size ->
            ArrayList<Categorylist>(size).apply {
                repeat(size) { add(Categorylist.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(categorylist.size)
        categorylist.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponseCategoryList> {
        override fun createFromParcel(parcel: Parcel): ResponseCategoryList {
            return ResponseCategoryList(parcel)
        }

        override fun newArray(size: Int): Array<ResponseCategoryList?> {
            return arrayOfNulls(size)
        }
    }

    data class Categorylist(
        val _id: String,
        val categories_name: String? = null,
        val haschild: Int,
        val image: String? = null,
        val parent_category: String? = null
    ) : Parcelable {
        /**
         * Only _id is asserted non-null; the other strings may come back null, which matches their
         * nullable declarations.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(categories_name)
            // haschild sits between two strings, so the constructor must read it as an int at this
            // same position.
            parcel.writeInt(haschild)
            parcel.writeString(image)
            parcel.writeString(parent_category)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Categorylist> {
            override fun createFromParcel(parcel: Parcel): Categorylist {
                return Categorylist(parcel)
            }

            override fun newArray(size: Int): Array<Categorylist?> {
                return arrayOfNulls(size)
            }
        }
    }
}
