/*
 * Shows the three stored progress counters of the first task and sends the action button to the
 * first step that is not yet met. The counters live in the shared "buttton_click" preferences
 * under unsuffixed keys, the same keys TaskDetails zeroes on a new day. onCreate loads them and
 * may override the shown impressions from an intent extra. It then attaches a banner ad and
 * renders the values. The click handler re-reads the stored values and opens TaskImp, Vidoess or
 * VideooActivity, passing the count and "from"="Task1", then finishes.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Task1 extends AppCompatActivity {
    TextView installsText;
    TextView impressionsText;
    Button actionButton;
    TextView clicksText;
    /**
     * These are in-memory copies of the stored counters. The click handler reloads them from prefs
     * before deciding, so these fields only drive the first display.
     */
    int impressions = 0;
    int installs = 0;
    int clicks = 0;

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task1);

        installsText = findViewById(R.id.instal);
        impressionsText = findViewById(R.id.impress);
        actionButton = findViewById(R.id.button);
        clicksText = findViewById(R.id.click);

        // This preferences file is shared by all four task screens and by TaskDetails. Each screen
        // uses its own key suffix, and Task1 uses none.
        prefs = getSharedPreferences("buttton_click", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        impressions = prefs.getInt("impressions", 0);
        installs = prefs.getInt("installs", 0);
        clicks = prefs.getInt("clicks", 0);


        if (getIntent().getStringExtra("clicks") != null) {
            impressions = Integer.parseInt(getIntent().getExtras().getString("clicks"));
            Toast.makeText(this, "" + impressions, Toast.LENGTH_SHORT).show();
        }

        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Every ad callback is empty, so a failed, shown or clicked banner never changes the
        // counters.
        adView.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });
        adView.loadAd();
        // Each branch displays the current value. Only a zero is also written, which stores the
        // key explicitly. apply() updates the in-memory preferences at once and writes to disk in
        // the background, so later reads in this process already see the value.
        if (impressions == 0) {
            prefsEditor.putInt("impressions", impressions);
            prefsEditor.apply();
            impressionsText.setText(impressions + "");
        } else {
            if (prefs.getInt("impressions", 0) == 23)
                impressionsText.setText(impressions + "");
            else {
                impressionsText.setText(impressions + "");
            }
        }
        if (clicks == 0) {
            prefsEditor.putInt("clicks", clicks);
            prefsEditor.apply();
            clicksText.setText(clicks + "");
        } else {
            if (prefs.getInt("clicks", 0) == 1)
                clicksText.setText(clicks + "");
            else {
                clicksText.setText(clicks + "");
            }
        }
        if (installs == 0) {
            prefsEditor.putInt("installs", installs);
            prefsEditor.apply();
            installsText.setText(installs + "");
        } else {
            if (prefs.getInt("installs", 0) == 1)
                installsText.setText(installs + "");
            else {
                installsText.setText(installs + "");
            }
        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                impressions = prefs.getInt("impressions", 0);
                clicks = prefs.getInt("clicks", 0);
                installs = prefs.getInt("installs", 0);
                // Each threshold is an exact match, checked in this order: 10 impressions, then 1
                // click, then 1 install. Example: impressions 10 with clicks 0 opens Vidoess with
                // clic=0. Impressions 11 fails the first test and goes back to TaskImp.
                if (impressions == 10) {
                    if (clicks == 1) {
                        if (installs == 1) {
                            // Only this branch keeps the activity open, because every routing
                            // branch calls finish() after starting the next screen.
                            Toast.makeText(Task1.this, "You have completed this task you can move to next Task", Toast.LENGTH_SHORT).show();

                        } else {
                            //goto install

                            Intent intent = new Intent(Task1.this, VideooActivity.class);

                            intent.putExtra("insta", installs);
                            intent.putExtra("from", "Task1");

                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Intent intent = new Intent(Task1.this, Vidoess.class);

                        intent.putExtra("clic", clicks);
                        intent.putExtra("from", "Task1");

                        startActivity(intent);
                        finish();
                    }
                } else {
                    Intent intent = new Intent(Task1.this, TaskImp.class);
                    intent.putExtra("imp", impressions);
                    intent.putExtra("from", "Task1");
                    startActivity(intent);
                    finish();
                }
            }
        });


    }
}
