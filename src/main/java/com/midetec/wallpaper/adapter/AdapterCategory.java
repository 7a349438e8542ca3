/*
 * Shows categories as rows with a picture and a name, and hands a tapped category to the listener.
 * The items list is replaced as a whole by setItems.
 */
package com.midetec.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.R;
import com.midetec.wallpaper.model.Category;
import com.midetec.wallpaper.util.DataLoader;

import java.util.ArrayList;
import java.util.List;

/** A list of categories that reports taps. */
public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Category obj, int position);
    }

    private final Context context;
    public final List<Category> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AdapterCategory(Context context, List<Category> items) {
        this.context = context;
        // The constructor's list is copied into items, so later changes to the caller's list do
        // not show here.
        this.items.addAll(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setItems(List<Category> list) {
        items.clear();
        items.addAll(list);
        // A full refresh is requested because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Category c = items.get(position);
        holder.name.setText(c.name);
        // The picture is read from the assets and decoded on the main thread at each bind. An
        // unreadable path gives null, which leaves the view without a bitmap.
        holder.image.setImageBitmap(DataLoader.image(context, c.image));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than at bind time, so it stays correct if
            // rows have moved. It is -1 if the row has already been removed.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, c, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row of a picture and a name; AdapterWallpaper's grid uses it too. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        ViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.image);
            name = v.findViewById(R.id.name);
        }
    }
}
