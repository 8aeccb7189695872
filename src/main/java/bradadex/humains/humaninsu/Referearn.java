/*
 * Lets a user redeem someone's referral code once for 5 points, and lets them share their own
 * email as a code. onCreate reads email and calls fetchBalance, whose response parseReferralStatus
 * turns into points and the "inv" flag in referralStatus. onApplyCode proceeds only when
 * referralStatus is "0" and then looks up the entered code through fetchInviter. applyReferral
 * adds 5 to the code owner's and the user's balances, posts both, sets the user's invite flag to
 * "1", logs the redemption with submitData and opens Main4Activity. All requests are asynchronous,
 * so applyReferral relies on points having been set by an earlier balance response.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Referearn extends AppCompatActivity {
    EditText inviteCodeField;
    InterstitialAd interstitialAd;
    /**
     * pointsData is the user's new balance for updatePoints. balanceData first holds the code
     * owner's balance and then that balance plus 5 for markReferralUsed. referralStatus stays ""
     * until a balance response sets it.
     */
    String email, enteredCode, pointsData ="", balanceData = "", invitedFlag = "", referralStatus = "";

    /**
     * points is this user's balance, and updatedPoints is the code owner's.
     */
    Float points, updatedPoints;



    /**
     * Same response shape as a balance lookup, plus "inv". inv is read before vc is parsed, so a
     * non-numeric vc still sets referralStatus but leaves points unchanged.
     */
    private void parseReferralStatus(String returnString) {
        String vc = "";

        try {
            JSONObject subItem = new JSONObject(returnString);

            //Get subObject Array called 'result'
            JSONArray array = subItem.getJSONArray("result");

            //Get first object of array
            JSONObject object = array.getJSONObject(0);

            object.getString("name");
            object.getString("address");
            vc = object.getString("vc");
            referralStatus = object.getString("inv");
            points = Float.parseFloat(vc);

        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }

    }

    /**
     * returnString is the lookup for the entered code. An unknown code with no result array, or a
     * missing name, address, vc or inv key, throws JSONException and shows the wrong-code toast.
     */
    private void applyReferral(String returnString, String code) {
        String status;
        String timeWish;

        try {
            JSONObject subItem = new JSONObject(returnString);

            //Get subObject Array called 'result'
            JSONArray array = subItem.getJSONArray("result");

            //Get first object of array
            JSONObject object = array.getJSONObject(0);

            object.getString("name");
            object.getString("address");
            balanceData = object.getString("vc");
            status = object.getString("inv");

            // For example, a code owner's vc of "20" becomes 25.0, and balanceData becomes "25.0".
            updatedPoints = Float.parseFloat(balanceData);
            updatedPoints = updatedPoints + 5;

            balanceData = Float.toString(updatedPoints);
            // If points is still null, unboxing throws here and the generic catch shows the
            // wrong-code toast. Nothing has been posted at that point. Otherwise a balance of 10
            // becomes 15.0.
            points = points+5;
            pointsData = Float.toString(points);
            // The three posts are queued independently and none waits for another's result.
            updatePoints();
            markReferralUsed(code);

            // Set before markInvited because its getParams reads this field.
            invitedFlag = "1";

            markInvited();

            Time mtime = new Time(System.currentTimeMillis());
            int hours = mtime.getHours();

            timeWish = DateFormat.getDateTimeInstance().format(new Date());



            // The log gets email as shortdesc, the code as rating and the time as price, and
            // submitData adds enteredCode as title.
            submitData(email, code, timeWish);

            Toast.makeText(Referearn.this, "" + code, Toast.LENGTH_SHORT).show();

            Intent main = new Intent(Referearn.this, Main4Activity.class);
            startActivity(main);
            finish();

        } catch (JSONException e) {

            Toast.makeText(Referearn.this, "Invite code is wrong", Toast.LENGTH_SHORT).show();

        }
        catch(Exception e) {
            Toast.makeText(Referearn.this, "Invite code is wrong", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Does nothing for an empty code. A code is looked up with the same id parameter as an email,
     * because shareApp hands out the user's email as the code.
     */
    private void fetchInviter(final String code) {

        if (!code.equals("")) {

            String url = "http://app-backend.example/humreso/select.php?id=" + Uri.encode(code);

            StringRequest request =
                    new StringRequest(url, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {
                            applyReferral(response, code);


                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
            Volley.newRequestQueue(getApplicationContext()).add(request);

        }
    }

    /**
     * Posts the code owner's new balance to the same URL as updatePoints, keyed by inviterEmail
     * instead of the user's email.
     */
    private void markReferralUsed(final String inviterEmail) {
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
                Map<String, String> param = new HashMap<String, String>();
                param.put("email", inviterEmail);
                param.put("ServerData", balanceData);


                return param;
            }

        };

        Volley.newRequestQueue(
                getApplicationContext()).add(request);
    }

    /**
     * Posts this user's email with pointsData as the new balance. The response and any error are
     * ignored.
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
                Map<String, String> param = new HashMap<String, String>();
                param.put("email", email);
                param.put("ServerData", pointsData);


                return param;
            }

        };

        Volley.newRequestQueue(
                getApplicationContext()).add(request);
    }

    private void showInterstitial() {
        // Show the ad if it's ready
        if (interstitialAd.isLoaded())
            interstitialAd.show();


    }



    /**
     * Skips the lookup only for an empty email. The "Not Available" default is still queried.
     */
    private void fetchBalance() {

        String url;
        if (!email.equals("")) {

            url = "http://app-backend.example/humreso/select.php?id=" + Uri.encode(email);

            StringRequest request =
                    new StringRequest(url, new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            parseReferralStatus(response);

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
            Volley.newRequestQueue(getApplicationContext()).add(request);

        }

    }

    /**
     * Posts the user's email and invitedFlag as "invite" to a separate URL, so a later
     * parseReferralStatus sees a value other than "0".
     */
    private void markInvited() {
        final String url = "http://app-backend.example/humreso/upsa1.php";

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
                Map<String, String> param = new HashMap<String, String>();
                param.put("email", email);
                param.put("invite", invitedFlag);


                return param;
            }

        };

        Volley.newRequestQueue(
                getApplicationContext()).add(request);
    }

    /**
     * Runs the form post on a background thread, with the title taken from enteredCode and image
     * fixed to "1". The result string is ignored.
     */
    public void submitData(final String shortdesc, final String rating, final String price) {
        final String image = "1";
        class SendPostReqAsyncTask extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params) {


                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                nameValuePairs.add(new BasicNameValuePair("title", enteredCode));
                nameValuePairs.add(new BasicNameValuePair("shortdesc", shortdesc));
                nameValuePairs.add(new BasicNameValuePair("rating", rating));
                nameValuePairs.add(new BasicNameValuePair("price", price));
                nameValuePairs.add(new BasicNameValuePair("image", image));

                try {
                    HttpClient httpClient = new DefaultHttpClient();

                    HttpPost httpPost = new HttpPost("http://invite-tracker.example/earn/inv.php");

                    httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse response = httpClient.execute(httpPost);

                    HttpEntity entity = response.getEntity();

                } catch (ClientProtocolException e) {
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
        setContentView(R.layout.activity_referearn);
        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);

        email = prefs.getString("email", "Not Available");
        // Starts the balance lookup, so referralStatus is filled in before the user applies a
        // code.
        fetchBalance();



        inviteCodeField = findViewById(R.id.editText);

        //Banner Ad
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        //display full screen ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // The interstitial shows as soon as it loads, through the listener set below.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    /**
     * Any referralStatus other than "0", including the initial "" before the balance response
     * arrives, shows the already-received toast.
     */
    public void onApplyCode(View v) {
       if(referralStatus.equals("0")){
           enteredCode = inviteCodeField.getText().toString();

           // Rejects empty input and the literal text "null".
           if (enteredCode != null && !enteredCode.isEmpty() && !enteredCode.equals("null")) {
               // Both requests are in flight at once, so applyReferral may see points from the
               // earlier onCreate response instead of this refresh.
               fetchBalance();
               fetchInviter(enteredCode);

           } else {

               Toast.makeText(this, "Enter Invitation code", Toast.LENGTH_SHORT).show();
           }
       } else{
           Toast.makeText(this, "User already recived Referal amount", Toast.LENGTH_SHORT).show();
       }
    }

    /**
     * Shares text that names the user's email as the code. Any exception is swallowed, so a failed
     * share shows nothing.
     */
    public void shareApp(View v) {
        try
        {
            final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            final String body = "\n \n Hello Friends! \n Download  Rupee Gainer app and earn money by viewing ads Try it " +
                    " Enter the code   " + " " + email + "  to get free points" +
                    " Download now" + "\n http://play.google.com/store/apps/details?id=gainer.rupees.rupeegainer" +
                    "  \n \n ";

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Rupee Buddy");
            shareIntent.putExtra(Intent.EXTRA_TEXT, ""+body);

            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        }
        catch(Exception e) {
        }


    }
}
