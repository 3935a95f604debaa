/*
 * Binds homework entries to homework_item rows and picks one of three layouts from the suffix of
 * each entry's image address: a PDF tile, a picture with text, or text only. onBindViewHolder
 * first resets every view it may change, because rows are recycled and a row that last showed a
 * PDF or a blue link would otherwise keep it. It then sets per-row click listeners that open
 * PdfView, ZoomedImage or WebView with values from the bound model. The holder's row-level click
 * goes to a listener that does nothing.
 */
package com.example.komal.school.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.komal.school.R;
import com.example.komal.school.activity.PdfView;
import com.example.komal.school.activity.WebView;
import com.example.komal.school.activity.ZoomedImage;
import com.example.komal.school.models.HomeWorkModel;
import com.example.komal.school.push.Utils;

import java.util.List;

public class HomeWorkAdapter extends RecyclerView.Adapter<HomeWorkAdapter.RecyclerViewHolder> {

    /**
     * Kept by reference; positions passed to bind and getItem index straight into this list.
     */
    public List<HomeWorkModel> event;
    Context cnxt;
    public HomeWorkAdapter(List<HomeWorkModel> event, Context cnxt) {
        this.event = event;
        this.cnxt=cnxt;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.homework_item, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final HomeWorkModel model = event.get(position);

        // home_text and home_text2 are filled for every entry; the PDF branch also copies the same
        // two strings into desc and desc2 inside the tile.
        holder.home_text.setText(model.getMsg());
        holder.home_text2.setText(model.getDesc());
        // Defaults before the try: image block shown, image and PDF tile hidden, description in
        // home_text's plain colour. If getImageurl throws or returns null, the exception is logged
        // and these defaults stand.
        holder.ifjpg.setVisibility(View.VISIBLE);
        holder.jpgimg.setVisibility(View.GONE);
        holder.ifpdf.setVisibility(View.GONE);
        holder.home_text2.setTextColor(holder.home_text.getTextColors());
        try {
        // The suffix tests ignore case, so "notes.PDF" or "pic.JPG" match too.
        if(model.getImageurl().toLowerCase().endsWith(".pdf")){
            holder.ifpdf.setVisibility(View.VISIBLE);
            holder.ifjpg.setVisibility(View.GONE);
            holder.jpgimg.setVisibility(View.GONE);
            holder.desc.setText(model.getMsg());
            holder.desc2.setText(model.getDesc());
        }else if (model.getImageurl().toLowerCase().endsWith(".jpg")||model.getImageurl().toLowerCase().endsWith(".jpeg")||model.getImageurl().toLowerCase().endsWith(".png")){
            holder.ifjpg.setVisibility(View.VISIBLE);
            holder.ifpdf.setVisibility(View.GONE);
            holder.jpgimg.setVisibility(View.VISIBLE);
            // Glide loads Utils.hw followed by the stored value, while the tap handlers below pass
            // the stored value alone, without the prefix.
            Glide.with(cnxt).load(Utils.hw+model.getImageurl())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.noimage)
                            .error(R.drawable.noimage))
                    .into(holder.jpgimg);

            // The description turns blue only for picture entries whose description is a valid
            // URL; PDF and other entries keep the colour reset above.
            boolean valid = URLUtil.isValidUrl(model.getDesc());
            if (valid){
                holder.home_text2.setTextColor(Color.BLUE);
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Listeners are set on every bind whatever the branch; views left GONE keep them but
        // cannot be tapped.
        holder.ifpdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(cnxt, PdfView.class);
                // PdfView and ZoomedImage both receive the stored image value under "gallery" and
                // the message under "name".
                intent.putExtra("gallery",model.getImageurl());
                intent.putExtra("name",model.getMsg());
                cnxt.startActivity(intent);
            }
        });
        holder.jpgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(cnxt, ZoomedImage.class);
                intent.putExtra("gallery",model.getImageurl());
                intent.putExtra("name",model.getMsg());
                cnxt.startActivity(intent);
            }
        });

        holder.home_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is checked again at tap time, so tapping a description that is not a
                // valid URL does nothing, in every layout.
                boolean valid = URLUtil.isValidUrl(model.getDesc());
                if (valid){
                    Intent intent=new Intent(cnxt, WebView.class);
                    intent.putExtra("gallery",model.getDesc());
                    cnxt.startActivity(intent);
                }
            }
        });

        holder.setRecyclerViewClickListner(new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position, boolean isLongClick) {
            }
        });
    }



    public Object getItem(int i) {
        return event.get(i);
    }

    @Override
    public int getItemCount() {
        return event.size();

    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * date_txt is never looked up and stays null.
         */
        TextView date_txt,home_text,home_text2,desc,desc2;
        RecyclerViewClickListener mListener;
        RelativeLayout ifpdf;
        LinearLayout ifjpg;
        ImageView jpgimg;

        public RecyclerViewHolder(View view) {
            super(view);
            home_text =view.findViewById(R.id.home_text) ;
            home_text2 =view.findViewById(R.id.home_text2) ;
            desc=view.findViewById(R.id.desc) ;
            desc2=view.findViewById(R.id.desc2) ;
            ifjpg=view.findViewById(R.id.ifimg);
            ifpdf=view.findViewById(R.id.ifpdf);
            jpgimg=view.findViewById(R.id.jpgimg);
            view.setOnClickListener(this);
        }


        public void setRecyclerViewClickListner(RecyclerViewClickListener mListener) {
            this.mListener=mListener;
        }

        @Override
        public void onClick(View view) {
            // Every row tap reaches the empty listener set in bind, always with isLongClick set to
            // true.
            mListener.onClick(view,getAdapterPosition(),true);

        }
    }

}
