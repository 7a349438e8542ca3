/*
 * Lists the saved favourites from DBHelper in a grid with the saved column count, and shows an
 * empty message when there are none. The list is rebuilt each time the fragment resumes, so
 * changes made on other screens appear on return.
 */
package com.midetec.wallpaper.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.privacysandbox.ads.adservices.java.internal.a;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterWallpaper;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DBHelper;
import com.midetec.wallpaper.util.SharedPref;
import com.midetec.wallpaper.util.Tools;

import java.util.List;

/** The saved favourites; a tap opens the wallpaper detail within this list. */
public class FragmentFavorite extends Fragment {
    private AdapterWallpaper adapter;
    private TextView empty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        empty = root.findViewById(R.id.empty);
        adapter = new AdapterWallpaper(getContext());
        adapter.setOnItemClickListener(new a(0, this, adapter.items));
        RecyclerView recycler = root.findViewById(R.id.recycler_favorite);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), new SharedPref(getContext()).getGridColumns()));
        recycler.setAdapter(adapter);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without the reset, every resume would append the favourites again.
        adapter.resetListData();
        // All favourites go in as one page. No load-more listener is set, so lastPage has no
        // effect here.
        adapter.insertData(new DBHelper(getContext()).getFavorites());
        empty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The whole favourites list and the tapped index are passed on, not only the tapped wallpaper.
     */
    public static void onFavoriteItemClick(FragmentFavorite fragment, List list, View view, Wallpaper wallpaper, int position) {
        Tools.openWallpaperDetail(fragment.requireContext(), list, position);
    }
}
