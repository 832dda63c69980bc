// Stand-in for Google Mobile Ads' AdListener (not served here): the stand-in InterstitialAd never closes an ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
