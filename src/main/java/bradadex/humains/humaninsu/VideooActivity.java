/*
 * Runs one ad-reward screen: on open it fetches the user's point balance, shows banner and
 * full-screen ads, and sends the user away at once if a five-minute cooldown or a day-long earning
 * block is still running. When the Facebook interstitial is dismissed and enough time has passed
 * since it was displayed or clicked, 30 points are added, a daily counter is bumped, a log entry
 * with the local date and time is posted, and the new total is uploaded. Once the server accepts
 * the total, the install count for the calling task screen is saved and that screen is reopened.
 * State is shared through the points, email, source and installCount fields and through the
 * preference files "Andro1", "ads1", "limit1", "limit" and "buttton_click". The award path needs
 * loadUserRecord to have filled points first.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entered with the extras "insta" (the starting install count) and "from" (which task screen to
 * return to).
 */
public class VideooActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * Points at "Andro1" (the five-minute cooldown that onCreate reads) or at "ads1" (the display
     * or click stamp that a dismissal checks), depending on which code last assigned it.
     */
    SharedPreferences adPrefs;
    /**
     * Holds the per-task install counts; clickEditor is created once in onCreate and reused by
     * every updatePoints branch.
     */
    SharedPreferences clickPrefs;
    SharedPreferences.Editor clickEditor;
    private Toolbar toolbar;
    String email;
    /**
     * Stays null until parsePointsResponse succeeds, and no dismissal awards anything while it is
     * null.
     */
    Float points;
    /**
     * The new total as text, sent as the ServerData form field by updatePoints.
     */
    String serverData="";
    /**
     * Starts from the "insta" extra and rises by one on each successful upload.
     */
    int installCount;
    /**
     * Last countdown value shown after an ad click.
     */
    long secondsLeft;
    com.google.android.gms.ads.InterstitialAd admobInterstitial;

    /**
     * Reassigned between the "limit1" and "limit" files.
     */
    SharedPreferences limitPrefs;
    /**
     * Replaced by a fresh instance if the first load reports an error.
     */
    InterstitialAd interstitialAd;

    /**
     * Expects a JSON object whose "result" array starts with an element holding "vc", the balance
     * as text; for example {"result":[{"name":"a","address":"b","vc":"120"}]} gives points 120.0.
     * A missing key, an empty array or a non-numeric vc is caught and only printed, so points
     * keeps its old value, which is null on the first load.
     */
    private void parsePointsResponse(String response) {
        String vc="";
        try {
            JSONObject jObj = new JSONObject(response);
            JSONArray jsonArray = jObj.getJSONArray("result");
            JSONObject jsonObject= jsonArray.getJSONObject(0);
            // The values are discarded, but getString throws when a key is absent, so a record
            // without name or address leaves points unchanged.
            jsonObject.getString("name");
            jsonObject.getString("address");
            vc=jsonObject.getString("vc");
            points=Float.parseFloat(vc);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the email and serverData, then on success saves the incremented install count under
     * the calling task's key and reopens that task screen with the count as an extra.
     */
    private void updatePoints() {

        StringRequest request = new StringRequest(Request.Method.POST, "http://points-api.example/humreso/upsa.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The count rises before source is checked, so it grows even when source
                        // matches none of the four tasks; in that case nothing is saved and this
                        // screen stays open.
                        installCount=installCount+1;
                        // source comes from the "from" extra and must be non-null here, because
                        // equals is called on it.
                        if(source.equals("Task1"))
                        {

                            // Each task uses its own key ("installs", "installs2", "installs3",
                            // "installs4"), and the same name is used for the intent extra, so the
                            // task screen gets the new count directly.
                            clickEditor.putInt("installs",installCount);
                            clickEditor.apply();

                            Intent intent = new Intent(VideooActivity.this, Task1.class);

                            intent.putExtra("installs", installCount);

                            startActivity(intent);
                            // Finishing here keeps this screen out of the back stack.
                            finish();
                        }

                        if(source.equals("Task2"))
                        {

                            clickEditor.putInt("installs2",installCount);
                            clickEditor.apply();

                            Intent intent = new Intent(VideooActivity.this, Task2.class);

                            intent.putExtra("installs2", installCount);

                            startActivity(intent);
                            finish();
                        }

                        if(source.equals("Task3"))
                        {

                            clickEditor.putInt("installs3",installCount);
                            clickEditor.apply();

                            Intent intent = new Intent(VideooActivity.this, Task3.class);

                            intent.putExtra("installs3", installCount);

                            startActivity(intent);
                            finish();
                        }

                        if(source.equals("Task4"))
                        {

                            clickEditor.putInt("installs4",installCount);
                            clickEditor.apply();

                            Intent intent = new Intent(VideooActivity.this, Task4.class);

                            intent.putExtra("installs4", installCount);

                            startActivity(intent);
                            finish();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the local points total has already grown, but the install
                        // count and the saved counts stay unchanged.
                        Toast.makeText(getApplicationContext(), "Sorry! Coins Not Added Because of a network error", Toast.LENGTH_LONG).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("ServerData", serverData);
                return params;
            }
        };
        // A new request queue is built for each call.
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    /**
     * Records one award in "limit1": the count before the award is read, stored plus one, and
     * time1 is set to now. Because onCreate blocks only while time1 lies in the future, this plain
     * stamp never blocks on its own.
     */
    private void updateDailyLimit() {
        Long currentTime = System.currentTimeMillis() / 1000; //10 digits
        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        Long todayEarn = limitPrefs.getLong("todayEarn1", 0);
        Long newTodayEarn = todayEarn + 1;

        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        SharedPreferences.Editor editor = limitPrefs.edit();

        editor.putLong("time1", currentTime);
        editor.putLong("todayEarn1", newTodayEarn);
        editor.commit();

        // daily limit reached: block earning for the next 24 hours
        if (todayEarn >= 15) {
            // Example: awards one to fifteen see earlier counts 0 to 14 and pass, but the
            // sixteenth sees 15, stores 16 and sets time1 to now + 86400. Opening the screen
            // within the next day then takes the limitTime branch of onCreate.
            currentTime += 86400;
            limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
            editor = limitPrefs.edit();

            editor.putLong("time1", currentTime);
            editor.putLong("todayEarn1", newTodayEarn);
            editor.commit();
        }
    }

    /**
     * Fetches the user's record with a GET whose id is the URI-encoded email. The response arrives
     * later, so points may still be null if an ad is dismissed first. Only an empty email skips
     * the fetch; the default "Not Available" is still sent.
     */
    private void loadUserRecord() {

        if (!email.equals("")) {
            String link = "http://points-api.example/humreso/select.php?id=" + Uri.encode(email);


            StringRequest stringRequest = new StringRequest(link,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            parsePointsResponse(response);

                        }
                    },

                    new Response.ErrorListener() {
                        // Errors are ignored, so points stays null and every dismissal shows the
                        // not-added toast.
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });


            Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

        }

    }

    /**
     * Posts one log entry off the main thread. name goes out as "name", details as "email" and
     * website as "website"; the award path passes the user's email, a label and the formatted
     * date.
     */
    public void submitRecord(final String name, final String details, final String website) {

        class SubmitRecordTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {

                // The values come from the captured parameters, not from the params array passed
                // to execute.
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("name", name));
                nameValuePairs.add(new BasicNameValuePair("email", details));
                nameValuePairs.add(new BasicNameValuePair("website", website));

                try {

                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost("http://points-api.example/humreso/ins.php");

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    // execute blocks until the server answers, which is why it runs in
                    // doInBackground.
                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    httpResponse.getEntity();


                } catch (ClientProtocolException e) {
                    // Protocol and I/O failures give the same status string; success means only
                    // that a response came back, whatever its status code.
                    return "Data Submit Failed";
                } catch (IOException e) {
                    return "Data Submit Failed";
                }
                return "Data Submit Successfully";
            }

            @Override
            protected void onPostExecute(String result) {

                // The status string is not shown to the user.
                super.onPostExecute(result);

            }
        }


        SubmitRecordTask submitRecordTask = new SubmitRecordTask();

        submitRecordTask.execute(name, details, website);

    }

    /**
     * The cooldown and limit checks all compare stored epoch seconds with the device clock. This
     * gate shows the ad only when that clock is set automatically; a setting of 0, which is also
     * the default if the setting cannot be read, gets a toast instead.
     */
    public void cl(View view) {
        int settingValue = Settings.Global.getInt(getContentResolver(),
                Settings.Global.AUTO_TIME, 0);
        if (settingValue == 0){
            Toast.makeText(this, "Change the time to automatic to earn points", Toast.LENGTH_SHORT).show();
        } else {
            interstitialAd.show();
        }
    }
    /**
     * Expected to be "Task1" to "Task4"; it picks where updatePoints returns.
     */
    String source;

    /**
     * Sets up the toolbar and ads, reads the extras and login email, starts the balance fetch and
     * the Facebook ad load, then leaves at once if a cooldown or the daily block is active. The
     * cooldown check comes first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vidoess);


//toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Earn Money");

        //banner ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Intent intent = getIntent();
        installCount =intent.getIntExtra("insta", 0);
        source=getIntent().getStringExtra("from");
        //banner ad 2
        AdView mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        // Prepare an Interstitial Ad Listener
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        // Reuses the banner's request object for the interstitial.
        admobInterstitial.loadAd(adRequest);
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The AdMob interstitial is shown as soon as it loads, with no user action.
                if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                }
            }
        });

        // sharepre
        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        email = prefs.getString("email", "Not Available");

        clickPrefs = getSharedPreferences("buttton_click", MODE_PRIVATE);
        clickEditor = clickPrefs.edit();

        // loading user record from database
        loadUserRecord();


        adPrefs = getSharedPreferences("Andro1", Context.MODE_PRIVATE);

        // lTemp1 in "Andro1" is the end of the 300-second cooldown set by a successful dismissal.
        // If it was never set it is 0, so secondsLeft1 is negative and the cooldown branch is
        // skipped.
        Long secondsOver1 = adPrefs.getLong("lTemp1", 0);
        Long currentTime = System.currentTimeMillis() / 1000; //10 digits
        // Example: a cooldown ending at 1300 checked at 1100 gives 200, which the toast shows.
        Long secondsLeft1 = secondsOver1 - currentTime;

        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        // Lies in the future only after updateDailyLimit has added 86400.
        Long limitTime = limitPrefs.getLong("time1", 0);

        this.getSharedPreferences("your_prefs1", Context.MODE_PRIVATE).edit();


        // Create the Facebook interstitial ad
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                interstitialAd = new InterstitialAd(VideooActivity.this, "YOUR_PLACEMENT_ID");
                // On a load error, a fresh ad whose listener repeats the same award logic replaces
                // the field and starts loading. That listener's onError is empty, so there is at
                // most one retry per screen.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {


                        adPrefs = getSharedPreferences("ads1", Context.MODE_PRIVATE);

                        Long secondsOver = adPrefs.getLong("lTemp1", 0);

                        Long currentTime = System.currentTimeMillis() / 1000; //10 digits

                        // Same award test as the outer listener: points must be loaded and the
                        // "ads1" stamp must have passed.
                        if (points != null && secondsOver < currentTime) {
                            currentTime = System.currentTimeMillis() / 1000;
                            adPrefs = getSharedPreferences("Andro1", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = adPrefs.edit();

                            // Starts the same 300-second cooldown in "Andro1" that onCreate checks
                            // on the next open.
                            secondsOver = currentTime + 300;
                            editor.putLong("Stemp1", currentTime);
                            editor.putLong("lTemp1", secondsOver);   //initailiz condition for executing in shared prefrence limit
                            editor.apply();

                            currentTime = System.currentTimeMillis() / 1000; //10 digits TIME NOW
                            limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = limitPrefs.edit(); //LIMITTIME
                            editor1.putLong("time1", currentTime);
                            editor1.commit();

                            updateDailyLimit();

                            Time now = new Time(System.currentTimeMillis());
                            now.getHours();
                            String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
                            points = points+30;
                            submitRecord(email, "Admob Interstitial 1 Point",  "" + currentDateTimeString);

                            serverData=Float.toString(points);
                            updatePoints();


                        } else {
                            Toast.makeText(getApplicationContext(), "Sorry! COints Not Added Because You didnt install app", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial ad displayed callback
                        Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "Click on this ad to  Earn 100 Coins and install the app on Play Store Or Webpage", Toast.LENGTH_SHORT).show();

                        Long currentTime = System.currentTimeMillis() / 1000;
                        adPrefs = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = adPrefs.edit();

                        // Stamps 22 seconds ahead in "ads1", the same as the outer display
                        // handler.
                        Long secondsOver = currentTime + 22;
                        editor.putLong("Stemp1", currentTime);
                        editor.putLong("lTemp1", secondsOver);
                        editor.clear();
                        editor.commit();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                        Long currentTime = System.currentTimeMillis() / 1000;
                        adPrefs = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = adPrefs.edit();

                        Long secondsOver = currentTime + 22;
                        editor.putLong("Stemp1", currentTime);
                        editor.putLong("lTemp1", secondsOver);
                        editor.clear();
                        editor.commit();

                        Toast.makeText(getApplicationContext(), "Click successfully Install App to Earn COins", Toast.LENGTH_LONG).show();

                        // Same 90-second countdown toasts as the outer click handler.
                        new CountDownTimer(90000, 900) {

                            public void onTick(long millisUntilFinished) {
                                secondsLeft = (millisUntilFinished / 1000);
                                Toast.makeText(getApplicationContext(), "Wait " + secondsLeft + " Sec to Earn Point", Toast.LENGTH_LONG).show();

                            }

                            public void onFinish() {
                                Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();
                            }
                        }.start();
                        secondsLeft += 1;
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Called when loggingImpression is called.
                    }
                });
                // Loads the replacement ad; it is shown only through cl.
                interstitialAd.loadAd();


            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                // Reads "ads1", which the display and click handlers stamp.
                adPrefs = getSharedPreferences("ads1", Context.MODE_PRIVATE);

                Long secondsOver = adPrefs.getLong("lTemp1", 0);

                Long currentTime = System.currentTimeMillis() / 1000; //10 digits

                // Example: a click at 500 stamps 522; dismissing at 530 awards, while dismissing
                // at 510 shows the toast. With no stamp the value is 0, so the award goes through
                // once points is loaded.
                if (points != null && secondsOver < currentTime) {
                    currentTime = System.currentTimeMillis() / 1000;
                    adPrefs = getSharedPreferences("Andro1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = adPrefs.edit();

                    secondsOver = currentTime + 300;
                    editor.putLong("Stemp1", currentTime);
                    editor.putLong("lTemp1", secondsOver);   //initailiz condition for executing in shared prefrence limit
                    editor.apply();

                    currentTime = System.currentTimeMillis() / 1000; //10 digits TIME NOW
                    limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = limitPrefs.edit(); //LIMITTIME
                    editor1.putLong("time1", currentTime);
                    editor1.commit();

                    // Counted after the cooldown is written, so the sixteenth award both starts a
                    // cooldown and sets the day-long block.
                    updateDailyLimit();

                    Time now = new Time(System.currentTimeMillis());
                    now.getHours();
                    String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
                    // The log post and the upload both run without waiting for each other.
                    points = points+30;
                    submitRecord(email, "Admob Interstitial 1 Point",  "" + currentDateTimeString);

                    // updatePoints sends whatever serverData holds, so it is set first.
                    serverData=Float.toString(points);
                    updatePoints();


                } else {
                    Toast.makeText(getApplicationContext(), "Sorry! COints Not Added Because You didnt install app", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Click on this ad to  Earn 100 Coins and install the app on Play Store Or Webpage", Toast.LENGTH_SHORT).show();

                Long currentTime = System.currentTimeMillis() / 1000;
                adPrefs = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = adPrefs.edit();

                // At commit, clear is applied before the puts whatever their order, so "ads1" ends
                // up holding only Stemp1 and lTemp1.
                Long secondsOver = currentTime + 22;
                editor.putLong("Stemp1", currentTime);
                editor.putLong("lTemp1", secondsOver);
                editor.clear();
                editor.commit();
            }

            @Override
            public void onAdClicked(Ad ad) {

                Long currentTime = System.currentTimeMillis() / 1000;
                adPrefs = getSharedPreferences("ads1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = adPrefs.edit();

                // A click stamps again, so the 22 seconds start from the click instead of the
                // display.
                Long secondsOver = currentTime + 22;
                editor.putLong("Stemp1", currentTime);
                editor.putLong("lTemp1", secondsOver);
                editor.clear();
                editor.commit();

                Toast.makeText(getApplicationContext(), "Click successfully Install App to Earn COins", Toast.LENGTH_LONG).show();

                // Runs for 90 seconds with a tick every 0.9 seconds; each tick shows the whole
                // seconds left, so 89100 ms gives 89. These are messages only, and the award still
                // depends on the stamp at dismissal.
                new CountDownTimer(90000, 900) {

                    public void onTick(long millisUntilFinished) {
                        secondsLeft = (millisUntilFinished / 1000);
                        Toast.makeText(getApplicationContext(), "Wait " + secondsLeft + " Sec to Earn Point", Toast.LENGTH_LONG).show();

                    }

                    public void onFinish() {
                        Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();
                    }
                }.start();
                secondsLeft += 1;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Called when loggingImpression is called.
            }
        });

        // Loading starts before the redirect checks, so it begins even when the screen is about to
        // close.
        interstitialAd.loadAd();
        // An active cooldown takes precedence over the daily block.
        if (secondsOver1 > currentTime) {
            Toast.makeText(getApplicationContext(), "Please Come Back After " + secondsLeft1 + " Seconds to Earn More", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(VideooActivity.this, Main4Activity.class));
            finish();
        } else if (limitTime > currentTime) {
            limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
            SharedPreferences.Editor editor = limitPrefs.edit();
            // The count goes back to 0 while the block is active, so the next cycle of sixteen
            // awards starts fresh once it ends.
            editor.putLong("todayEarn1", 0);
            editor.commit();

            Long secondsLeft2 = limitTime - currentTime;
            // Integer division: 86000 seconds left gives 23 hours.
            Long hours = secondsLeft2 / 60 / 60;
            Toast.makeText(getApplicationContext(), "Today Earning Limit if You want More Earn Come Back Tomorrow", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "Your Waiting Time is " + secondsLeft2 + " Seconds Means " + hours + " Hour", Toast.LENGTH_LONG).show();
            startActivity(new Intent(VideooActivity.this, Main4Activity.class));
            finish();
        }
    }
}
