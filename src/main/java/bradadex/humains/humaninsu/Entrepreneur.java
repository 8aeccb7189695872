/*
 * Shows a list of Poem entries and, when a row is tapped, opens Copy with that row's text in the
 * intent extras. onCreate also sets up ads: a Facebook banner added to banner_container, a
 * Facebook interstitial shown as soon as it loads, an AdMob banner taken from the layout, and an
 * AdMob interstitial whose listener calls showInterstitialAd once it loads. The adMobInterstitial
 * field is shared between onCreate, which assigns it, and showInterstitialAd, which reads it, so
 * it has to be set before that listener can fire.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class Entrepreneur extends AppCompatActivity {

    /**
     * Declared with the fully qualified AdMob name because the simple name InterstitialAd is
     * already imported from the Facebook package; assigned in onCreate and read by
     * showInterstitialAd.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Kept as a field so the anonymous listener set in onCreate can call show() on the same
     * instance once it has loaded.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Facebook AdView, per the import, created in onCreate and placed into banner_container at
     * runtime rather than declared in the layout.
     */
    AdView bannerAd;

    /**
     * Calls show() only when isLoaded() returns true. Its only caller is the AdMob listener
     * registered at the end of onCreate.
     */
    private void showInterstitialAd() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrepreneur);

        final ListView listView1 = findViewById(R.id.listView1);

