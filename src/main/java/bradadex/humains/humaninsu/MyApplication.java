package bradadex.humains.humaninsu;

import android.app.Application;
import android.content.Context;

import com.onesignal.am;

public class MyApplication extends Application {
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        am.setNotificationOpenedHandler(new NotificationOpenHandler());
        am.setNotificationReceivedHandler(new CustomDataHandler());
    }
}
