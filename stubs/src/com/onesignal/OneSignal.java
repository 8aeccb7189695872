// Stand-in for the OneSignal SDK's entry point: handler registration, plus the push service's
// side (notificationReceived / notificationOpened), which tests use to play it.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

public final class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    private static volatile NotificationOpenedHandler openedHandler;
    private static volatile NotificationReceivedHandler receivedHandler;

    private OneSignal() {
    }

    public static void setNotificationOpenedHandler(NotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    public static void setNotificationReceivedHandler(NotificationReceivedHandler handler) {
        receivedHandler = handler;
    }

    /** Hands the notification to the received handler, if one is set, on the main looper. */
    public static void notificationReceived(final OSNotification notification) {
        final NotificationReceivedHandler handler = receivedHandler;
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.notificationReceived(notification);
            }
        });
    }

    /** Hands the open result to the opened handler, if one is set, on the main looper. */
    public static void notificationOpened(final OSNotificationOpenResult result) {
        final NotificationOpenedHandler handler = openedHandler;
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.notificationOpened(result);
            }
        });
    }
}
