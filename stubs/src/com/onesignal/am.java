// Stand-in for the OneSignal SDK's entry point (obfuscated name am): handler registration, plus
// the push service's side (notificationReceived / notificationOpened), which tests use to play it.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

public final class am {

    /** Notification opened handler. */
    public interface j {
        void a(ae result);
    }

    /** Notification received handler. */
    public interface k {
        void a(ab notification);
    }

    private static volatile j openedHandler;
    private static volatile k receivedHandler;

    private am() {
    }

    public static void setNotificationOpenedHandler(j handler) {
        openedHandler = handler;
    }

    public static void setNotificationReceivedHandler(k handler) {
        receivedHandler = handler;
    }

    /** Hands the notification to the received handler, if one is set, on the main looper. */
    public static void notificationReceived(final ab notification) {
        final k handler = receivedHandler;
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.a(notification);
            }
        });
    }

    /** Hands the open result to the opened handler, if one is set, on the main looper. */
    public static void notificationOpened(final ae result) {
        final j handler = openedHandler;
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.a(result);
            }
        });
    }
}
