/*
 * Stand-in for Google Mobile Ads, which no registry here serves; ad services are not rebuilt.
 * Only the members the app calls. There is no ad network: every load answers on the main looper
 * with a blank ad.
 */
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/** A banner size in dp. The stand-in keeps the given width and a fixed height. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
        fun getCurrentOrientationInlineAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 250)
    }
}

open class AdError

class LoadAdError : AdError()

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

class AdLoader private constructor(private val onNativeAd: (NativeAd) -> Unit) {
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { onNativeAd(NativeAd()) }
    }

    class Builder(context: Context, adUnitId: String) {
        private var onNativeAd: (NativeAd) -> Unit = {}
        fun forNativeAd(listener: (NativeAd) -> Unit) = apply { onNativeAd = listener }
        fun build() = AdLoader(onNativeAd)
    }
}

/** A banner: once loaded, a blank grey strip of its size. */
class AdView(context: Context) : View(context) {
    var adUnitId: String = ""
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            minimumHeight = ((adSize?.height ?: 0) * resources.displayMetrics.density).toInt()
            setBackgroundColor(Color.LTGRAY)
            requestLayout()
        }
    }
}
