package bradadex.humains.humaninsu;

import android.util.Log;

import com.onesignal.ab;
import com.onesignal.am;

import org.json.JSONObject;

public class CustomDataHandler implements am.k{

    @Override
    public void a(ab result) {
        // Read custom key from the notification's data.
        JSONObject data = result.d.f;
        if (data != null) {
            String customKey = data.optString("customkey", null);
            if (customKey != null)
                Log.i("OneSignalExample", "customkey set with value: " + customKey);
        }
    }
}
