/*
 * Runs the splash and home screen. onCreate resets the "MyPrefs" screen flags, loads an app open
 * ad and shows it as soon as it loads, and only the ad's load-failure, show-failure or dismiss
 * callback replaces the splash layout with the Compose HomeScreen. It also clears notifications,
 * builds an exit dialog that carries a native ad, and checks the notification permission; once
 * that is granted or not needed it stores the open time and sets a repeating alarm. Two counters
 * in the same preferences, mainActivity_open_state and backToMainActivity_transition, are lowered
 * on each pause and stop and read on restart, so onResume asks MyApplication for an app open ad
 * only after a return from the background and not after a return from a child screen. HomeScreen
 * records which of its three screens was opened and starts either the ad or the ad-free version of
 * it.
 */
package com.galtarex.qatarjobs

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.FirebaseApp

import kotlin.properties.Delegates

class MainActivity : ComponentActivity() {

    /**
     * Evaluated on first access, which is the load started in onCreate, so the activity already
     * has its context.
     */
    private val adUnitId: String by lazy { AdsUnitsUtility.mAdAppOpen(this) }
    /**
     * Set in onAdLoaded; the splash timer reads it to decide whether to record the ad as shown.
     */
    private var isAdLoaded = false
    /**
     * Milliseconds the splash timer waits before checking isAdLoaded; it does not hold back
     * HomeScreen, which waits only on the ad callbacks.
     */
    private val splashTimeout: Long = 7000
    /**
     * Built by createExitDialog during onCreate and shown only from onBackPressed, which runs
     * later.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * Native ad for the exit dialog; it stays null until the loader delivers one, and
     * onBackPressed shows the dialog only after that.
     */
    private var adObj: NativeAd? = null
    /**
     * Gate checked in onResume before the app open ad is requested.
     */
    private var isRealResume = true
    /**
     * 1 when backToMainActivity_transition was 3 at the last restart, otherwise 2. It is assigned
     * only in onRestart, and reading a Delegates.notNull before its first assignment throws
     * IllegalStateException, so onResume tests it only after the state check.
     */
    private var mLaunchFromMainActivityTransition by Delegates.notNull<Int>()

    // track usage of app by keeping its last open time in shared preferences
    private fun trackAppOpenTime() {
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply {
            putLong("last_open_time", System.currentTimeMillis())
            apply()
        }
    }

