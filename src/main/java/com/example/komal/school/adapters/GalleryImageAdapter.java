/*
 * Shows gallery photos in a RecyclerView, one images_display_gallery row per EventImagesModel, and
 * opens ZoomedImageNew with the photo's full address when a photo is tapped. The address is
 * Utils.galleryurl plus the item's photo id plus ".jpg". The same string is built once for Glide
 * and again in the click handler, so the two addresses match only while both expressions stay the
 * same.
 */
package com.example.komal.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.komal.school.R;
import com.example.komal.school.activity.ZoomedImageNew;
import com.example.komal.school.models.EventImagesModel;
import com.example.komal.school.push.Utils;

import java.util.List;

public class GalleryImageAdapter extends RecyclerView.Adapter<GalleryImageAdapter.RecyclerViewHolder> {

    public List<EventImagesModel> event;
    Context cnxt;
    public GalleryImageAdapter(List<EventImagesModel> event, Context cnxt) {
        this.event = event;
        this.cnxt=cnxt;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.images_display_gallery, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final EventImagesModel model = event.get(position);
        try {
            // Glide shows noimage while loading and again if the load fails. The try only catches
            // errors thrown while the request starts.
            Glide.with(cnxt).load(Utils.galleryurl+model.getPhotoid()+".jpg")
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage)).into(holder.imag);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener goes on the ImageView, not the whole row, and is replaced on each bind, so
        // a recycled view opens its current photo. For example, photo id 7 opens Utils.galleryurl
        // + "7.jpg".
        holder.imag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(cnxt, ZoomedImageNew.class);
                intent.putExtra("gallery",Utils.galleryurl+model.getPhotoid()+".jpg");
                cnxt.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return event.size();

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        RecyclerViewClickListener mListener;
        ImageView imag;

        public RecyclerViewHolder(View view) {
            super(view);
            imag =view.findViewById(R.id.imag) ;
        }

    }

}
