/*
 * Groups the app's fixed code sets as nested enums, most of which carry a value of type String,
 * Int or Boolean. Callers are expected to send or compare that value rather than the constant's
 * name or ordinal. Enums without a constructor value, such as SwipeDirection, FileType, Ad_TYPE,
 * Blood_Group and ContentType, can only be told apart by name or ordinal.
 */
package com.app.futureforward.utils

object EnumUtils {

    val TAG = EnumUtils::class.java.simpleName

    /**
     * The values are numeric text, not numbers, so comparisons must be made against "0" or "1" as
     * strings.
     */
    enum class DeviceType(val value: String) {
        ANDROID("0"),
        IOS("1")
    }

    enum class SignUpType(val value: String) {
        MANUAL("0"),
        SOCIAL("1")
    }

    /**
     * The values are Int, unlike SignUpType's Strings, so a value of the wrong type never matches.
     */
    enum class OTPType(val value: Int) {
        SIGN_UP(1),
        FORGOT(2),
        SOCIAL(3)
    }

    enum class ProfileType(val value: Int) {
        PROFILE(1),
        NO_PROFILE(2)
    }

    enum class ReportType(val value: Int) {
        ADD(1),
        EDIT(2)
    }

    /**
     * Holds a single constant whose value "0" is the code used when there is no social id.
     */
    enum class SocialId(val value: String) {
        NULL("0")
    }

    /**
     * The names are lowercase, so any match on name() must use exactly these spellings.
     */
    enum class SwipeDirection {
        all, left, right, none
    }


    enum class FromItineraryPage(val value: Int) {
        ADD(1),
        EDIT(2)
    }

    enum class SettingPage(val value: Int) {
        ABOUT(1),
        HOW_IT_WORKS(2),
        PRIVACY_POLICY(3),
        HELP(4),
        LEGAL(5)
    }

    enum class CategoryType(val value: Int) {
        POST(1),
        VIEW(2),
        MARKETRATE(3),
        USEFULLINK(4),
        INFORMATION(5),
        DIRECTORY(6),
        NEWS(7),
        BUS(8),
        TRAIN(9),
        MOVIE(10),
        HOMEMADE(11),
        GOOUT_DETAIL(12),
        SETTING(13),
        SERVICE_CATEGORY(13)
    }


    enum class DateType(val value: Int){
        START(1),
        END(2)
    }

    enum class UserType(val value: String) {
        SELF("0"),
        REMOTE("1"),
        EXIT("2")
    }

    enum class ConversationType(val value: String){
        NONE("0"),
        SINGLE("1"),
        FUNCTION("2"),
        GROUP("3")
    }


    enum class FileType{
        TEXT,
        IMAGE,
        FILE,
        VIDEO,
        AUDIO
    }

    enum class Ad_TYPE {
        ACTIVE,
        INACTIVE,
        PENDING
    }

    enum class Blood_Group
    {
        AP,AN,BP,BN,OP,ON,ABP,ABN
    }


    enum class PageType(val value: Int) {
        ALL(0),
        BUYING(1),
        SELLING(2)
    }

    /**
     * IMAGE is "1" here and in SendAttachmentKey, but FILE is "2" here and "3" there, so the two
     * sets cannot be swapped.
     */
    enum class AttachementTypeKey(val value:String){
        IMAGE("1"),
        FILE("2"),
        VIDEO("3")
    }

    enum class SendAttachmentKey(val value:String){
        IMAGE("1"),
        AUDIO("2"),
        FILE("3")
    }

    enum class Status(val value:String){
        HIDE("1"),
        BLOCK("2"),
        BRICKS("3"),
        DELETE("4")
    }

    enum class HistoryStatus(val value:String){
        REPORT("1"),
        DELETE("2")
    }

    enum class FromPage(val value:String){
        MYADS("1"),
        CATEGORY("2"),
        PENDINGADS("3")
    }

    enum class ForHistoryORThumbsUpORLogout(val value:String){
        HISTORY("1"),
        THUMBSUP("2"),
        LOGOUT("3")
    }

    enum class ForUserDetail(val value:String){
        HISTORY("1"),
        FRIENDS("2")
    }

    enum class Request(val value:String){
        ACCEPT("1"),
        IGNORE("2")
    }

    /**
     * Wraps a Boolean, so LockStatus.YES.value is true and LockStatus.NO.value is false.
     */
    enum class LockStatus(val value:Boolean){
        YES(true),
        NO(false)
    }

    enum class CallStatus(val value:Int){
        INCOMING(1),
        OUTGOING(2)
    }

    enum class DialogTypeFor(val value:Int){
        PROFILE(1),
        LOGIN(2)
    }

    enum class ConnectionStatus(val value:Int){
        ACCEPT(1),
        REJECT(2),
        SENDER_REJECT(3),
    }

    enum class ContentType{
        NONE,
        TEXT,
        IMAGE,
        FILE,
        AUDIO
    }
    /**
     * The Int values run from 0 for SENT to 2 for READ, following the order in which the constants
     * are declared.
     */
    enum class MessageStatus(val value: Int){
        SENT(0),
        DELIVERED(1),
        READ(2)
    }

    /**
     * The values are lowercase words rather than numeric codes.
     */
    enum class MessageType(val value:String){
        TEXT("text"),
        PICTURE("picture"),
        VIDEO("video")
    }

    enum class AdapterType(val value:String){
        STREET("street"),
        HOME("home")
    }

}
