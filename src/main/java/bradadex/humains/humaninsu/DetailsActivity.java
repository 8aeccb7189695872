/*
 * Shows the text passed in the "details" intent extra and fills the screen with ads from two
 * networks. Two Facebook Audience Network banners are added to layout containers in code. An AdMob
 * interstitial and a Facebook interstitial each show themselves as soon as they finish loading, so
 * both can appear one after the other.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class DetailsActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    AdView topBannerAd, bottomBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);


        TextView tv = findViewById(R.id.tv);
        Intent i = getIntent();
        // getStringExtra gives null when the extra is absent.
        String s = i.getStringExtra("details");
        tv.setText(s);
        // Created in code and added to the container view rather than declared in the layout; load
        // errors reach the empty onError and leave the container blank.
        topBannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(topBannerAd);
        topBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        topBannerAd.loadAd();
        bottomBannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer1 = findViewById(R.id.banner_container1);
        adContainer1.addView(bottomBannerAd);
        // Same setup as the top banner; every callback is a no-op.
        bottomBannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        bottomBannerAd.loadAd();

        // Prepare the Interstitial Ad
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString
                (R.string.interstitial_full_screen));

        // Load the Interstitial Ad
        adMobInterstitial.loadAd(adRequest);

        // Shows the ad the moment it loads rather than on a user action; the isLoaded check only
        // shows it when the load actually completed.
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (adMobInterstitial.isLoaded()) {
                    adMobInterstitial.show();
                }
            }
        });

        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows as soon as it loads, independent of the AdMob interstitial; load failures
                // go to the empty onError, so no Facebook interstitial appears.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }


}
