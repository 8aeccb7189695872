// Stand-in for the AdMob SDK's AdListener: callbacks for banner and interstitial ads.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad has loaded. */
    public void a() {
    }

    /** The ad was opened (shown). */
    public void b() {
    }

    /** The ad was closed. */
    public void c() {
    }

    /** The user left the app after clicking the ad. */
    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
