/*
 * Shows six insurance topics, and each button opens DetailsActivity with that topic's text in the
 * "details" extra. The screen also loads a Facebook ads banner, an AdMob banner and a Facebook ads
 * interstitial that shows itself as soon as it loads. Only when that interstitial reports an error
 * does the AdMob fallback interstitial start loading, and it shows itself once loaded.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class WhatStatus1  extends android.support.v7.app.AppCompatActivity {
    /**
     * The ad objects are held in fields so the interstitial listeners can reach them when their
     * callbacks fire.
     */
    AdView bannerAd;
    InterstitialAd interstitialAd;
    /**
     * Assigned at the end of onCreate and read from the Facebook interstitial's onError callback.
     */
    com.google.android.gms.ads.InterstitialAd fallbackFullScreenAd;

    /**
     * Sets the content view first, because every findViewById below looks up ids in that layout. A
     * missing id would return null and make the following call fail.
     */
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_what_status);

        // b1 sends the life insurance text. The text travels only as the "details" extra, so the
        // receiving screen must read that same key.
        Button lifeButton = findViewById(R.id.b1);
        lifeButton.setOnClickListener(new View.OnClickListener() {
            // start new Activity named "DetailsActivity"
            public void onClick(View v) {
                // Detailed Information is passed thru "details" Variable
                Intent k = new Intent(WhatStatus1.this,
                        DetailsActivity.class);
                k.putExtra(
                        "details",
                       "Life insurance aids you in life stage planning where you can plan your life’s financial goals as per your convenience. It helps you plan for your life stage needs. Life Insurance not only provides for financial support in the event of untimely death but also acts as a long term investment. You can meet your goals, be it your children's education, their marriage, building your dream home or planning a relaxed retired life, according to your life stage and risk appetite. ");

                 startActivity(k);
            }
        });

        // b2 sends the general insurance text with the same key and the same target screen.
        Button generalButton = findViewById(R.id.b2);
        generalButton.setOnClickListener(new View.OnClickListener() {
            // start new Activity named "DetailsActivity"
            public void onClick(View v) {
                // Detailed Information is passed thru "details" Variable
                Intent k = new Intent(WhatStatus1.this,
                        DetailsActivity.class);
                k.putExtra(
                        "details",
                        "General Insurance, also known non-life insurance, protects all things we value most like our family and our health, our vehicle, house and other important valuables. There are multiple reasons why general insurance is considered very beneficial.");

                // Each click builds a new explicit Intent, so no extra from an earlier click
                // carries over.
                startActivity(k);
            }
        });

        // b3 to b6 repeat this pattern for the health, motor, travel and home texts; only the
        // button id and the string differ.
        Button healthButton = findViewById(R.id.b3);
        healthButton.setOnClickListener(new View.OnClickListener() {
            // start new Activity named "DetailsActivity"
            public void onClick(View v) {
                // Detailed Information is passed thru "details" Variable
                Intent k = new Intent(WhatStatus1.this,
                        DetailsActivity.class);
                k.putExtra(
                        "details",
                        "Health insurance is the primary vehicle that most consumers use to pay for medical and hospital bills. There is public health insurance such as Medicare and Medicaid, and there is private health insurance. Within the category of private health insurance, there are significant differences between a health managed organization (HMO) and a preferred provider organization (PPO) plan.");

                startActivity(k);
            }
        });
        Button motorButton = findViewById(R.id.b4);
        motorButton.setOnClickListener(new View.OnClickListener() {
            // start new Activity named "DetailsActivity"
            public void onClick(View v) {
                // Detailed Information is passed thru "details" Variable
                Intent k = new Intent(WhatStatus1.this,
                        DetailsActivity.class);
                k.putExtra(
                        "details",
                        "Motor insurance is one of the most popular general insurance policy in India . According to Indian law purchasing motor insurance is legally mandatory. ");

                startActivity(k);
            }
        });


        final Button travelButton = findViewById(R.id.b5);
        travelButton.setOnClickListener(new View.OnClickListener() {
            // start new Activity named "DetailsActivity"
            public void onClick(View v) {
                // Detailed Information is passed thru "details" Variable
                Intent k = new Intent(WhatStatus1.this,
                        DetailsActivity.class);
                k.putExtra(
                        "details",
                        "Travel insurance provides a wide range of benefits for travelers. Firstly, it offers financial recovery for medical expenses that are incurred because of accidents and illnesses. Medical treatment is very costly in some countries, and those who sustain serious injuries may have to pay medical bills that amount to tens of thousands of dollars.");

                startActivity(k);
            }
        });

        Button homeButton = findViewById(R.id.b6);
        homeButton.setOnClickListener(new View.OnClickListener() {
            // start new Activity named "DetailsActivity"
            public void onClick(View v) {
                // Detailed Information is passed thru "details" Variable
                Intent k = new Intent(WhatStatus1.this,
                        DetailsActivity.class);
                k.putExtra(
                        "details",
                        "A Home Insurance is a type of Property Insurance which is used to protect an individual’s home against damages such as fire, theft, etc. It also provides coverage against accidents in the home.");

                startActivity(k);
            }
        });

        // The banner is built in code and added to banner_container before it loads. Its listener
        // takes no action on any event.
        bannerAd = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdListener() {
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
        bannerAd.loadAd();

// Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // The interstitial shows itself the moment it loads, so it can cover this screen soon
        // after the screen opens.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // onError reads fallbackFullScreenAd, which onCreate assigns further down, and loads
            // it with a new request. Showing the ad is left to the fallback's own listener.
            @Override
            public void onError(Ad ad, AdError adError) {
                // falls back to the AdMob interstitial only when this ad fails to load
                fallbackFullScreenAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                interstitialAd.show();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });

// load the ad
        interstitialAd.loadAd();

        // AdMob banner in the adView slot, loaded with its own request.
        final com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Created here and given its unit id and listener, but not loaded. Loading happens only
        // from the interstitial's onError callback above.
        fallbackFullScreenAd = new com.google.android.gms.ads.InterstitialAd(this);
        fallbackFullScreenAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        fallbackFullScreenAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // isLoaded is checked again before show, so show runs only for an ad that has
                // loaded.
                if (fallbackFullScreenAd.isLoaded()) {
                    fallbackFullScreenAd.show();
                }
            }
        });
    }
}
