/*
 * Starts SplashActivity with the package's launch intent, follows the activity it opens, and
 * prints that screen's class name with every visible non-empty text, expecting WhatStatus for the
 * seeded account.
 */
package bradadex.humains.humaninsu;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** Starts the app from its launcher and prints the screen it lands on (README's start command). */
public class StartApp extends AppTest {

    /**
     * Depth-first walk: a view that isn't VISIBLE is skipped together with all its children, so
     * hidden texts never print.
     */
    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            out.append("  ").append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
    }

    @Test
    public void launcherLandsOnTheMenuOfTheSeededAccount() {
        // Using the launcher intent tests the manifest's launch entry as well as the splash class.
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity splash = start(SplashActivity.class, launch);
        Activity screen = follow(nextStarted(splash));

        StringBuilder texts = new StringBuilder();
        collectTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("Landed on " + screen.getClass().getSimpleName() + "\n" + texts);
        assertEquals("WhatStatus", screen.getClass().getSimpleName());
    }
}
