/*
 * Lets the user spend reward points on a phone recharge, with banner and interstitial ads around
 * it. onCreateView reads the saved email and number, then asks the server for the balance;
 * fetchUserData fills points through parseBalance. Each of the two buttons deducts points locally,
 * posts the new balance with updatePoints, sends two form posts as background tasks, stores a
 * record under users in Firebase, and then moves to Main4Activity. Every network call is
 * asynchronous and none waits for another, so a button pressed before the balance arrives finds
 * points still null.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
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

public class PayFragment extends android.support.v4.app.Fragment {
    /**
     * Balance from the server. It stays null until parseBalance succeeds, and both redeem buttons
     * treat null as not enough points.
     */
    Float points;

    com.google.android.gms.ads.InterstitialAd fullScreenAd;
    com.google.android.gms.ads.InterstitialAd fallbackFullScreenAd;
    SharedPreferences rechargePrefs;
    SharedPreferences.Editor rechargeEditor;

    private FirebaseDatabase database;

    private DatabaseReference userRef;

    /**
     * Key of this fragment's child under users. It is generated on the first save and reused
     * afterwards, so later saves overwrite the same node.
     */
    private String userKey;
    /**
     * New balance as text, read by updatePoints when its request goes out. The redeem handlers set
     * it just before calling updatePoints.
     */
    String serverData = "";

    /**
     * Attaches a value listener to this user's node. Each call adds one more listener instead of
     * replacing the previous one. It needs userKey to be set, which saveToDatabase does before
     * calling it.
     */
    private void addUserListener() {
        userRef.child(userKey).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Maps the snapshot onto RedeemRecord; a null result means the node holds no data.
                RedeemRecord myrecord = dataSnapshot.getValue(RedeemRecord.class);
                if (myrecord == null) {
                }


            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }

    String email;
    String number;
    Button redeem10Button;
    Button redeem20Button;

    AdView bannerAd;
    InterstitialAd interstitialAd;
    AdView bannerAdSecond;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.activity_payfrag, container, false);
        // Email and number come from the "myloginapp" preferences. When either is missing it falls
        // back to the text "Not Available", which is then sent as-is in the requests.
        SharedPreferences prefs = getActivity().getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        email = prefs.getString("email", "Not Available");
        number = prefs.getString("Number", "Not Available");
        Toast.makeText(getActivity(), "" + number, Toast.LENGTH_SHORT).show();
        // Must run after email is read, because the request URL is built from it.
        fetchUserData();
        rechargePrefs = getActivity().getSharedPreferences("rech",
                Context.MODE_PRIVATE);
        rechargeEditor = rechargePrefs.edit();

        TextView numberText=view.findViewById(R.id.textView8);
        numberText.setText("Recharge will be directly done to the register number "+number);

        // Two AdMob banners load into the layout's adView and adView1 slots.
        final com.google.android.gms.ads.AdView mAdView1 = view.findViewById(R.id.adView);
        final AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);
        final com.google.android.gms.ads.AdView mAdView = view.findViewById(R.id.adView1);
        final AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // This AdMob interstitial reuses the first banner's request and shows itself as soon as it
        // loads. It loads independently of the interstitial further down, so both may appear.
        fullScreenAd = new com.google.android.gms.ads.InterstitialAd(getContext());
        fullScreenAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        fullScreenAd.loadAd(adRequest1);
        fullScreenAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                if (fullScreenAd.isLoaded()) {
                    fullScreenAd.show();
                }
            }
        });
        // Two more banners are built in code and added to banner_container and banner_container1.
        // Their listeners take no action on any event.
        bannerAd = new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = view.findViewById(R.id.banner_container);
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

        // Second banner
        bannerAdSecond = new AdView(getContext(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainerSecond = view.findViewById(R.id.banner_container1);
        adContainerSecond.addView(bannerAdSecond);
        bannerAdSecond.setAdListener(new AdListener() {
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
        bannerAdSecond.loadAd();

        // Interstitial; falls back to the other ad network when it fails to load
        interstitialAd = new InterstitialAd(getContext(), "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // onError builds a new AdMob interstitial every time it fires, replacing
        // fallbackFullScreenAd, and that ad shows itself once it has loaded.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

                fallbackFullScreenAd = new com.google.android.gms.ads.InterstitialAd(getContext());
                fallbackFullScreenAd.setAdUnitId(getString(R.string.interstitial_full_screen));
                            AdRequest adRequest = new AdRequest.Builder().build();
                            fallbackFullScreenAd.loadAd(adRequest);
                            fallbackFullScreenAd.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    if (fallbackFullScreenAd.isLoaded()) {
                                        fallbackFullScreenAd.show();
                                    }
                                }
                            });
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

        // The database handles are created here, after fetchUserData has already been queued.
        // userRef must be set before any redeem click, because saveToDatabase uses it.
        database = FirebaseDatabase.getInstance();
        userRef = database.getReference("users");

        DatabaseReference appTitleRef = database.getReference("app_title");
        // Writes the fixed title to app_title every time the view is created, then attaches a
        // listener to that same path.
        appTitleRef.setValue("Realtime Database");

        appTitleRef = database.getReference("app_title");
        appTitleRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

        redeem10Button=view.findViewById(R.id.button);
        redeem20Button=view.findViewById(R.id.button1);
        // Redeem 10 points
        redeem10Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String sDate;
                Time todayDate = new Time(System.currentTimeMillis());
                int currentHour = todayDate.getHours();
                // The request date is the current moment in the locale's default date-time format.
                // It is sent as text to both form posts and is never parsed back.
                DateFormat dateFormat = DateFormat.getDateTimeInstance();
                Date dateobj = new Date();
                sDate = (dateFormat.format(dateobj));
                // Example: a balance of 25 passes this check, points becomes 15.0 and serverData
                // becomes "15.0". With a balance of 9, or a null balance, the else branch only
                // shows a toast.
                if (points != null && points >= 10) {
                    points = points - 10;
                    serverData = Float.toString(points);
                    // The deduction happens locally first. updatePoints, submitRecharge and
                    // submitRedeemRequest are all asynchronous, and the handler moves on without
                    // checking their results.
                    updatePoints();
                    // Ten points are exchanged for an amount of "5", matching the "Rs 5" text
                    // saved below.
                    submitRecharge(email, sDate, "5");
                    submitRedeemRequest(email, "10", "5", "Paytm", number, sDate);


                    String detail=email+"  "+number+"           Detail      ==Paytm ,10 ,Rs 5 ,  Enter your paytm mobile number";

                    // The number is stored as the record's name, the fixed offer text as desc, and
                    // the combined email and number line as detail.
                    saveToDatabase(number, "Paytm ,10 ,Rs 5 ,  Enter your paytm mobile number", detail);
                    Toast.makeText(getActivity(), "You recharge will be done Soon ", Toast.LENGTH_SHORT).show();
                    Intent k = new Intent(getActivity(), Main4Activity.class);

                    PayFragment.this.startActivity(k);
                    // Finishing the host activity right after starting Main4Activity takes the
                    // user off this screen once a redeem has been submitted.
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "No Sufficient Points to redeem", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Redeem 20 points
        redeem20Button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String sDate;
                Time todayDate = new Time(System.currentTimeMillis());
                int currentHour = todayDate.getHours();
                DateFormat dateFormat = DateFormat.getDateTimeInstance();
                Date dateobj = new Date();
                sDate = (dateFormat.format(dateobj));
                // Same steps as the 10-point button, with 20 points for an amount of "10"; a
                // balance of 25 leaves 5.0. This branch shows no confirmation toast.
                if (points != null && points >= 20) {
                    points = points - 20;
                    serverData = Float.toString(points);
                    updatePoints();
                    submitRecharge(email, sDate, "10");
                    submitRedeemRequest(email, "20", "10", "Paytm", number, sDate);
                    String detail=email+"  "+number+"           Detail      ==Paytm ,20 ,Rs 10  Enter your paytm mobile number";

                    saveToDatabase(number, "Paytm ,20 ,Rs 10  Enter your paytm mobile number", detail);
                    Intent k = new Intent(getActivity(), Main4Activity.class);

                    PayFragment.this.startActivity(k);
                    getActivity().finish();
                } else {
                    Toast.makeText(getActivity(), "No Sufficient Points to redeem", Toast.LENGTH_LONG).show();
                }
            }
        });


        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Posts the email and the current serverData to the balance-update script. The reply is
     * compared with "success", but neither outcome changes any local state.
     */
    private void updatePoints() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST,"http://rewards.example/humreso/upsa.php",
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
                }){
            // Volley reads getParams when it sends the request, so the field values at send time
            // are used, not those at queue time.
            @Override
            protected Map<String, String> getParams(){
                //Adding parameters to request
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("ServerData", serverData);


                //returning parameter
                return params;
            }
        };

        //Adding the string request to the queue
        Volley.newRequestQueue(getActivity().getApplicationContext()).add(stringRequest);
    }

    /**
     * Sends a GET request with the email URI-encoded into the id query parameter; for example, "a
     * b@x" becomes "a%20b%40x". The reply goes to parseBalance, and an error is ignored, which
     * leaves points null.
     */
    private void fetchUserData () {
        final String url = "http://rewards.example/humreso/select.php?id=" + Uri.encode(email);
        StringRequest userRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                parseBalance(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        // A new Volley request queue is created on every call, as in updatePoints.
        Volley.newRequestQueue(getActivity().getApplicationContext()).add(userRequest);
    }
    /**
     * Expects {"result":[{...}]} and reads only the first row. That row must contain name and
     * address, or a JSONException is thrown, though only vc is kept.
     */
    private void parseBalance (String response){
        String balance = "";
        try {
            JSONObject root = new JSONObject(response);
            JSONArray result = root.getJSONArray("result");
            JSONObject row = result.getJSONObject(0);
            row.getString("name");
            row.getString("address");
            balance = row.getString("vc");
            // vc is a string such as "25", which gives points 25.0. A missing key, an empty array
            // or non-numeric text is caught and leaves points unchanged.
            points=Float.parseFloat(balance);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }
    /**
     * Stores one RedeemRecord per fragment instance under users. The first call creates a key with
     * push(), and later calls overwrite that node.
     */
    private void saveToDatabase(String name, String desc, String detail) {

        if (TextUtils.isEmpty(userKey)) {
            userKey = userRef.push().getKey();
        }


        RedeemRecord myrecord = new RedeemRecord(name, desc, detail);

        userRef.child(userKey).setValue(myrecord);
        // Runs after every save, so each redeem adds another listener on the same node.
        addUserListener();
    }

    /**
     * Sends one recharge form post from a background task. The values come from the captured
     * parameters, so the args passed to execute are not read. Example from the 10-point button:
     * title=number, shortdesc=email, rating=the date text, price=5, image=1.
     */
    public void submitRecharge(final String description,final String date,final String amount) {
        class RechargeTask extends AsyncTask {

            protected String submit(String... args) {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("title", number));
                nameValuePairs.add(new BasicNameValuePair("shortdesc", description));
                nameValuePairs.add(new BasicNameValuePair("rating", date));
                nameValuePairs.add(new BasicNameValuePair("price", amount));
                nameValuePairs.add(new BasicNameValuePair("image", "1"));


                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    HttpPost httppost = new HttpPost("http://rewards.example/humreso/insert_data.php");
                    // UrlEncodedFormEntity sends the pairs as an application/x-www-form-urlencoded
                    // body.
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity entity = response.getEntity();
                    // The reply entity is never read, and the connection manager is shut down
                    // right after each request.
                    httpclient.getConnectionManager().shutdown();
                } catch(ClientProtocolException e) {
                    // Only protocol and I/O failures become the failure string; other runtime
                    // exceptions escape doInBackground.
                    return ("Data Submit Failed");
                } catch(IOException e) {
                    return ("Data Submit Failed");
                }
                return ("Data Submit Successfully");
            }

            protected void onPostResult(String result) {
                super.onPostExecute(result);
            }

            /**
             * execute receives the String[] itself as its varargs array, so the cast back to
             * String[] succeeds.
             */
            @Override
            protected Object doInBackground(Object[] objects) {
                return submit((String[])objects);
            }

            /**
             * The result string goes only to the base onPostExecute, so the user never sees
             * whether the post succeeded or failed.
             */
            @Override
            protected void onPostExecute(Object o) {
                onPostResult((String)o);
            }
        }
        RechargeTask rechargeTask=new RechargeTask();
        rechargeTask.execute(new String[]{description,date,amount});

    }

    /**
     * Sends the redeem request using the same background-task pattern as submitRecharge. From the
     * buttons, bank_details receives the phone number and payment_mode receives the fixed payment
     * name.
     */
    public void submitRedeemRequest(final String user_id,final String user_points,final String redeem_price
            ,final String payment_mode,final String bank_details,final String request_date) {

        class RedeemTask extends AsyncTask {

            protected String submit(String... args) {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
                nameValuePairs.add(new BasicNameValuePair("user_points", user_points ));
                nameValuePairs.add(new BasicNameValuePair("redeem_price", redeem_price));
                nameValuePairs.add(new BasicNameValuePair("payment_mode", payment_mode));
                nameValuePairs.add(new BasicNameValuePair("bank_details",bank_details ));
                nameValuePairs.add(new BasicNameValuePair("request_date", request_date));


                try {
                    HttpClient httpclient = new DefaultHttpClient();
                    // This post goes to a different host from the other requests, and its failures
                    // take the same two catch branches as in submitRecharge.
                    HttpPost httppost = new HttpPost("http://partner.example/video/insert_data.php");
                    httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                    HttpResponse response = httpclient.execute(httppost);
                    HttpEntity entity = response.getEntity();
                    httpclient.getConnectionManager().shutdown();
                } catch (ClientProtocolException e1) {
                    return ("Data Submit Failed");
                } catch (IOException e1) {
                    return ("Data Submit Failed");
                }


                return ("Data Submit Successfully");
            }
            @Override
            protected Object doInBackground(Object[] objects) {
               return submit((String[])objects);
            }

            @Override
            protected void onPostExecute(Object o) {
                onPostResult((String)o);
            }
            protected void onPostResult(String result) {
                super.onPostExecute(result);
            }
        }
        RedeemTask redeemTask=new RedeemTask();
        redeemTask.execute(new String[]{user_id,user_points,redeem_price,payment_mode,bank_details,request_date});

    }



}
