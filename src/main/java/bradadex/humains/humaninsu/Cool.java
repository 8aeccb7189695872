/*
 * Shows a fixed list of text entries and, when one is tapped, opens the Copy screen with that
 * entry's displayed text, while loading several ads around the list. onCreate does all the setup
 * in order: it loads an AdMob banner, adds a Facebook banner to banner_container, starts a
 * Facebook interstitial that shows itself as soon as it loads, fills the ListView from a Poem
 * array, and finally loads an AdMob interstitial that is shown through showAd. The two
 * interstitial fields are shared by onCreate and onDestroy, and onDestroy clears their listeners,
 * so it depends on onCreate having assigned both.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class Cool extends android.support.v7.app.AppCompatActivity {
    /**
     * Created and loaded in onCreate and placed inside banner_container. Its listener callbacks
     * are all empty, so a load error leaves the container without an ad and nothing else happens.
     */
    AdView facebookBanner;
    /**
     * Kept as a field so that its own onAdLoaded callback can call show() and so that onDestroy
     * can detach its listener.
     */
    InterstitialAd facebookInterstitial;
    /**
     * Assigned near the end of onCreate. It is read by showAd and by onDestroy.
     */
    com.google.android.gms.ads.InterstitialAd adMobInterstitial;


    /**
     * show() runs only when isLoaded() returns true, so a call at any other time does nothing.
     * The only caller is the listener attached at the end of onCreate.
     */
    private void
    showAd() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    /**
     * Each ad request is started here without waiting for the others. The list and its click
     * handling work whether or not any ad ever loads.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool);
        ListView poemListView;
        poemListView = findViewById(R.id.listView1);

        // The AdRequest built here is reused at the end of onCreate for the AdMob interstitial
        // load, so both AdMob requests share the same request settings.
        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The Facebook banner is built in code rather than taken from the layout. That is why it
        // has to be added to adContainer by hand before it can appear.
        facebookBanner = new AdView(this, "FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(facebookBanner);

        // Set an ad listener to get notified when an ad is loaded or an error occurs
        facebookBanner.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // Request an ad
        facebookBanner.loadAd();
        // The Facebook interstitial is created with the activity as its context. Its load starts
        // right after the listener is set, so the load-complete callback is already in place when
        // the ad arrives.
        facebookInterstitial = new InterstitialAd(this, "FB_INTERSTITIAL_PLACEMENT_ID");
        facebookInterstitial.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            // Whenever this load completes before onDestroy, the full-screen ad covers the list,
            // even if the user is in the middle of tapping a row.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                facebookInterstitial.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        // This loadAd is asynchronous, and the list below is built while it is still pending.
        facebookInterstitial.loadAd();

        // ArrayAdapter with simple_list_item_1 shows each element's toString() result in one row,
        // so the text a user sees, and later copies, comes from Poem's toString. The rows appear
        // in array order. The final element holds only a newline, so it shows as an almost blank
        // last row.
        final Poem[] poems = new Poem[]{
                new Poem(
                        "\u091c\u093f\u0902\u0926\u0917\u0940 \u0926\u093f\u0928 \u092a\u094d\u0930\u0924\u093f\u0926\u093f\u0928 \u092e\u091c\u0926\u0942\u0930 \u0939\u0941\u0908 \u091c\u093e \u0930\u0939\u0940 \u0939\u0948,\u0914\u0930 \u0932\u094b\u0917 ''\u0907\u0902\u091c\u0940\u0928\u093f\u092f\u0930 \u0938\u093e\u0939\u092c'' \u0915\u0939\u0915\u0947 \u0924\u093e\u0928\u0947 \u0926\u093f\u090f \u091c\u093e \u0930\u0939\u0947 \u0939\u0948\u0902"
                ),
                new Poem(
                        "\u092e\u091a\u094d\u091b\u0930 \u0928\u0947 \u0906\u092a\u0915\u094b \u0915\u093e\u091f\u093e \u092f\u0947 \u0909\u0938\u0915\u093e \u091c\u0941\u0928\u0942\u0928 \u0925\u093e,\u092e\u091a\u094d\u091b\u0930 \u0928\u0947 \u0906\u092a\u0915\u094b \u0915\u093e\u091f\u093e \u092f\u0947 \u0909\u0938\u0915\u093e \u091c\u0941\u0928\u0942\u0928 \u0925\u093e,\u092b\u093f\u0930 \u0906\u092a\u0928\u0947 \u0935\u0939\u093e\u0901 \u0916\u0941\u091c\u093e\u092f\u093e \u092f\u0947 \u0906\u092a\u0915\u093e \u0938\u0941\u0915\u0942\u0928 \u0925\u093e,\u091a\u093e\u0939 \u0915\u0930 \u092d\u0940 \u0906\u092a \u0909\u0938\u0947 \u092e\u093e\u0930 \u0928\u0939\u0940\u0902 \u092a\u093e\u092f\u0947,\u0917\u093c\u094c\u0930 \u092b\u093c\u0930\u092e\u093e\u0907\u092f\u0947 \u0939\u0941\u091c\u093c\u0942\u0930 \u091a\u093e\u0939 \u0915\u0930 \u092d\u0940 \u0906\u092a \u0909\u0938\u0947 \u092e\u093e\u0930 \u0928\u0939\u0940\u0902 \u092a\u093e\u092f\u0947,\u0915\u094d\u092f\u094b\u0902\u0915\u093f \u0909\u0938\u0915\u0940 \u0930\u0917\u094b\u0902 \u092e\u0947\u0902 \u0906\u092a \u0939\u0940 \u0915\u093e \u0916\u093c\u0942\u0928 \u0925\u093e\u0964"
                ),
                new Poem(
                        "\u0905\u0930\u094d\u095b \u0915\u093f\u092f\u093e \u0939\u0948 \u091a\u0941\u092a-\u091a\u093e\u092a \u091a\u0932 \u0930\u0939\u093e \u0925\u093e \u092e\u0948\u0902 \u092e\u0902\u095b\u093f\u0932 \u0915\u0940 \u0913\u0930,\u092b\u093f\u0930 \u0920\u0947\u0915\u0947 \u092a\u0930 \u0928\u095b\u0930 \u092a\u095c\u0940 \u0914\u0930 \u0939\u092e \u0917\u0941\u092e\u0930\u093e\u0939 \u0939\u094b \u0917\u090f\u0964"
                ),
                new Poem(
                        "\u092a\u094d\u092f\u093e\u0930\u093e \u0938\u093e \u091a\u0947\u0939\u0930\u093e, \u092e\u0940\u0920\u0940 \u0938\u0940 \u0906\u0935\u093e\u095b;\u092e\u093e\u0938\u0942\u092e \u0938\u093e \u0926\u093f\u0932, \u0938\u094d\u0935\u0940\u091f \u0938\u0940 \u092e\u0941\u0938\u094d\u0915\u093e\u0928;\u092a\u0930\u092b\u0947\u0915\u094d\u091f \u092a\u0947\u0930\u094d\u0938\u094b\u0928\u0932\u093f\u091f\u0940, \u0916\u0941\u0938\u092e\u093f\u091c\u093e\u091c \u0905\u0902\u0926\u093e\u095b;\u092f\u0947 \u0924\u094b \u0939\u0941\u0908 \u092e\u0947\u0930\u0940 \u092c\u093e\u0924... \u0914\u0930 \u092c\u0924\u093e\u0913 \u0915\u0948\u0938\u0947 \u0939\u094b \u0906\u092a?"
                ),
                new Poem(
                        "\u0905\u0930\u094d\u095b \u0915\u093f\u092f\u093e \u0939\u0948:\u0935\u094b \u0915\u0939\u0924\u0940 \u0905\u092a\u0928\u0947 \u092d\u093e\u0907\u092f\u094b\u0902 \u0938\u0947, \u092e\u0947\u0930\u0947 \u0906\u0936\u093f\u0958 \u0915\u094b \u092f\u0942\u0901 \u0928\u093e \u092a\u0940\u091f\u094b;\u095b\u0930\u093e \u0917\u094c\u0930 \u092b\u0930\u092e\u093e\u0907\u092f\u0947:\u0935\u094b \u0915\u0939\u0924\u0940 \u0905\u092a\u0928\u0947 \u092d\u093e\u0907\u092f\u094b\u0902 \u0938\u0947, \u092e\u0947\u0930\u0947 \u0906\u0936\u093f\u0958 \u0915\u094b \u092f\u0942\u0901 \u0928\u093e \u092a\u0940\u091f\u094b;\u092c\u095c\u093e \u095b\u093f\u0926\u094d\u0926\u0940 \u0939\u0948 \u092f\u0947 \u0915\u092e\u0940\u0928\u093e, \u092a\u0939\u0932\u0947 \u0915\u0941\u0924\u094d\u0924\u0947 \u0915\u0940 \u0924\u0930\u0939 \u0918\u0938\u0940\u091f\u094b\u0964"
                ),
                new Poem(
                        "\u0915\u094d\u092f\u093e \u092c\u0924\u093e\u090f \u095a\u093e\u0932\u093f\u092c \u0935\u094b \u0917\u0941\u0938\u094d\u0938\u0947 \u092e\u0947\u0902 \u092d\u0940 \u0939\u092e \u092a\u0947 \u0930\u0939\u092e \u0915\u0930 \u0917\u0908;\u0932\u0917\u093e\u092f\u093e \u0915\u0938 \u0915\u0947 \u091a\u093e\u0902\u091f\u093e \u0914\u0930 \u0938\u0930\u094d\u0926\u0940 \u092e\u0947\u0902 \u0917\u093e\u0932 \u0917\u0930\u092e \u0915\u0930 \u0917\u0908\u0964"
                ),
                new Poem(
                        "\u092e\u0947\u0930\u0947 \u0907\u0936\u094d\u0915 \u0915\u0940 \u092c\u094b\u0932\u093f\u0902\u0917 \u0928\u0947 \u0909\u0938\u0915\u0947 \u0926\u093f\u0932 \u0915\u0940 \u0935\u093f\u0915\u0947\u091f \u092c\u0939\u0941\u0924 \u0909\u092e\u094d\u0926\u093e \u0924\u0930\u0940\u0915\u0947 \u0938\u0947 \u0917\u093f\u0930\u093e\u0908;\u0924\u0915\u0926\u0940\u0930 \u0910\u0938\u0940 \u0939\u092e\u093e\u0930\u0940, \u0905\u0902\u092a\u093e\u092f\u0930 \u0909\u0938\u0915\u093e \u092c\u093e\u092a \u0928\u093f\u0915\u0932\u093e, \u091c\u093f\u0938\u0928\u0947 \u090a\u0901\u0917\u0932\u0940 \u0928\u0939\u0940\u0902 \u0909\u0920\u093e\u0908!"
                ),
                new Poem(
                        "\u0927\u0928 \u0938\u0947 \u092c\u0947\u0936\u0915 \u0917\u0930\u0940\u092c \u0930\u0939\u094b \u092a\u0930 \u0926\u093f\u0932 \u0938\u0947 \u0930\u0939\u0928\u093e \u0927\u0928\u0935\u093e\u0928;\u0905\u0915\u094d\u0938\u0930 \u091d\u094b\u092a\u0921\u0940 \u092a\u0947 \u0932\u093f\u0916\u093e \u0939\u094b\u0924\u093e \u0939\u0948 \u0938\u0941\u0938\u094d\u0935\u093e\u0917\u0924\u092e;\u0914\u0930 \u092e\u0939\u0932 \u0935\u093e\u0932\u0947 \u0932\u093f\u0916\u0924\u0947 \u0939\u0948 \u0915\u0941\u0924\u094d\u0924\u0947 \u0938\u0947 \u0938\u093e\u0935\u0927\u093e\u0928\u0964"
                ),
                new Poem(
                        "\u0939\u095b\u093e\u0930\u094b\u0902 \u0916\u094d\u0935\u093e\u0939\u093f\u0936\u0947\u0902 \u0910\u0938\u0940, \u0915\u093f \u0939\u0930 \u0916\u094d\u0935\u093e\u0939\u093f\u0936 \u092a\u0947 Rum \u0928\u093f\u0915\u0932\u0947;\u091c\u0940 \u092d\u0930 \u0915\u0947 \u0915\u092d\u0940 \u0928\u093e \u092a\u0940 \u092a\u093e\u092f\u093e, \u0915\u094d\u092f\u094b\u0902\u0915\u093f \u091c\u0947\u092c \u092e\u0947\u0902 \u092a\u0948\u0938\u0947 \u0915\u092e \u0928\u093f\u0915\u0932\u0947\u0964"
                ),
                new Poem(
                        "\u091c\u092c \u0924\u0941\u092e \u0905\u0902\u0917\u0921\u093e\u0908 \u0932\u0947\u0924\u0947 \u0939\u094b, \u0939\u092e\u093e\u0930\u093e \u0926\u092e \u0928\u093f\u0915\u0932 \u091c\u093e\u0924\u093e \u0939\u0948;\u0910 \u095b\u093e\u0932\u093f\u092e, \u092f\u0947 \u092c\u0924\u093e \u0928\u0939\u093e\u0928\u0947 \u092e\u0947\u0902 \u0924\u0941\u092e\u094d\u0939\u093e\u0930\u093e \u0915\u094d\u092f\u093e \u091c\u093e\u0924\u093e \u0939\u0948\u0964"
                ),
                new Poem(
                        "\u0924\u0947\u0930\u0947 \u095a\u092e \u092e\u0947\u0902 \u0924\u095c\u092a \u0915\u0930 \u092e\u0930 \u091c\u093e\u092f\u0947\u0902\u0917\u0947;\u092e\u0930 \u0917\u090f \u0924\u094b \u0924\u0947\u0930\u093e \u0928\u093e\u092e \u0932\u0947 \u091c\u093e\u092f\u0947\u0902\u0917\u0947;\u0930\u093f\u0936\u094d\u0935\u0924 \u0926\u0947\u0915\u0930 \u0924\u0941\u091d\u0947 \u092d\u0940 \u092c\u0941\u0932\u093e\u092f\u0947\u0902\u0917\u0947;\u0924\u0941\u092e \u090a\u092a\u0930 \u0906\u0913\u0917\u0947 \u0924\u094b \u0938\u093e\u0925 \u092c\u0948\u0920\u0915\u0930 \u0915\u0941\u0930\u0915\u0941\u0930\u0947 \u0916\u093e\u092f\u0947\u0902\u0917\u0947\u0964"
                ),
                new Poem(
                        "\u0939\u0940\u0930 \u0930\u094b-\u0930\u094b \u0915\u0930 \u0930\u093e\u0902\u091d\u0947 \u0938\u0947 \u0915\u0939 \u0930\u0939\u0940 \u0939\u0948;\u0939\u0940\u0930 \u0930\u094b-\u0930\u094b \u0915\u0930 \u0930\u093e\u0902\u091d\u0947 \u0938\u0947 \u0915\u0939 \u0930\u0939\u0940 \u0939\u0948;.....\u0939\u093e\u0925 \u091b\u094b\u095c \u0915\u092e\u0940\u0928\u0947 \u092e\u0947\u0930\u0940 \u0928\u093e\u0915 \u092c\u0939 \u0930\u0939\u0940 \u0939\u0948\u0964"
                ),
                new Poem(
                        "\u0928 \u0935\u095e\u093e \u0915\u093e \u095b\u093f\u0915\u094d\u0930 \u0939\u094b\u0917\u093e;\u0928 \u0935\u095e\u093e \u0915\u0940 \u092c\u093e\u0924 \u0939\u094b\u0917\u0940;\u0905\u092c \u092e\u094b\u0939\u092c\u094d\u092c\u0924 \u091c\u093f\u0938 \u0938\u0947 \u092d\u0940 \u0939\u094b\u0917\u0940;\u0930\u093e\u0916\u0940 \u0915\u0947 \u092c\u093e\u0926 \u0939\u094b\u0917\u0940\u0964"
                ),
                new Poem(
                        "\u0939\u092e\u093e\u0930\u0947 \u0910\u0924\u092c\u093e\u0930 \u0915\u0940 \u0939\u0926 \u0928\u093e \u092a\u0942\u091b \u0917\u093c\u093e\u0932\u093f\u092c;\u0909\u0938\u0928\u0947 \u0926\u093f\u0928 \u0915\u094b \u0930\u093e\u0924 \u0915\u0939\u093e \u0914\u0930 \u0939\u092e\u0928\u0947 \u092a\u0948\u0917 \u092c\u0928\u093e \u0932\u093f\u092f\u093e\u0964"
                ),
                new Poem(
                        "\u0924\u0941\u092e\u094d\u0939\u093e\u0930\u0940 \u0905\u0926\u093e\u0913\u0902 \u092a\u0947 \u092e\u0948\u0902 \u0935\u093e\u0930\u0940-\u0935\u093e\u0930\u0940;\u0924\u0941\u092e\u094d\u0939\u093e\u0930\u0940 \u0905\u0926\u093e\u0913\u0902 \u092a\u0947 \u092e\u0948\u0902 \u0935\u093e\u0930\u0940-\u0935\u093e\u0930\u0940;\u0915\u094d\u092f\u093e \u0909\u0927\u0930 \u0932\u093e\u0907\u091f \u0906 \u0930\u0940?\u0907\u0927\u0930 \u0924\u094b \u0906 \u0930\u0940 - \u091c\u093e \u0930\u0940, \u0906 \u0930\u0940 - \u091c\u093e \u0930\u0940!"
                ),
                new Poem(
                        "\u0910 \u0926\u094b\u0938\u094d\u0924 \u092c\u093e\u0902\u0927 \u0932\u0947 \u0915\u092b\u0928 \u092e\u0947 \u0935\u094d\u0939\u093f\u0938\u094d\u0915\u0940 \u0915\u0940 \u092c\u094b\u0924\u0932, \u0915\u092c\u094d\u0930 \u092e\u0947\u0901 \u092c\u0948\u0920\u0915\u0930 \u092a\u093f\u092f\u093e \u0915\u0930\u0947\u0917\u0947;\u0907\u0928 \u0932\u0919\u0915\u093f\u092f\u094b \u0938\u0947 \u0924\u094b \u092e\u093f\u0932\u0940 \u092c\u0947\u0935\u092b\u093e\u0908, \u0905\u092c \u091a\u0941\u095c\u0948\u0932\u094b\u0902 \u0938\u0947 \u0938\u0947\u091f\u093f\u0902\u0917 \u0915\u093f\u092f\u093e \u0915\u0930\u0947\u0902\u0917\u0947!"
                ),
                new Poem("\n")
        };

        // The adapter is raw-typed and wraps the array directly. Row position n maps to poems[n].
        ArrayAdapter poemArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, poems);

        poemListView.setAdapter(poemArrayAdapter);

        // The tapped row's on-screen text is read back from the row view rather than looked up in
        // poems by position. The value sent on is therefore exactly what the row displays.
        poemListView.setOnItemClickListener(
                new AdapterView.OnItemClickListener(){
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
                        // The cast works because the root view of
                        // android.R.layout.simple_list_item_1 is a TextView. A custom row layout
                        // whose root is not a TextView would make this line throw
                        // ClassCastException.
                        TextView textView = (TextView) view;
                        String st = textView.getText().toString();           //This will have CONTENT of textView.
                        // Copy reads the "message" extra to fill its text view.
                        Intent intent1 = new Intent(Cool.this, Copy.class);
                        intent1.putExtra("message",st);

                        // putExtras merges this bundle into intent1's existing extras. After this,
                        // the intent carries both "message" and "status".
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "Data Received!");
                        intent1.putExtras(bundle);

                        startActivity(intent1);
                    }
                });
        // This interstitial uses the ad unit ID from the string resource interstitial_full_screen,
        // which is the same resource Copy uses for its interstitial.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        adMobInterstitial.loadAd(adRequest);

        // The listener is attached after loadAd. Its onAdLoaded() override calls showAd, which checks
        // isLoaded() before calling show().
        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            // When the load finishes while the activity is still alive, the interstitial is shown
            // straight away, on top of the list.
            @Override
            public void onAdLoaded() {
                //calling method to display interstitial ad
                showAd();
            }
        });
    }

    // A load that finishes after the activity is gone reaches no listener, so it shows nothing
    @Override
    protected void onDestroy() {
        // Each listener is set to null, so a Facebook or AdMob interstitial load that completes
        // after this point has no callback to call show(). This needs onCreate to have finished,
        // because a null field here would throw NullPointerException.
        facebookInterstitial.setAdListener(null);
        adMobInterstitial.setAdListener(null);
        super.onDestroy();
    }
}
