package com.galtarex.qatarjobs

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/** The job list with a top banner. */
class CurrentJobsList : CurrentJobsListWithoutAds() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addTopBanner(AdsUnitsUtility.mAdTopBannerHomePage(this))
    }
}

/** Loads a banner of the given unit into the screen's top_banner container. */
internal fun Activity.addTopBanner(adUnitId: String) {
    val adView = AdView(this)
    adView.adUnitId = adUnitId
    adView.adSize = AdSizeUtility.getAdSizeAnchoredAdaptive(this)
    findViewById<FrameLayout>(R.id.top_banner).addView(adView)
    adView.loadAd(AdRequest.Builder().build())
}
