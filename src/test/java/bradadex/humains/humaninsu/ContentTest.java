/*
 * Tests of the text and info screens and two helpers. They cover the Cool and Entrepreneur lists
 * handing a row to Copy, Copy's clipboard and share actions, the info screens' layouts and
 * banners, and Splash's timed finish. They also cover ProductsAdapter's rows and UrlFetcher's
 * replies. Screens are reached by clicking on Main4Activity and following the started intent.
 * Layouts are compared by rendering view trees to strings.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** Messages, Copy, info screens, Splash, ProductsAdapter and UrlFetcher. */
public class ContentTest extends AppTest {

    /**
     * Renders a view tree as class names, with a TextView's text after a colon and each child in
     * parentheses. For example, a LinearLayout holding TextViews "a" and "b" gives
     * LinearLayout(TextView:a)(TextView:b). Buttons are TextViews, so their labels appear too.
     */
    private static String tree(View view) {
        String s = view.getClass().getSimpleName() + (view instanceof TextView ? ":" + ((TextView) view).getText() : "");
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) s += "(" + tree(((ViewGroup) view).getChildAt(i)) + ")";
        return s;
    }

    /** The activity shows the layout: its content has the same views as the layout inflated anew. */
    private void assertShows(int layout, Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Inflating with attachToRoot false gives a detached copy of the layout. The activity's
        // own inflated view is the first child of content.
        assertEquals(tree(LayoutInflater.from(activity).inflate(layout, content, false)), tree(content.getChildAt(0)));
    }

    private ClipboardManager clipboard() {
        return (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private Copy copy(String message) {
        return start(Copy.class, new Intent(context(), Copy.class).putExtra("message", message));
    }

    /**
     * Main4Activity opens here without logIn. The intent it starts is followed as a new activity.
     */
    private Activity fromMain(int button) {
        Main4Activity main = start(Main4Activity.class);
        main.findViewById(button).performClick();
        return follow(nextStarted(main));
    }

    @Test
    public void messageRowOpensCopyWithItsText() {
        int[] buttons = {R.id.btnCool, R.id.btnEntrepreneur};
        // Expected row counts for Cool and Entrepreneur, in that order. Row 1 is used because both
        // lists have it.
        int[] poems = {17, 12};
        for (int b = 0; b < 2; b++) {
            Activity list = fromMain(buttons[b]);
            ListView rows = list.findViewById(R.id.listView1);
            assertEquals(poems[b], rows.getCount());
            // getView with no convertView builds row 1 afresh, so its text can be compared with
            // the item's toString.
            View row = rows.getAdapter().getView(1, null, rows);
            String text = rows.getItemAtPosition(1).toString();
            assertEquals(text, ((TextView) row).getText().toString());
            rows.performItemClick(row, 1, rows.getItemIdAtPosition(1));

            Intent toCopy = nextStarted(list);
            assertEquals("Data Received!", toCopy.getStringExtra("status"));
            Activity copy = follow(toCopy);
            assertEquals(text, ((TextView) copy.findViewById(R.id.textViewMessage)).getText().toString());
        }
    }

    @Test
    public void copyPutsTheMessageOnTheClipboardAndShareSendsIt() {
        Copy copy = copy("hello there");
        assertEquals("hello there", copy.messageText.getText().toString());
        copy.copyButton.performClick();
        assertEquals("Text Copied to Clipboard", toast());
        assertEquals("hello there", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        copy.shareButton.performClick();
        Intent chooser = nextStarted(copy);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share link!", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent as its EXTRA_INTENT parcelable.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("hello there", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyOfEmptyMessageLeavesTheClipboard() {
        // A clip is set first so the test can show that copying an empty message leaves it in
        // place.
        clipboard().setPrimaryClip(ClipData.newPlainText("Clip", "before"));
        copy("").copyButton.performClick();
        assertEquals("Nothing to Copy", toast());
        assertEquals("before", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void copyStartedWithoutExtrasHasNothingToCopy() {
        start(Copy.class).copyButton.performClick();
        assertEquals("Nothing to Copy", toast());
    }

    @Test
    public void coolClosedBeforeItsInterstitialsLoadShowsNeither() {
        // The screen is finished and destroyed before either interstitial has a chance to appear.
        // Afterwards the AdMob ad counts as unshown while isLoaded is still true, and the Facebook
        // ad while show still succeeds.
        ActivityController<Cool> controller = Robolectric.buildActivity(Cool.class).create().start().resume();
        Cool cool = controller.get();
        cool.finish();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("AdMob ad still unshown", cool.adMobInterstitial.isLoaded());
        assertTrue("Facebook ad still unshown", cool.facebookInterstitial.show());
    }

    @Test
    public void infoScreensOpenFromTheMainScreenWithTheirLayoutAndAds() {
        int[] buttons = {R.id.btnHowUse, R.id.btnGetRec, R.id.btnProfiles};
        int[] layouts = {R.layout.activity_how_use, R.layout.activity_get_rec, R.layout.activity_profiles};
        Class<?>[] screens = {HowUse.class, GetRec.class, Profiles.class};
        for (int i = 0; i < 3; i++) {
            Activity screen = fromMain(buttons[i]);
            assertEquals(screens[i], screen.getClass());
            assertShows(layouts[i], screen);
            AdView ad = screen.findViewById(R.id.adView);
            // Only screens whose layout has an adView wait for a banner; the others only check the
            // layout.
            if (ad != null) waitFor("banner of " + screens[i].getSimpleName(), ad::isLoaded);
        }
    }

    @Test
    public void splashClosesItselfAfterFiveSeconds() {
        long started = System.currentTimeMillis();
        Splash splash = start(Splash.class);
        assertShows(R.layout.activity_splash, splash);
        assertFalse(splash.isFinishing());
        waitFor("splash to finish", splash::isFinishing);
        // The start time is taken before start, so the difference covers the whole delay of at
        // least 5000 ms.
        assertTrue(System.currentTimeMillis() - started >= 5000);
    }

    @Test
    public void productRowsShowEachPoem() {
        ProductsAdapter adapter = new ProductsAdapter(context(), Arrays.asList(
                new Poem("Life", "Cover for life", 4.5, 120), new Poem("Motor", "Car cover", 3.0, 80.5)));
        assertEquals(2, adapter.getItemCount());
        RecyclerView list = new RecyclerView(context());
        list.setLayoutManager(new LinearLayoutManager(context()));
        list.setAdapter(adapter);
        // Exact 480 by 800 measure and layout make the RecyclerView bind and attach its rows, so
        // getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Rating and price are doubles shown in their string form, so 120 appears as 120.0.
        assertEquals("LinearLayout(TextView:Life)(TextView:Cover for life)(TextView:4.5)(TextView:120.0)", tree(list.getChildAt(0)));
        assertEquals("LinearLayout(TextView:Motor)(TextView:Car cover)(TextView:3.0)(TextView:80.5)", tree(list.getChildAt(1)));
    }

    @Test
    public void fetchReturnsThePageBody() {
        // The body comes back as read, including its trailing newline.
        assertEquals("{\"result\":[{\"name\":\"user@mail.example\",\"address\":\"1\",\"vc\":\"0.0\",\"inv\":\"0\"}]}\n",
                new UrlFetcher().fetch("http://backend.example/humreso/select.php?id=" + USER));
    }

    @Test
    public void fetchOfUnreachableOrMalformedUrlGivesNull() {
        // An unknown host and a string that is not a URL both give null rather than throwing.
        assertNull(new UrlFetcher().fetch("http://unknown-host.invalid/humreso/select.php"));
        assertNull(new UrlFetcher().fetch("not a url"));
    }
}
