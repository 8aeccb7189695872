/*
 * Robolectric tests of sign-up, login and the main screen against the shared test backend, which
 * AppTest resets before each test. Helpers fill the form fields and click. Each test then waits
 * for the next started activity or a toast, and checks the backend's user record and the
 * "myloginapp" prefs. Started screens are compared by short class name through targetOf. USER is
 * an existing account whose password is "secret".
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** Sign up, log in and the main screen. */
public class AccountTest extends AppTest {

    /**
     * The email goes into editTextUserName and the phone number into editTextEmail. The first test
     * checks that the number comes back under the "Number" pref.
     */
    private Activity register(String email, String password, String number) {
        Activity register = start(RegisterActivity.class);
        ((EditText) register.findViewById(R.id.editTextUserName)).setText(email);
        ((EditText) register.findViewById(R.id.editTextPassword)).setText(password);
        ((EditText) register.findViewById(R.id.editTextEmail)).setText(number);
        register.findViewById(R.id.buttonRegister).performClick();
        return register;
    }

    /**
     * The click runs the login post on a background task, so callers must wait with nextStarted or
     * waitFor before asserting.
     */
    private Activity logInWith(String email, String password) {
        Activity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) login.findViewById(R.id.editTextPassword)).setText(password);
        login.findViewById(R.id.buttonLogin).performClick();
        return login;
    }

    @Test
    public void signUpCreatesTheUserAndOpensTheMainScreen() {
        // The mixed-case email is stored lowercased, both as the backend key and in prefs, and a
        // new user starts with vc "0.0".
        Activity register = register("New@Mail.example", "pw", "9876543210");
        assertEquals("Main4Activity", targetOf(nextStarted(register)));
        assertEquals("0.0", backend.user("new@mail.example").get("vc"));
        assertEquals("pw", backend.user("new@mail.example").get("password"));
        assertEquals("new@mail.example", prefs("myloginapp").getString("email", null));
        assertEquals("9876543210", prefs("myloginapp").getString("Number", null));

        register.findViewById(R.id.btn_link_login).performClick();
        assertEquals("LoginActivity", targetOf(nextStarted(register)));
    }

    @Test
    public void signUpWithATakenEmailToastsAndStays() {
        Activity register = register(USER, "other", "1");
        waitForToast("Username already exits");
        // Nothing started, the old password kept and no saved email together show that the taken
        // email changed nothing.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals("secret", backend.user(USER).get("password"));
        assertNull(prefs("myloginapp").getString("email", null));
    }

    @Test
    public void aSecondPostOfTheSamePosterSendsOnlyItsOwnFields() {
        // One poster is reused. The second post carries only an email, so b's vc is the default
        // "0.0" rather than the first post's ServerData 5.0. This shows that fields do not carry
        // over between posts.
        HttpPoster poster = new HttpPoster();
        String page = "http://app-backend.example/humreso/register.php";
        poster.post(new HashMap<>(Map.of("email", "a@mail.example", "ServerData", "5.0")), page);
        poster.post(new HashMap<>(Map.of("email", "b@mail.example")), page);
        assertEquals("0.0", backend.user("b@mail.example").get("vc"));
    }

    @Test
    public void logInWithTheRightPasswordSavesTheEmailAndOpensTheMainScreen() {
        Activity login = logInWith(USER, "secret");
        assertEquals("Main4Activity", targetOf(nextStarted(login)));
        assertTrue(prefs("myloginapp").getBoolean("loggedin", false));
        assertEquals(USER, prefs("myloginapp").getString("email", null));

        login = start(LoginActivity.class);
        login.findViewById(R.id.btn_link_register).performClick();
        assertEquals("RegisterActivity", targetOf(nextStarted(login)));
    }

    @Test
    public void logInWithAWrongPasswordToastsAndStays() {
        Activity login = logInWith(USER, "wrong");
        // Any toast satisfies the wait; the test then checks that no activity started and no email
        // was saved.
        waitFor("a toast", () -> toast() != null);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs("myloginapp").getString("email", null));
    }

    @Test
    public void mainScreenOpensEveryScreen() {
        // logIn only writes the prefs, so the main screen reads USER as its email without any
        // login post.
        logIn(USER);
        Map<Integer, String> screens = new LinkedHashMap<>();
        screens.put(R.id.btnDailyCheckin, "DailyCheckin");
        screens.put(R.id.btnVideo, "VideoActivt");
        screens.put(R.id.btnVidoess, "Vidoess");
        screens.put(R.id.btnTasks, "TaskDetails");
        screens.put(R.id.btnTaskActvt, "TaskActvt");
        screens.put(R.id.btnReferearn, "Referearn");
        screens.put(R.id.btnRecharge, "RedeemActivity");
        screens.put(R.id.btnHistory, "Pays");
        screens.put(R.id.btnHowUse, "HowUse");
        screens.put(R.id.btnProfiles, "Profiles");
        screens.put(R.id.btnGetRec, "GetRec");
        screens.put(R.id.btnCool, "Cool");
        screens.put(R.id.btnEntrepreneur, "Entrepreneur");
        screens.put(R.id.btnInsurance, "HomeActivity");
        screens.put(R.id.btnUpi, "Redeem");
        Main4Activity main = start(Main4Activity.class);
        Intent intent = null;
        // The map keeps insertion order, so after the loop intent belongs to btnUpi, whose extras
        // are checked next.
        for (Map.Entry<Integer, String> screen : screens.entrySet()) {
            main.findViewById(screen.getKey()).performClick();
            intent = nextStarted(main);
            assertEquals(screen.getValue(), targetOf(intent));
        }
        assertEquals("UPI ,100 ,Rs25", intent.getStringExtra("keyName"));
        assertEquals(100, intent.getIntExtra("key", 0));
        assertEquals(USER, intent.getStringExtra("em"));
        assertEquals("25", intent.getStringExtra("amo"));

        main.findViewById(R.id.btnPaytm).performClick();
        // The fragment transaction commits asynchronously, so the check waits on the looper.
        waitFor("PayFragment", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PayFragment);
    }
}
