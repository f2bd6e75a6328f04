package com.app.futureforward.ui.activity.chat

/**
 * One chat message as stored under Messages/PrivateMessages/<chatId>/<key>. Every property has a
 * default, so Firebase can build it with the no-argument constructor and then set each field.
 * id is the message's push key; deleted holds the id of the user who deleted it, if any.
 */
data class MessageData(
    var deleted: String? = null,
    var id: String? = null,
    var chatId: String = "",
    var mediaUrl: String? = null,
    var message: String = "",
    var thumbnail: String = "",
    var timestamp: String = "",
    var senderid: String = "",
    var receiverid: String = "",
    var senderName: String = "",
    var receiverName: String = "",
    var mediaType: String = "",
    var status: String = "",
    var location: Location = Location(),
    var fileName: String? = null
) {
    data class Location(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
    )
}
