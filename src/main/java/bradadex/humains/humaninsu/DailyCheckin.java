/*
 * Runs a timed ad-watching flow that credits a user one point per qualifying interstitial visit,
 * with a 12-hour cooldown and a daily cap kept in SharedPreferences. onCreate loads the user's
 * points from the server and sets up banner and interstitial ads. It then leaves for Main4Activity
 * if the cooldown (file "Andro1", key "lTemp1") or the daily limit (file "limit1", key "time")
 * still lies in the future. Opening or leaving through the click interstitial stamps a 20-second
 * deadline in file "ads1". Closing it after that deadline adds a point, restarts both timers, logs
 * the earning and posts the new total, with all times stored as Unix seconds.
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
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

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

public class DailyCheckin extends AppCompatActivity {
    /**
     * Seconds remaining shown by the countdown toasts, written from the timer ticks started in
     * onAdLeftApplication.
     */
    long secondsLeft;
    /**
     * Reassigned between the "Andro1" cooldown file and the "ads1" wait file, so its value depends
     * on which callback ran last; each use reloads it first.
     */
    SharedPreferences adPrefs;
    InterstitialAd clickAd;
    /**
     * Null until parsePoints succeeds; onAdClosed refuses to credit a point while it is null, so a
     * failed or skipped load blocks earning.
     */
    Float points;
    SharedPreferences limitPrefs;
    AdView topBannerAd, bottomBannerAd;
    /**
     * The new points total as text, set just before updatePoints sends it.
     */
    String serverData = "";
    String userEmail;
    /**
     * introAd and secondAd show themselves as soon as they load; secondAd is only created after
     * introAd closes, and exitAd is shown on back press.
     */
    InterstitialAd introAd, secondAd, exitAd;

    //Reads the user's points from the server response
    private void parsePoints(String data) {
        // Expects a JSON object whose "result" array holds the user record first; its "vc" string
        // becomes the total, e.g. {"result":[{"vc":"12.0"}]} sets points to 12.0. The local points
        // string shadows the field, hence this.points. Any JSON or number error is printed and
        // leaves the field at its previous value.
        JSONObject jsonObject = null;
        String points = "";
        try {
            JSONArray jsonArray = new JSONObject(data).getJSONArray("result");
            jsonObject = jsonArray.getJSONObject(0);
            jsonObject.getString("name");
            jsonObject.getString("address");
            points = jsonObject.getString("vc");
            this.points = Float.parseFloat(points);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }


    private void updatePoints() {
        // Sends email and serverData as form fields; both listeners ignore the outcome, so a
        // failed update is not retried and the local total is kept.
        StringRequest request = new StringRequest(StringRequest.Method.POST, "http://backend.example/humreso/upsa.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (response.equalsIgnoreCase("success")) {

                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", userEmail);
                params.put("ServerData", serverData);
                return params;
            }
        };

        Volley.newRequestQueue(getApplicationContext()).add(request);

    }

    private void updateDailyLimit() {
        // Counts credited earnings in "limit1"/"todayEarn" and stamps "limit1"/"time" with now.
        // When the count before this call was already 2 or more, the time is moved a day ahead;
        // e.g. count 2 at now=1000 becomes 3 with time 87400, so onCreate sees a limit until then.
        // Lower counts leave time equal to now, which has passed by the next launch.
        Long tsLong = System.currentTimeMillis() / 1000;
        //get Earn today Count
        limitPrefs =
                getSharedPreferences("limit1", Context.MODE_PRIVATE);
        Long earnToday = limitPrefs.getLong("todayEarn", 0);
        Long newEarnToday = earnToday + 1;

        //Add the single earn in todayEarn
        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        SharedPreferences.Editor editor = limitPrefs.edit();
        editor.putLong("time", tsLong);
        editor.putLong("todayEarn", newEarnToday);
        editor.commit();
        if (earnToday >= 2) {
            Long dayLaterTime = tsLong + 24 * 60 * 60;
            limitPrefs =
                    getSharedPreferences("limit1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor1 = limitPrefs.edit();
            editor1.putLong("time", dayLaterTime);
            editor1.putLong("todayEarn", newEarnToday);
            editor1.commit();
        }
    }

    //Loads the user's current points from the server
    private void loadUserData() {
        // userEmail comes from "myloginapp" prefs with a default of "Not Available", so this only
        // skips a stored empty email.
        if (userEmail.equals(""))
            return;
        String URL = "http://backend.example/humreso/select.php?id=" + Uri.encode(userEmail);
        // A GET request; the response goes to parsePoints and errors are dropped, leaving points
        // null.
        StringRequest request = new StringRequest(URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //Once Download Completed move the data in parsePoints function
                parsePoints(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        Volley.newRequestQueue(getApplicationContext()).add(request);
    }

    private void showLoadedAds() {
        // introAd is set before its listener can run; secondAd stays null until introAd has
        // closed, hence its null check.
        if (introAd.isLoaded())
            introAd.show();
        if (secondAd != null && secondAd.isLoaded())
            secondAd.show();
    }


    public void submitData(final String name, final String email, final String website) {
        // Raw AsyncTask whose form values come from the enclosing method's final parameters; the
        // array given to execute only passes through doInBackground and is not read. The status
        // text reaches showResult, which hands it to the base onPostExecute, so nothing is
        // displayed.
        class InsertTask extends AsyncTask {
            protected String postData(String... urls) {

                List<NameValuePair> nameValuePairs = new ArrayList<>();

                nameValuePairs.add(new BasicNameValuePair("name", name));
                nameValuePairs.add(new BasicNameValuePair("email", email));
                nameValuePairs.add(new BasicNameValuePair("website", website));

                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost("http://backend.example/youfrk/ins.php");

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    // Runs on the background thread; protocol or I/O errors give "Data Submit
                    // Failed", and any response counts as success since the status code is not
                    // checked.
                    HttpResponse httpResponse = httpClient.execute(httpPost);

                    httpResponse.getEntity();


                } catch (ClientProtocolException e) {
                    return "Data Submit Failed";
                } catch (IOException e) {
                    return "Data Submit Failed";
                }
                return "Data Submit Successfully";
            }

            protected void showResult(String responseresult) {
                super.onPostExecute(responseresult);
            }

            @Override
            protected Object doInBackground(Object[] params) {
                return postData((String[]) params);
            }

            @Override
            protected void onPostExecute(Object o) {
                showResult((String) o);
            }
        }
        new InsertTask().execute(new String[]{name, email, website});
    }

    public void cl(View view) {
        // AUTO_TIME is 0 when the device clock is set manually; earning is refused then because
        // every wait in this class compares stored seconds with the device clock.
        boolean autoTimeDisabled = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0;
        if (autoTimeDisabled) {
            Toast.makeText(this,
                    "Change the time to automatic to earn points", Toast.LENGTH_SHORT).show();
        } else {
            // If the click ad has not loaded yet the tap does nothing.
            if (clickAd.isLoaded()) {
                clickAd.show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // finish runs right away whether or not the ad shows; exitAd's onAdClosed then opens
        // Main4Activity.
        if (exitAd.isLoaded()) {
            exitAd.show();
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoess);
        SharedPreferences sharedPreferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        // Read by loadUserData, onAdClosed and the server calls; defaults to "Not Available" when
        // no email is stored.
        userEmail = sharedPreferences.getString("email", "Not Available");

        loadUserData();

        adPrefs =
                getSharedPreferences("Andro1", Context.MODE_PRIVATE);
        // End of the 12-hour cooldown set in onAdClosed, or 0 when none. leftTime is negative once
        // it has passed; e.g. lTemp1 44200 at now 30000 leaves 14200 seconds.
        Long lastEarnTime = adPrefs.getLong("lTemp1", 0);
        Long tsLong = System.currentTimeMillis() / 1000;
        Long leftTime = lastEarnTime - tsLong;


        //Get Time from Limit preference
        limitPrefs =
                getSharedPreferences("limit1", Context.MODE_PRIVATE);
        // End of the daily-limit wait written by updateDailyLimit, or 0.
        Long limitLong = limitPrefs.getLong("time", 0);


        topBannerAd = findViewById(R.id.adView);
        topBannerAd.loadAd(new AdRequest.Builder().build());
        bottomBannerAd = findViewById(R.id.adView1);
        bottomBannerAd.loadAd(new AdRequest.Builder().build());

        introAd = new InterstitialAd(this);
        introAd.setAdUnitId(getString
                (R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        introAd.loadAd(adRequest);
        introAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showLoadedAds();
            }

            @Override
            public void onAdClosed() {
                AdRequest adRequest = new AdRequest.Builder().build();
                // Each close of introAd builds a fresh secondAd that shows itself through
                // showLoadedAds when it loads.
                secondAd = new InterstitialAd(DailyCheckin.this);
                secondAd.setAdUnitId(getString
                        (R.string.interstitial_full_screen));
                secondAd.loadAd(adRequest);
                secondAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        showLoadedAds();

                    }
                });

            }
        });
        exitAd = new InterstitialAd(this);
        exitAd.setAdUnitId(getString
                (R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        exitAd.loadAd(adRequest1);
        exitAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdClosed() {
                // Closing the exit ad sends the user back to Main4Activity.
                Intent intent2 = new Intent(DailyCheckin.this, Main4Activity.class);
                startActivity(intent2);
                finish();

            }
        });

        getSharedPreferences("your_prefs1", MODE_PRIVATE).edit();
        clickAd = new InterstitialAd(this);
        clickAd.setAdUnitId(getString
                (R.string.interstitial_full_screen));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        clickAd.loadAd(adRequest2);
        clickAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(),
                        "Ad open Successfully", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(),
                        "Click on this ad to 1 Earn Point and wait for 20 seconds on Play Store Or Webpage", Toast.LENGTH_SHORT).show();  // Start wait timer
                // Starts the 20-second wait in file "ads1"; on commit the clear is applied before
                // the puts, so the file keeps only these two keys.
                Long tsLong = System.currentTimeMillis() / 1000;
                adPrefs =
                        getSharedPreferences("ads1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = adPrefs.edit();
                Long leftTime1 = tsLong + 20;
                editor.putLong("Stemp1", tsLong);
                editor.putLong("lTemp1", leftTime1);
                editor.clear();
                editor.commit();

            }

            //Reloads the ad and adds a point if the wait time is over
            @Override
            public void onAdClosed() {
                // Reloads so the next tap on cl has an ad ready.
                clickAd.loadAd(new AdRequest.Builder().build());


                //Check if the wait time is over
                adPrefs =
                        getSharedPreferences("ads1", Context.MODE_PRIVATE);
                Long leftTime1 = adPrefs.getLong("lTemp1", 0);
                // Credits only after the 20-second deadline from onAdOpened or onAdLeftApplication
                // and only once points have loaded from the server.
                if (points != null && leftTime1 < (System.currentTimeMillis() / 1000)) {
                    Long tsLong = System.currentTimeMillis() / 1000;
                    adPrefs =
                            getSharedPreferences("Andro1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = adPrefs.edit();
                    // 43200 seconds is 12 hours; onCreate sends the user away until then.
                    Long leftTime = tsLong + 43200;

                    editor.putLong("Stemp1", tsLong);
                    editor.putLong("lTemp1", leftTime);
                    editor.apply();

                    //Store the time of this earning
                    Long tsLong1 = System.currentTimeMillis() / 1000;
                    limitPrefs =
                            getSharedPreferences("limit1", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor1 = limitPrefs.edit();
                    editor1.putLong("time", tsLong1);
                    editor1.commit();

                    //Increment today Count
                    updateDailyLimit();

                    Time today = new Time(System.currentTimeMillis());
                    today.getHours();
                    Date currentDate = new Date();
                    DateFormat df = DateFormat.getDateTimeInstance();
                    String dateOutput = df.format(currentDate);
                    // The increment applies to the server-loaded total, then is logged through
                    // submitData and stored through updatePoints before the activity leaves.
                    points += 1;
                    submitData
                            (userEmail, "Admob " + "Interstitial 1 Point", "" + dateOutput);
                    serverData = Float.toString(points);
                    updatePoints();
                    Intent intent = new Intent(DailyCheckin.this, Main4Activity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(),
                            "Sorry! Point Not Added Point Because You didnt wait for 20 seconds", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void onAdLeftApplication() {
                Long tsLong = System.currentTimeMillis() / 1000;
                adPrefs =
                        getSharedPreferences("ads1", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = adPrefs.edit();
                // Restarts the 20-second wait from the moment the user leaves the app, replacing
                // the stamp set on open.
                Long leftTime1 = tsLong + 20;
                editor.putLong("Stemp1", tsLong);
                editor.putLong("lTemp1", leftTime1);
                editor.clear();
                editor.commit();
                Toast.makeText(getApplicationContext(),
                        "Click successfully Wait Minimum 20 sec to Earn Point", Toast.LENGTH_LONG).show();
                // Ticks every 800 ms for 20000 ms; secondsLeft is floored, so a tick at 19200 ms
                // shows 19.
                new CountDownTimer(20000, 800) {

                    public void onTick(long millisUntilFinished) {
                        secondsLeft = millisUntilFinished / 1000;
                        Toast.makeText(getApplicationContext(),
                                "Wait " + secondsLeft + " Sec to Earn Point", Toast.LENGTH_LONG).show();
                    }

                    public void onFinish() {
                        Toast.makeText(getApplicationContext(),
                                "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();
                    }
                }.start();
                secondsLeft++;


            }
        });

        if (clickAd.isLoaded()) {

            clickAd.show();
        }


        //Will check the if he has left wait time or not
        if (lastEarnTime > tsLong) {
            Toast.makeText(getApplicationContext(),
                    "Please Come Back After " + leftTime + " Seconds to Earn More", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(DailyCheckin.this, Main4Activity.class));
            finish();
        }
        //will check if today's earning limit is reached
        else if (limitLong > tsLong) {
            limitPrefs =
                    getSharedPreferences("limit1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = limitPrefs.edit();
            // Resets the daily count while the limit is active, so counting starts from zero after
            // the wait ends.
            editor.putLong("todayEarn", 0);
            editor.commit();

            // Integer division floors each step; e.g. 7300 seconds gives 121 minutes and then 2
            // hours.
            Long limitLeftTime = limitLong - tsLong;
            Long leftTimeInmunutes = (limitLeftTime / 60);
            Long leftTimeInhours = (leftTimeInmunutes / 60);

            Toast.makeText(getApplicationContext(),
                    "Today Earning Limit if You want More Earn Come Back Tomorrow", Toast.LENGTH_LONG).show();

            Toast.makeText(getApplicationContext(),
                    "Your Waiting Time is " + limitLeftTime + " Seconds Means " + leftTimeInhours + " Hour", Toast.LENGTH_LONG).show();
            startActivity(new Intent(DailyCheckin.this, Main4Activity.class));
            finish();
        }


    }

    //Clean up the Ad before closing
    @Override
    public void onDestroy() {
        // The banners are only assigned once onCreate reaches them, hence the null checks.
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.destroy();
        }
        super.onDestroy();
    }

    //Pause the banner ads while the screen is not shown
    @Override
    public void onPause() {
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resumes the banners paused in onPause; here super runs first, whereas onPause pauses the
        // banners before calling super.
        super.onResume();
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
        if (bottomBannerAd != null) {
            bottomBannerAd.resume();
        }
    }
}
