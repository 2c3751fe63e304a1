/*
 * Handles broadcasts by action. Low battery posts a battery notification, and boot completion
 * reports to the server through TokenManager. Any other action, or a null intent, checks the
 * "last_open_time" value in "MyPrefs". If that value is older than the alarm interval, the
 * receiver posts a reminder notification that reopens MainActivity and also reports to the server.
 * Each notification uses a fixed id, so a repeat replaces the earlier one instead of stacking.
 */
package com.galtarex.qatarjobs

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationCompat

class AppUsageAlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent or a missing action matches neither branch and falls through to the
        // reminder check.
        when (intent?.action) {
            Intent.ACTION_BATTERY_LOW -> {
                sendBatteryLowNotification(context)
                // Returning here keeps a battery broadcast from also running the reminder check.
                return
            }
            Intent.ACTION_BOOT_COMPLETED -> {
                val baseUrl = GeneralUtility.getBaseUrl(context)
                TokenManager.sendAlarmResponseToServer(context, baseUrl)
                return
            }
        }

        // Any other or missing action: remind the user if the app has not been opened for a while
        val sharedPreferences = context.getSharedPreferences("MyPrefs",
            Context.MODE_PRIVATE
        )
        // With no saved time the default is 0, so the difference equals the current epoch
        // milliseconds and the reminder fires unless the interval is larger.
        val lastOpenTime = sharedPreferences.getLong("last_open_time", 0L)
        val currentTime = System.currentTimeMillis()
        val baseUrl = GeneralUtility.getBaseUrl(context)

        // The comparison is strict. With an interval of 86,400,000 ms, an open 90,000,000 ms ago
        // posts a reminder, while exactly 86,400,000 ms does not.
        if (currentTime - lastOpenTime > GeneralUtility.getAlarmInterval()) {
            sendNotification(context)
            TokenManager.sendAlarmResponseToServer(context, baseUrl)
        }
    }

    private fun sendNotification(context: Context) {
        // Lowercasing the country name into the id gives each country build its own channel.
        val channelId = "app_usage_channel_${GeneralUtility.getCountryNameLowerCase(context)}"
        val channelName = "${GeneralUtility.getCountryNameCapitalized(context)} Jobs Notification"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(channelId, channelName,
            NotificationManager.IMPORTANCE_DEFAULT)
        // Creating a channel whose id already exists does nothing except update its name, so
        // repeating this on every call is harmless.
        notificationManager.createNotificationChannel(channel)

        // Create an Intent to relaunch your activity
        val intent = Intent(context, MainActivity::class.java).apply {
            // This flag pair brings an existing MainActivity to the top instead of stacking a new
            // instance on top of it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Create a PendingIntent for the notification tap action
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, 0,
            intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.country_flag)
            .setContentTitle("${GeneralUtility.getCountryNameCapitalized(context)} Job Portal!") // Notification Title
            .setContentText("Exciting Opportunities Await!") // Short Notification Text
            .setStyle(NotificationCompat.BigTextStyle() // Expanded Notification Text
                .bigText("🚀 Exciting Opportunities Await!\n\nIt's been a while! New jobs have been posted, and some deadlines are approaching fast ⏳. Don't miss out on your next career move – check the latest openings now before it's too late! 🎯"))
            .setContentIntent(pendingIntent) // Set the PendingIntent to the notification
            .setAutoCancel(true) // Dismiss notification when tapped
            .build()
        // Id 1 belongs to the reminder, so a later reminder overwrites one still showing.
        notificationManager.notify(1, notification)
    }

    private fun sendBatteryLowNotification(context: Context) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "battery_low_channel"
        val channelName = "Battery Low Notification"
        val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationManager.createNotificationChannel(channel)

        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.country_flag)
            .setContentTitle("Battery Low")
            .setContentText("Your battery is running low. Please charge your device.")
            .setAutoCancel(true)
            .build()
        // Id 2 differs from the reminder's id, so both notifications can be visible at once.
        notificationManager.notify(2, notification)
    }
}
