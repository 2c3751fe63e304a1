package com.galtarex.qatarjobs

import android.os.Bundle

/** The job search with a top banner. */
class SearchJobs : SearchJobsWithoutAds() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addTopBanner(AdsUnitsUtility.mAdTopBannerSearchResults(this))
    }
}
