/*
 * Shows the activity_get_rec layout and loads an AdMob banner into its adView using a default
 * AdRequest.
 */
package bradadex.humains.humaninsu;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class GetRec extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_rec);
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(adRequest);
    }
}
