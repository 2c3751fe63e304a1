/*
 * Shows the interview tips layout without ads and keeps a counter, jobInterviewTips_open_state in
 * the "MyPrefs" shared preferences, to tell a return from the background apart from other resumes.
 * onCreate and every onResume set the counter to 3, and each onPause and onStop takes one off, so
 * only a full pause-and-stop leaves it at 1 when the screen comes back. onRestart and onResume
 * turn that into mainActivity_open 1 or 12, and only 1 lets onResume ask MyApplication for an app
 * open ad. Pausing, stopping and destroying also write backToMainActivity_transition 3, which
 * MainActivity's onRestart reads.
 */
package com.galtarex.qatarjobs

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle

open class JobInterviewTipsWithoutAds : Activity() {


    @SuppressLint("SourceLockedOrientationActivity", "UseKtx")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.job_interview_tips_without_ads)
        // Starting at 3 means the onPause and onStop of leaving the screen bring the counter down
        // to exactly 1.
        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
        sharedPreferencesEdit.putInt(
            "jobInterviewTips_open_state",
            3
        )
        sharedPreferencesEdit.apply()

    }

    override fun onPause() {
        // The open state counts down on each pause and stop
        var openState =
            getSharedPreferences("MyPrefs", MODE_PRIVATE)
                .getInt("jobInterviewTips_open_state", 0)
        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
        openState = openState - 1
        sharedPreferencesEdit.putInt("jobInterviewTips_open_state", openState)
        // MainActivity's onRestart takes a value of 3 here to mean the user came back from this
        // screen, and then skips its own app open ad.
        sharedPreferencesEdit.putInt(
            "backToMainActivity_transition",
            3
        )
        sharedPreferencesEdit.apply()
        super.onPause()
    }

    override fun onStop() {
        var openState =
            getSharedPreferences("MyPrefs", MODE_PRIVATE)
                .getInt("jobInterviewTips_open_state", 0)
        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
        openState = openState - 1
        sharedPreferencesEdit.putInt("jobInterviewTips_open_state", openState)
        sharedPreferencesEdit.putInt(
            "backToMainActivity_transition",
            3
        )
        sharedPreferencesEdit.apply()
        super.onStop()
    }

    override fun onRestart() {

        val openState =
            getSharedPreferences("MyPrefs", MODE_PRIVATE)
                .getInt("jobInterviewTips_open_state", 0)
        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
        // Example: 3 after onResume, 2 after onPause, 1 after onStop, so a plain trip to the
        // background gives 1 here and mainActivity_open becomes 1.
        if (openState == 1) {
            sharedPreferencesEdit.putInt(
                "mainActivity_open",
                1
            )
            sharedPreferencesEdit.apply()
        } else {
            sharedPreferencesEdit.putInt(
                "mainActivity_open",
                12
            )
            sharedPreferencesEdit.apply()
        }
        super.onRestart()
    }

    override fun onResume() {
        //Resume is globally called after each OnCreate
        val sharedPreferences =
            getSharedPreferences("MyPrefs", MODE_PRIVATE)

        val openState =
            sharedPreferences
                .getInt("jobInterviewTips_open_state", 0)


        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
        // Both branches reset the counter to 3 for the next leave and return; a pause with no stop
        // leaves 2 here, so 12 is written and no ad is shown.
        if (openState == 1) {
            sharedPreferencesEdit.putInt(
                "mainActivity_open",
                1
            )
            sharedPreferencesEdit.putInt(
                "jobInterviewTips_open_state",
                3
            )
            sharedPreferencesEdit.apply()
        } else {
            sharedPreferencesEdit.putInt(
                "mainActivity_open",
                12
            )
            sharedPreferencesEdit.putInt(
                "jobInterviewTips_open_state",
                3
            )
            sharedPreferencesEdit.apply()
        }

        // apply() updates the in-memory values at once, so this read returns the 1 or 12 written
        // just above.
        val mainActivityOpen =
            sharedPreferences.getInt(
                "mainActivity_open",
                0
            )

        // Show the app open ad only when resuming from the background
        if (mainActivityOpen == 1 &&
            ContentTypeToShow.isTimeToShowFullScreenAds(this)
        ) {
            val myApplication: MyApplication = application as MyApplication
            // The empty callback leaves nothing to run once the ad closes or fails.
            myApplication.showAppOpenAdIfAvailable {
            }

        }

        super.onResume()

    }


    override fun onDestroy() {
        val sharedPreferencesEdit = getSharedPreferences("MyPrefs", MODE_PRIVATE).edit()
        // Clears the flag that HomeScreen's third button sets to 1 when it opens this screen.
        sharedPreferencesEdit.putInt("jobInterviewTips_open", 0)
        sharedPreferencesEdit.putInt(
            "backToMainActivity_transition",
            3
        )
        sharedPreferencesEdit.apply()
        super.onDestroy()
    }
}
