/*
 * Checks under Robolectric that every ad slot in AdsUnitsUtility resolves to a different unit id,
 * and that one slot reads its string resource. It also checks that both adaptive banner sizes span
 * the configured screen width.
 */
package com.galtarex.qatarjobs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class AdUtilityTest {
    @Test
    fun eachAdSlotHasItsOwnProductionUnit() {
        val context = appContext()
        val units = with(AdsUnitsUtility) {
            listOf(
                mAdAppOpen(context), mAdTopBannerHomePage(context), mAdBottomBannerHomePage(context),
                mAdRecyclerviewLargeBannerHomePage(context), mAdTopBannerJobSummary(context),
                mAdBottomBannerJobSummary(context), mAdRecyclerviewInterstitialHomePage(context),
                mAdRecyclerviewInterstitialSearch(context), mAdTopBannerAdsJobInterviewTips(context),
                mAdLargeBannerAdsJobInterviewTips(context), mAdTopBannerSearchResults(context),
                mAdBottomBannerSearchResults(context), mAdRecyclerviewLargeBannerSearchResultsPage(context),
                mAdRewardAdsJobInterviewTips(context), mAdTopBannerCvTips(context),
                mAdExitNativeAds(context), mAdSearchJobsNativeAds(context)
            )
        }
        // Comparing the list size with its set size fails as soon as any two slots share an id.
        assertEquals(units.size, units.toSet().size)
        assertEquals(context.getString(R.string.ad_exit_native_ads), AdsUnitsUtility.mAdExitNativeAds(context))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun adaptiveBannersTakeTheScreenWidthInDp() {
        // The qualifier gives a 411dp-wide screen. At xxhdpi that is 1233 px, so a width given in
        // pixels instead of dp would fail here.
        assertEquals(411, AdSizeUtility.getAdSizeAnchoredAdaptive(appContext()).width)
        assertEquals(411, AdSizeUtility.getAdSizeInlineAdaptive(appContext()).width)
    }
}
