package bradadex.humains.humaninsu;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.onesignal.ac;
import com.onesignal.ae;
import com.onesignal.am;

import org.json.JSONObject;

public class NotificationOpenHandler implements am.j {

    @Override
    public void a(ae result) {
        ac.a notificationAction = result.b.a;
        JSONObject data = result.a.d.f;
        if (data != null) {
            String customKey = data.optString("activityToBeOpened", null);
            if (customKey != null) {
                if (customKey.equals("AnotherActivity")) {
                    Intent intent = new Intent(MyApplication.getAppContext(), Main4Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    MyApplication.getAppContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(customKey));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    MyApplication.getAppContext().startActivity(intent);
                }
            }

        }

        if (notificationAction == ac.a.ActionTaken) {

            Log.i("OneSignalExample", "Button pressed with id: " + result.b.b);

            if (result.b.b.equals("ActionOne")) {
                Toast.makeText(MyApplication.getAppContext(),
                        "ActionOne Button was pressed",
                        Toast.LENGTH_LONG)
                        .show();
            } else if (result.b.b.equals("ActionTwo")) {
                Toast.makeText(MyApplication.getAppContext(),
                        "ActionTwo Button was pressed",
                        Toast.LENGTH_LONG)
                        .show();
            }
        }

    }
}
