package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midetec.wallpaper.activity.ActivityCategoryDetails;
import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest extends AppTestBase {
    static ActivityCategoryDetails open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityCategoryDetails.class)
                .putExtra(Tools.EXTRA_CATEGORY, new Category(id, "Nature", "images/category_1.png"));
        ActivityCategoryDetails activity = Robolectric.buildActivity(ActivityCategoryDetails.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void listsPagesRefreshesAndOpensDetail() throws Exception {
        ActivityCategoryDetails activity = open("1");
        RecyclerView list = activity.findViewById(R.id.recycler_wallpaper);
        assertEquals(8, list.getAdapter().getItemCount());

        SwipeRefreshLayout swipe = activity.findViewById(R.id.swipe_refresh);
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        assertEquals(6, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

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
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(again.isShowing());
    }
}
