/*
 * Models a response that carries a message and one post's details, with that post's comments,
 * replies, likes and user records as nested data classes. Only the comment branch implements
 * Parcelable: Totalcomment and every type nested inside it write their fields to a Parcel in a
 * fixed order and rebuild themselves by reading that same order back through their CREATOR
 * companions. A list is flattened as a count followed by each element's own fields, and a single
 * nested object is written inline with no marker. A reader therefore depends on every writer
 * upstream of it keeping its order. ResponseUserLikes, PostDetails, Totallike and their user types
 * have no Parcel support and only hold values.
 */
package com.app.futureforward.model.response

import android.os.Parcel
import android.os.Parcelable

/**
 * Top-level holder pairing the message with the post details; it is not Parcelable, so only its
 * Totalcomment entries can be placed in a Parcel on their own.
 */
data class ResponseUserLikes(
    val message: String,
    val post_details: PostDetails
) {
    /**
     * Within this class the name Userdetails resolves to the nested type declared at the bottom,
     * not to Totalcomment.Userdetails, so the post author's record is a different class from a
     * commenter's record even though most fields match.
     */
    data class PostDetails(
        val _id: String,
        val caption: String,
        val compitition: String,
        val image: String,
        val is_liked: Boolean,
        val latitude: String,
        val location: String,
        val longitude: String,
        val own_post: Int,
        val totalcomments: ArrayList<Totalcomment>,
        val totallikes: ArrayList<Totallike>,
        val totalpostlike: Int,
        val user: String,
        val userdetails: Userdetails
    ) {
        /**
         * A comment with its likes, replies and author; is_liked is the only var in the comment
         * tree, so that list can be replaced after construction, and as a data class property it
         * still takes part in equals, hashCode and copy.
         */
        data class Totalcomment(
            val _id: String,
            val commenttext: String,
            val competition: String,
            val created_on: String,
            var is_liked: ArrayList<IsLiked>,
            val totalcommentlike: ArrayList<Totalcommentlike>,
            val totalcommentsreply: ArrayList<Totalcommentsreply>,
            val userdetails: Userdetails
        ):Parcelable {
            /**
             * Holds only an id; its parcel form is a single string, which is what each list entry
             * costs after the count that precedes the list.
             */
            data class IsLiked(
                val _id: String
            ) :Parcelable{
                /**
                 * The !! turns a null read into a NullPointerException, so the slot must hold a
                 * non-null string, written by writeToParcel below.
                 */
                constructor(parcel: Parcel) : this(parcel.readString()!!) {
                }

                /**
                 * Must stay the mirror of the constructor above: one string, nothing else.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                }

                /**
                 * Returns 0 because no field is a file descriptor; every Parcelable type here does
                 * the same.
                 */
                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Android finds the creator through the static CREATOR field, which a companion
                 * object with this name provides; the outer constructors also call it directly to
                 * read list entries.
                 */
                companion object CREATOR : Parcelable.Creator<IsLiked> {
                    override fun createFromParcel(parcel: Parcel): IsLiked {
                        return IsLiked(parcel)
                    }

                    /**
                     * Used when a whole array of these is read from a Parcel; the slots start null
                     * and are filled afterwards.
                     */
                    override fun newArray(size: Int): Array<IsLiked?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * One like on a comment; the same type is reused for the like lists of both comments
             * and replies.
             */
            data class Totalcommentlike(
                val _id: String,
                val comment_id: String,
                val created_on: String,
                val deleted: Int,
                val user: String
            ):Parcelable {
                /**
                 * Reads three strings, one int and one string, in exactly the order writeToParcel
                 * writes them; swapping two string fields would not fail but would silently put
                 * values into the wrong properties.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!
                ) {
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                    parcel.writeString(comment_id)
                    parcel.writeString(created_on)
                    // The int sits between strings, so adding a field anywhere in writeToParcel
                    // means adding the matching read at the same position in the constructor.
                    parcel.writeInt(deleted)
                    parcel.writeString(user)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<Totalcommentlike> {
                    override fun createFromParcel(parcel: Parcel): Totalcommentlike {
                        return Totalcommentlike(parcel)
                    }

                    override fun newArray(size: Int): Array<Totalcommentlike?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * A reply to a comment; it carries its own like, tagged-user and author lists, each
             * encoded as a count plus entries inside the reply's slot of the parent's list.
             */
            data class Totalcommentsreply(
                val _id: String,
                val comment_id: String,
                val commenttext: String,
                val competition: String,
                val created_on: String,
                val deleted: Int,
                val is_liked: ArrayList<IsLiked>,
                val participant: String,
                val taggeduser: String,
                val taggeduserdetails: ArrayList<Taggeduserdetail>,
                val totalcommentlike: ArrayList<Totalcommentlike>,
                val user: String,
                val userdetails: List<Userdetail>
            ) :Parcelable{
                /**
                 * Same nineteen fields and encoding as Userdetail and Totalcomment.Userdetails,
                 * but a distinct class, so the values can't be passed between these types without
                 * copying field by field.
                 */
                data class Taggeduserdetail(
                    val _id: String,
                    val access_token: String,
                    val blocked: Int,
                    val country_code: String,
                    val device_token: String,
                    val device_type: Int,
                    val email: String,
                    val full_name: String,
                    val guest_login: Int,
                    val is_otp_verified: Int,
                    val is_register: Int,
                    val lastotpupdate: Int,
                    val login_type: Int,
                    val mobile_number: String,
                    val otp: Int,
                    val password: String,
                    val profilepic: String,
                    val social_id: String,
                    val verified: Int
                ):Parcelable {
                    /**
                     * Strings and ints are interleaved in declaration order (for example blocked
                     * is the third value, an int); this sequence has to match writeToParcel slot
                     * for slot.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    ) {
                    }

                    /**
                     * Writes every one of the nineteen properties, so whatever each holds is
                     * copied into the parcel in this order.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(_id)
                        parcel.writeString(access_token)
                        parcel.writeInt(blocked)
                        parcel.writeString(country_code)
                        parcel.writeString(device_token)
                        parcel.writeInt(device_type)
                        parcel.writeString(email)
                        parcel.writeString(full_name)
                        parcel.writeInt(guest_login)
                        parcel.writeInt(is_otp_verified)
                        parcel.writeInt(is_register)
                        parcel.writeInt(lastotpupdate)
                        parcel.writeInt(login_type)
                        parcel.writeString(mobile_number)
                        parcel.writeInt(otp)
                        parcel.writeString(password)
                        parcel.writeString(profilepic)
                        parcel.writeString(social_id)
                        parcel.writeInt(verified)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * Called once per entry when the reply constructor rebuilds taggeduserdetails.
                     */
                    companion object CREATOR : Parcelable.Creator<Taggeduserdetail> {
                        override fun createFromParcel(parcel: Parcel): Taggeduserdetail {
                            return Taggeduserdetail(parcel)
                        }

                        override fun newArray(size: Int): Array<Taggeduserdetail?> {
                            return arrayOfNulls(size)
                        }
                    }
                }

                /**
                 * Author record for a reply; its encoding is identical to Taggeduserdetail's.
                 */
                data class Userdetail(
                    val _id: String,
                    val access_token: String,
                    val blocked: Int,
                    val country_code: String,
                    val device_token: String,
                    val device_type: Int,
                    val email: String,
                    val full_name: String,
                    val guest_login: Int,
                    val is_otp_verified: Int,
                    val is_register: Int,
                    val lastotpupdate: Int,
                    val login_type: Int,
                    val mobile_number: String,
                    val otp: Int,
                    val password: String,
                    val profilepic: String,
                    val social_id: String,
                    val verified: Int
                ):Parcelable {
                    /**
                     * Reads the nineteen values in the order writeToParcel below writes them, even
                     * though describeContents is declared between the two.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt()
                    ) {
                    }

                    override fun describeContents(): Int {
                        return 0
                    }

                    /**
                     * Declaration order of methods doesn't matter; only the sequence of writes
                     * here against the reads in the constructor does.
                     */
                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeString(_id)
                        parcel.writeString(access_token)
                        parcel.writeInt(blocked)
                        parcel.writeString(country_code)
                        parcel.writeString(device_token)
                        parcel.writeInt(device_type)
                        parcel.writeString(email)
                        parcel.writeString(full_name)
                        parcel.writeInt(guest_login)
                        parcel.writeInt(is_otp_verified)
                        parcel.writeInt(is_register)
                        parcel.writeInt(lastotpupdate)
                        parcel.writeInt(login_type)
                        parcel.writeString(mobile_number)
                        parcel.writeInt(otp)
                        parcel.writeString(password)
                        parcel.writeString(profilepic)
                        parcel.writeString(social_id)
                        parcel.writeInt(verified)
                    }

                    /**
                     * Called once per entry when the reply constructor rebuilds userdetails.
                     */
                    companion object CREATOR : Parcelable.Creator<Userdetail> {
                        override fun createFromParcel(parcel: Parcel): Userdetail {
                            return Userdetail(parcel)
                        }

                        override fun newArray(size: Int): Array<Userdetail?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
                // Each list is read as its size followed by that many entries
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt().let { size ->
                        ArrayList<IsLiked>(size).apply {
                            // Example: a parcel holding 2, then two ids, yields a list of two
                            // IsLiked; a count of 0 yields an empty list with no further reads,
                            // and a negative count makes the ArrayList constructor throw
                            // IllegalArgumentException.
                            repeat(size) { add(IsLiked.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<Taggeduserdetail>(size).apply {
                            // Each tagged user consumes nineteen values before the next list's
                            // count is read, so a mismatch inside Taggeduserdetail shifts every
                            // later field of this reply.
                            repeat(size) { add(Taggeduserdetail.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readInt().let { size ->
                        ArrayList<Totalcommentlike>(size).apply {
                            // Same like type and encoding as the comment's own like list.
                            repeat(size) { add(Totalcommentlike.CREATOR.createFromParcel(parcel)) }
                        }
                    },
                    parcel.readString()!!,
                    parcel.readInt().let { size ->
                        ArrayList<Userdetail>(size).apply {
                            // The declared type is List, but an ArrayList is built here, which
                            // satisfies it.
                            repeat(size) { add(Userdetail.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                ) {
                }

                /**
                 * Writes five strings and an int, then the lists and the two remaining strings in
                 * the same sequence the constructor reads them.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                    parcel.writeString(comment_id)
                    parcel.writeString(commenttext)
                    parcel.writeString(competition)
                    parcel.writeString(created_on)
                    parcel.writeInt(deleted)
                    // The count goes first so the reader knows how many entries to rebuild before
                    // it moves on to participant.
                    parcel.writeInt(is_liked.size)
                    for (liked in is_liked) {
                        // Flags are passed as 0; none of the nested writeToParcel methods here
                        // read their flags argument.
                        liked.writeToParcel(parcel, 0)
                    }
                    parcel.writeString(participant)
                    parcel.writeString(taggeduser)
                    // Tagged users are written between taggeduser and the like list, matching the
                    // constructor's order.
                    parcel.writeInt(taggeduserdetails.size)
                    for (taggeduserdetail in taggeduserdetails) {
                        taggeduserdetail.writeToParcel(parcel, 0)
                    }
                    parcel.writeInt(totalcommentlike.size)
                    for (commentlike in totalcommentlike) {
                        commentlike.writeToParcel(parcel, 0)
                    }
                    parcel.writeString(user)
                    // The author list comes last, so a reader that stops early or reads too little
                    // here only affects this reply's authors and whatever follows in the parent.
                    parcel.writeInt(userdetails.size)
                    for (userdetail in userdetails) {
                        userdetail.writeToParcel(parcel, 0)
                    }
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Called once per entry when Totalcomment rebuilds totalcommentsreply.
                 */
                companion object CREATOR : Parcelable.Creator<Totalcommentsreply> {
                    override fun createFromParcel(parcel: Parcel): Totalcommentsreply {
                        return Totalcommentsreply(parcel)
                    }

                    override fun newArray(size: Int): Array<Totalcommentsreply?> {
                        return arrayOfNulls(size)
                    }
                }
            }

            /**
             * The commenter's record; unlike PostDetails.Userdetails, social_id is a String here,
             * which is what lets it be written with writeString.
             */
            data class Userdetails(
                val _id: String,
                val access_token: String,
                val blocked: Int,
                val country_code: String,
                val device_token: String,
                val device_type: Int,
                val email: String,
                val full_name: String,
                val guest_login: Int,
                val is_otp_verified: Int,
                val is_register: Int,
                val lastotpupdate: Int,
                val login_type: Int,
                val mobile_number: String,
                val otp: Int,
                val password: String,
                val profilepic: String,
                val social_id: String,
                val verified: Int
            ):Parcelable {
                /**
                 * Nineteen values in declaration order; the parent comment reads this inline right
                 * after its reply list, with no count or null marker.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                ) {
                }

                /**
                 * Mirrors the constructor; this block is the last thing Totalcomment writes.
                 */
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(_id)
                    parcel.writeString(access_token)
                    parcel.writeInt(blocked)
                    parcel.writeString(country_code)
                    parcel.writeString(device_token)
                    parcel.writeInt(device_type)
                    parcel.writeString(email)
                    parcel.writeString(full_name)
                    parcel.writeInt(guest_login)
                    parcel.writeInt(is_otp_verified)
                    parcel.writeInt(is_register)
                    parcel.writeInt(lastotpupdate)
                    parcel.writeInt(login_type)
                    parcel.writeString(mobile_number)
                    parcel.writeInt(otp)
                    parcel.writeString(password)
                    parcel.writeString(profilepic)
                    parcel.writeString(social_id)
                    parcel.writeInt(verified)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * Called directly by the Totalcomment constructor for the single author object.
                 */
                companion object CREATOR : Parcelable.Creator<Userdetails> {
                    override fun createFromParcel(parcel: Parcel): Userdetails {
                        return Userdetails(parcel)
                    }

                    override fun newArray(size: Int): Array<Userdetails?> {
                        return arrayOfNulls(size)
                    }
                }
            }


            // Each list is read as its size followed by that many entries
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { size ->
                    ArrayList<IsLiked>(size).apply {
                        // The comment's strings are _id, commenttext, competition and created_on;
                        // there is no comment_id here, unlike in a reply.
                        repeat(size) { add(IsLiked.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<Totalcommentlike>(size).apply {
                        // Comment likes follow the liked-by list, matching writeToParcel's order.
                        repeat(size) { add(Totalcommentlike.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<Totalcommentsreply>(size).apply {
                        // Each reply reads its own nested lists recursively, so this count covers
                        // replies only; the author object is read right after the last reply.
                        repeat(size) { add(Totalcommentsreply.CREATOR.createFromParcel(parcel)) }
                    }
                },
                Userdetails.CREATOR.createFromParcel(parcel)
            ) {
            }

            /**
             * Writes four strings, three counted lists and then the author inline; the constructor
             * depends on this exact sequence.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(_id)
                parcel.writeString(commenttext)
                parcel.writeString(competition)
                parcel.writeString(created_on)
                // Example: a comment with one like entry, no likes on the comment and one reply
                // writes 1 and an id, then 0, then 1 and the reply's full encoding, then nineteen
                // author values.
                parcel.writeInt(is_liked.size)
                for (liked in is_liked) {
                    liked.writeToParcel(parcel, 0)
                }
                parcel.writeInt(totalcommentlike.size)
                for (commentlike in totalcommentlike) {
                    commentlike.writeToParcel(parcel, 0)
                }
                parcel.writeInt(totalcommentsreply.size)
                for (reply in totalcommentsreply) {
                    reply.writeToParcel(parcel, 0)
                }
                // Written without a count or null flag, so userdetails must be present and the
                // reader always expects exactly one author here.
                userdetails.writeToParcel(parcel, 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Android finds this creator through the static CREATOR field; Totalcomment entries
             * can be put into a Parcel one at a time or as lists.
             */
            companion object CREATOR : Parcelable.Creator<Totalcomment>  {
                override fun createFromParcel(parcel: Parcel): Totalcomment {
                    return Totalcomment(parcel)

                }

                /**
                 * Supports reading an array of comments; the entries start null.
                 */
                override fun newArray(size: Int): Array<Totalcomment?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A like on the post itself; it has no Parcel support, and its author list uses the
         * Userdetail class nested just below.
         */
        data class Totallike(
            val _id: String,
            val competition: String,
            val created_on: String,
            val deleted: Int,
            val participant: String,
            val user: String,
            val userdetails: List<Userdetail>
        ) {
            /**
             * Differs from the Parcelable user records in that social_id is Any, so its value can
             * be of any type and isn't limited to a string.
             */
            data class Userdetail(
                val _id: String,
                val access_token: String,
                val blocked: Int,
                val country_code: String,
                val device_token: String,
                val device_type: Int,
                val email: String,
                val full_name: String,
                val guest_login: Int,
                val is_otp_verified: Int,
                val is_register: Int,
                val lastotpupdate: Int,
                val login_type: Int,
                val mobile_number: String,
                val otp: Int,
                val password: String,
                val profilepic: String,
                val social_id: Any,
                val verified: Int
            )
        }

        /**
         * The post author's record; like Totallike.Userdetail, it types social_id as Any and has
         * no Parcel support.
         */
        data class Userdetails(
            val _id: String,
            val access_token: String,
            val blocked: Int,
            val country_code: String,
            val device_token: String,
            val device_type: Int,
            val email: String,
            val full_name: String,
            val guest_login: Int,
            val is_otp_verified: Int,
            val is_register: Int,
            val lastotpupdate: Int,
            val login_type: Int,
            val mobile_number: String,
            val otp: Int,
            val password: String,
            val profilepic: String,
            val social_id: Any,
            val verified: Int
        )
    }
}
