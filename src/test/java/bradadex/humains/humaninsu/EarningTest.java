/*
 * Tests of the point-earning screens, driven through their ad listeners. A test turns on auto
 * time, opens a screen logged in as USER, taps "Watch Ad", then calls the listener's click and
 * close methods. When the wait should count, it moves the stored deadline into the past. Earned
 * points show up as the user's vc on the test backend plus one earning row. Waits and daily limits
 * show up as epoch-second deadlines in prefs such as "Andro1", "Andro", "limit1" and "limit". Task
 * tests walk TaskDetails, Task1, TaskImp, Vidoess and VideooActivity in turn, and the last two
 * tests cover TaskActvt's share and join.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Earning points: daily check-in, the AdMob and Facebook ad screens, tasks, share and join. */
public class EarningTest extends AppTest {

    /**
     * Epoch seconds, the unit of the deadlines kept in prefs.
     */
    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private void autoTime(int on) {
        // With AUTO_TIME at 0 the screens only toast a request to switch it on, as
        // autoTimeOffOnlyAsksToTurnItOn checks.
        Settings.Global.putInt(context().getContentResolver(), Settings.Global.AUTO_TIME, on);
    }

    private <T extends Activity> T opened(Class<T> type) {
        logIn(USER);
        return start(type);
    }

    /** Logs in, taps the main screen's button and gives the screen it opens. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T fromMainScreen(int button) {
        Activity main = opened(Main4Activity.class);
        main.findViewById(button).performClick();
        return (T) follow(nextStarted(main));
    }

    private void tapWatchAd(Activity a) {
        clickText(a, "Watch Ad");
    }

    /** Lets the wait after the click pass: the click's deadline, where the app keeps it, is put in the past. */
    private void waitPassed(String prefs, String key) {
        // Example: with now() at 1000 the key becomes 999, so the close that follows counts as a
        // completed wait.
        prefs(prefs).edit().putLong(key, now() - 1).commit();
    }

    private void adMobClickedAndClosed(com.google.android.gms.ads.InterstitialAd ad, boolean waited) {
        // The click is played first, so the close that follows has a click time to compare
        // against.
        ad.getAdListener().onAdLeftApplication();
        if (waited) waitPassed("ads1", "lTemp1");
        ad.getAdListener().onAdClosed();
    }

    private void facebookClickedAndClosed(com.facebook.ads.InterstitialAd ad, String prefs, String key, boolean waited) {
        ad.getAdListener().onAdClicked(ad);
        if (waited) waitPassed(prefs, key);
        ad.getAdListener().onInterstitialDismissed(ad);
    }

    private void assertEarned(String vc) {
        // vc is stored as a string, so "51.0" must match exactly. The earning row arrives
        // separately, hence the second wait.
        waitFor("points " + vc + " on the backend", () -> vc.equals(backend.user(USER).get("vc")));
        waitFor("an earning row", () -> backend.logs.size() == 1);
        assertEquals(USER, backend.logs.get(0).get("name"));
    }

    @Test
    public void dailyCheckinFromTheMainScreenAddsAPointAfterTheWait() {
        autoTime(1);
        // Starting at 50.0 means the check-in's single point gives 51.0.
        backend.user(USER).put("vc", "50.0");
        DailyCheckin a = fromMainScreen(R.id.btnDailyCheckin);
        waitFor("points", () -> a.points != null);
        tapWatchAd(a);
        assertTrue(ShadowToast.showedToast("Ad open Successfully"));
        adMobClickedAndClosed(a.clickAd, true);
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
        // A delta of 2 s allows for the clock moving between write and read. 43200 s is the 12 h
        // until the next check-in.
        assertEquals(43200, prefs("Andro1").getLong("lTemp1", 0) - now(), 2);
        assertEarned("51.0");
    }

    @Test
    public void dailyCheckinBackPressGoesThroughTheExitAd() {
        DailyCheckin a = opened(DailyCheckin.class);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // isLoaded being false is taken to mean the exit ad was shown. Closing it then opens the
        // main screen.
        assertFalse("exit ad shown", a.exitAd.isLoaded());
        a.exitAd.getAdListener().onAdClosed();
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
    }

