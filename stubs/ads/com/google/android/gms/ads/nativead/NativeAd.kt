/* Stand-in for Google Mobile Ads' native ad (see ../Ads.kt): a blank ad with nothing to free. */
package com.google.android.gms.ads.nativead

class NativeAd {
    fun destroy() {}
}
