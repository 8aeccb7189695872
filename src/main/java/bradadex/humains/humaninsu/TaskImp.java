/*
 * Shows one Facebook Audience Network banner. On the banner's logged impression, it stores the
 * task's new impression count and reopens the task screen named by the "from" extra. The new count
 * is the "imp" extra plus one, written to the "buttton_click" prefs, so the caller supplies the
 * count rather than prefs. The load, error and click callbacks do nothing, so the user stays here
 * until an impression is logged.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

/**
 * The impressions step of Task1-4: one logged banner impression counts for the task that sent
 * the user here, then that task opens again.
 */
public class TaskImp extends AppCompatActivity {

    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_imp);

        // Defaults to 0 when the caller passes no count, so the first impression stores 1.
        final int impressions = getIntent().getIntExtra("imp", 0);
        final String source = getIntent().getStringExtra("from");

        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onLoggingImpression(Ad ad) {
                // Task1 keeps its counters under "impressions", Task2-4 add their number
                String key = "Task1".equals(source) ? "impressions" : "impressions" + source.substring(4);
                // Example: from "Task3" with imp 4 this writes impressions3 = 5; from "Task1" with
                // imp 9 it writes impressions = 10.
                getSharedPreferences("buttton_click", MODE_PRIVATE).edit().putInt(key, impressions + 1).apply();

                // Task1 is the fallback: any source other than Task2, Task3 or Task4 returns
                // there.
                Intent intent = new Intent(TaskImp.this, Task1.class);
                if ("Task2".equals(source)) intent = new Intent(TaskImp.this, Task2.class);
                if ("Task3".equals(source)) intent = new Intent(TaskImp.this, Task3.class);
                if ("Task4".equals(source)) intent = new Intent(TaskImp.this, Task4.class);
                startActivity(intent);
                // finish keeps the banner screen off the back stack, so Back from the reopened
                // task does not land here.
                finish();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }
        });
        // The listener is attached before loadAd, so the impression callback of this load has a
        // handler.
        adView.loadAd();
    }
}
