/*
 * Acts as the hub for the four task screens and resets their progress once per calendar day.
 * onCreate compares a stored day stamp with today's. On a mismatch it saves the new stamp and
 * zeroes all twelve counter keys in "buttton_click" that Task1 to Task4 read. Each button then
 * starts one task screen without finishing this one, so Back returns here.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TaskDetails extends AppCompatActivity {
    Button task1Button, task2Button, task3Button, task4Button;
    String currentDate;
    Calendar calendar;
    SimpleDateFormat dateFormat;
    SharedPreferences buttonClickPrefs;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        task1Button = findViewById(R.id.button1);
        task2Button = findViewById(R.id.button2);
        task3Button = findViewById(R.id.button3);
        task4Button = findViewById(R.id.button4);

        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentDate = dateFormat.format(calendar.getTime());

        Calendar calendar1 = Calendar.getInstance();
        // The stamp is year*1000 + day of year. Day of year never exceeds 366, so two different
        // days never share a stamp. Example: the last day of year Y gives Y*1000+365, and the next
        // day gives (Y+1)*1000+1.
        int currentDay = calendar1.get(Calendar.YEAR) * 1000 + calendar1.get(Calendar.DAY_OF_YEAR);
        SharedPreferences pref = getSharedPreferences("Pref", MODE_PRIVATE);
        // The default of 0 never equals a real stamp, so the first launch always resets the
        // counters.
        int day = pref.getInt("day", 0);
        // Instantiate an AdView view
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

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
        // The test is inequality, not a less-than check, so setting the clock to an earlier day
        // also resets. The reset runs only when this screen is created, so a task screen opened by
        // another route keeps the old counts.
        if (day != currentDay) {
            // save currentDay in pref
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("day", currentDay);
            // commit() writes the day stamp synchronously before the counters are cleared with
            // apply().
            editor.commit();
            buttonClickPrefs = getSharedPreferences("buttton_click",
                    MODE_PRIVATE);
            SharedPreferences.Editor editor1 = buttonClickPrefs.edit();
            // Task1 uses the unsuffixed keys and Task2 to Task4 use suffixes 2 to 4. All twelve
            // keys must be listed here, or that task's progress would carry over into the next
            // day.
            editor1.putInt("impressions", 0);
            editor1.putInt("clicks", 0);
            editor1.putInt("installs", 0);

            editor1.putInt("impressions2", 0);
            editor1.putInt("clicks2", 0);
            editor1.putInt("installs2", 0);

            editor1.putInt("impressions3", 0);
            editor1.putInt("clicks3", 0);
            editor1.putInt("installs3", 0);
            editor1.putInt("impressions4", 0);
            editor1.putInt("clicks4", 0);
            editor1.putInt("installs4", 0);
            editor1.apply();
        }
        // The task screen is started on top of this one, so this one stays in the back stack.
        task1Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Click Go to Task1

                startActivity(new Intent(TaskDetails.this, Task1.class));
            }
        });
        task2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Click Go to Task2
                startActivity(new Intent(TaskDetails.this, Task2.class));
            }
        });
        task3Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Click Go to Task3
                startActivity(new Intent(TaskDetails.this, Task3.class));
            }
        });
        task4Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On Click Go to Task4
                startActivity(new Intent(TaskDetails.this, Task4.class));
            }
        });
    }
}
