/*
 * Robolectric tests of the home screen: its category and wallpaper lists from the bundled data,
 * the toolbar and menu buttons with the intents they start, the two-step back exit, and the
 * favourites view read from DBHelper. The click helper taps a view on the current MainActivity,
 * drains the main looper and returns the next started intent, or null when none was started.
 */
package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.activity.MainActivity;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DBHelper;
import com.midetec.wallpaper.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest extends AppTestBase {
    private MainActivity main;

    private MainActivity start() {
        // Keeps the activity in main, which click and the tests use.
        return main = start(MainActivity.class, null);
    }

    private Intent click(int id) {
        main.findViewById(id).performClick();
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void homeShowsDataAndItsControlsAct() {
        start();
        // Four categories and six wallpapers are what data.json gives the home lists.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recycler_category)).getAdapter().getItemCount());
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recycler_wallpaper)).getAdapter().getItemCount());
        assertEquals(".activity.ActivitySearch", click(R.id.btn_search).getComponent().getShortClassName());
        View overlay = main.findViewById(R.id.menu_overlay);
        click(R.id.btn_menu);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // Tapping the overlay closes the menu it belongs to.
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(".activity.ActivitySettings", click(R.id.btn_settings).getComponent().getShortClassName());
        assertEquals("https://play.google.com/store/apps/details?id=com.midetec.wallpaper", click(R.id.btn_rate).getDataString());
        // Share starts a chooser; the wrapped SEND carries a text ending in the app's store link.
        Intent share = click(R.id.btn_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.midetec.wallpaper"));
        assertEquals("https://play.google.com/store/apps/developer?id=Midetec", click(R.id.btn_more).getDataString());
    }

    @Test
    public void backAsksThenExits() {
        // The first back only asks and leaves the activity open; the second, while asking, exits.
        start().onBackPressed();
        idle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void favouritesListSavedItemsAndOpenDetailWithinThem() {
        start();
        click(R.id.btn_favorite);
        // With no favourites saved, the empty view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty).getVisibility());
        main.onBackPressed();
        idle();

        DBHelper db = new DBHelper(main);
        // Added after leaving the favourites view; reopening it must show them, so the view reads
        // the database each time it opens.
        db.addFavorite(new Wallpaper("1", "Forest", "images/wallpaper_1.png", "1", "Nature", "green"));
        db.addFavorite(new Wallpaper("9", "Waves", "images/wallpaper_9.png", "2", "Abstract", "shapes"));
        click(R.id.btn_favorite);
        RecyclerView list = main.findViewById(R.id.recycler_favorite);
        // Measure and layout bind view holders, so position 1 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(View.GONE, main.findViewById(R.id.empty).getVisibility());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(".activity.ActivityWallpaperDetail", detail.getComponent().getShortClassName());
        // Favourites are listed newest first: Waves was added last and sits at 0, so Forest is at
        // 1, and the detail gets the favourites list rather than all wallpapers.
        assertEquals(1, detail.getIntExtra(Tools.EXTRA_POSITION, -1));
        assertEquals("Forest", ((List<Wallpaper>) detail.getSerializableExtra(Tools.EXTRA_WALLPAPERS)).get(1).name);
    }
}
