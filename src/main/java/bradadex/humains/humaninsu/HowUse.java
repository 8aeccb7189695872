/*
 * Shows the activity_how_use layout with an AdMob banner and an AdMob interstitial that share one
 * AdRequest. The interstitial field is assigned and loaded in onCreate, and its listener calls
 * showInterstitialAd once loading finishes, so the full-screen ad appears on its own shortly after
 * the screen opens.
 */
package bradadex.humains.humaninsu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class HowUse extends AppCompatActivity {

    InterstitialAd interstitialAd;

    /**
     * Calls show() only when isLoaded() returns true. interstitialAd must already be assigned in
     * onCreate.
     */
    private void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_use);
        AdView mAdView = findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);

        // The ad unit ID comes from the interstitial_full_screen resource, the same one
        // Entrepreneur uses.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            // shows the interstitial when the listener fires
            @Override
            public void onAdLoaded() {
                showInterstitialAd();
            }
        });
    }
}
