/*
 * Holds nine string fields describing one chat entry and makes them Parcelable so the object can
 * travel in an Intent or Bundle. The write order in writeToParcel and the read order in the Parcel
 * constructor must stay identical.
 */
package com.app.futureforward.ui.activity.chat

import android.os.Parcel
import android.os.Parcelable

data class RecentChatData(
    var id: String = "",
    var lastmessage: String = "",
    var name: String = "",
    var profile_image: String = "",
    var readState: String = "",
    var receiverid: String = "",
    var senderid: String? = "",
    var timestamp: String = "",
    var group_id: String = ""
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them. A null string in the parcel
     * throws here because of the !! on each read, except for the nullable senderid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * This order is the contract with the Parcel constructor. Adding or moving a field means
     * changing both places, or values shift into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lastmessage)
        parcel.writeString(name)
        parcel.writeString(profile_image)
        parcel.writeString(readState)
        parcel.writeString(receiverid)
        parcel.writeString(senderid)
        parcel.writeString(timestamp)
        parcel.writeString(group_id)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it when unparceling, and createFromParcel delegates to the
     * Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<RecentChatData> {
        override fun createFromParcel(parcel: Parcel): RecentChatData {
            return RecentChatData(parcel)
        }

        override fun newArray(size: Int): Array<RecentChatData?> {
            return arrayOfNulls(size)
        }
    }
}