    @Test
    public void videoActivtFromTheMainScreenAddsAPointAndStoresTheDailyLimit() {
        autoTime(1);
        prefs("limit1").edit().putLong("todayEarn1", 5).commit();
        VideoActivt a = fromMainScreen(R.id.btnVideo);
        waitFor("points", () -> a.points != null);
        tapWatchAd(a);
        assertTrue(ShadowToast.showedToast("Ad open Successfully"));
        adMobClickedAndClosed(a.interstitialAd, true);
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
        // 300 s until the next ad, and 86400 s, one day, until the daily count resets.
        assertEquals(300, prefs("Andro1").getLong("lTemp1", 0) - now(), 2);
        assertEquals(86400, prefs("limit1").getLong("time1", 0) - now(), 2);
        assertEarned("1.0");
    }

    @Test
    public void videoActivtEarnsThroughTheSecondAdUnitWhenTheFirstFailsToLoad() {
        autoTime(1);
        VideoActivt a = opened(VideoActivt.class);
        waitFor("points", () -> a.points != null);
        // A load failure is played through the listener. The screen then loads the unit named by
        // interstitial_full_screen1.
        a.interstitialAd.getAdListener().onAdFailedToLoad(3);
        waitFor("the second unit's ad", () -> a.interstitialAd.isLoaded());
        assertEquals(a.getString(R.string.interstitial_full_screen1), a.interstitialAd.getAdUnitId());
        tapWatchAd(a);
        adMobClickedAndClosed(a.interstitialAd, true);
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
        assertEarned("1.0");
    }

    @Test
    public void vidoessFromTheMainScreenAddsAPointForTheFacebookAd() {
        autoTime(1);
        prefs("limit").edit().putLong("todayEarn", 15).commit();
        Vidoess a = fromMainScreen(R.id.btnVidoess);
        waitFor("points", () -> a.points != null);
        tapWatchAd(a);
        assertTrue(ShadowToast.showedToast("Ad open Successfully"));
        facebookClickedAndClosed(a.interstitialAd, "ads", "lTemp", true);
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
        assertEquals(300, prefs("Andro").getLong("lTemp", 0) - now(), 2);
        assertEquals(86400, prefs("limit").getLong("time", 0) - now(), 2);
        assertEarned("1.0");
    }

    @Test
    public void autoTimeOffOnlyAsksToTurnItOn() {
        autoTime(0);
        for (Class<? extends Activity> type : List.of(DailyCheckin.class, VideoActivt.class, Vidoess.class, VideooActivity.class)) {
            tapWatchAd(opened(type));
            assertEquals(type.getSimpleName(), "Change the time to automatic to earn points", toast());
        }
    }

    @Test
    public void closingTheAdBeforeTheWaitAddsNoPoint() {
        autoTime(1);
        DailyCheckin d = opened(DailyCheckin.class);
        tapWatchAd(d);
        adMobClickedAndClosed(d.clickAd, false);
        // Each screen names its own wait in the toast: 20 s for the check-in, 15 s for the ad
        // screens, and an install message for VideooActivity. None of them finishes.
        assertEquals("Sorry! Point Not Added Point Because You didnt wait for 20 seconds", toast());
        VideoActivt v = opened(VideoActivt.class);
        tapWatchAd(v);
        adMobClickedAndClosed(v.interstitialAd, false);
        assertEquals("Sorry! Point Not Added Point Because You didnt wait for 15 seconds", toast());
        Vidoess f = opened(Vidoess.class);
        tapWatchAd(f);
        facebookClickedAndClosed(f.interstitialAd, "ads", "lTemp", false);
        assertEquals("Sorry! Point Not Added Point Because You didnt wait for 15 seconds", toast());
        VideooActivity i = opened(VideooActivity.class);
        tapWatchAd(i);
        facebookClickedAndClosed(i.interstitialAd, "ads1", "lTemp1", false);
        assertEquals("Sorry! COints Not Added Because You didnt install app", toast());
        for (Activity a : List.of(d, v, f, i)) assertFalse(a.isFinishing());
    }

