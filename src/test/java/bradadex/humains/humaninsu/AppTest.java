package bradadex.humains.humaninsu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** What every app test shares: the backend stand-in, prefs, and waiting on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String USER = "user@mail.example";
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // All tests share one backend. Resetting it before each test keeps users, points and log
        // rows from carrying over.
        backend = BackendServer.shared();
        backend.reset();
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected void logIn(String email) {
        // commit writes before returning, so the activity under test reads the login.
        prefs("myloginapp").edit().putBoolean("loggedin", true).putString("email", email).commit();
    }

    /** Runs the main looper, and lets background work go on, until the condition holds. */
    protected void waitFor(String what, BooleanSupplier condition) {
        // Gives up after 10 s.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked before the deadline, so a condition that holds never fails
            // the wait.
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                // The sleep gives background threads time to post their results to the main
                // looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a second: long enough for a screen's first replies to be handled. */
    protected void settle() {
        long until = System.currentTimeMillis() + 1000;
        // This condition holds only once 1000 ms have passed, so the looper keeps running that
        // long.
        waitFor("a second", () -> System.currentTimeMillis() > until);
    }

    protected <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(context(), type));
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling runs the work posted during creation before the test sees the activity.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Waits for the activity to start another one, and gives that intent. */
    protected Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one found is kept in the
        // array the lambda can write to.
        waitFor("a started activity", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity that the intent names, as the platform would. */
    @SuppressWarnings("unchecked")
    protected Activity follow(Intent intent) {
        try {
            // This works only for intents that name a component.
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected String targetOf(Intent intent) {
        // The short class name starts with a dot, so ".Main4Activity" becomes "Main4Activity".
        // Intents without a component, such as choosers, give their action.
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName().replaceFirst("^\\.", "");
    }

    /** Clicks the activity's view that shows this text (for buttons without an id). */
    protected void clickText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Text matching finds views that contain the text, ignoring case. Requiring exactly one
        // match fails on ambiguous text instead of clicking the wrong view.
        assertTrue("no view shows " + text, found.size() == 1);
        found.get(0).performClick();
    }

    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }
}