    private fun scheduleAlarm() {
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each call, so
        // setRepeating replaces the alarm set earlier instead of adding a second one; a mutability
        // flag such as FLAG_IMMUTABLE is required when targeting Android 12 or later.
        val intent = Intent(this, AppUsageAlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            this, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Schedule the alarm to repeat at the configured interval
        val alarmInterval = GeneralUtility.getAlarmInterval()
        val currentTime = System.currentTimeMillis()
        // RTC_WAKEUP uses wall-clock time and wakes the device. The first firing is one interval
        // from now: an interval of one hour set at 10:00 first fires at 11:00 and then hourly.
        // From API 19 the system may shift repeating alarms.
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            currentTime + alarmInterval,
            alarmInterval,
            pendingIntent
        )


        val editor = sharedPreferences.edit()
        editor.apply {
            // Written as true after every scheduling call.
            putBoolean("is_alarm_set", true)
            apply()
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This splash layout stays on screen until proceedToMainContent replaces it with Compose
        // content.
        setContentView(R.layout.activity_splash)

        // Reset the interface state flags
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.apply {

            putInt("mainActivity_open", 1)
            putInt("currentJobList_open", 0)
            putInt("searchJobs_open", 0)
            putInt("jobInterviewTips_open", 0)
            // 0 rather than 3, so a restart before any child screen has written 3 is not taken for
            // a return from one.
            putInt(
                "backToMainActivity_transition",
                0
            )
            // Starts at 3 so that leaving for the background, one onPause and one onStop, brings
            // it to 1, the value onRestart and onResume look for.
            putInt("mainActivity_open_state", 3)
            apply()

        }

        //Load AppOpenAd

        loadAppOpenAd()
        // After the timeout, record the ad as shown if it has loaded
        Handler(Looper.getMainLooper()).postDelayed({
            // Runs on the main thread 7 s after onCreate. If the ad has loaded by then, it stamps
            // the same keys the dismiss callback writes, even if the ad is still on screen. If the
            // ad has not loaded, it writes nothing.
            if (isAdLoaded) {
                val editor = sharedPreferences.edit()
                editor.apply {
                    putInt("adShown", 1)
                    putLong("timeWhenAdShown", System.currentTimeMillis())
                    putInt("mainActivity_open", 7)
                    putInt("fullScreenAdShown", 1)
                    putLong("timeWhenFullScreenAdShown", System.currentTimeMillis())
                    apply()
                }
            }
        }, splashTimeout)

        @SuppressLint("ServiceCast")
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager


        // Removes every notification this app has posted, once the app is opened.
        notificationManager.cancelAll()
        // Initialize the Firebase app
        FirebaseApp.initializeApp(this)
        // Builds the dialog and starts its native ad load now; onBackPressed depends on
        // alertDialog being initialised.
        createExitDialog()
        // The open-time tracking and the alarm start only through this call chain, and only once
        // the permission is granted or not needed.
        checkNotificationPermission()

    }

    /**
     * Called from each ad outcome: load failure, show failure or dismissal. setContent replaces
     * the splash layout set in onCreate with HomeScreen.
     */
    internal fun proceedToMainContent() {

        setContent {

            HomeScreen()

        }

    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The exit dialog appears only when ads are allowed and its native ad has loaded; in every
        // other case the default back handling runs.
        if (ContentTypeToShow.isOkayToShowAdsContent(this)) {
            if (adObj != null) {
                alertDialog.show()
            } else {

                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    //Create dialog
    private fun createExitDialog() {
        val builder = AlertDialog.Builder(this)

        val dialogView = layoutInflater.inflate(R.layout.exit_app_dialogue_with_nativead, null)

        val txtAppExitQuestion = dialogView.findViewById<TextView>(R.id.txtQuestion_app_exit)
        txtAppExitQuestion.text =
            getString(
                R.string.app_exit_message,
                getString(R.string.mCountry)
            )

        val ansYes = dialogView.findViewById<TextView>(R.id.ans_exit)
        val ansNo = dialogView.findViewById<TextView>(R.id.ans_cancel)

        // The exit and cancel answers stay hidden until the native ad arrives, so the dialog is
        // never shown without them and its ad.
        ansYes.visibility = View.GONE
        ansNo.visibility = View.GONE
        val colorDrawableNativeAdBackground = ColorDrawable()


        // The forNativeAd callback runs when an ad is delivered; it styles the template, shows the
        // ad and reveals the two answers together.
        val adLoader = AdLoader.Builder(this, AdsUnitsUtility.mAdExitNativeAds(this))
            .forNativeAd { ad: NativeAd ->
                val styles = NativeTemplateStyle.Builder()
                    .withMainBackgroundColor(colorDrawableNativeAdBackground)
                    .build()

                // Assign native ad object to the native view.
                val template = dialogView.findViewById<TemplateView>(R.id.exit_app_native_ad_placement)
                template.setStyles(styles)
                template.setNativeAd(ad)
                template.visibility = View.VISIBLE
                ansYes.visibility = View.VISIBLE
                ansNo.visibility = View.VISIBLE

                // Kept so that onBackPressed knows the dialog is ready and onDestroy can free the
                // ad.
                adObj = ad

                // If the activity was already destroyed when the ad arrived, onDestroy has already
                // run, so the ad is freed here instead.
                if (isDestroyed) {
                    ad.destroy()
                }
            }
            .build()

        // If the load fails, adObj stays null and back presses never open the dialog.
        adLoader.loadAd(AdRequest.Builder().build())

        builder.setView(dialogView)

        alertDialog = builder.create()
        // Not cancelable, so while it is up, back and outside taps do nothing and only the two
        // answers close it.
        alertDialog.setCancelable(false)
        // Clears the default window background so only the inflated layout is drawn.
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        ansYes.setOnClickListener {

            val sharedPreferencesEdit =
                getSharedPreferences(
                    "MyPrefs",
                    Context.MODE_PRIVATE
                ).edit()
            // Record a full-screen ad as just shown before exiting
            sharedPreferencesEdit.putLong("timeWhenFullScreenAdShown", System.currentTimeMillis())
            sharedPreferencesEdit.putInt("fullScreenAdShown", 1)
            sharedPreferencesEdit.apply()
            alertDialog.dismiss()
            finishAffinity() // Exit the app
        }

        // Cancel only closes the dialog; the activity keeps running.
        ansNo.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Reaches onNotificationPermissionGranted at once below Android 13 or when already granted.
     * Otherwise the result arrives later in onRequestPermissionsResult, or not at all if the user
     * cancels the explanation dialog.
     */
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is not granted yet
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    // Show explanation to the user
                    showPermissionExplanationDialog()
                } else {
                    // Request the permission
                    requestNotificationPermission()
                }
            } else {
                // Permission has already been granted
                onNotificationPermissionGranted()
            }
        } else {
            // Notifications are not runtime permissions on below Android 13, so proceed with setup
            onNotificationPermissionGranted()
        }
    }

    /**
     * Uses the AppCompat builder, unlike the exit dialog. Cancel only dismisses, so the alarm
     * stays unscheduled until a later onCreate checks again.
     */
    private fun showPermissionExplanationDialog() {
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle("Allow Notifications")
        builder.setIcon(R.drawable.country_flag)
        builder.setMessage("We need your permission to send notifications so that we can keep you updated about new jobs and deadlines.")
        builder.setPositiveButton("Allow") { _, _ ->
            // Request the permission
            requestNotificationPermission()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()

        //Set the custom background
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)
    }

    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The answer comes back through onRequestPermissionsResult carrying
            // REQUEST_NOTIFICATION_PERMISSION.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_NOTIFICATION_PERMISSION
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_NOTIFICATION_PERMISSION) {
            // An empty result means the request was interrupted, and index 0 is the single
            // permission requested. A denial does nothing, so tracking and the alarm are skipped.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted, proceed with setup
                onNotificationPermissionGranted()
            }
        }
    }

    /**
     * Runs on every onCreate once the permission allows it, so each launch stores a new open time
     * and reschedules the alarm, whose first firing is then a full interval after this launch.
     */
    private fun onNotificationPermissionGranted() {
        trackAppOpenTime()
        scheduleAlarm()
    }

    override fun onPause() {

        var backToMainActivityTransition =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt(
                "backToMainActivity_transition",
                0
            )

        var transitionState =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt(
                "mainActivity_open_state",
                0
            )
        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        // With onStop this takes two off each counter on a trip to the background:
        // mainActivity_open_state goes 3 to 2 to 1, and a transition of 3 left by a child screen
        // also ends at 1.
        backToMainActivityTransition = backToMainActivityTransition - 1
        transitionState = transitionState - 1
        sharedPreferencesEdit.putInt("backToMainActivity_transition", backToMainActivityTransition)
        sharedPreferencesEdit.putInt("mainActivity_open_state", transitionState)
        sharedPreferencesEdit.apply()
        super.onPause()
    }

    override fun onStop() {
        var backToMainActivityTransition =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt(
                "backToMainActivity_transition",
                0
            )

        var transitionState =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt(
                "mainActivity_open_state",
                0
            )
        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        // JobInterviewTipsWithoutAds writes 3 back into the transition when it pauses, stops or is
        // destroyed, which overrides these decrements while it is in front.
        backToMainActivityTransition = backToMainActivityTransition - 1
        transitionState = transitionState - 1
        sharedPreferencesEdit.putInt("backToMainActivity_transition", backToMainActivityTransition)
        sharedPreferencesEdit.putInt("mainActivity_open_state", transitionState)
        sharedPreferencesEdit.apply()
        super.onStop()
    }

    override fun onDestroy() {
        // The exit dialog's native ad is freed with the activity.
        adObj?.destroy()
        super.onDestroy()
    }

    override fun onRestart() {


        val backToMainActivityTransition =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt(
                "backToMainActivity_transition",
                0
            )

        val transitionState =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getInt(
                "mainActivity_open_state",
                0
            )

        // Example: back from JobInterviewTipsWithoutAds, whose onPause has just written 3, gives
        // 1. After a fresh start the decrements leave -2, and after this activity alone goes to
        // the background 3 drops to 1; neither is 3, so each gives 2.
        mLaunchFromMainActivityTransition = if (backToMainActivityTransition == 3) {
            1
        } else {
            2
        }

        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        // mainActivity_open becomes 1 only when the state is 1 and the restart did not follow a
        // child screen. onResume runs the same test and overwrites this value.
        if (transitionState == 1 && mLaunchFromMainActivityTransition ==
            2
        ) {
            sharedPreferencesEdit.putInt("mainActivity_open", 1)
            sharedPreferencesEdit.apply()
        } else {
            sharedPreferencesEdit.putInt(
                "mainActivity_open",
                11
            )
            sharedPreferencesEdit.apply()
        }

        super.onRestart()

    }

    override fun onResume() {

        //Resume is globally called after each OnCreate
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val transitionState =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getInt("mainActivity_open_state", 0)


        val sharedPreferencesEdit =
            getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
        // The state test must stay first. After onCreate has set the state to 3, with no stop in
        // between, the && skips mLaunchFromMainActivityTransition, which is still unassigned and
        // would throw if read.
        if (transitionState == 1 && mLaunchFromMainActivityTransition ==
            2
        ) {
            sharedPreferencesEdit.putInt("mainActivity_open", 1)
            // Both branches reset the state to 3 so the next trip to the background counts down to
            // 1 again.
            sharedPreferencesEdit.putInt(
                "mainActivity_open_state",
                3
            )
            sharedPreferencesEdit.apply()
        } else {
            sharedPreferencesEdit.putInt(
                "mainActivity_open",
                11
            )
            sharedPreferencesEdit.putInt(
                "mainActivity_open_state",
                3
            )
            sharedPreferencesEdit.apply()
        }

        // apply() updates the in-memory values at once, so this read returns the 1 or 11 just
        // written, not the 2 or 7 that other code stores.
        val mainActivityOpen = sharedPreferences.getInt("mainActivity_open", 0)
        //Cancel all notifications
        @SuppressLint("ServiceCast")
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are also cleared on every resume, not only at launch.
        notificationManager.cancelAll()

        // Show the app open ad only when resuming from the background
        if (mainActivityOpen == 1 &&
            ContentTypeToShow.isTimeToShowFullScreenAds(this)
        ) {
            if (isRealResume) {
                val myApplication: MyApplication = application as MyApplication
                // Nothing is run once the app open ad closes, because the callback is empty.
                myApplication.showAppOpenAdIfAvailable {
                }
            }

        }
        super.onResume()

    }

    /**
     * Requests a portrait app open ad and shows it as soon as it loads. HomeScreen appears only
     * after one of the three outcome callbacks calls proceedToMainContent.
     */
    private fun loadAppOpenAd() {
        val adRequest = AdRequest.Builder().build()
        AppOpenAd.load(
            this,
            adUnitId,
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Set before show() so the 7 s splash timer counts the ad as loaded even while
                    // it is still displayed.
                    isAdLoaded = true
                    ad.fullScreenContentCallback =
                        object : FullScreenContentCallback() {
                            override fun onAdDismissedFullScreenContent() {
                                val sharedPreferencesEdit =
                                    getSharedPreferences(
                                        "MyPrefs",
                                        Context.MODE_PRIVATE
                                    ).edit()
                                sharedPreferencesEdit.apply {
                                    // These are the same keys the splash timer and the exit answer
                                    // write, so each of those paths records that a full-screen ad
                                    // has just been shown.
                                    putInt("adShown", 1)
                                    putLong("timeWhenAdShown", System.currentTimeMillis())
                                    putInt(
                                        "mainActivity_open",
                                        7
                                    )
                                    putInt("fullScreenAdShown", 1)
                                    putLong(
                                        "timeWhenFullScreenAdShown",
                                        System.currentTimeMillis()
                                    )
                                    apply()
                                }

                                proceedToMainContent()
                            }

                            // Nothing is recorded when showing fails; the app goes straight to
                            // HomeScreen.
                            override fun onAdFailedToShowFullScreenContent(adError: AdError) {

                                proceedToMainContent()
                            }
                        }
                    // this@MainActivity is needed because a plain this here refers to the load
                    // callback object.
                    ad.show(this@MainActivity)
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // Proceed to main content if the ad fails to load
                    proceedToMainContent()
                }
            }
        )
    }

    companion object {
        /**
         * Request code used to pick out the notification request in onRequestPermissionsResult.
         */
        private const val REQUEST_NOTIFICATION_PERMISSION = 100
    }

}

