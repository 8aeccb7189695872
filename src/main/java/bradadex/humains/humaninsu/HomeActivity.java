/*
 * Home screen that routes taps to other screens and runs Facebook ads. Buttons b1 to b6 each open
 * DetailsActivity with a different fixed insurance description under the "details" extra, and b7
 * opens LoginActivity with no extras. After the listeners are wired, a Facebook banner is added to
 * banner_container, and a Facebook interstitial is loaded and shown as soon as it finishes
 * loading; the interstitialAd field exists so its listener can reach the same instance.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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

public class HomeActivity extends AppCompatActivity {

    /**
     * Read by the anonymous listener's onAdLoaded to call show(), so it has to be assigned before
     * loadAd is called.
     */
    InterstitialAd interstitialAd;
    /**
     * Facebook banner created in onCreate and added to the layout at runtime.
     */
    AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);

            // Each button listener builds a new Intent on every tap and passes it to
            // startActivity.
            findViewById(R.id.b1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent(HomeActivity.this,DetailsActivity.class);
                    // The text is a literal in code rather than a resource, so changing it means
                    // editing this string; DetailsActivity has to read the "details" key.
                    i.putExtra("details","Life insurance aids you in life stage planning where you can plan your life’s financial goals as " +
                            "per your convenience. It helps you plan for your life stage needs. Life Insurance not only provides for financial support" +
                            " in the event of untimely death but also acts as a long term investment. You can meet your goals, be it your children's" +
                            " education, their marriage, building your dream home or planning a relaxed retired life, according to your life stage " +
                            "and risk appetite. ");
                    startActivity(i);
                }
            });

        findViewById(R.id.b2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,DetailsActivity.class);
                // Same key as b1, so DetailsActivity shows whichever description the pressed
                // button supplied.
                i.putExtra("details","General Insurance, also known non-life insurance, protects all things we " +
                        "value most like our family and our health, our vehicle, house and other important valuables. " +
                        "There are multiple reasons why general insurance is considered very beneficial.");
                startActivity(i);
            }
        });

        findViewById(R.id.b3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,DetailsActivity.class);
                i.putExtra("details","Health insurance is the primary vehicle that most consumers use to pay for medical and hospital bills." +
                        " There is public health insurance such as Medicare and Medicaid, and there is private health insurance. Within the " +
                        "category of private health insurance, there are significant differences between a health managed organization (HMO) " +
                        "and a preferred provider organization (PPO) plan.");
                startActivity(i);
            }
        });

        findViewById(R.id.b4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,DetailsActivity.class);
                i.putExtra("details","Motor insurance is one of the most popular general insurance policy in India . According to Indian law " +
                        "purchasing motor insurance is legally mandatory. ");
                startActivity(i);
            }
        });

        findViewById(R.id.b5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,DetailsActivity.class);
                i.putExtra("details","Travel insurance provides a wide range of benefits for travelers. Firstly, it offers financial recovery for " +
                        "medical expenses that are incurred because of accidents and illnesses. Medical treatment is very costly in some countries," +
                        " and those who sustain serious injuries may have to pay medical bills that amount to tens of thousands of dollars.");
                startActivity(i);
            }
        });

        // All six info buttons share this exact intent shape and differ only in the "details"
        // text.
        findViewById(R.id.b6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,DetailsActivity.class);
                i.putExtra("details","A Home Insurance is a type of Property Insurance which is used to protect an individual’s home against damages such as " +
                        "fire, theft, etc. It also provides coverage against accidents in the home.");
                startActivity(i);
            }
        });
        // Unlike b1 to b6, this button passes no extras and targets LoginActivity.
        findViewById(R.id.b7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(HomeActivity.this,LoginActivity.class);
                startActivity(i);
            }
        });

//        =================================== Facebook Ads ==========================
        bannerAd=new AdView(this,"FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The container has to exist in activity_home2, or findViewById returns null and addView
        // throws.
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);


        // All banner callbacks are empty, so load failures and clicks produce no visible reaction.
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
        // Created after the banner; the listener is attached before loadAd so onAdLoaded is
        // registered when the result arrives.
        interstitialAd=new InterstitialAd(this,"FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // Errors are swallowed: if loading fails, no interstitial appears and nothing is
            // retried.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shows the ad immediately on load, so it can cover the home screen shortly after
                // it opens with no user action.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Starts the asynchronous load; the only reaction to its result is the listener above.
        interstitialAd.loadAd();


    }
}
