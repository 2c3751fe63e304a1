package com.galtarex.qatarjobs

import android.content.Context

/**
 * Paces ads from the keys written in "MyPrefs" when an ad is shown: one full-screen ad at most a
 * minute, and no ad content within a minute of an app open ad.
 */
object ContentTypeToShow {
    private const val AD_PAUSE_MILLIS = 60_000L

    fun isTimeToShowFullScreenAds(context: Context): Boolean {
        return isPauseOver(context, "fullScreenAdShown", "timeWhenFullScreenAdShown")
    }

    fun isOkayToShowAdsContent(context: Context): Boolean {
        return isPauseOver(context, "adShown", "timeWhenAdShown")
    }

    private fun isPauseOver(context: Context, shownKey: String, timeKey: String): Boolean {
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getInt(shownKey, 0) != 1 ||
            System.currentTimeMillis() - sharedPreferences.getLong(timeKey, 0L) >= AD_PAUSE_MILLIS
    }
}
