/*
 * Shows the stored search queries and keeps them in step with DBHelper. Every change is first
 * written to the database, and then the whole list is reloaded, so the rows always follow the
 * database order of newest first.
 */
package com.midetec.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.util.DBHelper;

import java.util.ArrayList;
import java.util.List;

/** The search history: a row tap and its action icon are reported with the query. */
public class AdapterSearch extends RecyclerView.Adapter<AdapterSearch.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String query, int position);
    }

    public interface OnItemActionClickListener {
        void onItemActionClick(View view, String query, int position);
    }

    private final Context context;
    private final DBHelper db;
    /**
     * Only refresh rewrites this list; changing it from outside bypasses the database.
     */
    public final List<String> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnItemActionClickListener onItemActionClickListener;

    public AdapterSearch(Context context) {
        this.context = context;
        this.db = new DBHelper(context);
        items.addAll(db.getSearchHistory());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnItemActionClickListener(OnItemActionClickListener listener) {
        this.onItemActionClickListener = listener;
    }

    public void addSearchHistory(String query) {
        // Saving a query already in the history moves it to the top instead of adding a second
        // row.
        db.addSearchHistory(query);
        refresh();
    }

    public void removeSearchHistory(String query) {
        db.removeSearchHistory(query);
        refresh();
    }

    public void clearSearchHistory() {
        db.clearSearchHistory();
        refresh();
    }

    /**
     * Re-reads everything after each change and redraws all rows, trading finer change notices for
     * a list that always matches the database.
     */
    private void refresh() {
        items.clear();
        items.addAll(db.getSearchHistory());
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The query is captured at bind time, so both click handlers report the text shown on this
        // row.
        String query = items.get(position);
        holder.text.setText(query);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, query, holder.getAdapterPosition());
        });
        holder.action.setOnClickListener(v -> {
            if (onItemActionClickListener != null) onItemActionClickListener.onItemActionClick(v, query, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View action;

        ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.text);
            action = v.findViewById(R.id.btn_action);
        }
    }
}
