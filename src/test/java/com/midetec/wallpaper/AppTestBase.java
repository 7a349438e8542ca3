package com.midetec.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.midetec.wallpaper.util.DataLoader;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Each test starts from the bundled data file (the loader keeps it in a static field) and ends
 * its screens, which a later test's theme change would otherwise recreate.
 */
public abstract class AppTestBase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    @After
    public void resetData() {
        DataLoader.file = "data.json";
        DataLoader.data = null;
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) controller.close();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
