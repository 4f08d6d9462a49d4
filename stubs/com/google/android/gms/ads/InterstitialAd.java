/* Stand-in for the ad service's interstitial: it serves no ad and shows nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    /**
     * Unlike the library, never throws when no ad unit ID was set.
     */
    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
