/*
 * Turns a failed call's Throwable into a short toast after logging it and printing its stack
 * trace. Connection, timeout and unknown-host failures, as well as java.lang.InternalError, get
 * fixed texts. A retrofit HttpException is routed by status code: 404 goes to forceLogout, which
 * wipes the stored preferences, and every other code goes to displayError, which reads the message
 * out of the JSON error body.
 */
package com.app.futureforward.utils

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast

import com.app.futureforward.R
import com.app.futureforward.model.beans.ErrorBean

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

object ErrorUtil {

    val TAG = ErrorUtil::class.java.simpleName


    /**
     * When context is null, the error is still logged, but no toast is shown.
     */
    fun handlerGeneralError(context: Context?, view: View?, throwable: Throwable) {
        Log.e(TAG, "Error: " + throwable.message)
        throwable.printStackTrace()
        if (context == null)
            return

        if (throwable is ConnectException) {
            Toast.makeText(context, "Network Error", Toast.LENGTH_SHORT).show()

        }
        else if (throwable is SocketTimeoutException)
        {
            Toast.makeText(context, "Connection Lost", Toast.LENGTH_SHORT).show()

        }
        else if (throwable is UnknownHostException)
        {
            Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show()

        }
        else if (throwable is InternalError) {
            Toast.makeText(context, "Server Error", Toast.LENGTH_SHORT).show()

        }
        else if (throwable is HttpException)
        {
            // Any exception thrown while routing is caught and dropped, so in that case the user
            // sees no toast.
            try {

                var errorcode=throwable.code();
                when(errorcode)
                {
                    401->
                    {
                        displayError(context,throwable)
                    }

                    403->
                    {
                        displayError(context,throwable)

                    }

                    // a 404 clears the stored session
                    404->
                    {
                        forceLogout(context)

                    }

                    else->
                    {
                        displayError(context,throwable)
                    }
                }



            } catch (e: Exception) {

            }


        }
        else
        {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
        }
    }





    /**
     * Only deletes the stored preferences; it shows no message and starts no screen.
     */
    private fun forceLogout(context: Context) {
        val preferences = SharedPreferenceUtil.getInstance(context)
        preferences.deletePreferences()
    }

    /**
     * Parses the error body as ErrorBean with Gson and toasts its message. A null response()
     * throws at !!, and any parse failure also lands in the catch, which shows
     * R.string.error_exception instead.
     */
    fun displayError(context: Context, exception: HttpException) {
        Log.i(TAG, "displayError()");
        try {
            val gson = getGsonInstance()
            val errorResponse = gson.fromJson(
                exception.response()!!.errorBody()?.charStream(),
                ErrorBean::class.java
            )
            Log.e("ErrorMessage", errorResponse.message);
            Toast.makeText(context, errorResponse.message, Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Log.e("MyExceptions", e.message);
            Toast.makeText(context, context.getString(R.string.error_exception), Toast.LENGTH_SHORT).show()
        }
    }

}
