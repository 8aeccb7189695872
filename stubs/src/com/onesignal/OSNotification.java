// Stand-in for the OneSignal SDK's OSNotification: payload.additionalData is its custom data.
package com.onesignal;

import org.json.JSONObject;

public class OSNotification {

    public final OSNotificationPayload payload;

    public OSNotification(JSONObject additionalData) {
        payload = new OSNotificationPayload(additionalData);
    }
}
