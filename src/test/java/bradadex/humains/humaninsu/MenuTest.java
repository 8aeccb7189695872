/*
 * Drives the launch screen, three menu activities and the details screen through Robolectric,
 * asserting which activity each click or backend reply starts. assertSixInsuranceTexts is shared
 * by the menu tests: it clicks each id in INSURANCE_BUTTONS and collects the "details" extras, so
 * every menu must start DetailsActivity with six distinct texts. Tests shape the backend's replies
 * and user map before starting SplashActivity, and the ad test swaps the fallback ad's listener
 * before letting the main looper run.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

/** Launch, the insurance menus and the details screen. */
public class MenuTest extends AppTest {
    /**
     * Order doesn't matter to the checks because the texts go into a set, but adding an id would
     * also require changing the count of 6 asserted below.
     */
    private static final int[] INSURANCE_BUTTONS = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6};

    /** Clicks b1-b6 and checks each opens DetailsActivity with a text of its own. */
    private void assertSixInsuranceTexts(Activity menu) {
        // A HashSet drops duplicates, so two buttons with the same text leave the size below 6 and
        // fail.
        Set<String> texts = new HashSet<>();
        for (int id : INSURANCE_BUTTONS) {
            menu.findViewById(id).performClick();
            // Each intent is read right after its click, pairing every button with the activity it
            // started.
            Intent details = nextStarted(menu);
            assertEquals("DetailsActivity", targetOf(details));
            texts.add(details.getStringExtra("details"));
        }
        // A null extra would count once in the set but then throw in the startsWith check below.
        assertEquals(6, texts.size());
        // At least one text must start with the life insurance heading; which button gives it is
        // not fixed.
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("Life insurance")));
    }

    @Test
    public void launchWithAnotherAccountNumberOpensWhatStatus1() {
        // Changing the stored AccountNumber away from the seeded value sends launch to
        // WhatStatus1, while StartApp shows the seeded account landing on WhatStatus.
        backend.user(USER).put("AccountNumber", "2");
        assertEquals("WhatStatus1", targetOf(nextStarted(start(SplashActivity.class))));
    }

    @Test
    public void launchWithAReplyThatIsNotJsonOrHasNoRowOpensWhatStatus1() {
        backend.replies.put("/humreso/logins.php", "Service busy");
        assertEquals("WhatStatus1", targetOf(nextStarted(start(SplashActivity.class))));
        // Clearing the canned reply lets the second launch get the backend's normal answer, now
        // without USER's row.
        backend.replies.clear();
        backend.users.remove(USER);
        assertEquals("WhatStatus1", targetOf(nextStarted(start(SplashActivity.class))));
    }

    @Test
    public void launchWithTheBackendFailingOpensWhatStatus1() {
        backend.replies.put("/humreso/logins.php", "404 no page");
        assertEquals("WhatStatus1", targetOf(nextStarted(start(SplashActivity.class))));
    }

    @Test
    public void whatStatusOpensDetailsAndTheMainScreenOnlyWithASavedEmail() {
        Activity menu = start(WhatStatus.class);
        assertSixInsuranceTexts(menu);
        // Before any login this click leads to LoginActivity; after logIn(USER) and a fresh start
        // the same click leads to Main4Activity.
        menu.findViewById(R.id.b7).performClick();
        assertEquals("LoginActivity", targetOf(nextStarted(menu)));

        logIn(USER);
        menu = start(WhatStatus.class);
        menu.findViewById(R.id.b7).performClick();
        assertEquals("Main4Activity", targetOf(nextStarted(menu)));
    }

    @Test
    public void whatStatus1OpensDetails() {
        assertSixInsuranceTexts(start(WhatStatus1.class));
    }

    @Test
    public void whatStatus1ShowsTheAdMobAdOnlyWhenTheFacebookAdFails() {
        // Only create() runs, so the ads' load callbacks happen when the main looper is idled
        // below.
        WhatStatus1 menu = Robolectric.buildActivity(WhatStatus1.class).create().get();
        int[] adMobShown = {0};
        // The wrapper keeps the app's own onAdLoaded behaviour but turns onAdOpened into a
        // counter, so the test sees whether the fallback was displayed.
        AdListener app = menu.fallbackFullScreenAd.getAdListener();
        menu.fallbackFullScreenAd.setAdListener(new AdListener() {
            @Override public void onAdLoaded() { app.onAdLoaded(); }
            @Override public void onAdOpened() { adMobShown[0]++; }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("Facebook ad already shown", menu.interstitialAd.show());
        assertEquals(0, adMobShown[0]);
        // Reporting a Facebook ad error, then idling, must open the fallback exactly once.
        menu.interstitialAd.getAdListener().onError(menu.interstitialAd, new AdError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adMobShown[0]);
    }

    @Test
    public void homeActivityFromTheMainScreenOpensDetailsAndLogin() {
        Activity main = start(Main4Activity.class);
        main.findViewById(R.id.btnInsurance).performClick();
        Activity home = follow(nextStarted(main));
        assertSixInsuranceTexts(home);
        home.findViewById(R.id.b7).performClick();
        assertEquals("LoginActivity", targetOf(nextStarted(home)));
    }

    @Test
    public void detailsShowsTheTextOfTheButton() {
        Activity menu = start(WhatStatus1.class);
        menu.findViewById(R.id.b4).performClick();
        Intent intent = nextStarted(menu);
        Activity details = follow(intent);
        // The details screen shows the extra verbatim and starts nothing further.
        assertEquals(intent.getStringExtra("details"), ((TextView) details.findViewById(R.id.tv)).getText().toString());
        assertTrue(intent.getStringExtra("details").startsWith("Motor insurance"));
        assertNull(shadowOf(details).getNextStartedActivity());
    }
}
