/*
 * Lets the signed-in user spend points on an item described by the launching Intent. onCreate
 * loads the balance through fetchBalance, sets up ads and Firebase, and reads the item's cost into
 * key. redeem checks the input and the balance, subtracts the cost, then sends the new balance
 * with updatePoints, posts a transaction with submitData, stores a record with saveRecord, and
 * opens Main4Activity. Until fetchBalance's reply has been parsed, balance is null and redeem
 * refuses.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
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
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Redeem extends AppCompatActivity{

    EditText nameField, emailField;

    private FirebaseDatabase database;

    private String pushKey;

    String userEmail, description, amount,amountText;

    InterstitialAd interstitial;
    /**
     * Stays null until parseBalance succeeds; redeem treats null as not enough points.
     */
    Float balance;

    /**
     * Cost in points from the "key" extra, or 0 when that extra is absent.
     */
    int key;

    /**
     * The new balance as text, sent by updatePoints; it stays empty until a redemption passes the
     * checks.
     */
    String serverData = "";

    String sourceEmail,date;

    TextView detailView;


    /**
     * Expects an object whose "result" array holds, at index 0, the keys name, address and vc. For
     * {"result":[{"name":..,"address":..,"vc":"120.5"}]} balance becomes 120.5. An empty array,
     * any missing key or non-numeric vc is caught, leaving balance unchanged.
     */
    private void parseBalance(String json) {

        String rate = "";

        try {
            JSONObject jo = new JSONObject(json);

            JSONArray ja = jo.getJSONArray("result");

            JSONObject jo1 = ja.getJSONObject(0);

            jo1.getString("name");
            jo1.getString("address");
            rate = jo1.getString("vc");

            balance = Float.parseFloat(rate);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }



    private DatabaseReference usersRef;

    /**
     * The first call creates a new child key under users and keeps it in pushKey, so later calls
     * in the same activity overwrite that child. Each call also adds another listener on it.
     */
    private void saveRecord(String name, String address, String age){

        if (TextUtils.isEmpty(pushKey)) {
            pushKey = usersRef.push().getKey();
        }

        RedeemRecord record = new RedeemRecord(name,address, age);

        usersRef.child(pushKey).setValue(record);

        attachListener();

    }


    /**
     * POSTs the email and the new balance as form fields; neither the reply nor an error changes
     * what redeem does next.
     */
    private void updatePoints() {

        StringRequest req = new StringRequest(Request.Method.POST,
                "http://backend.example/humreso/upsa.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // response
                if (response.equalsIgnoreCase("success")) {


                }

            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // error
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("email", userEmail);
                params.put("ServerData", serverData);
                return params;
            }
        };
        Volley.newRequestQueue(getApplicationContext()).add(req);
    }

    /* GOOGLE ADDS FUNCTION ADD TEST */


    private void addTestDevice() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitial.loadAd(adRequest);
    }









    private void fetchBalance()
    {
        String id = userEmail;

        String url = null;
        StringBuilder text = new StringBuilder("http://backend.example/humreso/select.php?");

        text.append("id=" + Uri.encode(this.userEmail) );

        url = text.toString();

        StringRequest stringRequest = new StringRequest(url,

                new Response.Listener<String>() {

                    @Override

                    public void onResponse(String response) {

                        parseBalance(response);



                    }

                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {



            }
        });

        Volley.newRequestQueue(getApplicationContext()).add(stringRequest);



    }



    /**
     * Requires pushKey to be set, which saveRecord does first; the callback only returns early
     * when the snapshot holds no value.
     */
    private void attachListener() {

        usersRef.child(pushKey).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                RedeemRecord retrievedRecord = snapshot.getValue(RedeemRecord.class);

                if (retrievedRecord == null) {
                    return;
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });

    }

    @Override
    protected void onCreate (Bundle savedInstanceState){
        super.onCreate (savedInstanceState);
        setContentView(R.layout.activity_redeem2);

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitial.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
            }
        });

        SharedPreferences pref = getSharedPreferences("myloginapp",Context.MODE_PRIVATE);

        userEmail = pref.getString("email","Not Available");

        // The request is asynchronous, so a tap on redeem before the reply is parsed gets the
        // insufficient-points message.
        fetchBalance();

        addTestDevice();

        database = FirebaseDatabase.getInstance();


        usersRef = database.getReference("users");

        database.getReference("app_title").setValue("Realtime Database");
        database.getReference("app_title").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // app_title change

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        // keyName is shown in a toast and in detailView; the string concatenation turns a missing
        // extra into the text "null" for the toast.
        String keyName = getIntent().getStringExtra("keyName");
        Toast.makeText(this,""+keyName,Toast.LENGTH_SHORT).show();

        // With the default of 0, the balance check passes whenever the balance has loaded.
        key = getIntent().getIntExtra("key",0);
        description =getIntent().getStringExtra("em");
        amount = getIntent().getStringExtra("amo");
        sourceEmail = getIntent().getStringExtra("emaill");
        date = getIntent().getStringExtra("dat");
        amountText = getIntent().getStringExtra("amoun");

        detailView = findViewById(R.id.textView4);

        detailView.setText(keyName);

        nameField =findViewById(R.id.editText);
        emailField = findViewById(R.id.editText2);


        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        com.google.android.gms.ads.AdView mAdView1 = findViewById(R.id.adView1);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);





    }

    /**
     * Handler for the redeem button. Only emailField is validated: empty or the literal "null"
     * shows a toast. Next, a null balance or one below key shows another toast; otherwise the
     * points are spent.
     */
    public void redeem(View view){

         String pidField = nameField.getText().toString();
         String aadhar_NumberField = emailField.getText().toString();

        String keyName = detailView.getText().toString();

        Time now = new Time(System.currentTimeMillis());



        now.getHours();

        // Timestamp in the device locale's default date-time format; submitData sends it as the
        // "rating" field.
        String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());


        if(aadhar_NumberField == null || aadhar_NumberField.isEmpty()|| aadhar_NumberField.equals("null"))
        {
            Toast.makeText(this,"Fill all the details",Toast.LENGTH_SHORT).show();
        }
        else if (balance == null || balance < key)
        {
            Toast.makeText(this,"No Sufficient Points to redeem",Toast.LENGTH_LONG).show();
        }
        else
        {

            String testWord = pidField+"  "+aadhar_NumberField+ " "+"          " +"Detail      ==" + keyName ;
            // For example, a balance of 120.5 with key 20 leaves 100.5, and serverData becomes
            // "100.5".
            balance = balance-key;
            serverData = balance.toString();

            // The three writes run asynchronously and independently; finish() below does not wait
            // for them, and a failed write does not undo the local subtraction or the other
            // writes.
            updatePoints();

            submitData(sourceEmail,currentDateTimeString,amountText);

            saveRecord(aadhar_NumberField,keyName,testWord);
            // Finishing this activity means Back from Main4Activity does not return to the
            // redemption form.
            Intent intent = new Intent(this,Main4Activity.class);
            startActivity(intent);
            finish();
        }

    }


    /**
     * Posts a transaction row to insert_data.php as a URL-encoded form: title "UPI", shortdesc
     * from the "em" extra, rating the dateTime argument, price from the "amo" extra and image "1".
     */
    public void submitData(String input, String dateTime, String input2) {

        class SubmitThem extends AsyncTask<String, Void, String> {




            @Override
            protected String doInBackground(String... params) {




                List params1 = new ArrayList();
                params1.add(new BasicNameValuePair("title", "UPI"));
                params1.add(new BasicNameValuePair("shortdesc",description));
                params1.add(new BasicNameValuePair("rating", dateTime));
                params1.add(new BasicNameValuePair("price", amount));
                params1.add(new BasicNameValuePair("image", "1"));

                try {
                    HttpClient httpClient;
                    HttpPost httpPost;
                    httpClient = new DefaultHttpClient();
                    httpPost = new HttpPost("http://backend.example/humreso/insert_data.php");
                    httpPost.setEntity(new UrlEncodedFormEntity(params1));
                    HttpResponse httpResponse = httpClient.execute(httpPost);
                    HttpEntity httpEntity = httpResponse.getEntity();
                    // The reply body is not read; shutting down the connection manager releases
                    // the client's connections once the request has completed.
                    httpClient.getConnectionManager().shutdown();
                } catch (ClientProtocolException cpe) {
                    // On a protocol or I/O failure the task returns a failure message, but
                    // onPostExecute does nothing with the returned string, so the user sees no
                    // difference.
                    return "Data Submit Failed";
                } catch (IOException ioe) {
                    return "Data Submit Failed";
                }




                return "Data Submit Successfully";
            }



            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
            }
        }

        SubmitThem submitTask = new SubmitThem();

        submitTask.execute(input, dateTime, input2  );
    }


}
