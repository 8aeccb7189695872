/*
 * Hub screen reached after login. Fourteen buttons each start one activity through open. btnPaytm
 * swaps a PayFragment into fragment_container instead of starting a screen. btnUpi starts Redeem
 * with a fixed UPI offer and the user's email. The email is read once in onCreate from the
 * "myloginapp" prefs, with "Not Available" when none was saved, and the UPI listener captures it.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The main screen that every flow returns to: one button per screen of the app.
 */
public class Main4Activity extends AppCompatActivity {

    /**
     * Binds a button to a plain start of the given activity with no extras. screen is final so the
     * listener can capture it.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main4Activity.this, screen));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

        SharedPreferences prefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        final String email = prefs.getString("email", "Not Available");

        open(R.id.btnDailyCheckin, DailyCheckin.class);
        open(R.id.btnVideo, VideoActivt.class);
        open(R.id.btnVidoess, Vidoess.class);
        open(R.id.btnTasks, TaskDetails.class);
        open(R.id.btnTaskActvt, TaskActvt.class);
        open(R.id.btnReferearn, Referearn.class);
        open(R.id.btnRecharge, RedeemActivity.class);
        open(R.id.btnHistory, Pays.class);
        open(R.id.btnHowUse, HowUse.class);
        open(R.id.btnProfiles, Profiles.class);
        open(R.id.btnGetRec, GetRec.class);
        open(R.id.btnCool, Cool.class);
        open(R.id.btnEntrepreneur, Entrepreneur.class);
        open(R.id.btnInsurance, HomeActivity.class);

        findViewById(R.id.btnPaytm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // replace drops any fragment already in the container, so tapping twice still
                // leaves a single PayFragment there.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, new PayFragment()).commit();
            }
        });

        findViewById(R.id.btnUpi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Main4Activity.this, Redeem.class);
                // The offer text, key 100 and amount "25" (a string, not a number) are fixed. Only
                // "em" varies: it is the email captured when onCreate ran.
                i.putExtra("keyName", "UPI ,100 ,Rs25");
                i.putExtra("key", 100);
                i.putExtra("em", email);
                i.putExtra("amo", "25");
                startActivity(i);
            }
        });
    }
}
