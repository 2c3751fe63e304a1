/*
 * Sends broadcasts under Robolectric and checks what AppUsageAlarmReceiver does with each. Battery
 * low posts one notification, and boot completion reports to the server without notifying. The
 * alarm notifies and reports only when "last_open_time" is more than a day old. A JobServer runs
 * for each test and is stopped after it; its alarmResponses collect the reports it received.
 */
package com.galtarex.qatarjobs

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.JobServer

@RunWith(RobolectricTestRunner::class)
class AppUsageAlarmReceiverTest {
    /**
     * JUnit builds a new instance per test method, so each test gets its own server and an empty
     * alarmResponses.
     */
    private val server = JobServer().start()
    private val notifications = shadowOf(appContext().getSystemService(NotificationManager::class.java))

    @After
    fun stopServer() = server.stop()

    private fun broadcast(intent: Intent) {
        appContext().sendBroadcast(intent)
        // Idling the main looper delivers the broadcast, so the receiver has run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The alarm's own intent, as MainActivity schedules it. */
    private fun alarm() = Intent(appContext(), AppUsageAlarmReceiver::class.java)

    private fun assertReportedToServer() {
        // The report is posted from a background thread, so the test polls instead of checking at
        // once.
        waitUntil { server.alarmResponses.isNotEmpty() }
        val report = JSONObject(server.alarmResponses.single())
        assertEquals("qatar", report.getString("country"))
        assertEquals(prefs().getString("device_token", null), report.getString("token"))
    }

    @Test
    fun batteryLowPostsNotification2() {
        broadcast(Intent(Intent.ACTION_BATTERY_LOW))
        assertEquals("Battery Low", notifications.getNotification(2).extras.getString("android.title"))
        assertEquals(1, notifications.allNotifications.size)
    }

    @Test
    fun bootCompletedReportsToServerAndPostsNothing() {
        broadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        assertReportedToServer()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun alarmAfterMoreThanAnIntervalRemindsAndReports() {
        prefs().edit().putLong("last_open_time", System.currentTimeMillis() - AlarmManager.INTERVAL_DAY - 1000).commit()
        broadcast(alarm())
        assertEquals("app_usage_channel_qatar", notifications.getNotification(1).channelId)
        assertReportedToServer()
    }

    @Test
    fun alarmAfterARecentOpenDoesNothing() {
        prefs().edit().putLong("last_open_time", System.currentTimeMillis() - 1000).commit()
        broadcast(alarm())
        assertTrue(notifications.allNotifications.isEmpty())
        assertTrue(server.alarmResponses.isEmpty())
    }
}
