// Stand-in for the OneSignal SDK's notification (obfuscated name ab): d.f is its custom data.
package com.onesignal;

import org.json.JSONObject;

public class ab {

    public final Payload d;

    public ab(JSONObject customData) {
        d = new Payload(customData);
    }

    public static class Payload {

        /** Custom data sent with the notification; may be null. */
        public final JSONObject f;

        public Payload(JSONObject customData) {
            f = customData;
        }
    }
}
