/*
 * Shows wallpapers in the picture-and-name holder of AdapterCategory, so item_wallpaper must
 * contain the ids R.id.image and R.id.name. Pages come in through insertData. Binding the last row
 * asks the listener for more unless a request is pending or the last page has arrived.
 */
package com.midetec.wallpaper.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.adapter.AdapterCategory.ViewHolder;
import com.midetec.wallpaper.model.Wallpaper;
import com.midetec.wallpaper.util.DataLoader;

import java.util.ArrayList;
import java.util.List;

/** A grid of wallpapers that reports taps and, near its end, asks for the next page. */
public class AdapterWallpaper extends RecyclerView.Adapter<ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Wallpaper obj, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int current_page);
    }

    private final Context context;
    public final List<Wallpaper> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a page is requested until insertData or resetListData runs, so
     * re-binding the last row does not ask again.
     */
    private boolean loading;
    private boolean lastPage;

    public AdapterWallpaper(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Appends a page; a short page is the last one. */
    public void insertData(List<Wallpaper> page) {
        int start = items.size();
        items.addAll(page);
        // With PAGE_SIZE 6, a page of 4 marks the end. A full page of 6 does not, so when the
        // total is a multiple of 6, one more request returns an empty page, and that empty page
        // sets lastPage.
        lastPage = page.size() < DataLoader.PAGE_SIZE;
        loading = false;
        notifyItemRangeInserted(start, page.size());
    }

    public void resetListData() {
        items.clear();
        lastPage = false;
        loading = false;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Wallpaper w = items.get(position);
        holder.name.setText(w.name);
        holder.image.setImageBitmap(DataLoader.image(context, w.image));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, w, holder.getAdapterPosition());
        });
        if (position == items.size() - 1 && !lastPage && !loading && onLoadMoreListener != null) {
            loading = true;
            // This rounds up the number of pages held, for example 12 items gives 2 and 13 gives
            // 3.
            int current_page = (items.size() + DataLoader.PAGE_SIZE - 1) / DataLoader.PAGE_SIZE;
            // The request is deferred until after the current bind, because RecyclerView does not
            // allow the adapter to be changed while it is binding.
            new Handler(Looper.getMainLooper()).post(() -> onLoadMoreListener.onLoadMore(current_page));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
