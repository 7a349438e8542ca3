/*
 * Drives ActivitySplash under Robolectric and checks where it goes next. A normal start opens
 * MainActivity. When the data file named in DataLoader cannot be read, it shows a retry/exit
 * dialog. When the config's latest_version is raised, it shows an update/later dialog. When a
 * redirect_url is set, it opens ActivityRedirect. Each test changes DataLoader's static fields or
 * config before start, presses dialog buttons through click, and reads the started intent through
 * next.
 */
package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.midetec.wallpaper.activity.ActivitySplash;
import com.midetec.wallpaper.util.DataLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTestBase {
    private ActivitySplash start() {
        return start(ActivitySplash.class, null);
    }

    private static String next(ActivitySplash splash) {
        // getNextStartedActivity pops the intent, so each call sees a later one; if nothing was
        // started it returns null and the next line throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Explicit intents give the short class name such as ".activity.MainActivity"; implicit
        // ones give action and data, which is how the update link is compared.
        return next.getComponent() != null ? next.getComponent().getShortClassName() : next.getAction() + " " + next.getData();
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void startOpensMainAndFinishes() {
        ActivitySplash splash = start();
        assertEquals(".activity.MainActivity", next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreadableConfigOffersRetryAndExit() {
        // The missing file is set only around start, so the first load fails and raises the
        // dialog, while the retry pressed next reads the readable file.
        DataLoader.file = "missing.json";
        ActivitySplash splash = start();
        DataLoader.file = "data.json";
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(".activity.MainActivity", next(splash));

        DataLoader.file = "missing.json";
        // Cleared along with the file so the second start reads the missing file again instead of
        // the data the retry loaded.
        DataLoader.data = null;
        splash = start();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void newerVersionOffersUpdateAndLater() throws Exception {
        DataLoader.config(RuntimeEnvironment.getApplication()).put("latest_version", 2);
        ActivitySplash splash = start();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW + " https://play.google.com/store/apps/details?id=com.midetec.wallpaper", next(splash));

        // The raised latest_version from above is still in the config, so the second start shows
        // the same dialog.
        splash = start();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(".activity.MainActivity", next(splash));
    }

    @Test
    public void redirectOpensActivityRedirect() throws Exception {
        DataLoader.config(RuntimeEnvironment.getApplication()).put("redirect_url", "https://example.com/app");
        assertEquals(".activity.ActivityRedirect", next(start()));
    }
}
