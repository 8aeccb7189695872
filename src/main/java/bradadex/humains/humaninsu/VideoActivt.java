package bradadex.humains.humaninsu;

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

import com.android.volley.Request;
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

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoActivt extends AppCompatActivity {




    InterstitialAd interstitialAd;
    long secondsLeft;
    String email;
    Float points;
    SharedPreferences adPrefs, limitPrefs;
    String serverData ="";
    AdView bannerAd, secondBannerAd;
    private void parsePoints(String json){

        String vc = "";

        try {
            JSONObject row = new JSONObject(json).getJSONArray("result").getJSONObject(0);

            row.getString("name");
            row.getString("address");
            vc = row.getString("vc");
            points = Float.parseFloat(vc);

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }


    }

    private void updatePoints() {
        final StringRequest request = new StringRequest(Request.Method.POST, "http://points.example/humreso/upsa.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if(response.equalsIgnoreCase("success")){

                        }




                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> data = new HashMap<>();
                data.put("email", email);
                data.put("ServerData",serverData);
                return data;
            }

        };
        Volley.newRequestQueue(getApplicationContext()).add(request);
    }



    // Counts one earned point; once the stored count has reached five, blocks earning for a day
    private void updateDailyLimit(){


        Long tsLong = System.currentTimeMillis() / 1000;
        Long ts = tsLong;
        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        Long todayEarn = limitPrefs.getLong("todayEarn1", 0);
        todayEarn+=1;

        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        SharedPreferences.Editor editor = limitPrefs.edit();
        editor.putLong("time1", ts) ;
        editor.putLong("todayEarn1",todayEarn);
        editor.commit();
        if(todayEarn>5){

            ts+=86400;
            limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
            SharedPreferences.Editor editor1 = limitPrefs.edit();
            editor1.putLong("time1", ts) ;
            editor1.putLong("todayEarn1",todayEarn);
            editor1.commit();
        }



    }

    private void fetchUserData(){
        if(!email.equals("")){
            String url =   "http://points.example/humreso/select.php?"+"id="+Uri.encode(email);
            StringRequest request = new StringRequest(url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // Parsing json
                    parsePoints(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

            Volley.newRequestQueue(getApplicationContext()).add(request);
        }



    }

    public void submitRecord(String name,String details,String website) {


        class SubmitRecord extends AsyncTask {
            @Override
            protected Object doInBackground(Object[] objects) {
                return submitData((String[]) objects);
            }

            @Override
            protected void onPostExecute(Object o) {
                showResult((String) o);
            }

            protected String submitData(String... args) {

                String name = args[0];
                String email = args[1];
                String website = args[2];

                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("name", name));
                params.add(new BasicNameValuePair("email", email));
                params.add(new BasicNameValuePair("website", website));
                try {
                    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(params);
                    HttpPost httpPost = new HttpPost("http://points.example/humreso/ins.php");
                    httpPost.setEntity(entity);
                    HttpClient client = new DefaultHttpClient();
                    HttpResponse response = client.execute(httpPost);
                    HttpEntity resEntity = response.getEntity();
                } catch (ClientProtocolException e) {
                    return "Data Submit Failed";
                } catch (IOException e) {
                    return "Data Submit Failed";
                }
                return "Data Submit Successfully";
            }

            protected void showResult(String result) {
                super.onPostExecute(result);

            }
        }
        SubmitRecord submitTask = new SubmitRecord();
        submitTask.execute(new String[]{name,details,website});

    }
    public void cl(View v) {
        if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 0) {
            Toast.makeText(this,
                    "Change the time to automatic to earn points", Toast.LENGTH_SHORT)
                    .show();
        } else {
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_activt);
        final SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        email = prefs.getString("email", "Not Available");
        fetchUserData();



        adPrefs = getSharedPreferences("Andro1", MODE_PRIVATE);
        Long lTemp1 = adPrefs.getLong("lTemp1", 0);
        Long tsLong = System.currentTimeMillis() / 1000;
        Long sTemp1=lTemp1-tsLong;



        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
        Long timeLeft = limitPrefs.getLong("time1", 0);



        bannerAd = findViewById(R.id.adView);
        AdRequest bannerRequest1 = new AdRequest.Builder().build();
        bannerAd.loadAd(bannerRequest1);

        secondBannerAd = findViewById(R.id.adView1);
        AdRequest bannerRequest = new AdRequest.Builder().build();
        secondBannerAd.loadAd(bannerRequest);


        final SharedPreferences prefs1 = getSharedPreferences("your_prefs1", MODE_PRIVATE);
        final SharedPreferences.Editor editor = prefs1.edit();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(getApplicationContext());
                interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen1));
                interstitialAd.loadAd(adRequest);
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdOpened() {

                        Toast.makeText(getApplicationContext(), "SuccessFull Opened", Toast.LENGTH_SHORT).show();

                        Long tsLong = System.currentTimeMillis() / 1000;
                        Long ts1 = tsLong + 15;
                        adPrefs = getSharedPreferences("ads1", MODE_PRIVATE);
                        SharedPreferences.Editor editor = adPrefs.edit();
                        editor.putLong("Stemp1", tsLong) ;
                        editor.putLong("lTemp1", ts1) ;
                        editor.clear();
                        editor.commit();

                    }

                    @Override
                    public void onAdClosed() {

                        interstitialAd.loadAd(new AdRequest.Builder().build());

                        adPrefs = getSharedPreferences("ads1", MODE_PRIVATE);
                        Long  lTemp = adPrefs.getLong("lTemp1", 0);
                        Long tsLong = System.currentTimeMillis() / 1000;
                        if(points != null && lTemp<tsLong) {
                            tsLong = System.currentTimeMillis() / 1000;
                            Long ts1 = tsLong + 400;
                            adPrefs = getSharedPreferences("Andro1", MODE_PRIVATE);
                            SharedPreferences.Editor editor = adPrefs.edit();
                            editor.putLong("Stemp1", tsLong) ;
                            editor.putLong("lTemp1", ts1) ;
                            editor.apply();
                            tsLong = System.currentTimeMillis() / 1000;
                            limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = limitPrefs.edit();
                            editor1.putLong("time1", tsLong) ;
                            editor1.commit();
                            updateDailyLimit();

                            Time time = new Time(System.currentTimeMillis());
                            Integer hour = time.getHours();
                            DateFormat dateFormat = DateFormat.getDateTimeInstance();
                            String date = dateFormat.format(new Date());
                            points+=1;
                            submitRecord(email,"Admob Interstitial 1 Point",date+"");
                            serverData = Float.toString(points);

                            updatePoints();
                            Intent intent = new Intent(VideoActivt.this, Main4Activity.class);
                            startActivity(intent);
                            finish();





                        }else {
                            Toast.makeText(getApplicationContext(), "Sorry! Point Not Added Point Because You didnt wait for 15 seconds", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onAdLeftApplication() {
                        Long tsLong = System.currentTimeMillis() / 1000;
                        Long ts1 = tsLong + 15;
                        adPrefs = getSharedPreferences("ads1", MODE_PRIVATE);
                        SharedPreferences.Editor editor = adPrefs.edit();
                        editor.putLong("Stemp1", tsLong) ;
                        editor.putLong("lTemp1", ts1) ;
                        editor.clear();
                        editor.commit();
                        Toast.makeText(getApplicationContext(), "Wait for  Minimum 15 sec to Earn Point", Toast.LENGTH_LONG).show();
                        new CountDownTimer(15000, 900) {

                            public void onTick(long millisUntilFinished) {
                                secondsLeft = millisUntilFinished /1000;
                                Toast.makeText(getApplicationContext(), "Wait "+secondsLeft+" Sec to Earn Point", Toast.LENGTH_LONG).show();
                            }

                            public void onFinish() {

                                Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();

                            }
                        }.start();
                        secondsLeft=secondsLeft+1;
                    }


                });
            }
            @Override
            public void onAdOpened() {
                Toast.makeText(getApplicationContext(), "Ad open Successfully", Toast.LENGTH_SHORT).show();
                Toast.makeText(getApplicationContext(), "Click on this ad to 1 Earn Point and wait for 15 seconds on Play Store Or Webpage", Toast.LENGTH_SHORT).show();

                Long tsLong = System.currentTimeMillis() / 1000;
                Long ts1 = tsLong + 15;
                adPrefs = getSharedPreferences("ads1", MODE_PRIVATE);
                SharedPreferences.Editor editor = adPrefs.edit();
                editor.putLong("Stemp1", tsLong) ;
                editor.putLong("lTemp1", ts1) ;
                editor.clear();
                editor.commit();

            }

            @Override    public void onAdClosed() {

                interstitialAd.loadAd(new AdRequest.Builder().build());

                adPrefs = getSharedPreferences("ads1", MODE_PRIVATE);
                Long  lTemp = adPrefs.getLong("lTemp1", 0);
                Long tsLong = System.currentTimeMillis() / 1000;
                    if (points != null && lTemp < tsLong) {
                        tsLong = System.currentTimeMillis() / 1000;
                        Long ts1 = tsLong + 300;
                        adPrefs = getSharedPreferences("Andro1", MODE_PRIVATE);
                        SharedPreferences.Editor editor = adPrefs.edit();
                        editor.putLong("Stemp1", tsLong);
                        editor.putLong("lTemp1", ts1);
                        editor.apply();
                        tsLong = System.currentTimeMillis() / 1000;
                        limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
                        SharedPreferences.Editor editor1 = limitPrefs.edit();
                        editor1.putLong("time1", tsLong);
                        editor1.commit();
                        updateDailyLimit();

                        Time time = new Time(System.currentTimeMillis());
                        Integer hour = time.getHours();
                        DateFormat dateFormat = DateFormat.getDateTimeInstance();
                        String date = dateFormat.format(new Date());
                        points += 1;
                        submitRecord(email, "Admob Interstitial 1 Point", date + "");
                        serverData = Float.toString(points);

                        updatePoints();
                        Intent intent = new Intent(VideoActivt.this, Main4Activity.class);
                        startActivity(intent);
                        finish();
                    }else{
                        Toast.makeText(getApplicationContext(), "Sorry! Point Not Added Point Because You didnt wait for 15 seconds", Toast.LENGTH_LONG).show();
                    }

            }

            @Override
            public void onAdLeftApplication() {
                Long tsLong = System.currentTimeMillis() / 1000;
                Long ts1 = tsLong + 15;
                adPrefs = getSharedPreferences("ads1", MODE_PRIVATE);
                SharedPreferences.Editor editor = adPrefs.edit();
                editor.putLong("Stemp1", tsLong) ;
                editor.putLong("lTemp1", ts1) ;
                editor.clear();
                editor.commit();
                Toast.makeText(getApplicationContext(), "Click successfully Wait Minimum 15 sec to Earn Point", Toast.LENGTH_LONG).show();
                new CountDownTimer(15000, 900) {

                    public void onTick(long millisUntilFinished) {
                        secondsLeft = millisUntilFinished /1000;
                        Toast.makeText(getApplicationContext(), "Wait "+secondsLeft+" Sec to Earn Point", Toast.LENGTH_LONG).show();
                    }

                    public void onFinish() {

                        Toast.makeText(getApplicationContext(), "Thanks! for wait Now Come Back", Toast.LENGTH_LONG).show();

                    }
                }.start();
                secondsLeft=secondsLeft+1;
            }
        });

        if(interstitialAd.isLoaded()){
            interstitialAd.show();
        }


        if(lTemp1>tsLong){
            Toast.makeText(getApplicationContext(), "Please Come Back After "+sTemp1+" Seconds to Earn More", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(VideoActivt.this, Main4Activity.class));
            finish();

        }
        else if(timeLeft>tsLong){
            limitPrefs = getSharedPreferences("limit1", MODE_PRIVATE);
            SharedPreferences.Editor editor3 = limitPrefs.edit();
            editor3.putLong("todayEarn1",0) ;
            editor3.commit();
            timeLeft-=tsLong;
            Long minutes = timeLeft / 60;
            Long hour=minutes/60;
            Toast.makeText(getApplicationContext(), "Today Earning Limit if You want More Earn Come Back Tomorrow", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), "Your Waiting Time is "+timeLeft+" Seconds Means "+hour+" Hour", Toast.LENGTH_LONG).show();
            startActivity(new Intent(VideoActivt.this, Main4Activity.class));
            finish();
        }

    }


    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (secondBannerAd != null) {
            secondBannerAd.destroy();
        }
        super.onDestroy();
    }

    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        if (secondBannerAd != null) {
            secondBannerAd.pause();
        }
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
        if (secondBannerAd != null) {
            secondBannerAd.resume();
        }
    }
}
