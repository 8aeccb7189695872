/*
 * Covers the points-spending screens: RedeemActivity's recharge buttons, the PayFragment inside
 * Main4Activity, the Redeem screen and the Pays history list. Every test logs in USER with PHONE
 * saved under Number in the myloginapp preferences, then sets the backend's "vc" entry and checks
 * three outcomes of a redeem: the new vc text, a row appended to backend.recharges, and a
 * RedeemRecord in Firebase under users. record() and recharged() both wait for results, so they
 * must be called after the click that triggers the redeem. Refusals are checked through the toast
 * and an unchanged backend.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.DateFormat;
import java.util.Map;

/** Recharge, Paytm redeem, UPI redeem and the history of recharges. */
public class RedeemTest extends AppTest {
    /**
     * Saved as the user's Number; RedeemActivity and PayFragment put it into the record's name and
     * detail.
     */
    private static final String PHONE = "9876543210";

    @Before
    public void logInWithNumber() {
        logIn(USER);
        // commit() writes synchronously, so the number is stored before any screen starts.
        prefs("myloginapp").edit().putString("Number", PHONE).commit();
    }

    /** The RedeemRecord that the screen stored in Firebase under users/(the key in its field). */
    private RedeemRecord record(Object screen, String keyField) {
        // The listener runs asynchronously, so it hands back its value through this one-element
        // array.
        RedeemRecord[] got = new RedeemRecord[1];
        // The key's field differs by screen: RedeemActivity and PayFragment use userKey, Redeem
        // uses pushKey.
        String key = ReflectionHelpers.getField(screen, keyField);
        // addValueEventListener keeps listening, but only the first non-null value is returned.
        FirebaseDatabase.getInstance().getReference("users").child(key).addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot.getValue(RedeemRecord.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        waitFor("the Firebase record", () -> got[0] != null);
        return got[0];
    }

    /** Waits for the backend's points and the n-th recharge row, checks the row, and gives it. */
    private Map<String, String> recharged(String points, int n, String title, String price) throws Exception {
        waitFor("points " + points + " and recharge row " + n,
                () -> points.equals(backend.user(USER).get("vc")) && backend.recharges.size() == n);
        Map<String, String> row = backend.recharges.get(n - 1);
        // Title, shortdesc and price are joined into one string for a single comparison; shortdesc
        // must be the logged-in email.
        assertEquals(title + " " + USER + " " + price, row.get("title") + " " + row.get("shortdesc") + " " + row.get("price"));
        // The rating column must parse in the default locale's date-time format, otherwise
        // ParseException fails the test.
        DateFormat.getDateTimeInstance().parse(row.get("rating"));
        return row;
    }

    @Test
    public void rechargeButtonsLowerPointsStoreRowAndRecordThenOpenMain() throws Exception {
        backend.user(USER).put("vc", "400.0");
        // Each row is {button id, points taken, price stored}; from 400 the four take
        // 30+50+100+200 = 380, leaving 20, so every step has enough.
        int[][] offers = {{R.id.button, 30, 5}, {R.id.button1, 50, 10}, {R.id.button2, 100, 25}, {R.id.button3, 200, 60}};
        Activity main = start(Main4Activity.class);
        // A float gives the backend's text form, e.g. Float.toString(370f) is "370.0" after the
        // first button.
        float left = 400;
        for (int i = 0; i < offers.length; i++) {
            main.findViewById(R.id.btnRecharge).performClick();
            // Each pass opens a fresh RedeemActivity from the Main4Activity started by the
            // previous redeem.
            RedeemActivity screen = (RedeemActivity) follow(nextStarted(main));
            waitFor("points", () -> screen.points != null);
            screen.findViewById(offers[i][0]).performClick();
            main = follow(nextStarted(screen));
            assertTrue(main instanceof Main4Activity);
            left -= offers[i][1];
            recharged(Float.toString(left), i + 1, "Paytm", "" + offers[i][2]);
            RedeemRecord record = record(screen, "userKey");
            assertEquals(PHONE, record.name);
            // The description begins with a fixed label, then the points spent, e.g. 30 on the
            // first pass.
            assertTrue(record.description.startsWith("Paytm ," + offers[i][1] + " ,"));
            assertTrue(record.detail.startsWith(PHONE + "  " + PHONE));
        }
    }

    @Test
    public void rechargeWithTooFewPointsChangesNothing() {
        // One below the cheapest recharge of 30.
        backend.user(USER).put("vc", "29.0");
        RedeemActivity screen = start(RedeemActivity.class);
        waitFor("points", () -> screen.points != null);
        screen.findViewById(R.id.button).performClick();
        assertEquals("No Sufficient Points to redeem", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("29.0", backend.user(USER).get("vc"));
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void rechargeWithUnreadableBalanceChangesNothing() {
        // A non-numeric balance must be refused on all four buttons with the same toast as too few
        // points, and vc keeps its text.
        backend.user(USER).put("vc", "abc");
        RedeemActivity screen = start(RedeemActivity.class);
        settle();
        for (int id : new int[] {R.id.button, R.id.button1, R.id.button2, R.id.button3}) {
            screen.findViewById(id).performClick();
            assertEquals("No Sufficient Points to redeem", toast());
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("abc", backend.user(USER).get("vc"));
        assertTrue(backend.recharges.isEmpty());
    }

    private PayFragment showPay(Main4Activity main) {
        main.findViewById(R.id.btnPaytm).performClick();
        // The fragment is added to fragment_container after the click, so the test waits for it
        // before casting.
        waitFor("PayFragment", () -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null);
        PayFragment pay = (PayFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor("points", () -> pay.points != null);
        return pay;
    }

    @Test
    public void paytmButtonsLowerPointsStoreRowsAndRecordThenOpenMain() throws Exception {
        // 30 points cover both offers exactly: 10, then 20, ending at 0.
        backend.user(USER).put("vc", "30.0");
        int[][] offers = {{R.id.button, 10, 5}, {R.id.button1, 20, 10}};
        Main4Activity main = start(Main4Activity.class);
        // An int makes left + ".0" match the backend's text, e.g. 20 becomes "20.0".
        int left = 30;
        for (int i = 0; i < offers.length; i++) {
            PayFragment pay = showPay(main);
            pay.getView().findViewById(offers[i][0]).performClick();
            // A successful redeem finishes the host activity, and the next pass continues in the
            // Main4Activity it started.
            assertTrue(main.isFinishing());
            main = (Main4Activity) follow(nextStarted(main));
            left -= offers[i][1];
            Map<String, String> row = recharged(left + ".0", i + 1, PHONE, "" + offers[i][2]);
            waitFor("redeem request", () -> !backend.redeemRequests.isEmpty());
            // The request's values, in map order: email, points, price, a fixed label, phone, and
            // the same time text as the recharge row.
            assertEquals(USER + " " + offers[i][1] + " " + offers[i][2] + " Paytm " + PHONE + " " + row.get("rating"),
                    String.join(" ", backend.redeemRequests.remove(0).values()));
            RedeemRecord record = record(pay, "userKey");
            assertEquals(PHONE, record.name);
            assertTrue(record.description.startsWith("Paytm ," + offers[i][1] + " ,"));
            // Unlike RedeemActivity, whose detail starts with the phone twice, the fragment's
            // detail starts with the email and then the phone.
            assertTrue(record.detail.startsWith(USER + "  " + PHONE));
        }
    }

    @Test
    public void paytmWithTooFewPointsChangesNothing() {
        // One below the cheapest fragment offer of 10.
        backend.user(USER).put("vc", "9.0");
        Main4Activity main = start(Main4Activity.class);
        showPay(main).getView().findViewById(R.id.button).performClick();
        assertEquals("No Sufficient Points to redeem", toast());
        assertFalse(main.isFinishing());
        assertEquals("9.0", backend.user(USER).get("vc"));
    }

    @Test
    public void paytmWithUnreadableBalanceChangesNothing() {
        backend.user(USER).put("vc", "abc");
        Main4Activity main = start(Main4Activity.class);
        main.findViewById(R.id.btnPaytm).performClick();
        settle();
        // The fragment is fetched directly instead of through showPay, which waits for points to
        // be non-null.
        main.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.button).performClick();
        assertEquals("No Sufficient Points to redeem", toast());
        assertFalse(main.isFinishing());
        assertEquals("abc", backend.user(USER).get("vc"));
    }

    @Test
    public void upiRedeemLowersPointsByKeyStoresRowAndRecordThenOpensMain() throws Exception {
        backend.user(USER).put("vc", "150.0");
        Main4Activity main = start(Main4Activity.class);
        main.findViewById(R.id.btnUpi).performClick();
        Redeem screen = (Redeem) follow(nextStarted(main));
        // Without a key extra the screen offers 100 points for a price of 25.
        assertEquals("UPI ,100 ,Rs25", ((TextView) screen.findViewById(R.id.textView4)).getText().toString());
        waitFor("points", () -> screen.balance != null);
        // emailField holds the UPI id on this screen.
        screen.emailField.setText("user@okbank");
        clickText(screen, "Redeem");
        assertEquals("Main4Activity", targetOf(nextStarted(screen)));
        // 150 - 100 leaves "50.0".
        recharged("50.0", 1, "UPI", "25");
        RedeemRecord record = record(screen, "pushKey");
        assertEquals("user@okbank UPI ,100 ,Rs25", record.name + " " + record.description);
        assertTrue(record.detail.contains("user@okbank"));
    }

    @Test
    public void upiRedeemWithoutUpiIdAsksForIt() {
        Redeem screen = start(Redeem.class);
        waitFor("points", () -> screen.balance != null);
        clickText(screen, "Redeem");
        // With no UPI id the screen asks for details, even though points have loaded.
        assertEquals("Fill all the details", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Taps Redeem on the UPI screen for 100 points with a UPI id, and checks that nothing changed. */
    private void upiRedeemRefused(String points) {
        // The key extra sets the offer to 100 points.
        Redeem screen = start(Redeem.class, new Intent(context(), Redeem.class).putExtra("key", 100));
        settle();
        screen.emailField.setText("user@okbank");
        clickText(screen, "Redeem");
        assertEquals("No Sufficient Points to redeem", toast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(points, backend.user(USER).get("vc"));
        assertTrue(backend.recharges.isEmpty());
    }

    @Test
    public void upiRedeemWithUnreadableBalanceChangesNothing() {
        backend.user(USER).put("vc", "abc");
        upiRedeemRefused("abc");
    }

    @Test
    public void upiRedeemWithTooFewPointsChangesNothing() {
        // Below the 100 points the offer needs.
        backend.user(USER).put("vc", "50.0");
        upiRedeemRefused("50.0");
    }

    @Test
    public void upiRedeemReadsTheBalanceOfAnEmailWithPlus() {
        backend.user(USER).put("vc", "150.0");
        // The same user row is registered under an email containing '+', and the screen must still
        // read its balance.
        backend.users.put("ann+pay@mail.example", backend.user(USER));
        logIn("ann+pay@mail.example");
        Redeem screen = start(Redeem.class);
        waitFor("points", () -> screen.balance != null);
        // A delta of 0 demands exactly 150.
        assertEquals(150.0f, screen.balance, 0);
    }

    @Test
    public void historyListsOnlyTheUsersRechargeRows() {
        // Of the two rows only the first has USER as shortdesc, and only that one may be listed.
        backend.recharges.add(Map.of("id", "1", "title", "Paytm", "shortdesc", USER, "rating", "1 May 2024", "price", "5", "image", "1"));
        backend.recharges.add(Map.of("id", "2", "title", "UPI", "shortdesc", "other@mail.example", "rating", "2 May 2024", "price", "25", "image", "1"));
        Main4Activity main = start(Main4Activity.class);
        main.findViewById(R.id.btnHistory).performClick();
        ListView list = ((Pays) follow(nextStarted(main))).findViewById(R.id.list);
        waitFor("the list", () -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // A null convertView makes the adapter build a fresh row to read its four texts from.
        View item = list.getAdapter().getView(0, null, list);
        String texts = "";
        for (int id : new int[] {R.id.textViewTitle, R.id.textViewShortDesc, R.id.textViewRating, R.id.textViewPrice})
            texts += ((TextView) item.findViewById(id)).getText() + "|";
        assertEquals("Paytm|" + USER + "|1 May 2024|5|", texts);

        logIn("nobody@mail.example");
        // A user with no rows must still get an adapter, just with zero items.
        ListView none = start(Pays.class).findViewById(R.id.list);
        waitFor("the empty list", () -> none.getAdapter() != null);
        assertEquals(0, none.getAdapter().getCount());
    }
}
