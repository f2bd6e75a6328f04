/*
 * Converts between readable date and time strings and timestamp strings with SimpleDateFormat in
 * the default locale and time zone. concatenatingDateAndTime returns epoch seconds, while the
 * three getters read their input as epoch milliseconds and return an empty string when it is not a
 * number.
 */
package com.app.futureforward.utils

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DateUtils {
    companion object{
        /**
         * The two strings are joined with a space and must match d MMM yyyy hh:mm aa, or a
         * ParseException reaches the caller.
         */
        @Throws(ParseException::class)
        fun concatenatingDateAndTime(date: String,time:String): String {
            val sdff: SimpleDateFormat = SimpleDateFormat("d MMM yyyy hh:mm aa")
            val mDate = sdff.parse(date +" "+time)

            val sdf = SimpleDateFormat("E MMM dd HH:mm:ss zzzz yyyy")
            val formatter = sdf.format(mDate)

            sdf.parse(formatter.toString())

            // Dividing by 1000 drops the milliseconds, e.g. 1700000000123 becomes 1700000000.
            var timestamp:Long = (mDate.time / 1000).toString().toLong()

            Log.e("timestamp",""+timestamp)

            return timestamp.toString()
        }


        fun getTimeFromTimestamp(timestamp: String): String {
            try {
                val calender = Calendar.getInstance()
                calender.setTimeInMillis(timestamp.toLong())
                val sdf = SimpleDateFormat("h:mm a")
                return sdf.format(calender.getTime())
            } catch (e: Exception) {
                return ""
            }

        }
        fun getTimeFromTimestamp1(timestamp: String): String {
            try {
                val calender = Calendar.getInstance()
                calender.setTimeInMillis(timestamp.toLong())
                // Only the hour, 1 to 12, without minutes or AM/PM.
                val sdf = SimpleDateFormat("h")
                return sdf.format(calender.getTime())
            } catch (e: Exception) {
                return ""
            }

        }
        fun getDateFromTimestamp(timestamp: String): String {
            try {
                val calender = Calendar.getInstance()
                calender.setTimeInMillis(timestamp.toLong())
                val sdf = SimpleDateFormat("dd MMM yyyy")
                return sdf.format(calender.getTime())
            } catch (e: Exception) {
                return ""
            }

        }



    }
}
