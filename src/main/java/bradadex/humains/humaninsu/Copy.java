/*
 * Displays the text passed in the "message" intent extra and lets the user copy it to the
 * clipboard or send it through a share chooser. An AdMob banner and an AdMob interstitial are also
 * loaded; the interstitial shows itself as soon as it loads. Both buttons read messageText's
 * current text, not the intent extra.
 */
package bradadex.humains.humaninsu;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressLint("NewApi")
public class Copy extends android.support.v7.app.AppCompatActivity {

    ImageView copyButton, shareButton;
    TextView messageText;
    InterstitialAd adMobInterstitial;

    /**
     * Read once when the instance is created. The copy handler uses it to choose between the old
     * and the new clipboard API.
     */
    int sdkVersion = Build.VERSION.SDK_INT;


    private void
    showAd() {
        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    // method for calling intent ACTION_SEND for sharing..
    private void
    shareText() {
        // The share body is taken from messageText when the share is pressed, so it matches
        // whatever the screen currently shows.
        String shareBody = messageText.getText().toString();
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share link!"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copy);

        Intent intent = getIntent();

        AdRequest adRequest;
        AdView mAdView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // If the extra is missing, getStringExtra returns null and setText(null) shows empty text.
        // Tapping copy then shows "Nothing to Copy".
        String message = intent.getStringExtra("message");
        messageText = findViewById(R.id.textViewMessage);
        copyButton = findViewById(R.id.imageViewCopy);
        shareButton = findViewById(R.id.imageViewShare);
        messageText.setText(message);

        Bundle bundle = intent.getExtras();
        if (bundle != null) bundle.getString("status");

        copyButton.setOnClickListener(new View.OnClickListener() {
            String text;

            @Override
            public void onClick(View v) {
                text = messageText.getText().toString();
                // Empty text takes the else branch and only shows a toast. Whitespace-only text
                // still counts as non-empty.
                if (text.length() != 0) {
                    // Below API 11 the text is copied with the older
                    // android.text.ClipboardManager.setText. From API 11 on it is wrapped in a
                    // plain-text ClipData labeled "Clip" and set as the primary clip.
                    if (sdkVersion < Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setText(text);
                        Toast.makeText(getApplicationContext(), "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
                    } else {
                        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Clip", text);
                        Toast.makeText(getApplicationContext(), "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
                        clipboard.setPrimaryClip(clip);
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Nothing to Copy", Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareText();
            }
        });

        // This interstitial loads with the same AdRequest as the banner above, and its listener
        // calls showAd as soon as loading completes.
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
        adMobInterstitial.loadAd(adRequest);

        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                //calling method to display interstitial ad
                showAd();
            }
        });
    }
}
