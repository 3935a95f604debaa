/*
 * Lists gallery categories, one gallery_item row per EventModel showing its category name, and
 * opens GalleryImages for the tapped category. Each holder registers itself as its row's click
 * listener. onBindViewHolder gives the holder a RecyclerViewClickListener that captures that row's
 * model, so the holder's onClick forwards to it and the listener starts the activity with the
 * model in the "gallery" extra. Binding replaces the listener each time, so a recycled row opens
 * the model it currently shows.
 */
package com.example.komal.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.R;
import com.example.komal.school.activity.GalleryImages;
import com.example.komal.school.models.EventModel;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.RecyclerViewHolder> {

    public List<EventModel> event;
    Context cnxt;
    public GalleryAdapter(List<EventModel> event, Context cnxt) {
        this.event = event;
        this.cnxt=cnxt;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.gallery_item, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final EventModel model = event.get(position);
        try {
            // An exception from the model or the view is logged, and the row still gets its click
            // listener below.
            holder.name.setText(model.getCategory_name());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setRecyclerViewClickListner(new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
                Intent intent=new Intent(cnxt, GalleryImages.class);
                // Passing the model object as an extra compiles only if EventModel is Serializable
                // or Parcelable.
                intent.putExtra("gallery",model);
                cnxt.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return event.size();


    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Only name is looked up; desc and img stay null.
         */
        TextView desc,name;
        RecyclerViewClickListener mListener;
        ImageView img;

        public RecyclerViewHolder(View view) {
            super(view);
            name =view.findViewById(R.id.event_name) ;
            view.setOnClickListener(this);
        }


        public void setRecyclerViewClickListner(RecyclerViewClickListener mListener) {
            this.mListener=mListener;
        }

        @Override
        public void onClick(View view) {
            // The listener set in bind ignores the position and flag passed here and works from
            // the model it captured.
            mListener.onClick(view,getAdapterPosition(),true);

        }
    }

}
