/*
 * Stores the application context in a static field returned by getAppContext. When the process
 * starts, it also registers the OneSignal handlers for opened and received notifications.
 */
package bradadex.humains.humaninsu;

import android.app.Application;
import android.content.Context;

import com.onesignal.OneSignal;

public class MyApplication extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        OneSignal.setNotificationOpenedHandler(new NotificationOpenHandler());
        OneSignal.setNotificationReceivedHandler(new CustomDataHandler());
    }
}
