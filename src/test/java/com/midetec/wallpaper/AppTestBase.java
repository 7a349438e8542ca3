package com.midetec.wallpaper;

import com.midetec.wallpaper.util.DataLoader;

import org.junit.After;
import org.junit.Before;

/** Each test starts from the bundled data file (the loader keeps it in a static field). */
public abstract class AppTestBase {
    @Before
    @After
    public void resetData() {
        DataLoader.file = "data.json";
        DataLoader.data = null;
    }
}
