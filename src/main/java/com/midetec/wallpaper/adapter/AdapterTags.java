/*
 * Shows a list of tag names and reports a tapped tag with its position. The tags are fixed when
 * the adapter is created.
 */
package com.midetec.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midetec.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

/** A wallpaper's tags; a tap reports the tag name. */
public class AdapterTags extends RecyclerView.Adapter<AdapterTags.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, String tag_name, int pos);
    }

    private final Context context;
    public final List<String> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AdapterTags(Context context, List<String> items) {
        this.context = context;
        // The caller's list is copied, so editing it later does not change what is shown.
        this.items.addAll(items);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String tag = items.get(position);
        holder.text.setText(tag);
        holder.itemView.setOnClickListener(v -> {
            // The position comes from the holder at tap time, and is -1 once the row is gone.
            if (onItemClickListener != null) onItemClickListener.onItemClick(v, tag, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View v) {
            super(v);
            text = v.findViewById(R.id.text);
        }
    }
}
