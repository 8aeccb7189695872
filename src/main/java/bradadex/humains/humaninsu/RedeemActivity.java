/*
 * Lets a logged-in user spend points on one of four fixed recharge tiers. onCreate reads the email
 * and phone number from the "myloginapp" preferences and starts fetchBalance. That request's
 * response goes through parseBalance into the points field, and until it arrives points stays null
 * and every tier button refuses. A tier click subtracts the cost locally, posts the new balance
 * with updatePoints and posts a recharge request with submitRecharge. It then writes a
 * RedeemRecord under the Firebase "users" node with saveRedeemEntry, opens Main4Activity and
 * finishes. Banner and interstitial ads load alongside in onCreate.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RedeemActivity extends AppCompatActivity {

    /**
     * Firebase child key of this activity's redeem record. It is empty until saveRedeemEntry first
     * pushes a key, and is then reused, so later saves overwrite the same child.
     */
    private String userKey;
    private FirebaseDatabase database;

    /**
     * Points at the "users" node and is set in onCreate, so saveRedeemEntry and attachListener
     * only work after onCreate has run.
     */
    private DatabaseReference dbRef;
    Button redeem30Button, redeem50Button, redeem100Button, redeem200Button;
    InterstitialAd interstitialAd;
    InterstitialAd reloadInterstitialAd;
    /**
     * Balance from the server. It is null until parseBalance succeeds, and stays null if the
     * response lacks result[0].vc or vc is not a number.
     */
    Float points;
    /**
     * serverData holds the balance text that updatePoints sends and is set by each tier button
     * just before that call. email and phoneNumber fall back to "Not Available" when the
     * preferences lack them.
     */
    String email, serverData = "", phoneNumber;

    /**
     * Expects JSON shaped like {"result":[{"name":..,"address":..,"vc":"120"}]} and reads only the
     * first array element, so vc "120" gives points 120.0. Any JSON or number error just prints a
     * stack trace and leaves points as it was.
     */
    private void parseBalance(String returnString) {
        String vc = "";

        try {
            JSONObject subItem = new JSONObject(returnString);

            //Get subObject Array called 'result'
            JSONArray array = subItem.getJSONArray("result");

            //Get first object of array
            JSONObject object = array.getJSONObject(0);

            // Both values are discarded, but getString throws when either key is missing, so such
            // a record leaves points unset.
            object.getString("name");
            object.getString("address");
            vc = object.getString("vc");

            points = Float.parseFloat(vc);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores number, title and msg as one RedeemRecord under this user's child and then watches
     * that child.
     */
    private void saveRedeemEntry(String number, String title, String msg) {
        if (TextUtils.isEmpty(userKey))
            userKey = dbRef.push().getKey();


        RedeemRecord record = new RedeemRecord(number, title, msg);

        // setValue replaces whatever was at the child, so a second redeem in the same activity
        // overwrites the first record.
        dbRef.child(userKey).setValue(record);

        // Each call registers another listener on the same child.
        attachListener();
    }

    /**
     * Posts the user's email and serverData as form fields. The response and any error are
     * ignored, so the local points value is not restored if the post fails.
     */
    private void updatePoints() {

        final String url = "http://app-backend.example/humreso/upsa.php";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response.equalsIgnoreCase("success")) {
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            // POST form fields
            @Override
            protected Map<String, String> getParams() {
                // Volley reads these fields when it builds the request body, so they carry the
                // serverData set just before updatePoints was called.
                Map<String, String> param = new HashMap<String, String>();
                param.put("email", email);
                param.put("ServerData", serverData);


                return param;
            }

        };

        // Creates a new request queue for every call instead of sharing one.
        Volley.newRequestQueue(
                getApplicationContext()).add(request);
    }


    private void attachListener() {
        // Turns each change of the record into a RedeemRecord and returns on null, for example
        // when the child has been deleted. Nothing further is done with the data.
        dbRef.child(userKey).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                RedeemRecord data = dataSnapshot.getValue(RedeemRecord.class);
                if (data == null)
                    return;


            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Sends the recharge request as a URL-encoded form on an AsyncTask background thread. The
     * title is fixed, and image is always "1". The tier buttons pass email as shortdesc, the
     * formatted time as rating and the rupee amount as price.
     */
    public void submitRecharge(final String shortdesc, final String rating, final String price) {
        final String image = "1";
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {


                // doInBackground reads the captured final parameters, not params, so the arguments
                // given to execute only repeat them.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("title", "Paytm"));
                nameValuePairs.add(new BasicNameValuePair("shortdesc", shortdesc));
                nameValuePairs.add(new BasicNameValuePair("rating", rating));
                nameValuePairs.add(new BasicNameValuePair("price", price));
                nameValuePairs.add(new BasicNameValuePair("image", image));

                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost("http://app-backend.example/humreso/insert_data.php");

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse response = httpClient.execute(httpPost);

                    HttpEntity entity = response.getEntity();

                    // Releases the client's connections after a completed request. It is skipped
                    // when execute throws.
                    httpClient.getConnectionManager().shutdown();

                } catch (ClientProtocolException e) {
                    // A failure produces only this string, and onPostExecute does nothing with it,
                    // so the caller never learns the outcome.
                    return "Data Submit Failed";
                } catch (IOException e) {
                    return "Data Submit Failed";
                }
                return "Data Submit Successfully";
            }

            @Override
            protected void onPostExecute(String result) {

                super.onPostExecute(result);

            }
        }

        SendPostReqAsyncTask sendPostReqAsyncTask = new SendPostReqAsyncTask();


        sendPostReqAsyncTask.execute(shortdesc, rating, price);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeem);
        // Same preferences file that RegisterActivity writes; "Number" is the number the recharge
        // goes to.
        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        email = prefs.getString("email", "Not Available");
        phoneNumber = prefs.getString("Number", "Not Available");

        Toast.makeText(this, "" + phoneNumber, Toast.LENGTH_SHORT).show();


        // Must follow the email read above, because fetchBalance puts email into its URL.
        fetchBalance();
        TextView textView8 = findViewById(R.id.textView8);
        textView8.setText("Recharge will be directly done to the register number " + phoneNumber);
        Toast.makeText(this, "Check Notifications for latest Updates and Offers ", Toast.LENGTH_SHORT).show();

        database = FirebaseDatabase.getInstance();
        // Tier clicks use dbRef through saveRedeemEntry. It is assigned here, before the buttons
        // get their listeners.
        dbRef = database.getReference("users");


        DatabaseReference myRef = database.getReference("app_title");


        // Writes this literal to "app_title" every time the activity opens. The listener attached
        // next has empty callbacks.
        myRef.setValue("Realtime Database");

        myRef = database.getReference("app_title");
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // The ids button to button3 map to the 30, 50, 100 and 200 point tiers.
        this.redeem30Button = findViewById(R.id.button);
        this.redeem50Button = findViewById(R.id.button1);
        this.redeem100Button = findViewById(R.id.button2);
        this.redeem200Button = findViewById(R.id.button3);

        this.redeem30Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // A null points value, meaning no balance response yet or an unparsable one, is
                // treated like too few points. For example, 25 points shows the toast, while 45
                // points passes and leaves 15.
                if (points != null && points >= 30) {
                    Time mtime = new Time(System.currentTimeMillis());
                    int hours = mtime.getHours();

                    // Current date and time in the device locale's default format, sent as the
                    // rating field.
                    String timeWish = DateFormat.getDateTimeInstance().format(new Date());


                    // Local subtraction only. For example, 45 becomes 15.0, and serverData becomes
                    // "15.0" for updatePoints.
                    points = points - 30;


                    serverData = Float.toString(points);
                    updatePoints();

                    // Price "5" matches the Rs5 in the record text below.
                    submitRecharge(email, timeWish, "5");

                    // This longer text is passed as msg, and the fixed description is passed as
                    // title.
                    String title = phoneNumber + "  " + phoneNumber + "           Detail      "
                            + "==Paytm ," + "30" + " ," + "Rs5" + " , v5 Enter your Paytm mobile number";


                    saveRedeemEntry(phoneNumber, "Paytm ,30 ,Rs5 , v5 Enter your Paytm mobile number", title);
                    // Only the 30 point tier shows this completion-time toast.
                    Toast.makeText(RedeemActivity.this, "You recharge will be done within 4 Hours ", Toast.LENGTH_SHORT).show();
                    Intent main = new Intent(RedeemActivity.this, Main4Activity.class);
                    startActivity(main);
                    // finish takes this activity off the back stack after the redeem.
                    finish();


                } else {
                    Toast.makeText(RedeemActivity.this, "No Sufficient Points to redeem", Toast.LENGTH_LONG).show();
                }


            }

        });
        this.redeem50Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Same flow as the 30 point tier, with cost 50 and price "10".
                if (points != null && points >= 50) {
                    Time mtime = new Time(System.currentTimeMillis());
                    int hours = mtime.getHours();

                    String timeWish = DateFormat.getDateTimeInstance().format(new Date());


                    points = points - 50;

                    serverData = Float.toString(points);
                    updatePoints();
                    submitRecharge(email, timeWish, "10");
                    String title = phoneNumber + "  " + phoneNumber + "           Detail      "
                            + "==Paytm ," + "50" + " ," + "Rs 10" + " ," + "v5  Enter your Paytm mobile number";


                    saveRedeemEntry(phoneNumber, "Paytm ,50 ,Rs 10 ,v5  Enter your Paytm mobile number", title);
                    Intent main = new Intent(RedeemActivity.this, Main4Activity.class);
                    startActivity(main);
                    finish();


                } else {
                    Toast.makeText(RedeemActivity.this, "No Sufficient Points to redeem", Toast.LENGTH_LONG).show();
                }

            }

        });
        this.redeem100Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same flow, with cost 100 and price "25".
                if (points != null && points >= 100) {
                    Time mtime = new Time(System.currentTimeMillis());
                    int hours = mtime.getHours();

                    String timeWish = DateFormat.getDateTimeInstance().format(new Date());


                    points = points - 100;

                    serverData = Float.toString(points);
                    updatePoints();

                    submitRecharge(email, timeWish, "25");
                    String title = phoneNumber + "  " + phoneNumber + "           Detail      "
                            + "==Paytm ," + "100" + " ," + "Rs25" + " ," + "v5  Enter your Paytm mobile number";


                    saveRedeemEntry(phoneNumber, "Paytm ,100 ,Rs25 ,v5  Enter your Paytm mobile number", title);

                    Intent main = new Intent(RedeemActivity.this, Main4Activity.class);
                    startActivity(main);
                    finish();


                } else {
                    Toast.makeText(RedeemActivity.this, "No Sufficient Points to redeem", Toast.LENGTH_LONG).show();
                }


            }

        });

        this.redeem200Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Same flow, with cost 200 and price "60".
                if (points != null && points >= 200) {
                    Time mtime = new Time(System.currentTimeMillis());
                    int hours = mtime.getHours();

                    String timeWish = DateFormat.getDateTimeInstance().format(new Date());


                    points = points - 200;

                    serverData = Float.toString(points);
                    updatePoints();
                    submitRecharge(email, timeWish, "60");
                    String title = phoneNumber + "  " + phoneNumber + "           Detail      "
                            + "==Paytm ," + "200" + " ," + "Rs60" + " ," + "v5  Enter your Paytm mobile number";


                    saveRedeemEntry(phoneNumber, "Paytm ,200 ,Rs60 ,v5  Enter your Paytm mobile number", title);
                    Intent main = new Intent(RedeemActivity.this, Main4Activity.class);
                    startActivity(main);
                    finish();


                } else {
                    Toast.makeText(RedeemActivity.this, "No Sufficient Points to redeem", Toast.LENGTH_LONG).show();
                }


            }

        });

        //display Ad at bottom
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //display fullscreen Ad
        interstitialAd = new InterstitialAd(RedeemActivity.this);

        // Both interstitials use the ad unit id from the string resource.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Reloads after each close so a fresh ad can be shown next time.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadAd();
            }
        });

        loadAd();

        // Loading is asynchronous, so right after loadAd this check usually finds no ad ready and
        // shows nothing.
        if (interstitialAd.isLoaded())
            interstitialAd.show();

        reloadInterstitialAd = new InterstitialAd(this);

        reloadInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        reloadInterstitialAd.loadAd(adRequest);

        // This second interstitial shows itself through showInterstitial as soon as its ad
        // finishes loading.
        reloadInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }

        });
    }

    private void showInterstitial() {
        // Show the ad if it's ready

        if (reloadInterstitialAd.isLoaded())
            reloadInterstitialAd.show();
    }

    /**
     * Builds its own AdRequest with a test device entry and loads it into interstitialAd. The
     * banner's request is not reused here.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * GET with the URL-encoded email as id. Errors are ignored, so points stays null and every
     * tier button refuses.
     */
    private void fetchBalance() {

        String url = "http://app-backend.example/humreso/select.php?id=" + Uri.encode(email);


        StringRequest request =
                new StringRequest(url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        parseBalance(response);


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        Volley.newRequestQueue(getApplicationContext()).add(request);


    }
}
