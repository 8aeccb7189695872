package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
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

public class Vidoess extends AppCompatActivity
{
    private Toolbar toolbar;
    long waitSeconds;
    com.facebook.ads.InterstitialAd interstitialAd;



    SharedPreferences adPrefs,limitPrefs;

    //server Request
    Float points;
    String email;
    String serverData = "";

    private void loadPoints(String jsonResponse) {

        try {
            JSONObject root = new JSONObject(jsonResponse);
            JSONArray array = root.getJSONArray("result");
            JSONObject object = array.getJSONObject(0);

            object.getString("name");
            object.getString("address");
            String vc = object.getString("vc");

            points = Float.parseFloat(vc);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }
    private void updatePoints()
    {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, "http://server.example/humreso/upsa.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equalsIgnoreCase("success"))
                        {

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {


                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", email);
                params.put("ServerData", serverData);

                return params;
            }

        };
        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);

    }

    // Counts today's earnings; from the 16th on, earning is blocked for a day
    private void recordEarning()
    {
        Long tD = System.currentTimeMillis() / 1000;
        limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
        Long todayEarn = limitPrefs.getLong("todayEarn", 0);
        Long temp = todayEarn + 1;
        limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
        SharedPreferences.Editor editor3 = limitPrefs.edit();
        editor3.putLong("time", tD);
        editor3.putLong("todayEarn", temp);
        editor3.commit();

        if (todayEarn >= 15) {
            Long callTime = tD + 86400;

            limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
            SharedPreferences.Editor editor4 = limitPrefs.edit();
            editor4.putLong("time", callTime);
            editor4.putLong("todayEarn", temp);
            editor4.commit();


        }
    }


    // Opened from a task: its click is counted, as VideooActivity counts installs
    private void recordTaskClick()
    {
        String from = getIntent().getStringExtra("from");
        if (from != null) {
            String key = from.equals("Task1") ? "clicks" : "clicks" + from.substring(4);
            getSharedPreferences("buttton_click", MODE_PRIVATE).edit().putInt(key, getIntent().getIntExtra("clic", 0) + 1).apply();
        }
    }

    private void fetchUserPoints() {
        if (!email.equals("")) {
            String url = "http://server.example/humreso/select.php?id="+ Uri.encode(email);
            StringRequest stringRequest = new StringRequest(url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            loadPoints(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    }
            );

            Volley.newRequestQueue(getApplicationContext()).add(stringRequest);
        }
    }


    public void submitData(String name, String email, String website){
        class SubmitDataTask extends AsyncTask<String,Void,String> {

            @Override
            protected String doInBackground(String... params) {
                String name = params[0];
                String email = params[1];
                String website = params[2];
                List<NameValuePair> nameValuePair = new ArrayList<>();
                nameValuePair.add(new BasicNameValuePair("name", name));
                nameValuePair.add(new BasicNameValuePair("email", email));
                nameValuePair.add(new BasicNameValuePair("website", website));
                //Encoding POST data
                try {
                    HttpClient httpClient = new DefaultHttpClient();
                    HttpPost httpPost = new HttpPost("http://server.example/humreso/ins.php");

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
                    HttpResponse response = httpClient.execute(httpPost);
                    HttpEntity httpEntity = response.getEntity();
                    httpClient.getConnectionManager().shutdown();

                } catch (ClientProtocolException e) {
                    return "Data Submit Failed";
                } catch (IOException e) {
                    return "Data Submit Failed";
                }

                return "Data Submit Successfully";
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }
        }

        SubmitDataTask submitDataTask = new SubmitDataTask();
        submitDataTask.execute(name,email,website);
    }


