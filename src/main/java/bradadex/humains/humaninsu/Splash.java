/*
 * Shows the splash layout, installs MultiDex, initializes Firebase and then finishes itself after
 * about five seconds from a background thread. No next screen is started here.
 */
package bradadex.humains.humaninsu;

import android.content.Context;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;

public class Splash extends AppCompatActivity
{

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // Installing here loads the secondary dex files before onCreate or any other code of this
        // activity runs.
        MultiDex.install(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super. onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MultiDex.install(this);
        FirebaseApp.initializeApp(this);
        Thread splashThread = new Thread()
        {
            @Override
            public void run()
            {
                try
                {
                    int i=0;
                    // 50 sleeps of 100 ms make the 5000 ms wait.
                    while(i<5000)
                    {
                        sleep(100);
                        i=i+100;
                    }
                }
                catch(InterruptedException e)
                {
                    // the activity is closed in finally
                }
                finally
                {
                    // Runs after the full wait and also after an interrupt, so the activity closes
                    // either way.
                    finish();
                }
            };
        };
        splashThread.start();
    }
}
