/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: the callback an
 * interstitial makes when it is closed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
