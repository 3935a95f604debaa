/*
 * Adapter for the flash-news ticker. Each row is built in code as a padded TextView, with no
 * layout inflated, and is bound to its item's news text. The list is kept as passed, not copied.
 * Subclasses must implement load().
 */
package com.example.komal.school.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.models.FlashnewsModel;

import java.util.List;

/**
 * The flash-news ticker: one text row per item. load() is what the ticker calls when it has
 * scrolled past the last item.
 */
public abstract class ScrollCustomAdapter extends RecyclerView.Adapter<ScrollCustomAdapter.RecyclerViewHolder> {

    /**
     * Protected, so a subclass's load() can reach it; getItemCount reads its size on each call, so
     * a null list throws.
     */
    protected List<FlashnewsModel> stockListModels;
    Context cnxt;

    public ScrollCustomAdapter(Context cnxt, List<FlashnewsModel> stockListModels) {
        this.cnxt = cnxt;
        this.stockListModels = stockListModels;
    }

    public abstract void load();

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(cnxt);
        // These values are raw pixels, not dp: 24 left and right, 8 top and bottom.
        text.setPadding(24, 8, 24, 8);
        return new RecyclerViewHolder(text);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        holder.text.setText(stockListModels.get(position).getNews());
    }

    @Override
    public int getItemCount() {
        return stockListModels.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's own view, built in onCreateViewHolder.
         */
        TextView text;

        public RecyclerViewHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