/**
 * Lays out the logo, the title, three equal-width buttons and a footer that the weighted spacer
 * pushes to the bottom. The context from LocalContext is the hosting activity, used both for the
 * preferences and to start the screens.
 */
@Composable
fun HomeScreen() {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopCenter
    ){
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.qatarjobs_05),
                contentDescription = null,
                modifier = Modifier
                    .size(120.dp)
                    .padding(top = 50.dp)
            )
            // country_portal takes the mCountry string as its format argument.
            Text(
                text = stringResource(
                    id = R.string.country_portal,
                    stringResource(id = R.string.mCountry)
                ),
                modifier = Modifier
                    .padding(top = 40.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 25.sp,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(220.dp)) // space below the title
            Button(
                onClick = {
                    // Record in the shared preferences that the current job list
                    // was opened from the main screen, so the other screens know
                    // which activity launched them.
                    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    with(sharedPreferences.edit()) {
                        // MainActivity's onRestart and onResume later replace this 2 with 1 or 11
                        // when the user returns.
                        putInt(
                            "mainActivity_open",
                            2
                        )
                        // Each button sets exactly one of the three screen flags to 1 and resets
                        // the other two to 0.
                        putInt(
                            "currentJobList_open",
                            1
                        )
                        putInt(
                            "searchJobs_open",
                            0
                        )
                        putInt(
                            "jobInterviewTips_open",
                            0
                        )
                        apply()
                    }
                    if (ContentTypeToShow.isOkayToShowAdsContent(context)) {
                        context.startActivity(Intent(context, CurrentJobsList::class.java))
                    } else {
                        context.startActivity(Intent(context, CurrentJobsListWithoutAds::class.java))
                    }

                },
                modifier = Modifier
                    .size(229.dp, 68.dp)
                    .clip(RoundedCornerShape(10.dp)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val painter = painterResource(id = R.drawable.current_jobs)
                        Image(
                            painter = painter,
                            modifier  = Modifier
                                .padding(10.dp)
                                .width(40.dp)
                                .height(40.dp),
                            contentDescription = null,
                        )
                        Spacer(modifier = Modifier.width(10.dp)) // Add some space between the icon and text
                        Text(
                            text = "Latest Jobs\nBy Category",
                            color = MaterialTheme.colorScheme.onPrimary, // use theme color
                            fontSize = 17.sp,
                            style = MaterialTheme.typography.headlineMedium
                        )

                    }

                }
            )
            Spacer(modifier = Modifier.height(15.dp))
            Button(
                onClick = {
                    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    with(sharedPreferences.edit()) {
                        putInt(
                            "mainActivity_open",
                            2
                        )
                        putInt(
                            "currentJobList_open",
                            0
                        )
                        // Same pattern as the first button, with searchJobs_open as the flag set
                        // to 1.
                        putInt(
                            "searchJobs_open",
                            1
                        )
                        putInt(
                            "jobInterviewTips_open",
                            0
                        )
                        apply()
                    }
                    if (ContentTypeToShow.isOkayToShowAdsContent(context)) {
                        context.startActivity(Intent(context, SearchJobs::class.java))
                    } else {
                        context.startActivity(Intent(context, SearchJobsWithoutAds::class.java))
                    }

                },
                modifier = Modifier
                    .size(229.dp, 68.dp)
                    .clip(RoundedCornerShape(10.dp)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        val painter = painterResource(id = R.drawable.search_jobs_02)
                        Image(painter = painter,
                            modifier = Modifier
                                .padding(10.dp)
                                .width(40.dp)
                                .height(40.dp)
                                .alignByBaseline(),
                            contentDescription = null
                        )
                        Spacer(modifier = Modifier.width(10.dp)) // Add some space between the icon and text
                        Text(
                            text = "Search Latest\nVacancies",
                            color = MaterialTheme.colorScheme.onPrimary, // use theme color
                            fontSize = 17.sp,
                            style = MaterialTheme.typography.headlineMedium
                        )

                    }

                }
            )

            Spacer(modifier = Modifier.height(15.dp))
            Button(
                onClick = {
                    val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                    with(sharedPreferences.edit()) {
                        putInt(
                            "mainActivity_open",
                            2
                        )
                        putInt(
                            "currentJobList_open",
                            0
                        )
                        putInt(
                            "searchJobs_open",
                            0
                        )
                        // JobInterviewTipsWithoutAds clears this flag back to 0 in its onDestroy.
                        putInt(
                            "jobInterviewTips_open",
                            1
                        )
                        apply()
                    }
                    if (ContentTypeToShow.isOkayToShowAdsContent(context)) {
                        context.startActivity(Intent(context, JobInterviewTips::class.java))
                    } else {
                        context.startActivity(Intent(context, JobInterviewTipsWithoutAds::class.java))
                    }
                },
                modifier = Modifier
                    .size(229.dp, 78.dp)
                    .clip(RoundedCornerShape(10.dp)),
                content = {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The icon here is 50 dp against 40 dp in the other two buttons, and this
                        // button is 78 dp tall instead of 68.
                        val painter = painterResource(id = R.drawable.job_interview_tips_04)
                        Image(painter = painter,
                            modifier = Modifier
                                .padding(10.dp)
                                .width(50.dp)
                                .height(50.dp)
                                .alignByBaseline(),
                            contentDescription = null)
                        Spacer(modifier = Modifier.width(10.dp)) // Add some space between the icon and text
                        Text(
                            text = "Job Interview\nTips",
                            color = MaterialTheme.colorScheme.onPrimary, // use theme color
                            fontSize = 17.sp,
                            style = MaterialTheme.typography.headlineMedium
                        )
                    }

                }
            )

            Spacer(modifier = Modifier.weight(1f)) // pushes the footer to the bottom
            // The 110 dp bottom padding holds "from" well above the logo image drawn after it.
            Text(
                text = "from",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 110.dp),
                fontSize = 12.sp,
                style = MaterialTheme.typography.bodySmall
            )

            Image(
                painter = painterResource(id = R.drawable.bj_data_tech_solution_logo),
                contentDescription = null,
                modifier = Modifier
                    .height(120.dp)
                    .padding(bottom = 10.dp)
            )
        }
    }
}
