/*
 * Turns epoch-millisecond values into chat labels relative to the device's current time and
 * converts between dd/MM/yyyy strings and timestamps. The formatting methods build a Calendar for
 * the message time and one for now, then pick a label through isSameDay and isDayBefore, which
 * compare year and day of year. Methods that default a null time to 0 read it as the epoch start;
 * those using !! throw on null.
 */
package com.app.futureforward.utils

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

object DateTimeUtils {

    fun getConversationFormattedDateTime(context: Context, milliseconds: Long?): String {
        val messageTime = Calendar.getInstance()
        messageTime.timeInMillis = milliseconds ?: 0

        val currentTime = Calendar.getInstance()
        // The first two branches compare the whole calendar day, including month and year.
        // A matching day gives a time such as "3:05 PM".
        return when {
            isSameDay(currentTime, messageTime) -> {
                DateFormat.format("h:mm a", messageTime).toString()
            }
            isDayBefore(messageTime, currentTime) -> {
                "Yesterday"
            }
            (currentTime.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)) -> {
                // A message three days old in the current year falls through to weekday, month and
                // day; one from an earlier year gets the year added instead.
                DateFormat.format("EEE, MMM d", messageTime).toString()
            }
            else -> {
                DateFormat.format("MMM d yyyy", messageTime).toString()
            }
        }
    }

    fun getMessageFormattedDateTime(context: Context, milliseconds: Long?): String {
        val messageTime = Calendar.getInstance()
        messageTime.timeInMillis = milliseconds ?: 0

        val currentTime = Calendar.getInstance()
        // Branches compare only the day of the month, so a message on the same day number of an
        // earlier month takes the first branch; every branch yields an h:mm a time, the second
        // with a trailing space.
        return when {
            (currentTime.get(Calendar.DAY_OF_MONTH) == messageTime.get(Calendar.DAY_OF_MONTH)) -> {
                String.format("%s", DateFormat.format("h:mm a", messageTime).toString())
            }
            (currentTime.get(Calendar.DAY_OF_MONTH) - messageTime.get(Calendar.DAY_OF_MONTH) == 1) -> {
                String.format("%s ", DateFormat.format("h:mm a", messageTime).toString())
            }
            (currentTime.get(Calendar.YEAR) == messageTime.get(Calendar.YEAR)) -> {
                DateFormat.format("h:mm a", messageTime).toString()
            }
            else -> {
                DateFormat.format("h:mm a", messageTime).toString()
            }
        }
    }

    fun getDatePreviewForChat(context: Context, milliseconds: Long?): String {
        val messageTime = Calendar.getInstance()
        // A null time throws here rather than defaulting to 0.
        messageTime.timeInMillis = milliseconds!!

        val currentTime = Calendar.getInstance()
        return when {
            isSameDay(currentTime, messageTime) -> {
                String.format("%s", "Today")
            }
            isDayBefore(messageTime, currentTime) -> {
                String.format("%s", "Yesterday")
            }
            else -> {
                DateFormat.format("MMM d yyyy", messageTime).toString()
            }
        }
    }

    /**
     * True when both timestamps fall on the same calendar day; both must be non-null.
     */
    fun isDateSameAsLast(context: Context, millisecondsCurrent: Long?, millisecondsPrev: Long?): Boolean {
        val messageTime = Calendar.getInstance()
        messageTime.timeInMillis = millisecondsCurrent!!

        val currentTime = Calendar.getInstance()
        Calendar.getInstance()
        currentTime.timeInMillis = millisecondsPrev!!
        Calendar.getInstance()

        return isSameDay(currentTime, messageTime)


    }


    fun getDateTime(s: String): String? {
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            // The string is read as epoch milliseconds and formatted in the default time zone.
            val netDate = Date(s.toLong())
            return sdf.format(netDate)
        } catch (e: Exception) {
            // A non-numeric input returns null rather than a date.
            return null
        }
    }

    /**
     * Returns timestamps from the start date's midnight up to the end date inclusive, stepping 24
     * hours; start and end two days apart give three entries, and a start after the end gives an
     * empty list. A parse failure is printed and leaves that date null, so the later !! throws.
     */
    fun getAllDatesBetweenTwoDates(str_date: String, end_date: String):ArrayList<Long> {
        val sdf=SimpleDateFormat("dd/MM/yyyy");
        var  startDate:Date? = null;
        var  endDate:Date? = null;
        try {
             startDate = sdf.parse(str_date) as Date;
        }
        catch  ( e:ParseException) {
            e.printStackTrace();
        }
        try {
             endDate = sdf.parse(end_date) as Date;
        }
        catch ( e:ParseException) {
            e.printStackTrace();
        }

        var dates:ArrayList<Date> = ArrayList<Date>();
        var timestampList:ArrayList<Long> = ArrayList<Long>();
        var endStr = endDate!!.time;

        val interval = (24 * 1000 * 60 * 60).toLong(); //1 day in milliseconds
        var curTime = startDate!!.time;
        var dateCursor:Date?=null
        while (curTime <= endStr) {

            dates.add(Date(curTime));

            curTime += interval;
        }

        for ( i in 0 until dates.size) {
             dateCursor = dates[i];
             var timestamp:Long = dateCursor!!.time;
            sdf.format(dateCursor);
            timestampList.add(timestamp)
        }
        return timestampList;
    }

    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) &&
            a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    private fun isDayBefore(a: Calendar, b: Calendar): Boolean {
        // Cloning keeps b unchanged; Calendar.add carries into the previous year, so the first day
        // of a year maps to the last day of the one before.
        val dayBefore = b.clone() as Calendar
        dayBefore.add(Calendar.DAY_OF_YEAR, -1)
        return isSameDay(a, dayBefore)
    }
}
