/*
 * Keeps two user settings in the private "settings" preferences file, and each getter returns a
 * default when nothing has been saved.
 */
package com.midetec.wallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

/** The saved choices: theme (an AppCompatDelegate night mode) and the wallpaper grid's column count. */
public class SharedPref {
    private final SharedPreferences prefs;

    public SharedPref(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public int getThemeMode() {
        // With no saved value the theme falls back to MODE_NIGHT_NO, the light theme.
        return prefs.getInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO);
    }

    public void setThemeMode(int mode) {
        prefs.edit().putInt("theme_mode", mode).apply();
    }

    public int getGridColumns() {
        // With no saved value the grid shows 2 columns; the setter stores any int with no range
        // check.
        return prefs.getInt("grid_columns", 2);
    }

    public void setGridColumns(int columns) {
        prefs.edit().putInt("grid_columns", columns).apply();
    }
}
