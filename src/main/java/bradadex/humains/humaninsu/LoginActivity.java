/*
 * Logs a user in. onCreate binds the email and password fields and two buttons. A login click
 * trims and lowercases both fields and hands them to a local AsyncTask, which posts them through
 * HttpPoster off the main thread. When the reply is "success" in any letter case, the task marks
 * the user logged in under the "myloginapp" prefs, saves the email, and replaces this screen with
 * Main4Activity. Any other reply keeps the user here and shows a toast. The register link only
 * starts RegisterActivity.
 */
package bradadex.humains.humaninsu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    //Defining views
    private Button loginButton;

    Button registerLinkButton;

    private EditText emailField, passwordField;

    /**
     * email is final so onPostExecute can save the same string that was sent. A new LoginUser is
     * built on each call, so every click starts its own post.
     */
    private void login(final String email, String password) {
        class LoginUser extends AsyncTask<String, Void, String> {

            /**
             * Created in onPreExecute and dismissed in onPostExecute, both on the main thread. The
             * last argument makes it cancelable, so the user can close it before the reply
             * arrives.
             */
            ProgressDialog loading;
            HttpPoster httpHelper = new HttpPoster();

            @Override
            protected String doInBackground(String... params) {
                HashMap<String, String> data = new HashMap<String, String>();
                data.put("email", params[0]);
                data.put("password", params[1]);

                // The params order follows execute(email, password): index 0 is the email and
                // index 1 is the password.
                return httpHelper.post(data, "http://app-backend.example/humreso/login.php");
            }

            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                loading.dismiss();

                // Only the word success counts, in any letter case; every other body leads to the
                // toast.
                if (result.equalsIgnoreCase("success")) {
                    SharedPreferences.Editor editor = getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("loggedin", true);
                    editor.putString("email", email);
                    // commit writes synchronously, so the flag and email are stored before
                    // Main4Activity reads the email in its onCreate.
                    editor.commit();

                    startActivity(new Intent(LoginActivity.this, Main4Activity.class));
                    // finish removes the login screen from the back stack, so Back from the main
                    // screen does not return here.
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, "Invalid email or password", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                loading = ProgressDialog.show(LoginActivity.this, "Please Wait", null, true, true);
            }
        }
        new LoginUser().execute(email, password);
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            login(emailField.getText().toString().trim().toLowerCase(), passwordField.getText().toString().trim().toLowerCase());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        //binding views
        emailField = findViewById(R.id.editTextEmail);
        passwordField = findViewById(R.id.editTextPassword);
        loginButton = findViewById(R.id.buttonLogin);
        registerLinkButton = findViewById(R.id.btn_link_register);

        loginButton.setOnClickListener(this);
        registerLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });
    }
}
