/*
 * Picks the first screen after launch from one remote login lookup. onCreate sets up MultiDex and
 * Firebase, then sends a single Volley string request. Both the success and the error callback
 * pass their result to handleLoginResponse. That method opens one of two status screens and
 * finishes the splash.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.FirebaseApp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    String accountNumber = "";

    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        requestLogin();
    }

    private void requestLogin() {
        // Volley runs both callbacks on the main thread, so handleLoginResponse can start
        // activities directly. A network error is turned into an empty body, which fails to parse
        // and so always takes the WhatStatus1 branch.
        Volley.newRequestQueue(getApplicationContext()).add(new StringRequest("http://backend.example/humreso/logins.php?id=user@mail.example", new Response.Listener<String>() {
            public void onResponse(String response) {
                SplashActivity.this.handleLoginResponse(response);
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                SplashActivity.this.handleLoginResponse("");
            }
        }));
    }


    /**
     * Expects {"result":[{"AccountNumber":...}]} and reads only the first row. An empty array, a
     * missing key or a non-integer value is caught and leaves intValue at 0. Example: "01" parses
     * to 1 and opens WhatStatus, while "7" opens WhatStatus1. Both branches finish this screen, so
     * it leaves the back stack.
     */
    private void handleLoginResponse(String response) {

        int intValue = 0;
        try {
            // Retrieve the parent JSONObject

            JSONObject obj = new JSONObject(response);
            JSONArray result = obj.getJSONArray("result");
            JSONObject row = result.getJSONObject(0);


            accountNumber = row.getString("AccountNumber");
            intValue = Integer.parseInt(accountNumber);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }


        if (intValue == 1) {
            startActivity(new Intent(this, WhatStatus.class));
            finish();
        } else {
            startActivity(new Intent(this, WhatStatus1.class));
            finish();
        }
    }
}
