/*
 * Carries a billing-address response, made of a message and a list of addresses that each hold
 * nested country and state lists, and flattens it into an Android Parcel and back. Each level
 * writes its fields as strings or ints. Each nested list is written as an int count followed by
 * its elements, with each element handing off to the nested type's writeToParcel. The matching
 * CREATOR objects read the same values in the same order, so any field added, removed or reordered
 * in a writeToParcel must be mirrored in the paired createFromParcel.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable

data class ResponseGetBillingAddress(
    val addresslist: MutableList<Addresslist>,
    val message: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so createFromParcel knows how many Addresslist records to read
        // before reaching message; an empty list writes just 0.
        parcel.writeInt(addresslist.size)
        addresslist.forEach {
            // Elements are written inline with flags 0 rather than the caller's flags and with no
            // type marker, so the reader must already know each element is an Addresslist.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * One saved address; the order of writes in its writeToParcel is the layout that
     * CREATOR.createFromParcel below reads back.
     */
    data class Addresslist(
        val _id: String,
        val alternate_mobileno: String,
        val builing_no: String,
        val city: String,
        val country: String,
        val countrydata: MutableList<Countrydata>,
        val created_on: String,
        val deleted: Int,
        val landmark: String,
        val mobileno: String,
        val name: String,
        val state: String,
        val statedata: MutableList<Statedata>,
        val street: String,
        val user: String,
        val zipcode: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(_id)
            parcel.writeString(alternate_mobileno)
            parcel.writeString(builing_no)
            parcel.writeString(city)
            parcel.writeString(country)

            // Example: two countries write 2, then four strings for the first and four for the
            // second, nine values before created_on.
            parcel.writeInt(countrydata.size)
            countrydata.forEach {
                it.writeToParcel(parcel, 0)
            }


            parcel.writeString(created_on)
            // deleted is the only scalar here written as an int; reading it as a string would
            // shift every later field.
            parcel.writeInt(deleted)
            parcel.writeString(landmark)
            parcel.writeString(mobileno)
            parcel.writeString(name)
            parcel.writeString(state)

            // Same count-then-elements layout as countrydata; zero states writes only the 0.
            parcel.writeInt(statedata.size)
            statedata.forEach {
                it.writeToParcel(parcel, 0)
            }

            parcel.writeString(street)
            parcel.writeString(user)
            parcel.writeString(zipcode)
        }

        override fun describeContents(): Int {
            return 0
        }

        data class Countrydata(val id: String, val name: String, val phonecode: String, val sortname: String) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
                parcel.writeString(phonecode)
                parcel.writeString(sortname)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Named CREATOR so Kotlin exposes it as the static CREATOR field that the Android
             * Parcelable framework looks up.
             */
            companion object CREATOR : Parcelable.Creator<Countrydata> {
                override fun createFromParcel(parcel: Parcel): Countrydata {
                    // Arguments are evaluated left to right, so the four reads fill id, name,
                    // phonecode and sortname in the order writeToParcel wrote them; !! throws
                    // NullPointerException if any read returns null.
                    return Countrydata(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Countrydata?> {
                    return arrayOfNulls(size)
                }
            }


        }

        data class Statedata(val country_id: String, val id: String, val name: String) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(country_id)
                parcel.writeString(id)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Statedata> {
                override fun createFromParcel(parcel: Parcel): Statedata {
                    // Reads country_id, id and name in written order; a null string fails at !!.
                    return Statedata(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Statedata?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Addresslist> {
            override fun createFromParcel(parcel: Parcel): Addresslist {
                // Each read pairs one-to-one with a write in Addresslist.writeToParcel; the locals
                // keep that order explicit before the constructor call, whose parameter order
                // differs from no read.
                val _id = parcel.readString()!!
                val alternate_mobileno = parcel.readString()!!
                val builing_no = parcel.readString()!!
                val city = parcel.readString()!!
                val country = parcel.readString()!!
                // The count is read before its elements and also sizes the ArrayList up front.
                val countrySize = parcel.readInt()
                val countrydata = ArrayList<Countrydata>(countrySize)
                repeat(countrySize) {
                    countrydata.add(Countrydata.CREATOR.createFromParcel(parcel))
                }
                val created_on = parcel.readString()!!
                // Read with readInt to match writeInt(deleted).
                val deleted = parcel.readInt()
                val landmark = parcel.readString()!!
                val mobileno = parcel.readString()!!
                val name = parcel.readString()!!
                val state = parcel.readString()!!
                val stateSize = parcel.readInt()
                val statedata = ArrayList<Statedata>(stateSize)
                repeat(stateSize) {
                    statedata.add(Statedata.CREATOR.createFromParcel(parcel))
                }
                val street = parcel.readString()!!
                val user = parcel.readString()!!
                val zipcode = parcel.readString()!!
                return Addresslist(
                    _id, alternate_mobileno, builing_no, city, country, countrydata, created_on, deleted,
                    landmark, mobileno, name, state, statedata, street, user, zipcode
                )
            }

            override fun newArray(size: Int): Array<Addresslist?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponseGetBillingAddress> {
        override fun createFromParcel(parcel: Parcel): ResponseGetBillingAddress {
            // Mirrors writeToParcel: the count, that many Addresslist records, then message last.
            val size = parcel.readInt()
            val addresslist = ArrayList<Addresslist>(size)
            repeat(size) {
                addresslist.add(Addresslist.CREATOR.createFromParcel(parcel))
            }
            val message = parcel.readString()!!
            return ResponseGetBillingAddress(addresslist, message)
        }

        /**
         * Only allocates a null-filled array of the requested size for the framework.
         */
        override fun newArray(size: Int): Array<ResponseGetBillingAddress?> {
            return arrayOfNulls(size)
        }
    }
}
