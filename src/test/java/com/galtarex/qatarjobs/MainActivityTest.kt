/*
 * Starts MainActivity under Robolectric and checks how it reacts to launch, home buttons, back
 * presses, the notification permission and returns from the background. The checks read "MyPrefs",
 * started intents, dialogs and the alarm service. Timing is set up by writing "timeWhenAdShown" or
 * "timeWhenFullScreenAdShown" directly. A 61-second-old time is past the one-minute pause
 * ContentTypeToShow checks, and a recent one is within it. createEmptyComposeRule launches nothing
 * itself, so each test starts the activity and the rule only finds text.
 */
package com.galtarex.qatarjobs

import android.Manifest
import android.app.AlarmManager
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.JobServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val composeRule = createEmptyComposeRule()

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().also {
        // Idling runs everything posted to the main looper during startup, so state has settled
        // before assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sixty-one seconds leaves a margin, since the pause counts as over only at 60,000 ms or more.
     */
    private fun minuteAgo() = System.currentTimeMillis() - 61_000

    /** The app's start, also the README's: the launcher activity with the server stand-in running. */
    @Test
    fun launcherShowsHomeScreenOnceAppOpenAdIsDismissed() {
        val before = System.currentTimeMillis()
        val server = JobServer().start()
        try {
            val context = appContext()
            ActivityScenario.launch<MainActivity>(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
            composeRule.onNodeWithText("Qatar Jobs Portal").assertIsDisplayed()
        } finally {
            server.stop()
        }
        // adShown 1 with a fresh timeWhenAdShown makes ContentTypeToShow.isOkayToShowAdsContent
        // false for the next minute.
        assertEquals(7, prefs().getInt("mainActivity_open", 0))
        assertEquals(1, prefs().getInt("adShown", 0))
        assertTrue(prefs().getLong("timeWhenAdShown", 0) >= before)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: Robolectric's default is too short for the third button
    fun homeButtonsStartNoAdScreensRightAfterAppOpenAdAndAdScreensAMinuteLater() {
        val buttons = listOf(
            Triple("Latest Jobs", "currentJobList_open", listOf(CurrentJobsListWithoutAds::class.java, CurrentJobsList::class.java)),
            Triple("Search Latest", "searchJobs_open", listOf(SearchJobsWithoutAds::class.java, SearchJobs::class.java)),
            Triple("Job Interview", "jobInterviewTips_open", listOf(JobInterviewTipsWithoutAds::class.java, JobInterviewTips::class.java))
        )
        val activity = startMain().get()
        // Variant 0 right after the app open ad, variant 1 once its minute has passed.
        for (variant in 0..1) {
            // Only the time changes: adShown stays 1, so the pause alone decides which screen
            // starts.
            if (variant == 1) prefs().edit().putLong("timeWhenAdShown", minuteAgo()).commit()
            for ((label, flag, screens) in buttons) {
                composeRule.onNodeWithText(label, substring = true).performClick()
                assertEquals(2, prefs().getInt("mainActivity_open", 0))
                // nextStartedActivity removes the intent it returns, so each click is checked
                // against its own start.
                assertEquals(screens[variant].name, shadowOf(activity).nextStartedActivity.component!!.className)
                // The clicked button's flag must be 1 and the other two 0. The -1 default fails
                // the check if a key was never written.
                for (key in listOf("currentJobList_open", "searchJobs_open", "jobInterviewTips_open")) {
                    assertEquals(if (key == flag) 1 else 0, prefs().getInt(key, -1))
                }
            }
        }
    }

    @Test
    fun backRightAfterAppOpenAdClosesNormally() {
        val activity = startMain().get()
        // With the startup ad time still within the minute, back shows no dialog and finishes.
        activity.onBackPressed()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAMinuteLaterShowsExitDialogWhoseNoClosesItAndYesExits() {
        val activity = startMain().get()
        // fullScreenAdShown 0 makes isTimeToShowFullScreenAds true whatever its time. The
        // minute-old timeWhenAdShown lifts the content pause too.
        prefs().edit().putLong("timeWhenAdShown", minuteAgo()).putInt("fullScreenAdShown", 0).commit()
        activity.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Do you want to exit Qatar Jobs?", dialog.findViewById<TextView>(R.id.txtQuestion_app_exit).text)
        dialog.findViewById<TextView>(R.id.ans_cancel).performClick()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // The second click goes to the dialog object from the first press. Choosing exit sets
        // fullScreenAdShown to 1, the same mark MyApplication writes when a full-screen ad closes.
        activity.onBackPressed()
        dialog.findViewById<TextView>(R.id.ans_exit).performClick()
        assertEquals(1, prefs().getInt("fullScreenAdShown", 0))
        assertTrue(activity.isFinishing)
    }

    private fun assertAlarmSetAndOpenTimeRecorded(recorded: Boolean, before: Long) {
        val alarm = shadowOf(appContext().getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()
        if (!recorded) {
            assertNull(alarm)
            assertFalse(prefs().contains("last_open_time"))
            return
        }
        assertTrue(prefs().getLong("last_open_time", 0) >= before)
        // The first trigger must come at least a day after the test began, then repeat every
        // INTERVAL_DAY.
        assertTrue(alarm!!.triggerAtMs >= before + AlarmManager.INTERVAL_DAY)
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.intervalMs)
        assertTrue(prefs().getBoolean("is_alarm_set", false))
    }

    @Test
    fun notificationPermissionAlreadyGrantedRecordsOpenTimeAndSetsAlarm() {
        val before = System.currentTimeMillis()
        shadowOf(appContext() as android.app.Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        startMain()
        assertAlarmSetAndOpenTimeRecorded(true, before)
    }

    @Test
    fun notificationPermissionRequestGrantedOrDenied() {
        val before = System.currentTimeMillis()
        val activity = startMain().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // One request is answered twice. The denial leaves no alarm and no last_open_time; the
        // later grant sets both.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertAlarmSetAndOpenTimeRecorded(false, before)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertAlarmSetAndOpenTimeRecorded(true, before)
    }

    @Test
    fun notificationPermissionRationaleDialogAllowAsks() {
        shadowOf(appContext().packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val activity = startMain().get()
        // With a rationale to show, startup requests nothing; the request comes only from the
        // dialog's positive button.
        assertNull(shadowOf(activity).lastRequestedPermission)
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun returnFromBackgroundShowsAppOpenAdOnlyAfterAMinuteAndNotFromTipsScreen() {
        val controller = startMain()
        fun lastFullScreenAd() = prefs().getLong("timeWhenFullScreenAdShown", 0)

        val withinMinute = System.currentTimeMillis() - 10_000
        // A full-screen ad 10 seconds ago keeps the pause active, so this return must leave the
        // stored time unchanged.
        prefs().edit().putLong("timeWhenFullScreenAdShown", withinMinute).commit()
        controller.pause().stop().restart().resume()
        assertEquals(withinMinute, lastFullScreenAd())

        prefs().edit().putLong("timeWhenFullScreenAdShown", minuteAgo()).commit()
        controller.pause()
        // Main comes back while the tips screen is paused but not yet stopped. Even with the
        // minute passed, the test expects no new full-screen time.
        val tips = Robolectric.buildActivity(JobInterviewTipsWithoutAds::class.java).setup()
        controller.stop()
        tips.pause()
        controller.restart().resume()
        tips.stop().destroy()
        assertEquals(11, prefs().getInt("mainActivity_open", 0))
        assertTrue(lastFullScreenAd() < System.currentTimeMillis() - 60_000)

        val before = System.currentTimeMillis()
        // A plain return after the minute shows the ad. AppOpenAd.show here dismisses at once, so
        // onAdClosed writes a fresh timeWhenFullScreenAdShown.
        controller.pause().stop().restart().resume()
        assertTrue(lastFullScreenAd() >= before)
    }
}