    @Test
    public void returningAfterTheToldWaitAddsThePoint() throws InterruptedException {
        autoTime(1);
        DailyCheckin d = opened(DailyCheckin.class);
        VideoActivt v = start(VideoActivt.class);
        Vidoess f = start(Vidoess.class);
        waitFor("points", () -> d.points != null && v.points != null && f.points != null);
        for (Activity a : List.of(d, v, f)) tapWatchAd(a);
        d.clickAd.getAdListener().onAdLeftApplication();
        // Real sleeps are needed because the screens compare wall-clock seconds. The check-in is
        // clicked at 0 s and the Facebook ad at 5 s. Both close at 21 s, which is 21 and 16 s
        // after their clicks. The AdMob screen is clicked at 21 s and closed at 37 s.
        Thread.sleep(5000);
        f.interstitialAd.getAdListener().onAdClicked(f.interstitialAd);
        Thread.sleep(16000); // told 20 s (check-in) and 15 s (ad screens): back one second after each
        d.clickAd.getAdListener().onAdClosed();
        f.interstitialAd.getAdListener().onInterstitialDismissed(f.interstitialAd);
        v.interstitialAd.getAdListener().onAdLeftApplication(); // after the check-in: both keep the click in ads1
        Thread.sleep(16000);
        v.interstitialAd.getAdListener().onAdClosed();
        assertEquals(List.of(true, true, true), List.of(d.isFinishing(), v.isFinishing(), f.isFinishing()));
    }

    @Test
    public void anAccountWithoutPointsOnTheBackendEarnsNothingAndDoesNotCrash() {
        autoTime(1);
        logIn("nobody@mail.example");
        DailyCheckin d = start(DailyCheckin.class);
        VideoActivt v = start(VideoActivt.class);
        Vidoess f = start(Vidoess.class);
        VideooActivity i = start(VideooActivity.class);
        settle(); // the empty points replies
        tapWatchAd(d);
        adMobClickedAndClosed(d.clickAd, true);
        tapWatchAd(v);
        adMobClickedAndClosed(v.interstitialAd, true);
        tapWatchAd(f);
        facebookClickedAndClosed(f.interstitialAd, "ads", "lTemp", true);
        // With no points on the backend, none of the four screens finishes, even though every wait
        // was passed.
        assertEquals("Sorry! Point Not Added Point Because You didnt wait for 15 seconds", toast());
        tapWatchAd(i);
        facebookClickedAndClosed(i.interstitialAd, "ads1", "lTemp1", true);
        assertEquals("Sorry! COints Not Added Because You didnt install app", toast());
        for (Activity a : List.of(d, v, f, i)) assertFalse(a.isFinishing());
    }

    @Test
    public void dailyCheckinLimitTakesEffectAfterThreeCheckinsAndLeavesTheOtherLimits() {
        autoTime(1);
        // A limit deadline ten minutes ahead on the AdMob screen alone, so at the end VideoActivt
        // closes while Vidoess stays open.
        prefs("limit1").edit().putLong("time1", now() + 600).commit(); // the AdMob ad screen's limit
        for (int i = 1; i <= 3; i++) {
            DailyCheckin a = opened(DailyCheckin.class);
            waitFor("points", () -> a.points != null);
            tapWatchAd(a);
            adMobClickedAndClosed(a.clickAd, true);
            String vc = i + ".0";
            waitFor("points " + vc + " on the backend", () -> vc.equals(backend.user(USER).get("vc")));
            waitPassed("Andro1", "lTemp1"); // the 12 h wait is over
        }
        // The fourth opening hits the check-in's daily limit: a toast, then a return to the main
        // screen.
        DailyCheckin a = opened(DailyCheckin.class);
        assertTrue(ShadowToast.showedToast("Today Earning Limit if You want More Earn Come Back Tomorrow"));
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
        assertFalse("Facebook ad screen", opened(Vidoess.class).isFinishing());
        assertTrue("AdMob ad screen", opened(VideoActivt.class).isFinishing());
    }