    //on Ad Click
    public void cl(View view)
    {
        if( Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0 ) {
            Toast.makeText(this, "Change the time to automatic to earn points", Toast.LENGTH_SHORT).show();
        }else{

            interstitialAd.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vidoess);



        toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Earn Money");

        //banner
        AdView mAdView = this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()

                .build();
        mAdView.loadAd(adRequest);
        //banner bottom
        AdView mAdView1 = this.findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder()
                .build();
        mAdView1.loadAd(adRequest1);




        //server request
        SharedPreferences prefs = Vidoess.this.getSharedPreferences("myloginapp", MODE_PRIVATE);
        email = prefs.getString("email","Not Available");
        fetchUserPoints();

        adPrefs = Vidoess.this.getSharedPreferences("Andro", MODE_PRIVATE);
        Long lastEarnTime = adPrefs.getLong("lTemp", 0);
        Long sNow = System.currentTimeMillis() / 1000;
        Long leftTime = lastEarnTime - sNow;

        limitPrefs = Vidoess.this.getSharedPreferences("limit", MODE_PRIVATE);
        Long limitTime = limitPrefs.getLong("time", 0);




        final SharedPreferences.Editor editor = getSharedPreferences("your_prefs", MODE_PRIVATE).edit();


        interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {

                Long sTemp = System.currentTimeMillis() / 1000;
                adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = adPrefs.edit();
                Long activityCall = sTemp + 15;
                editor2.putLong("Stemp", sTemp);
                editor2.putLong("lTemp", activityCall);
                editor2.clear();
                editor2.commit();
                Toast.makeText(getApplicationContext(), "Click successfully Wait Minimum 15 sec to Earn Point", Toast.LENGTH_LONG).show();

                new CountDownTimer(15000, 900) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        waitSeconds = millisUntilFinished / 1000;
                        Toast.makeText(getApplicationContext(), "Wait " + waitSeconds + " Sec to Earn Point", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onFinish() {
                        Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();

                    }
                }.start();
                waitSeconds = waitSeconds + 1;

            }



            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {


                interstitialAd = new com.facebook.ads.InterstitialAd(Vidoess.this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
// Set a listener to get notified on changes or when the user interact with the ad.
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onAdClicked(Ad ad) {

                        Long sTemp = System.currentTimeMillis() / 1000;
                        adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = adPrefs.edit();
                        Long activityCall = sTemp + 15;
                        editor2.putLong("Stemp", sTemp);
                        editor2.putLong("lTemp", activityCall);
                        editor2.clear();
                        editor2.commit();
                        Toast.makeText(getApplicationContext(), "Click successfully Wait Minimum 15 sec to Earn Point", Toast.LENGTH_LONG).show();

                        new CountDownTimer(15000, 900) {

                            @Override
                            public void onTick(long millisUntilFinished) {
                                waitSeconds = millisUntilFinished / 1000;
                                Toast.makeText(getApplicationContext(), "Wait " + waitSeconds + " Sec to Earn Point", Toast.LENGTH_LONG).show();

                            }

                            @Override
                            public void onFinish() {
                                Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();

                            }
                        }.start();
                        waitSeconds = waitSeconds + 1;

                    }



                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                        adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
                        Long vTemp = adPrefs.getLong("lTemp", 0);
                        Long sNow = System.currentTimeMillis() / 1000;
                        if(points != null && vTemp < sNow ) {
                            Long sTemp = System.currentTimeMillis() / 1000;
                            adPrefs = getSharedPreferences("Andro", MODE_PRIVATE);
                            SharedPreferences.Editor editor2 = adPrefs.edit();
                            Long activityCall = sTemp + 300;
                            editor2.putLong("Stemp", sTemp);
                            editor2.putLong("lTemp", activityCall);
                            editor2.apply();

                            Long limit = System.currentTimeMillis() / 1000;
                            limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = limitPrefs.edit();
                            editor3.putLong("time", limit);
                            editor3.commit();

                            recordEarning();
                            recordTaskClick();
                            Time time = new Time(System.currentTimeMillis());
                            int hour = time.getHours();
                            String myString = java.text.DateFormat.getDateTimeInstance().format(new Date());
                            points = points+1;
                            submitData(email,"Admob Interstitial 1 Point",""+myString);

                            serverData = Float.toString(points);
                            updatePoints();

                            Intent intent = new Intent(Vidoess.this, Main4Activity.class);
                            Vidoess.this.startActivity(intent);
                            finish();

                        }
                        else
                        {
                            Toast.makeText(Vidoess.this.getApplicationContext(), "Sorry! Point Not Added Point Because You didnt wait for 15 seconds", Toast.LENGTH_LONG).show();

                        }

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "Click on this ad to 1 Earn Point and wait for 15 seconds on Play Store Or Webpage", Toast.LENGTH_SHORT).show();
                        Long sTemp = System.currentTimeMillis() / 1000;
                        adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = adPrefs.edit();
                        Long activityCall = sTemp + 15;
                        editor2.putLong("Stemp", sTemp);
                        editor2.putLong("lTemp", activityCall);
                        editor2.clear();
                        editor2.commit();

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }



            });

                interstitialAd.loadAd();

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
                Long vTemp = adPrefs.getLong("lTemp", 0);
                Long sNow = System.currentTimeMillis() / 1000;
                if(points != null && vTemp < sNow ) {
                    Long sTemp = System.currentTimeMillis() / 1000;
                    adPrefs = getSharedPreferences("Andro", MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = adPrefs.edit();
                    Long activityCall = sTemp + 300;
                    editor2.putLong("Stemp", sTemp);
                    editor2.putLong("lTemp", activityCall);
                    editor2.apply();

                    Long limit = System.currentTimeMillis() / 1000;
                    limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = limitPrefs.edit();
                    editor3.putLong("time", limit);
                    editor3.commit();

                    recordEarning();
                    recordTaskClick();
                    Time time = new Time(System.currentTimeMillis());
                    int hour = time.getHours();
                    String myString = java.text.DateFormat.getDateTimeInstance().format(new Date());
                    points = points+1;
                    submitData(email,"Admob Interstitial 1 Point",""+myString);

                    serverData = Float.toString(points);
                    updatePoints();

                    Intent intent = new Intent(Vidoess.this, Main4Activity.class);
                    Vidoess.this.startActivity(intent);
                    finish();

                }
                else
                {
                    Toast.makeText(Vidoess.this.getApplicationContext(), "Sorry! Point Not Added Point Because You didnt wait for 15 seconds", Toast.LENGTH_LONG).show();

                }

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Click on this ad to 1 Earn Point and wait for 15 seconds on Play Store Or Webpage", Toast.LENGTH_SHORT).show();
                Long sTemp = System.currentTimeMillis() / 1000;
                adPrefs = getSharedPreferences("ads", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = adPrefs.edit();
                Long activityCall = sTemp + 15;
                editor2.putLong("Stemp", sTemp);
                editor2.putLong("lTemp", activityCall);
                editor2.clear();
                editor2.commit();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }


    });

        interstitialAd.loadAd();


        //checking Last active time

        if (lastEarnTime > sNow)
        {

            Toast.makeText(getApplicationContext(),"Please Come Back After "+leftTime+" Seconds to Earn More", Toast.LENGTH_SHORT).show();
            Intent i=new Intent(this,Main4Activity.class);
            startActivity(i);
            finish();



        }
        else
        {
            if(limitTime > sNow) {
                limitPrefs = getSharedPreferences("limit", MODE_PRIVATE);
                SharedPreferences.Editor editor3 = limitPrefs.edit();
                editor3.putLong("todayEarn", 0);
                editor3.commit();

                Long remain = limitTime - sNow;
                long remainMinutes = remain / 60;
                long remainHour = remainMinutes / 60;

                Toast.makeText(getApplicationContext(), "Today Earning Limit if You want More Earn Come Back Tomorrow", Toast.LENGTH_LONG).show();
                Toast.makeText(getApplicationContext(), "Your Waiting Time is "+remain+" Seconds Means "+remainHour+" Hour", Toast.LENGTH_LONG).show();

                Intent i = new Intent(this, Main4Activity.class);
                startActivity(i);
                finish();

            }

        }




    }


}
