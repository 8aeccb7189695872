/*
 * Handles the user opening a OneSignal notification. The "activityToBeOpened" value in the extra
 * data decides which screen to start, and a tapped action button is logged and may show a toast.
 * The two checks run independently, so a single open can both start a screen and show a toast.
 */
package bradadex.humains.humaninsu;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.OSNotificationAction;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationAction.ActionType notificationAction = result.action.type;
        JSONObject data = result.notification.payload.additionalData;
        if (data != null) {
            // optString with a null fallback returns null when the key is absent, and then no
            // screen is started.
            String customKey = data.optString("activityToBeOpened", null);
            if (customKey != null) {
                if (customKey.equals("AnotherActivity")) {
                    Intent intent = new Intent(MyApplication.getAppContext(), Main4Activity.class);
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    // Any other value is parsed as a URI and passed to whatever app handles
                    // ACTION_VIEW for it; for example, a web address opens in a browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(customKey));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    MyApplication.getAppContext().startActivity(intent);
                }
            }

        }

        if (notificationAction == OSNotificationAction.ActionType.ActionTaken) {

            Log.i("OneSignalExample", "Button pressed with id: " + result.action.actionID);

            // Only the IDs "ActionOne" and "ActionTwo" show a toast; any other action ID is only
            // logged.
            if (result.action.actionID.equals("ActionOne")) {
                Toast.makeText(MyApplication.getAppContext(),
                        "ActionOne Button was pressed",
                        Toast.LENGTH_LONG)
                        .show();
            } else if (result.action.actionID.equals("ActionTwo")) {
                Toast.makeText(MyApplication.getAppContext(),
                        "ActionTwo Button was pressed",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }

    }
}
