/*
 * Handles Firebase Cloud Messaging callbacks for the app. A new device token is saved to
 * SharedPreferenceUtil. A message with a non-empty data payload becomes a local notification that
 * opens ActivityHome. The title and text come from the message's notification block, so a
 * data-only message gives a notification with empty title and text.
 */
package com.app.futureforward.ui.activity.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.app.futureforward.R
import com.app.futureforward.ui.activity.home.ActivityHome
import com.app.futureforward.utils.SharedPreferenceUtil
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.lang.ref.WeakReference

/*
 * This class used for Push notification Methods.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Points at the service itself, so get() returns the service while it runs, and the null check
     * in sendNotificationData only matters after that.
     */
    private val contextRef = WeakReference<Context>(this)

    override fun onNewToken(token: String) {
        // Store the token to Shared Preferences - this callback occurs whenever a new token is generated.
        SharedPreferenceUtil.getInstance(this).device_token = token
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only messages with a data payload are shown. Without a notification block the title and
        // text are left empty.
        if (remoteMessage.data.isNotEmpty()) {
            val context = contextRef.get()
            sendNotificationData(context, remoteMessage.notification?.title, remoteMessage.notification?.body)
        }
    }

    private fun sendNotificationData(context: Context?, title: String?, message: String?) {
        if (context != null) {
            val intent = Intent(context, ActivityHome::class.java)
            // CLEAR_TOP brings an existing ActivityHome to the front and finishes any activities
            // above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // Request code 0 and FLAG_ONE_SHOT make every message share one pending intent, which
            // can be fired only once.
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT)

            val channelId = context.getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.drawable.app_icon)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setSound(defaultSoundUri)
                    .setContentIntent(pendingIntent)
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Asking to create a channel id that already exists does not change its
                // importance, so running this on each message leaves the first settings in place.
                val channel = NotificationChannel(channelId,
                        "Sitepool",
                        NotificationManager.IMPORTANCE_HIGH)
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 0 means each new notification replaces the one before instead of adding
            // to the list.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
