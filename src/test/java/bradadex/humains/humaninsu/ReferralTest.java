/*
 * Tests the invite-code screen Referearn, where a code is another user's email. Setup copies
 * USER's backend row into FRIEND with its own email and 20 points, then logs in USER, so a correct
 * code names an existing user. applyCode waits for points before typing and clicking; tests then
 * read the backend's "vc" and "inv" entries to see what was awarded.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/** Job 16: refer and earn. */
public class ReferralTest extends AppTest {
    private static final String FRIEND = "friend@mail.example";

    @Before
    public void addInviter() {
        // A LinkedHashMap copy keeps the field order and lets FRIEND's row change without touching
        // USER's.
        Map<String, String> friend = new LinkedHashMap<>(backend.user(USER));
        friend.put("email", FRIEND);
        friend.put("vc", "20.0");
        backend.users.put(FRIEND, friend);
        logIn(USER);
    }

    /** Applies the code once the screen knows the user's points and invite flag. */
    private Referearn applyCode(Referearn screen, String code) {
        waitFor("points", () -> screen.points != null);
        screen.inviteCodeField.setText(code);
        clickText(screen, "Apply Code");
        return screen;
    }

    @Test
    public void inviterCodeGivesBothUsersFivePointsAndOpensMain() {
        backend.user(USER).put("vc", "10.0");
        Main4Activity main = start(Main4Activity.class);
        main.findViewById(R.id.btnReferearn).performClick();
        Referearn screen = applyCode((Referearn) follow(nextStarted(main)), FRIEND);
        assertEquals("Main4Activity", targetOf(nextStarted(screen)));
        assertEquals(FRIEND, toast());
        // 10+5 and 20+5: both users gain five points, USER's inv becomes "1", and exactly one
        // invite row is stored.
        waitFor("both rewarded, flag set, invite row", () -> "15.0".equals(backend.user(USER).get("vc"))
                && "25.0".equals(backend.user(FRIEND).get("vc")) && "1".equals(backend.user(USER).get("inv"))
                && backend.invites.size() == 1);
        Map<String, String> invite = backend.invites.get(0);
        // The invite row's title and rating hold the code's email, and its shortdesc holds the
        // logged-in user's email.
        assertEquals(FRIEND + " " + USER + " " + FRIEND, invite.get("title") + " " + invite.get("shortdesc") + " " + invite.get("rating"));
    }

    @Test
    public void shareAppOffersTheInviteTextWithTheUsersEmail() {
        Referearn screen = start(Referearn.class);
        clickText(screen, "Share App");
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must carry the user's email as the code, with the spacing matched
        // exactly.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Enter the code    " + USER + "  to get free points"));
    }

    @Test
    public void emptyCodeAsksForOne() {
        applyCode(start(Referearn.class), "");
        assertEquals("Enter Invitation code", toast());
    }

    @Test
    public void unknownCodeIsWrong() {
        Referearn screen = applyCode(start(Referearn.class), "nobody@mail.example");
        waitForToast("Invite code is wrong");
        assertNull(shadowOf(screen).getNextStartedActivity());
        // A wrong code leaves USER at "0.0" and inv at "0".
        assertEquals("0.0", backend.user(USER).get("vc"));
        assertEquals("0", backend.user(USER).get("inv"));
    }

    @Test
    public void aBalanceThatIsNotANumberLeavesThePointsUnloaded() {
        backend.user(USER).put("vc", "");
        Referearn screen = start(Referearn.class);
        // With an empty vc, referralStatus still loads as "0" while points stay null.
        waitFor("invite flag", () -> "0".equals(screen.referralStatus));
        assertNull(screen.points);
    }

    @Test
    public void secondReferralIsRefused() {
        backend.user(USER).put("inv", "1");
        applyCode(start(Referearn.class), FRIEND);
        assertEquals("User already recived Referal amount", toast());
        // A user whose inv is already "1" is refused, and FRIEND keeps 20.0.
        assertEquals("20.0", backend.user(FRIEND).get("vc"));
    }
}
