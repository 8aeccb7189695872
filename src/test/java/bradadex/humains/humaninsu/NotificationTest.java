package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.onesignal.ab;
import com.onesignal.ac;
import com.onesignal.ae;
import com.onesignal.am;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push notifications through the OneSignal stand-in, with the handlers MyApplication registers (JOBS 25). */
public class NotificationTest extends AppTest {

    private static ab notification(String key, String value) throws Exception {
        return new ab(new JSONObject().put(key, value));
    }

    private static void open(ab notification) {
        am.notificationOpened(new ae(notification, new ac(ac.a.Opened, null)));
    }

    private Intent nextStartedFromApp() {
        Intent[] next = new Intent[1];
        waitFor("a started activity", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    private boolean logged(String message) {
        return ShadowLog.getLogsForTag("OneSignalExample").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void receivedNotificationLogsItsCustomKey() throws Exception {
        am.notificationReceived(notification("customkey", "spring offer"));
        waitFor("customkey log", () -> logged("customkey set with value: spring offer"));
    }

    @Test
    public void openedNotificationOpensTheMainScreenOrItsUrl() throws Exception {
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
            am.notificationOpened(new ae(new ab(null), new ac(ac.a.ActionTaken, id)));
            waitForToast(id + " Button was pressed");
        }
    }

    @Test
    public void notificationWithoutCustomDataOpensNothing() {
        am.notificationReceived(new ab(null));
        open(new ab(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ShadowLog.getLogsForTag("OneSignalExample").size());
    }
}
