/*
 * Exercises the notification handlers the app registers by calling OneSignal.notificationReceived
 * and notificationOpened directly with OSNotification objects built from JSON. Results are seen
 * only through side effects: log lines under the OneSignalExample tag, activities started from the
 * application context, and toasts. Because handlers may run later, the helpers use waitFor instead
 * of reading once.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationAction.ActionType;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push notifications through the OneSignal stand-in, with the handlers MyApplication registers. */
public class NotificationTest extends AppTest {

    /**
     * Wraps one key/value pair as the notification's JSON payload.
     */
    private static OSNotification notification(String key, String value) throws Exception {
        return new OSNotification(new JSONObject().put(key, value));
    }

    /**
     * A plain Opened action with no button id, as when the notification body is tapped.
     */
    private static void open(OSNotification notification) {
        OneSignal.notificationOpened(new OSNotificationOpenResult(notification,
                new OSNotificationAction(ActionType.Opened, null)));
    }

    /**
     * Reads the application's shadow because the handlers start activities from the application
     * context; the one-element array lets the lambda hand back the intent it found.
     */
    private Intent nextStartedFromApp() {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * The whole message must match exactly, so a prefix or extra text doesn't count.
     */
    private boolean logged(String message) {
        return ShadowLog.getLogsForTag("OneSignalExample").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void receivedNotificationLogsItsCustomKey() throws Exception {
        OneSignal.notificationReceived(notification("customkey", "spring offer"));
        waitFor("customkey log", () -> logged("customkey set with value: spring offer"));
    }

    @Test
    public void openedNotificationOpensTheMainScreenOrItsUrl() throws Exception {
        // A value that isn't a URL opens Main4Activity; a URL value instead gives an ACTION_VIEW
        // intent carrying that URL as its data.
        open(notification("activityToBeOpened", "AnotherActivity"));
        assertEquals("Main4Activity", targetOf(nextStartedFromApp()));

        open(notification("activityToBeOpened", "http://backend.example/offer"));
        Intent view = nextStartedFromApp();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://backend.example/offer", view.getDataString());
    }

    @Test
    public void actionButtonsToastTheirId() {
        for (String id : new String[]{"ActionOne", "ActionTwo"}) {
            // The notification payload is null here, so the toast can depend only on the action
            // id.
            OneSignal.notificationOpened(new OSNotificationOpenResult(new OSNotification(null),
                    new OSNotificationAction(ActionType.ActionTaken, id)));
            waitForToast(id + " Button was pressed");
        }
    }

    @Test
    public void notificationWithoutCustomDataOpensNothing() {
        OneSignal.notificationReceived(new OSNotification(null));
        open(new OSNotification(null));
        // The looper is idled first so any posted work has already run before checking that
        // nothing started and nothing was logged.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ShadowLog.getLogsForTag("OneSignalExample").size());
    }
}
