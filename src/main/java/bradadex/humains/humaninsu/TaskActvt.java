/*
 * Gates entry to Main4Activity behind two actions: sharing an app invite and opening a channel
 * link. Each action's tile starts an external intent and sets its flag 5 seconds after the tap.
 * The completed button checks both flags and reports the first one missing.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

public class TaskActvt extends AppCompatActivity {
    /**
     * These flags are plain fields that are never saved, so they start false whenever this
     * activity is created again.
     */
    boolean whatsAppShared, telegramJoined;
    String email, mobileNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_actvt);
        SharedPreferences preferences = getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        // If no email is stored, the referral code in the share text becomes "Not Available".
        email = preferences.getString("email", "Not Available");
        mobileNumber = preferences.getString("mobilenumber", "Not Available");

        LinearLayout parentLayout = findViewById(R.id.wa);
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any failure to build or start the chooser is swallowed, and the flag below is
                // still armed.
                try {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareBody = "Infinity";
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "\n \n Hello Friends! \n Download " + " Human Insurance " + " app" + " and Earn Free Paytm Cash" + " and Enter Referal Code " + "=" + email + "\n http://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                } catch (Exception e) {

                }
                // Handler() binds to this thread's looper, which is the main thread inside a click
                // listener. The flag is set 5000 ms after the tap whether or not anything was
                // shared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        whatsAppShared = true;
                    }
                }, 5000);
            }
        });
        LinearLayout welcomeSlide = findViewById(R.id.tele);
        welcomeSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/ExampleChannel"));
                startActivity(browse);
                // Like the share tile, this sets its flag 5000 ms after the tap, without checking
                // what happened in the opened app.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        telegramJoined = true;
                    }
                }, 5000);
            }
        });
        Button completedButton = findViewById(R.id.button);
        completedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is checked first, so its message takes priority. Example: share, wait 5
                // s, then press with no channel tap shows the channel prompt.
                if (whatsAppShared) {
                    if (telegramJoined) {
                        Intent intent = new Intent(TaskActvt.this, Main4Activity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        Toast.makeText(TaskActvt.this, "Please join in telegram channel", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(TaskActvt.this, "Please share app in whatsapp to complete task", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
}
