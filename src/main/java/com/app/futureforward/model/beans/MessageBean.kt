/*
 * Mutable Parcelable message record whose fields all have defaults, so Java can call the
 * constructor with any leading subset of arguments.
 */
package com.app.futureforward.model.beans

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties; timeStamp is a RawValue
 * Any, so it must hold a type that Parcel can write.
 */
@Parcelize
data class MessageBean @JvmOverloads constructor(
    var content: String = "",
    var isDeleted: Boolean = false,
    var location: String = "",
    var mediaType: String = "",
    var receiverName: String = "",
    var receiverid: String = "",
    var senderId: String = "",
    var senderName: String = "",
    var starMessage: String = "",
    var thumnilImageurl: String = "",
    var timeStamp: @kotlinx.android.parcel.RawValue Any = 0L,
    var uid: String = ""
): Parcelable
