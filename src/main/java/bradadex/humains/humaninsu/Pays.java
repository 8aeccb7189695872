/*
 * Fetches a list of entries from a backend for the signed-in user, shows it in a ListView, and
 * runs banner and interstitial ads from two ad networks. onCreate reads the stored email and
 * passes it to loadData, whose background task posts it as "shortdesc" to the filter endpoint. The
 * raw reply goes into jsonData, then ProductLoader parses it into productList maps off the main
 * thread and binds them through a SimpleAdapter. The loader only starts once the request task has
 * finished, so each step reads state the previous one wrote.
 */
package bradadex.humains.humaninsu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Pays extends AppCompatActivity {
    private ListView listView;

    /**
     * Latest raw reply from the filter request; it is written on the background thread inside
     * doInBackground.
     */
    String response;

HttpPoster requester = new HttpPoster();

    /**
     * Request body shared by every loadData call; each call overwrites the single "shortdesc"
     * entry, so earlier values do not build up.
     */
    HashMap<String, String> params = new HashMap<String, String>();

    String filterUrl = "http://backend.example/humreso/FilterStudentData.php";

    /**
     * One map per parsed JSON object, keyed id, title, shortdesc, rating, price and image;
     * ProductLoader fills it and its adapter reads it.
     */
    ArrayList<HashMap<String,String>> productList;

    private ProgressDialog loadingDialog;

    /**
     * jsonData carries the reply text from the request task to ProductLoader; userEmail is the
     * stored login email, or "Not Available" when none is saved.
     */
    String jsonData, userEmail;

    com.google.android.gms.ads.InterstitialAd adInterstitial;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    InterstitialAd nextInterstitialAd;


    /**
     * Posts input to filterUrl off the main thread, then chains the parse step; the progress
     * dialog covers only the request, not the parsing.
     */
    public void loadData(String input) {

        class SubmitThem extends AsyncTask<String, Void, String> {


            @Override
            protected String doInBackground(String... args) {

                String shortdesc = args[0];


                params.put("shortdesc",shortdesc);

                // A blocking call, which is why it runs in doInBackground; the result is also kept
                // in the shared response field.
                response = requester.post(params,filterUrl);

                return response;
            }





            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // displaying pre loader progress dialog with title

                loadingDialog = ProgressDialog.show(Pays.this, "Loading Data", null, true, true);
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);

                loadingDialog.dismiss();

                jsonData = s ;

                // Starting the loader only here ensures jsonData is already assigned when parsing
                // begins; a null reply just leaves the list empty.
                new ProductLoader(Pays.this).execute();
            }
        }

        SubmitThem submitTask = new SubmitThem();

        submitTask.execute(input);
    }







    @Override
    protected void onCreate (Bundle savedInstanceState){

        super.onCreate (savedInstanceState);

        setContentView(R.layout.activity_pays);

        SharedPreferences pref = getSharedPreferences("myloginapp",Context.MODE_PRIVATE);

         userEmail = pref.getString("email","Not Available");

        // loadData runs before productList is created, yet the list exists in time: the loader
        // starts from onPostExecute, which runs on the main thread and so cannot run before
        // onCreate returns.
        loadData(userEmail);

        productList = new ArrayList<HashMap<String,String>>();

         listView = findViewById(R.id.list);



        // GOOGLE ADS

         com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);

         AdRequest adRequest = new AdRequest.Builder().build();

         mAdView.loadAd(adRequest);

        adInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        adInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The listener's onAdLoaded shows the full-screen ad as soon as it is ready, so it appears
        // over the list without any user action.
        adInterstitial.loadAd(adRequest);
        adInterstitial.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdLoaded() {
                if (adInterstitial.isLoaded()) {
                    adInterstitial.show();
                }
            }
        });



        // GOOGLE ADS END


        // FACEBOOK ADS

        bannerAd = new AdView(this, "YOUR_FB_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(bannerAd);

        // Request an ad
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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
        bannerAd.loadAd();


        // Interstitial ad
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        // Shows this interstitial as soon as it loads. When it is dismissed, a second one is built
        // and also shown on load; that second ad's dismiss callback does nothing, so this network
        // shows at most two interstitials per onCreate.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Ad dismissed callback

                // Show a new interstitial
                nextInterstitialAd = new InterstitialAd(Pays.this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
                nextInterstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        nextInterstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Interstitial ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                    }
                });

                nextInterstitialAd.loadAd();
            }

        });

        interstitialAd.loadAd();


// FACEBOOK ADS END








    }

    /**
     * Turns jsonData, which is expected to be a JSON array of objects, into productList rows on a
     * background thread, then binds them to listView on the main thread.
     */
    private class ProductLoader extends AsyncTask<Void,Void,Void> {

        public Context context;

        public ProductLoader(Context context){
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                // When the request produced no reply, parsing is skipped, but onPostExecute still
                // sets an adapter over whatever productList holds.
                if(jsonData != null){
                    try{
                        // A reply that is not a JSON array throws JSONException here; it is caught
                        // below and productList stays unchanged.
                        JSONArray jArray = new JSONArray(jsonData);
                        for(int i =0; i<jArray.length(); i++){
                            JSONObject object = jArray.getJSONObject(i) ;

                            System.out.println(object);
                            System.out.println(jArray);

                            // getString throws when a key is missing, which ends the loop at that
                            // object; rows added before it are kept. Numeric values come back as
                            // text, so a rating of 4.5 becomes "4.5".
                            String id = object.getString("id");
                            String title = object.getString("title");
                            String shortDesc = object.getString("shortdesc");
                            String rating = object.getString("rating");
                            String price = object.getString("price");
                            String image = object.getString("image");

                            HashMap<String,String> product = new HashMap<>();
                            product.put("id", id);
                            product.put("title",title);
                            product.put("shortdesc",shortDesc);
                            product.put("rating",rating);
                            product.put("price",price);
                            product.put("image",image);


                            // The list is appended to, not cleared, so each loader run adds its
                            // rows after any already present.
                            productList.add(product);

                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                    }
                }
            }catch (Exception e){
                // Catches failures other than JSON errors; either way doInBackground returns null
                // and onPostExecute still runs.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The from and to arrays pair by position: title to textViewTitle, shortdesc to
            // textViewShortDesc, rating to textViewRating and price to textViewPrice. id and image
            // are stored in the maps but not shown.
            SimpleAdapter adapter = new SimpleAdapter(Pays.this,productList,R.layout.list_item1,
                    new String[] {"title","shortdesc","rating","price"},
                    new int[] {R.id.textViewTitle, R.id.textViewShortDesc, R.id.textViewRating, R.id.textViewPrice});
            listView.setAdapter(adapter);
        }
    }







}
