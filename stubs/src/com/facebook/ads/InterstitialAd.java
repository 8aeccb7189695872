// Stand-in for the Facebook Audience Network SDK's InterstitialAd: loads locally (no network) and shows on request.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public InterstitialAdListener getAdListener() {
        return adListener;
    }

    /** Loads on the main looper: marks it loaded, then calls onAdLoaded. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                InterstitialAdListener listener = adListener;
                if (listener != null) {
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    /** Shows a loaded ad (calling onInterstitialDisplayed) and returns true; otherwise false. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        // Nothing here ever calls onInterstitialDismissed; the real ad calls it when closed.
        loaded = false;
        InterstitialAdListener listener = adListener;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }
}
