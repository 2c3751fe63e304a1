package com.galtarex.qatarjobs

import android.content.Context

object AdsUnitsUtility {
    /**
     * In every method here the testing value is declared lazy but never read, so only the
     * production string resource is fetched.
     */
    fun mAdAppOpen(context: Context): String {
        val testingAdAppOpen: String by lazy {
            context.getString(R.string.AD_UNIT_APP_OPEN_TEST)
        }
        val adAppOpen: String by lazy {
            context.getString(R.string.ad_app_open)
        }
        // To serve test ads, return testingAdAppOpen. Both values are resource strings, so this
        // switch needs no code change beyond the return.
        return adAppOpen //Add testingAdAppOpen for development and adAppOpen for publishing app and vice versa
    }

    /**
     * The top and bottom home banners have separate production resources but share one test
     * resource. Swapping to test mode therefore gives both slots the same test unit.
     */
    fun mAdTopBannerHomePage(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_top_banner_home_page)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    fun mAdBottomBannerHomePage(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_bottom_banner_home_page)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    /**
     * The in-list banners use the Recycler test resource rather than the plain banner test
     * resource. Keep the two apart when switching.
     */
    fun mAdRecyclerviewLargeBannerHomePage(context: Context): String {
        val testingAdRecyclerviewLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_Recycler_test)
        }
        val adRecyclerviewLargeBanner: String by lazy {
            context.getString(R.string.ad_recyclerview_large_banner_home_page)
        }
        return adRecyclerviewLargeBanner //Add testingAdRecyclerviewLargeBanner for development and adRecyclerviewLargeBanner for publishing app and vice versa
    }

    fun mAdTopBannerJobSummary(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_top_banner_job_summary)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    /**
     * Unlike the other banners, this one pairs with the collapsible test resource. The test and
     * production formats should match before switching.
     */
    fun mAdBottomBannerJobSummary(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.collapsible_ads_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_bottom_banner_job_summary)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    /**
     * The home and search interstitials share one test resource but use distinct production
     * resources.
     */
    fun mAdRecyclerviewInterstitialHomePage(context: Context): String {
        val testingAdRecyclerviewInterstitial: String by lazy {
            context.getString(R.string.ad_interstitial_test_adUnitID)
        }
        val adRecyclerviewInterstitial: String by lazy {
            context.getString(R.string.ad_recyclerview_interstitial_home)
        }
        return adRecyclerviewInterstitial //Add testingAdRecyclerviewInterstitial for development and adRecyclerviewInterstitial for publishing app and vice versa
    }

    fun mAdRecyclerviewInterstitialSearch(context: Context): String {
        val testingAdRecyclerviewInterstitial: String by lazy {
            context.getString(R.string.ad_interstitial_test_adUnitID)
        }
        val adRecyclerviewInterstitial: String by lazy {
            context.getString(R.string.ad_recyclerview_interstitial_search)
        }
        return adRecyclerviewInterstitial //Add testingAdRecyclerviewInterstitial for development and adRecyclerviewInterstitial for publishing app and vice versa
    }

    fun mAdTopBannerAdsJobInterviewTips(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_top_banner_ads_job_interview_tips)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    /**
     * Despite the banner-style variable names, this pairs with the Recycler test resource, not the
     * plain banner test resource.
     */
    fun mAdLargeBannerAdsJobInterviewTips(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_Recycler_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_large_banner_ads_job_interview_tips)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    fun mAdTopBannerSearchResults(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_top_banner_searchResults)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    fun mAdBottomBannerSearchResults(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_bottom_banner_searchResults)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    fun mAdRecyclerviewLargeBannerSearchResultsPage(context: Context): String {
        val testingAdRecyclerviewLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_Recycler_test)
        }
        val adRecyclerviewLargeBanner: String by lazy {
            context.getString(R.string.ad_recyclerview_large_banner_search_results_page)
        }
        return adRecyclerviewLargeBanner //Add testingAdRecyclerviewLargeBanner for development and adRecyclerviewLargeBanner for publishing app and vice versa
    }

    /**
     * Both resources are for a rewarded unit. Whoever loads this id must use the rewarded ad API.
     */
    fun mAdRewardAdsJobInterviewTips(context: Context): String {
        val testingAdReward: String by lazy {
            context.getString(R.string.ad_rewardAds_test_adUnitID)
        }
        val adReward: String by lazy {
            context.getString(R.string.ad_reward_ads_job_interview_tips)
        }
        return adReward //Add testingAdReward for development and adReward for publishing app and vice versa
    }

    fun mAdTopBannerCvTips(context: Context): String {
        val testingAdLargeBanner: String by lazy {
            context.getString(R.string.AD_UNIT_ID_banner_test)
        }
        val adLargeBanner: String by lazy {
            context.getString(R.string.ad_top_banner_cv_tips)
        }
        return adLargeBanner //Add testingAdLargeBanner for development and adLargeBanner for publishing app and vice versa
    }

    /**
     * Both native-ad methods share the same test resource. Only the production resource
     * distinguishes the exit dialog from the search list.
     */
    fun mAdExitNativeAds(context: Context): String {
        val testingAdNative: String by lazy {
            context.getString(R.string.ad_ext_native_ads_test)
        }
        val adNative: String by lazy {
            context.getString(R.string.ad_exit_native_ads)
        }
        return adNative //Add testingAdNative for development and adNative for publishing app and vice versa
    }

    fun mAdSearchJobsNativeAds(context: Context): String {
        val testingAdNative: String by lazy {
            context.getString(R.string.ad_ext_native_ads_test)
        }
        val adNative: String by lazy {
            context.getString(R.string.search_jobs_native_ads)
        }
        return adNative //Add testingAdNative for development and adNative for publishing app and vice versa
    }
}
