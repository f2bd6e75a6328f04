/*
 * Holds a list of interest entries plus a message and makes both Parcelable so they can pass
 * between Android components. writeToParcel writes the list size, then each entry through
 * Interestlist.writeToParcel, then the message. CREATOR.createFromParcel reads them back in that
 * same order, rebuilding each entry with Interestlist.CREATOR. Because a Parcel carries no field
 * names, the write order and the read order must stay matched.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable

data class ResponseInterest(
    val interestlist: List<Interestlist>,
    val message: String
): Parcelable {
    companion object{
        @JvmField
        val CREATOR=object:Parcelable.Creator<ResponseInterest>{
            override fun createFromParcel(parcel: Parcel): ResponseInterest {
                // The count written first sizes the list and bounds the loop, so a stored 3 means
                // three entries are read before the message.
                val size = parcel.readInt()
                val data = ArrayList<ResponseInterest.Interestlist>(size)

                for (x in 0 until size) {
                    data.add(
                        ResponseInterest.Interestlist.CREATOR.createFromParcel(parcel)
                    )
                }

                // The message comes last, and the !! throws if a null string was written.
                return ResponseInterest(
                    data,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ResponseInterest?> {
                return arrayOfNulls(size)
            }

        }

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(interestlist.size)
            interestlist.forEach {
                // Entries are written inline rather than through writeParcelable, which is why the
                // reader calls Interestlist.CREATOR directly.
                it.writeToParcel(this, 0)
            }
            writeString(message)
        }
    }

    /**
     * is_selected is mutable and defaults to 0, and it is parceled as well, so a changed value
     * survives the round trip.
     */
    data class Interestlist(
        val _id: String,
        val created_on: String,
        val deleted: Int,
        val name: String,
        var is_selected: Int = 0
    ): Parcelable {
        companion object{
            @JvmField
            val CREATOR = object: Parcelable.Creator<Interestlist>{
                override fun createFromParcel(parcel: Parcel): Interestlist {
                    // The arguments are read in the order writeToParcel writes them: string,
                    // string, int, string, int.
                    return Interestlist(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Interestlist?> {
                    return arrayOfNulls(size)
                }

            }
        }
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                writeString(_id)
                writeString(created_on)
                writeInt(deleted)
                writeString(name)
                writeInt(is_selected)
            }
        }
    }
}