    @Test
    public void openingWithinTheWaitSendsBackToTheMainScreen() {
        // Deadlines ten minutes ahead. The toast says 599 or 600 depending on whether a second
        // ticked before the screen computed it.
        prefs("Andro1").edit().putLong("lTemp1", now() + 600).commit();
        prefs("Andro").edit().putLong("lTemp", now() + 600).commit();
        for (Class<? extends Activity> type : List.of(DailyCheckin.class, VideoActivt.class, Vidoess.class)) {
            Activity a = opened(type);
            assertTrue(toast(), toast().matches("Please Come Back After (599|600) Seconds to Earn More"));
            assertEquals("Main4Activity", targetOf(nextStarted(a)));
        }
    }

    @Test
    public void taskGoesFromNothingToCompletedThroughImpressionsClickAndInstall() {
        autoTime(1);
        // Non-zero counters are seeded so the test can show that opening TaskDetails resets all
        // twelve to 0.
        prefs("buttton_click").edit().putInt("impressions", 7).putInt("installs4", 1).commit();
        Activity details = fromMainScreen(R.id.btnTasks);
        assertEquals(12, prefs("buttton_click").getAll().size());
        assertTrue(prefs("buttton_click").getAll().values().stream().allMatch(n -> n.equals(0)));
        details.findViewById(R.id.button1).performClick();
        Activity task = follow(nextStarted(details));
        // Ten rounds through TaskImp, each adding one impression, before the task's button leads
        // to the click step.
        for (int i = 1; i <= 10; i++) {
            task.findViewById(R.id.button).performClick();
            Activity impression = follow(nextStarted(task));
            assertEquals(i, prefs("buttton_click").getInt("impressions", 0));
            task = follow(nextStarted(impression));
        }
        task.findViewById(R.id.button).performClick();
        Vidoess click = (Vidoess) follow(nextStarted(task));
        waitFor("points", () -> click.points != null);
        tapWatchAd(click);
        facebookClickedAndClosed(click.interstitialAd, "ads", "lTemp", true);
        // The Facebook click on Vidoess counts as the task's click and earns 1.0.
        assertEquals(1, prefs("buttton_click").getInt("clicks", 0));
        waitFor("the click's point on the backend", () -> "1.0".equals(backend.user(USER).get("vc")));

        Activity main = follow(nextStarted(click));
        main.findViewById(R.id.btnTasks).performClick();
        details = follow(nextStarted(main));
        details.findViewById(R.id.button1).performClick();
        task = follow(nextStarted(details));
        task.findViewById(R.id.button).performClick();
        VideooActivity install = (VideooActivity) follow(nextStarted(task));
        waitFor("points", () -> install.points != null);
        tapWatchAd(install);
        facebookClickedAndClosed(install.interstitialAd, "ads1", "lTemp1", true);
        task = follow(nextStarted(install));
        assertEquals("Task1", task.getClass().getSimpleName());
        // 31.0 is the 1.0 from the click plus 30 from the install.
        assertEquals("31.0", backend.user(USER).get("vc"));
        assertEquals(1, prefs("buttton_click").getInt("installs", 0));
        task.findViewById(R.id.button).performClick();
        // With impressions, click and install done, Task1's button only toasts that the task is
        // complete.
        assertEquals("You have completed this task you can move to next Task", toast());
    }

    @Test
    public void taskActvtOpensTheMainScreenAfterSharingAndJoining() {
        TaskActvt a = fromMainScreen(R.id.btnTaskActvt);
        a.findViewById(R.id.wa).performClick();
        Intent chooser = nextStarted(a);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Referal Code =" + USER));
        a.findViewById(R.id.tele).performClick();
        // The join button starts an intent whose data is the channel address.
        assertEquals("https://t.me/ExampleChannel", nextStarted(a).getDataString());
        // The five-second idle lets the screen's delayed work after the share run. Without it, the
        // first press still asks for the share, as the next test shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        a.findViewById(R.id.button).performClick();
        assertEquals("Main4Activity", targetOf(nextStarted(a)));
    }

    @Test
    public void taskActvtAsksToShareThenToJoin() {
        TaskActvt a = opened(TaskActvt.class);
        a.findViewById(R.id.wa).performClick();
        a.findViewById(R.id.button).performClick();
        assertEquals("Please share app in whatsapp to complete task", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        a.findViewById(R.id.button).performClick();
        // After the idle the share counts, so the next missing step is the join.
        assertEquals("Please join in telegram channel", toast());
    }
}
