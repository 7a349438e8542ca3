/*
 * Searches wallpapers by name or tag, or categories, in one screen that switches between a history
 * list, a wallpaper grid and a category list. Each search saves the query, starts DataLoader.load
 * with a completion listener, and the static handlers here then fill the matching list and choose
 * what to show. categoryMode decides which listener kind is used, which list is visible and which
 * completion handler runs. query holds the last searched text; load-more pages from it, and
 * onLoadComplete uses it to tell whether a search is already under way.
 */
package com.midetec.wallpaper.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.privacysandbox.ads.adservices.java.internal.a;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterCategory;
import com.midetec.wallpaper.adapter.AdapterSearch;
import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DataLoader;
import com.midetec.wallpaper.util.SharedPref;
import com.midetec.wallpaper.util.Tools;

import java.util.ArrayList;

/** Searches wallpapers (by name or tag) or categories, and keeps the search history. */
public class ActivitySearch extends AppCompatActivity {
    private EditText editSearch;
    private Button btnFilter;
    private View layoutHistory;
    private TextView noResult;
    private RecyclerView recyclerWallpaper;
    private RecyclerView recyclerCategory;
    private AdapterSearch adapterSearch;
    private AdapterWallpaper adapterWallpaper;
    private AdapterCategory adapterCategory;
    /**
     * False searches wallpapers and true searches categories; only the filter button changes it.
     */
    private boolean categoryMode;
    /**
     * Empty until a search starts; onLoadComplete treats a non-empty query as a search already in
     * progress.
     */
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        SearchListener listener = new SearchListener(this);
        editSearch = findViewById(R.id.edit_search);
        btnFilter = findViewById(R.id.btn_filter);
        layoutHistory = findViewById(R.id.layout_history);
        noResult = findViewById(R.id.no_result);
        findViewById(R.id.btn_back).setOnClickListener(new SearchClickListener(this, 0));
        findViewById(R.id.btn_clear).setOnClickListener(new SearchClickListener(this, 1));
        btnFilter.setOnClickListener(new SearchClickListener(this, 2));
        editSearch.setOnEditorActionListener(new SearchEditorActionListener(this, 0));

        adapterSearch = new AdapterSearch(this);
        adapterSearch.setOnItemClickListener(listener);
        adapterSearch.setOnItemActionClickListener(listener);
        RecyclerView recyclerHistory = findViewById(R.id.recycler_history);
        recyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        recyclerHistory.setAdapter(adapterSearch);

        adapterWallpaper = new AdapterWallpaper(this);
        adapterWallpaper.setOnItemClickListener(listener);
        adapterWallpaper.setOnLoadMoreListener(listener);
        recyclerWallpaper = findViewById(R.id.recycler_wallpaper);
        recyclerWallpaper.setLayoutManager(new GridLayoutManager(this, new SharedPref(this).getGridColumns()));
        recyclerWallpaper.setAdapter(adapterWallpaper);

        adapterCategory = new AdapterCategory(this, new ArrayList<>());
        adapterCategory.setOnItemClickListener(listener);
        recyclerCategory = findViewById(R.id.recycler_category);
        recyclerCategory.setLayoutManager(new LinearLayoutManager(this));
        recyclerCategory.setAdapter(adapterCategory);

