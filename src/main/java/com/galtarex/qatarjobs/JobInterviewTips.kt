package com.galtarex.qatarjobs

import android.os.Bundle

/** The interview tips with a top banner. */
class JobInterviewTips : JobInterviewTipsWithoutAds() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addTopBanner(AdsUnitsUtility.mAdTopBannerAdsJobInterviewTips(this))
    }
}
