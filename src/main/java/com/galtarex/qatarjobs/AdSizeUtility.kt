/*
 * Computes adaptive AdMob banner sizes that span the full display width. Both public methods take
 * that width from adWidth and differ only in the anchored or inline factory they call.
 */
package com.galtarex.qatarjobs

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

import com.google.android.gms.ads.AdSize

object AdSizeUtility {
    fun getAdSizeAnchoredAdaptive(context: Context): AdSize {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth(context))
    }

    fun getAdSizeInlineAdaptive(context: Context): AdSize {
        return AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, adWidth(context))
    }

    private fun adWidth(context: Context): Int {
        val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(outMetrics)

        val density: Float = outMetrics.density

        val adWidthPixels: Float = outMetrics.widthPixels.toFloat()


        // Divides physical pixels by density because the factories expect dp, and toInt truncates:
        // 1080 px at density 2.625 gives 411.43, so 411 dp.
        return (adWidthPixels / density).toInt() //Banners' size must be dp (Non pixels)
    }
}