        // The same listener fills both listener slots of this first load, which carries no query.
        DataLoader.load(this, listener, listener);
    }

    /** Saves a non-empty query to the history and searches it once the data is there. */
    private void search(String text) {
        // The text is trimmed, so "  sky " searches "sky" and input made only of spaces just shows
        // a toast.
        String q = text.trim();
        if (q.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The query and history are updated before the load, so they are kept even if the load
        // never completes.
        query = q;
        adapterSearch.addSearchHistory(q);
        // The last argument records the mode at the time of the call, 1 for categories and 0 for
        // wallpapers.
        DataLoader.load(this, new SearchCompleteListener(this, 1, q, categoryMode ? 1 : 0), new SearchListener(this));
    }

    private void showResults(int count) {
        layoutHistory.setVisibility(View.GONE);
        // Exactly one result list is visible, and the noResult text appears only when the count is
        // zero.
        recyclerWallpaper.setVisibility(categoryMode ? View.GONE : View.VISIBLE);
        recyclerCategory.setVisibility(categoryMode ? View.VISIBLE : View.GONE);
        noResult.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    private void showHistory() {
        recyclerWallpaper.setVisibility(View.GONE);
        recyclerCategory.setVisibility(View.GONE);
        noResult.setVisibility(View.GONE);
        // The history panel appears only when it has entries.
        layoutHistory.setVisibility(adapterSearch.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    static void onBackClick(ActivitySearch search, View view) {
        search.finish();
    }

    static void onClearClick(ActivitySearch search, View view) {
        // Only the text box is cleared; query keeps the last search, which later load-more calls
        // still use.
        search.editSearch.setText("");
        search.showHistory();
    }

    static void onFilterClick(ActivitySearch search, View view) {
        // Toggling also hides the results and rebinds the editor action listener with the new
        // mode's index, so the next search starts fresh.
        search.categoryMode = !search.categoryMode;
        search.btnFilter.setText(search.categoryMode ? R.string.categories : R.string.wallpapers);
        search.editSearch.setHint(search.categoryMode ? R.string.search_category_hint : R.string.search_hint);
        search.editSearch.setOnEditorActionListener(new SearchEditorActionListener(search, search.categoryMode ? 1 : 0));
        search.showHistory();
    }

    static boolean onWallpaperSearchAction(ActivitySearch search, TextView view, int actionId, KeyEvent event) {
        // Returning false for other IME actions lets the system handle them; true marks the search
        // action as handled.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
        search.search(view.getText().toString());
        return true;
    }

    static boolean onCategorySearchAction(ActivitySearch search, TextView view, int actionId, KeyEvent event) {
        // Both modes share one path; search() reads categoryMode to choose the listener kind.
        return onWallpaperSearchAction(search, view, actionId, event);
    }

    /** Shows page {@code page} of the wallpapers matching the query (page 1 starts a new list). */
    static void onWallpaperSearchComplete(ActivitySearch search, int page, String query) {
        search.query = query;
        // Page 1 clears the grid, and later pages append to it; after page 2, load-more passes 2
        // and page 3 is added.
        if (page == 1) search.adapterWallpaper.resetListData();
        search.adapterWallpaper.insertData(DataLoader.searchWallpapers(search, query, page));
        search.showResults(search.adapterWallpaper.getItemCount());
    }

    static void onCategorySearchComplete(ActivitySearch search, int page, String query) {
        search.query = query;
        // Category results replace the whole list in one call, so the page number is not used
        // here.
        search.adapterCategory.setItems(DataLoader.searchCategories(search, query));
        search.showResults(search.adapterCategory.getItemCount());
    }

    static void loadMoreWallpapers(ActivitySearch search, int current_page) {
        // Paging uses the stored query, not what is typed in the box now.
        onWallpaperSearchComplete(search, current_page + 1, search.query);
    }

    static void onHistoryClick(ActivitySearch search, View view, String query, int position) {
        search.editSearch.setText(query);
        // The query is stored before the load starts, so onLoadComplete sees a search in progress.
        search.query = query;
        search.adapterSearch.addSearchHistory(query);
        DataLoader.load(search, new a(0, search, query), new SearchListener(search));
    }

    static void onHistoryActionClick(ActivitySearch search, View view, String query, int position) {
        // After removing the entry the history is shown again, which hides the panel once the last
        // entry is gone.
        search.adapterSearch.removeSearchHistory(query);
        search.showHistory();
    }

    static void onCategoryClick(ActivitySearch search, View view, Category category, int position) {
        // The category travels as a Serializable extra under the key ActivityCategoryDetails
        // reads.
        search.startActivity(new Intent(search, ActivityCategoryDetails.class).putExtra(Tools.EXTRA_CATEGORY, category));
    }

    static void onWallpaperClick(ActivitySearch search, View view, Wallpaper wallpaper, int position) {
        // The whole result list goes along with the position, as on the category screen.
        Tools.openWallpaperDetail(search, search.adapterWallpaper.items, position);
    }

    /**
     * The data load is over: a search whose data could not be read finds nothing; else the query the
     * screen was opened with (a tag) is searched, or the history is shown.
     */
    static void onLoadComplete(ActivitySearch search) {
        String tag = search.getIntent().getStringExtra(Tools.EXTRA_QUERY);
        if (!search.query.isEmpty()) {
            // showResults(0) shows the noResult text and whichever result list categoryMode
            // selects.
            search.showResults(0);
        } else if (tag != null) {
            search.editSearch.setText(tag);
            search.search(tag);
        } else {
            search.showHistory();
        }
    }

    /** A query re-run from the history: its first page of results. */
    public static void onSearchComplete(ActivitySearch search, String query) {
        // The mode at completion time, not at request time, decides which list gets the results.
        if (search.categoryMode) onCategorySearchComplete(search, 1, query);
        else onWallpaperSearchComplete(search, 1, query);
    }
}
