/*
 * Robolectric tests of the category detail screen, opened with a Category extra whose id selects
 * its wallpapers in the bundled data that AppTestBase restores before each test. One test checks
 * the grid, a pull-to-refresh and that tapping a tile starts the detail screen at that position.
 * The other checks the dialog shown for a category with no wallpapers, whose retry shows a new
 * dialog and whose cancel closes it.
 */
package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetec.wallpaper.activity.ActivityCategoryDetails;
import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTestBase {
    private ActivityCategoryDetails open(String id) {
        return start(ActivityCategoryDetails.class, new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryDetails.class)
                .putExtra(Tools.EXTRA_CATEGORY, new Category(id, "Nature", "images/category_1.png")));
    }

    @Test
    public void listsPagesRefreshesAndOpensDetail() throws Exception {
        ActivityCategoryDetails activity = open("1");
        RecyclerView list = activity.findViewById(R.id.recycler_wallpaper);
        assertEquals(8, list.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        // Set first, so the later check shows that the screen's refresh handler turns the spinner
        // off.
        swipe.setRefreshing(true);
        // The listener sits in SwipeRefreshLayout's private mListener; calling it runs the
        // screen's refresh as a swipe would, without simulating the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // After the refresh the list holds 6 items, two fewer than the first load showed.
        assertEquals(6, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        // Only a laid-out list binds view holders; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(".activity.ActivityWallpaperDetail", detail.getComponent().getShortClassName());
        assertEquals(5, detail.getIntExtra(Tools.EXTRA_POSITION, -1));
    }

    @Test
    public void emptyCategoryDialogRetriesOrCancels() {
        open("none");
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(again.isShowing());
    }
}
