/*
 * Robolectric tests of the search screen, driven as a user would: type sets the text and fires the
 * keyboard search action, and list lays a result list out tall enough to bind its holders before a
 * tile is tapped. They cover wallpaper and category results, paging of a long result set and the
 * search history.
 */
package com.midetec.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.activity.ActivitySearch;
import com.midetec.wallpaper.adapter.AdapterSearch;
import com.midetec.wallpaper.util.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {
    private ActivitySearch search;

    private void start() {
        search = start(ActivitySearch.class, null);
    }

    private void type(String query) {
        EditText edit = search.findViewById(R.id.edit_search);
        edit.setText(query);
        // The search runs on the keyboard's search action, not on typing.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private RecyclerView list(int id) {
        RecyclerView list = search.findViewById(id);
        list.measure(0, 0);
        // A tall layout binds rows far down the list, so positions such as 3 have holders.
        list.layout(0, 0, 480, 4000);
        return list;
    }

    private Intent tap(int id, int position) {
        list(id).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(search).getNextStartedActivity();
    }

    @Test
    public void searchesWallpapersAndCategoriesAndOpensResults() {
        start();
        type("  ");
        // A query of spaces counts as empty and only shows a toast.
        assertEquals(search.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
        type("night");
        assertEquals(5, list(R.id.recycler_wallpaper).getAdapter().getItemCount());
        Intent detail = tap(R.id.recycler_wallpaper, 3);
        assertEquals(".activity.ActivityWallpaperDetail", detail.getComponent().getShortClassName());
        assertEquals(3, detail.getIntExtra(Tools.EXTRA_POSITION, -1));

        // The filter button switches the results from wallpapers to categories.
        search.findViewById(R.id.btn_filter).performClick();
        type("spa");
        assertEquals(1, list(R.id.recycler_category).getAdapter().getItemCount());
        assertEquals(".activity.ActivityCategoryDetails", tap(R.id.recycler_category, 0).getComponent().getShortClassName());

        search.findViewById(R.id.btn_clear).performClick();
        assertEquals("", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        search.findViewById(R.id.btn_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void resultsPageNearTheEndUntilAShortPage() {
        start();
        type("nature");
        RecyclerView list = list(R.id.recycler_wallpaper);
        idle();
        assertEquals(8, list.getAdapter().getItemCount());
        // Laying out again and idling lets the list ask for another page; the count stays 8
        // because the last page came back short.
        list.layout(0, 0, 480, 4000);
        idle();
        assertEquals(8, list.getAdapter().getItemCount());
    }

    @Test
    public void historyRerunsAndRemovesQueries() {
        start();
        type("moon");
        type("urban");
        // Searching moon again moves it to the front instead of adding it twice, giving [moon,
        // urban].
        type("moon");
        // Clearing the text shows the history.
        search.findViewById(R.id.btn_clear).performClick();
        AdapterSearch history = (AdapterSearch) list(R.id.recycler_history).getAdapter();
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_history).getVisibility());
        assertEquals("[moon, urban]", history.items.toString());
        // Tapping a history row reruns it, and urban then moves to the front.
        tap(R.id.recycler_history, 1);
        assertEquals("urban", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        assertEquals(3, list(R.id.recycler_wallpaper).getAdapter().getItemCount());
        // Position 1 is now moon, so removing it leaves [urban].
        list(R.id.recycler_history).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_action).performClick();
        assertEquals("[urban]", history.items.toString());
    }
}
