/*
 * Holds at most one loaded app open ad and the most recently started activity, so
 * showAppOpenAdIfAvailable can display the ad over that activity. Loading starts when the process
 * starts. When there is nothing to show, or when the ad closes or fails to show, the caller's
 * completion callback runs and a fresh load begins. On closing, the time goes into the "MyPrefs"
 * keys that ContentTypeToShow.isTimeToShowFullScreenAds reads, which holds back the next
 * full-screen ad for a minute.
 */
package com.galtarex.qatarjobs

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Keeps an app open ad loaded and knows the started activity, so that a screen coming back from
 * the background can show the ad over itself.
 */
class MyApplication : Application(), Application.ActivityLifecycleCallbacks {

    private var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Registered before any activity starts, so currentActivity is set from the first
        // onActivityStarted.
        registerActivityLifecycleCallbacks(this)
        loadAppOpenAd()
    }

    private fun loadAppOpenAd() {
        AppOpenAd.load(
            this,
            AdsUnitsUtility.mAdAppOpen(this),
            AdRequest.Builder().build(),
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    // Load failures are not handled, so appOpenAd stays null until a later show
                    // attempt starts a reload.
                    appOpenAd = ad
                }
            }
        )
    }

    fun showAppOpenAdIfAvailable(onShowAdComplete: () -> Unit) {
        val ad = appOpenAd
        val activity = currentActivity
        // With nothing to show, the caller still carries on at once, and the reload gives a later
        // call a chance to have an ad.
        if (ad == null || activity == null) {
            onShowAdComplete()
            loadAppOpenAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                onAdClosed()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdClosed()
            }

            private fun onAdClosed() {
                // Cleared first so a used ad is not shown a second time before the reload replaces
                // it.
                appOpenAd = null
                getSharedPreferences("MyPrefs", MODE_PRIVATE).edit().apply {
                    putInt("fullScreenAdShown", 1)
                    putLong("timeWhenFullScreenAdShown", System.currentTimeMillis())
                    apply()
                }
                onShowAdComplete()
                loadAppOpenAd()
            }
        }
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clears only when the destroyed activity is the one held, so destroying an older screen
        // after a newer one started keeps the newer reference.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
