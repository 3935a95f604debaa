/*
 * Binds a list of HomeWorkModel entries to a RecyclerView, one itemcircular row each, showing only
 * the entry's message. onCreateViewHolder inflates the row and the holder looks up its text view.
 * onBindViewHolder fills that view from the list entry at the given position and turns web
 * addresses and phone numbers in the text into tappable links. The list is held by reference, so
 * the item count and bound data follow whatever the caller's list holds at the time of each call.
 */
package com.example.komal.school.adapters;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.R;
import com.example.komal.school.models.HomeWorkModel;

import java.util.List;

public class CircularAdapter extends RecyclerView.Adapter<CircularAdapter.RecyclerViewHolder> {

    public List<HomeWorkModel> event;
    Context cnxt;
    /**
     * Stores the caller's list as given; getItemCount, getItem and binding all read from it on
     * each call.
     */
    public CircularAdapter(List<HomeWorkModel> event, Context cnxt) {
        this.event = event;
        this.cnxt=cnxt;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.itemcircular, parent, false);
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

        final HomeWorkModel model = event.get(position);

        holder.home_text.setText(model.getMsg());
        // Linkify scans the text already in the view, so it has to run after setText; run first,
        // it would find nothing to link.
        Linkify.addLinks(holder.home_text, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        // The listener installed here has an empty body, so row taps reach the holder but start no
        // action.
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
         * Only home_text is looked up in the constructor; date_txt stays null.
         */
        TextView date_txt,home_text;
        RecyclerViewClickListener mListener;

        public RecyclerViewHolder(View view) {
            super(view);
            home_text =view.findViewById(R.id.circulartext) ;
            view.setOnClickListener(this);
        }


        public void setRecyclerViewClickListner(RecyclerViewClickListener mListener) {
            this.mListener=mListener;
        }

        @Override
        public void onClick(View view) {
            // Forwards every row tap with the current adapter position and isLongClick set to
            // true.
            mListener.onClick(view,getAdapterPosition(),true);

        }
    }

}
