/*
 * Shows one image per SliderDataModel in a RecyclerView, using the images_display row layout. Each
 * image address is built as Utils.eventpicurl plus the item's nid plus ".jpg", and Glide loads it
 * into the row's ImageView. Rows have no click handling.
 */
package com.example.komal.school.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.komal.school.R;
import com.example.komal.school.models.SliderDataModel;
import com.example.komal.school.push.Utils;

import java.util.List;

public class EventsImagesAdapter extends RecyclerView.Adapter<EventsImagesAdapter.RecyclerViewHolder> {

    public List<SliderDataModel> event;
    Context cnxt;
    public EventsImagesAdapter(List<SliderDataModel> event, Context cnxt) {
        this.event = event;
        this.cnxt=cnxt;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.images_display, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final SliderDataModel model = event.get(position);
        try {
            // Example: a nid of 42 gives the address Utils.eventpicurl + "42.jpg". No placeholder
            // or error image is set. The try only catches exceptions thrown while the request
            // starts, so one bad item is logged without stopping the bind.
            Glide.with(cnxt).load(Utils.eventpicurl+model.getNid()+".jpg")
                    .into(holder.imglink);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return event.size();

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewClickListener mListener;
        ImageView imglink;

        public RecyclerViewHolder(View view) {
            super(view);
            imglink =view.findViewById(R.id.imags) ;

        }

    }

}
