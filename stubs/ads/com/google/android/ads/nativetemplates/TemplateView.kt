/*
 * Stand-in for Google's native ad templates, which no registry serves: a plain view that takes the
 * style's background and holds the ad.
 */
package com.google.android.ads.nativetemplates

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

class NativeTemplateStyle private constructor(val mainBackgroundColor: ColorDrawable?) {
    class Builder {
        private var mainBackgroundColor: ColorDrawable? = null
        fun withMainBackgroundColor(color: ColorDrawable) = apply { mainBackgroundColor = color }
        fun build() = NativeTemplateStyle(mainBackgroundColor)
    }
}

class TemplateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var nativeAd: NativeAd? = null

    fun setStyles(styles: NativeTemplateStyle) {
        background = styles.mainBackgroundColor
    }

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
