/*
 * Logs the string stored under "customkey" in a received OneSignal notification's extra data.
 * Notifications with no extra data, or without that key, produce no log line.
 */
package bradadex.humains.humaninsu;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

import org.json.JSONObject;

public class CustomDataHandler implements OneSignal.NotificationReceivedHandler{

    @Override
    public void notificationReceived(OSNotification notification) {
        // Read custom key from the notification's data.
        JSONObject data = notification.payload.additionalData;
        if (data != null) {
            String customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }
    }
}
