/*
 * Signs up a new account. The register button's click makes saveAndRegister save loggedin, "email"
 * and "Number" to the "myloginapp" preferences, then register posts four fields on a background
 * thread through HttpPoster. The exact failure reply removes loggedin and email again and shows a
 * toast, and any other reply opens Main4Activity. The login link button opens LoginActivity.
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

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener{

    //Defining views
    private Button registerButton;

    Button loginLinkButton;

    /**
     * userNameField supplies the saved "email", and emailField supplies the saved "Number" and the
     * posted AccountNumber.
     */
    private EditText userNameField, passwordField, emailField;
    /**
     * Preferences are written before the server answers, so loggedin is true during the request.
     * On failure "Number" is not removed.
     */
    private void saveAndRegister(){
        //Getting  instance of SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);

        //Creating an editor
        SharedPreferences.Editor editor = sharedPreferences.edit();

        //Adding values to editor
        editor.putBoolean("loggedin", true);
        editor.putString("email",userNameField.getText().toString().trim().toLowerCase() );
        // the register number that PayFragment and RedeemActivity recharge
        editor.putString("Number", emailField.getText().toString().trim());

        //Saving values to editor
        editor.commit();

        // Every field is trimmed and lowercased, the password included. "0.0" is the starting
        // ServerData value, the same field the other activities post balances in.
        register(userNameField.getText().toString().trim().toLowerCase(), passwordField.getText().toString().trim().toLowerCase(),"0.0",emailField.getText().toString().trim().toLowerCase() );
    }

    private void register(String username, String password, String ServerData, String AccountNumber){
        class RegisterUser extends AsyncTask<String, Void, String> {

            ProgressDialog loading;
            HttpPoster httpHelper = new HttpPoster();


            @Override
            protected String doInBackground(String... params) {
                String username = params[0];
                String password = params[1];
                String serverData = params[2];
                String accountNumber = params[3];
                HashMap<String, String> data = new HashMap<String,String>();
                data.put("email", username);
                data.put("password", password);
                data.put("ServerData", serverData);
                data.put("AccountNumber", accountNumber);

                String result =
                        httpHelper.post(data, "http://app-backend.example/humreso/register.php");

                return result;
         }

@Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);




            loading.dismiss();

            // Only this exact reply counts as failure, so any other text, an error message
            // included, opens Main4Activity.
            if(result.equals("oops! Please try again!")) {

                Toast.makeText(RegisterActivity.this, "Username already exits", Toast.LENGTH_SHORT).show();
                // not signed up: drop the log-in that saveAndRegister saved for this email
                getSharedPreferences("myloginapp", Context.MODE_PRIVATE).edit().remove("loggedin").remove("email").commit();

            } else{
                Intent intent = new Intent(RegisterActivity.this, Main4Activity.class);
                startActivity(intent);

            }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Runs on the UI thread before the background post. The dialog is cancelable and
                // is dismissed in onPostExecute.
                loading = ProgressDialog.show(RegisterActivity.this,"Please Wait",null, true, true);
            }

        }
        RegisterUser ur = new RegisterUser();
        ur.execute(username, password, ServerData, AccountNumber);


    }


    @Override
    public void onClick(View v) {
        // Compares by identity, so only clicks from registerButton register.
        if(v == registerButton){
           saveAndRegister();
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        //binding views
        userNameField = findViewById(R.id.editTextUserName);
        passwordField = findViewById(R.id.editTextPassword);
        emailField = findViewById(R.id.editTextEmail);
        registerButton = findViewById(R.id.buttonRegister);
        loginLinkButton = findViewById(R.id.btn_link_login);


        registerButton.setOnClickListener(this);
        loginLinkButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(RegisterActivity.this,LoginActivity.class);
                startActivity(intent);
            }
        });



    }
}