//        =================================== Facebook Ads ==========================
        bannerAd=new AdView(this,"FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // The banner is added to this container before loadAd is called, so it is already part of
        // the view hierarchy when the ad arrives.
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);

        // Every callback here is empty, so banner load errors, clicks and impressions trigger no
        // app behaviour; the listener only satisfies the interface.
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
        // Starts the asynchronous banner request; results come back through the listener above.
        bannerAd.loadAd();
        // Same pattern for the full-screen ad: create, attach the listener, then load, so the
        // listener is in place before loadAd can report back.
        facebookInterstitial=new InterstitialAd(this,"FB_INTERSTITIAL_PLACEMENT_ID");
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // Load failures are ignored, so if the request fails nothing is shown and no retry
            // happens.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Displays the interstitial the moment its load finishes, so it can appear as soon
                // as this screen opens with no user action; the AdMob interstitial set up later
                // follows the same show-on-load rule.
                facebookInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookInterstitial.loadAd();

        // Twelve entries: eleven text items followed by one built from a single newline character.
        final Poem poems[] = {
                new Poem("\u0915\u094d\u0930\u093f\u0938\u092e\u0938 \u0915\u093e \u092f\u0939 \u092a\u094d\u092f\u093e\u0930\u093e \u0924\u094d\u092f\u094c\u0939\u093e\u0930 \u091c\u0940\u0935\u0928 \u092e\u0948\u0902 \u0932\u090f \u0916\u0941\u0936\u093f\u092f\u093e\u0902 \u0905\u092a\u093e\u0930, \u0938\u093e\u0902\u0924\u093e \u0915\u094d\u0932\u0949\u095b \u0906\u092f\u0947 \u0906\u092a\u0915\u0947 \u0926\u094d\u0935\u093e\u0930, \u0938\u0941\u092d\u0915\u093e\u092e\u0928\u093e \u0939\u092e\u093e\u0930\u0940 \u0915\u0930\u0947 \u0938\u094d\u0935\u0940\u0915\u093e\u0930.\u092e\u0947\u0930\u094d\u0930\u0940 \u0915\u094d\u0930\u093f\u0938\u092e\u0938"),
                new Poem("\u0924\u094b\u0939\u092b\u0947 \u0924\u094b \u092e\u093f\u0932\u0924\u0947 \u0939\u0948 \u0939\u095b\u093e\u0930 \u092f\u0947 \u092c\u0924\u093e\u0913 \u0924\u0941\u092e \u0915\u094b\u0923 \u0938\u093e \u0924\u094b\u0939\u092b\u093e \u0932\u090f \u0939\u094b \u092f\u093e\u0930.....\u092e\u0947\u0930\u094d\u0930\u0940 \u0915\u094d\u0930\u093f\u0938\u092e\u0938"),

                new Poem("\u092c\u091a\u094d\u091a\u094b \u0915\u093e \u0926\u093f\u0928, \u0924\u094b\u0939\u092b\u094b\u0902 \u0915\u093e \u0926\u093f\u0928, \u0938\u093e\u0902\u0924\u093e \u0906\u090f\u0917\u093e \u0915\u0941\u091b \u0924\u0941\u092e\u094d\u0939\u0947 \u0926\u0947\u0915\u0947 \u091c\u093e\u092f\u0947\u0917\u093e, \u092d\u0942\u0932 \u0928 \u091c\u093e\u0928\u093e \u0909\u0938\u0947 \u092e\u0947\u0930\u094d\u0930\u0940 \u0915\u094d\u0930\u093f\u0938\u092e\u0938 \u0915\u0939\u0928\u093e"),

                new Poem("\u0932\u094b \u0906 \u0917\u092f\u093e \u091c\u093f\u0938 \u0915\u093e \u0925\u093e \u0907\u0902\u0924\u095b\u093e\u0930, \u0938\u092c \u092e\u093f\u0932 \u0915\u0947 \u092c\u094b\u0932\u094b \u092e\u0947\u0930\u0947 \u092f\u093e\u0930, \u0926\u093f\u0938\u0902\u092c\u0930 \u092e\u0947\u0902 \u0932\u093e\u092f\u093e \u0915\u094d\u0930\u093f\u0938\u092e\u0938 \u092c\u0939\u093e\u0930 \u092e\u0941\u092c\u093e\u0930\u0915 \u0939\u094b \u0924\u0941\u092e\u0915\u094b \u0915\u094d\u0930\u093f\u0938\u092e\u0938 \u092e\u0947\u0930\u0947 \u092f\u093e\u0930!"),

                new Poem("\u092f\u093e\u0926 \u0928\u0939\u0940\u0902 \u0915\u0930\u094b\u0917\u0947 \u0924\u094b \u092d\u0941\u0932\u093e \u092c\u0940 \u0928 \u0938\u0915\u094b\u0917\u0947, \u092e\u0947\u0930\u093e \u0916\u094d\u092f\u093e\u0932 \u095b\u0947\u0939\u0928 \u0938\u0947 \u092e\u093f\u091f\u093e \u092c\u0940 \u0928 \u0938\u0915\u094b\u0917\u0947, \u090f\u0915 \u092c\u093e\u0924 \u091c\u094b \u0924\u0941\u092e \u092e\u0947\u0930\u0947 \u0917\u092e \u0938\u0947 \u092e\u093f\u0932\u094b\u0917\u0947, \u0924\u094b \u0938\u093e\u0930\u0940 \u0909\u092e\u094d\u0930 \u092e\u0941\u0938\u094d\u0915\u0941\u0930\u093e \u0928 \u0938\u0915\u094b\u0917\u0947...\u0915\u094d\u0930\u093f\u0938\u092e\u0938  \u092e\u0941\u092c\u093e\u0930\u0915 \u0939\u094b  \u092e\u0947\u0930\u0947 \u092f\u093e\u0930!"),

                new Poem("\u091a\u093e\u0901\u0926 \u0928\u0947 \u0905\u092a\u0928\u0940 \u091a\u093e\u0902\u0926\u0928\u0940 \u092c\u093f\u0916\u0947\u0930\u0940 \u0939\u0948 \u0914\u0930 \u0924\u093e\u0930\u094b\u0902 \u0928\u0947 \u0906\u0938\u092e\u093e\u0928 \u0915\u094b \u0938\u0902\u091c\u094b\u092f\u093e \u0939\u0948 \u0926\u0947\u0916\u094b \u0924\u094c\u092b\u093e \u0916\u0941\u0936\u093f\u092f\u094b\u0902 \u0915\u093e \u0938\u094d\u0935\u0930\u094d\u0917 \u0938\u0947 \u0915\u094b\u0908 \u092b\u0930\u093f\u0936\u094d\u0924\u093e \u0906\u092f\u093e \u0939\u0948\u0915\u094d\u0930\u093f\u0938\u092e\u0938  \u092e\u0941\u092c\u093e\u0930\u0915 \u0939\u094b "),

                new Poem("\u0926\u0947\u0935\u0926\u0942\u0924 \u092c\u0928\u0915\u0947 \u0915\u094b\u0908 \u0906\u090f\u0917\u093e,\u0938\u093e\u0930\u0940 \u0906\u0936\u093e\u090f\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u0940, \u092a\u0942\u0930\u0940 \u0915\u0930\u0915\u0947 \u091c\u093e\u090f\u0917\u093e, \u0915\u094d\u0930\u093f\u0938\u092e\u0938 \u0915\u0947 \u0907\u0938 \u0936\u0941\u092d \u0926\u093f\u0928 \u092a\u0930, \u0924\u094b\u0939\u092b\u0947 \u0916\u0941\u0936\u093f\u092f\u094b \u0915\u0947 \u0926\u0947 \u091c\u093e\u092f\u0947\u0917\u093e."),
                new Poem("\u0928\u093e \u0926\u093f\u092e\u093e\u0917 \u0938\u0947 \u0928\u093e \u091c\u093c\u0941\u092c\u093e\u0928 \u0938\u0947;\u0928\u093e \u092a\u0948\u0917\u093e\u092e \u0938\u0947 \u0928\u093e \u092e\u0948\u0938\u0947\u091c \u0938\u0947;\u0928\u093e \u0917\u093f\u092b\u094d\u091f \u0938\u0947;\u0906\u092a\u0915\u094b \u0915\u094d\u0930\u093f\u0938\u094d\u092e\u0938 \u092e\u0941\u092c\u093e\u0930\u0915 \u0938\u0940\u0927\u0947 \u0926\u093f\u0932 \u0938\u0947\u0964\u0915\u094d\u0930\u093f\u0938\u094d\u092e\u0938 \u0915\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u090f\u0902!"),
                new Poem("\u0906\u092a\u0915\u0940 \u091c\u093c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902 \u0915\u092d\u0940 \u0917\u092e \u0928\u093e \u0939\u094b;\u0906\u092a\u0915\u0940 \u0906\u0901\u0916\u0947\u0902 \u0915\u092d\u0940 \u0906\u0902\u0938\u0941\u0913\u0902 \u0938\u0947 \u0928\u092e \u0928\u093e \u0939\u094b;\u0906\u092a\u0915\u094b \u092e\u093f\u0932\u0947 \u091c\u093c\u093f\u0902\u0926\u0917\u0940 \u092d\u0930 \u0915\u0940 \u0959\u0941\u0936\u0940;\u092d\u0932\u0947 \u0939\u0940 \u0909\u0938 \u0959\u0941\u0936\u0940 \u092e\u0947\u0902 \u0939\u092e \u0928\u093e \u0939\u094b\u0964\u0915\u094d\u0930\u093f\u0938\u094d\u092e\u0938 \u0915\u0940 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u090f\u0902!"),

                new Poem("\u0916\u093c\u0941\u0926\u093e \u0938\u0947 \u0915\u094d\u092f\u093e \u092e\u093e\u0902\u0917\u0942 \u0924\u0947\u0930\u0947 \u0935\u093e\u0938\u094d\u0924\u0947;\u0938\u0926\u093e \u0916\u093c\u0941\u0936\u093f\u092f\u093e\u0901 \u0939\u094b \u0924\u0947\u0930\u0947 \u0930\u093e\u0938\u094d\u0924\u0947;\u0939\u0901\u0938\u0940 \u0924\u0947\u0930\u0947 \u091a\u0947\u0939\u0930\u0947 \u092a\u0947 \u0930\u0939\u0947 \u0907\u0938 \u0924\u0930\u0939;\u0916\u0941\u0936\u094d\u092c\u0942 \u092b\u0942\u0932\u094b\u0902 \u0915\u093e \u0938\u093e\u0925 \u0928\u093f\u092d\u093e\u0924\u0940 \u0939\u0948 \u091c\u093f\u0938 \u0924\u0930\u0939\u0964\u092e\u0947\u0930\u094d\u0930\u0940 \u0915\u094d\u0930\u093f\u0938\u094d\u092e\u0938!"),

                new Poem("\u091c\u093c\u093f\u0902\u0926\u0917\u0940 \u0915\u0940 \u0905\u0938\u0932\u0940 \u0909\u095c\u093e\u0928 \u0905\u092d\u0940 \u092c\u093e\u0915\u0940 \u0939\u0948;\u091c\u093c\u093f\u0902\u0926\u0917\u0940 \u0915\u0947 \u0915\u0908 \u0907\u092e\u094d\u0924\u093f\u0939\u093e\u0928 \u0905\u092d\u0940 \u092c\u093e\u0915\u0940 \u0939\u0948\u0902;\u0905\u092d\u0940 \u0924\u094b \u0928\u093e\u092a\u0940 \u0939\u0948 \u092e\u0941\u091f\u094d\u0920\u0940 \u092d\u0930 \u091c\u093c\u092e\u0940\u0928 \u0939\u092e\u0928\u0947;\u0905\u092d\u0940 \u0924\u094b \u0938\u093e\u0930\u093e \u0906\u0938\u092e\u093e\u0928 \u092c\u093e\u0915\u0940 \u0939\u0948\u0964\u0915\u094d\u0930\u093f\u0938\u094d\u092e\u0938 \u0915\u0940 \u0922\u0947\u0930\u094b\u0902 \u0936\u0941\u092d\u0915\u093e\u092e\u0928\u093e\u090f\u0902!"),

                new Poem("\n")



        };
        // The raw ArrayAdapter with simple_list_item_1 renders each Poem through its toString()
        // into a single TextView row.
        listView1.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, poems));
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                // The cast holds because the root view of simple_list_item_1 is a TextView;
                // switching to a different row layout would throw ClassCastException here.
                TextView textView = (TextView) view;
                // The text is taken from the displayed row rather than from poems[position], so
                // what is sent is exactly what the row shows.
                String selectedText = textView.getText().toString();
                Intent showMsg = new Intent(Entrepreneur.this, Copy.class);
                // Key "message" carries the row text; Copy has to read this same key to get it.
                showMsg.putExtra("message", selectedText);
                Bundle bundle = new Bundle();
                // putExtras copies this bundle's entries into the intent, so Copy receives both
                // "message" and "status" as top-level extras.
                bundle.putString("status", "Data Received!");
                showMsg.putExtras(bundle);
                // Copy is started on top of this activity, which stays in the back stack.
                startActivity(showMsg);
            }
        });

//        ========================= Adding AdMob Ads ========================

        com.google.android.gms.ads.AdView adMobBanner = findViewById(R.id.adView);

        // One AdRequest is built and reused for both the AdMob banner and the AdMob interstitial.
        AdRequest adMobRequest = new AdRequest.Builder().build();

        adMobBanner.loadAd(adMobRequest);

        // Assigned before any listener is attached, so showInterstitialAd never sees a null field
        // when onAdLoaded fires.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);

        // The ad unit ID comes from the interstitial_full_screen string resource and has to be set
        // before loadAd below.
        adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));

        adMobInterstitial.loadAd(adMobRequest);

        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            // shows the interstitial when the listener fires
            @Override
            public void onAdLoaded() {
                // The isLoaded() check inside showInterstitialAd decides whether show() runs.
                showInterstitialAd();
            }
        });
    }
}
