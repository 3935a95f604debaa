/*
 * Lists events through ListScreen. getRows asks the events endpoint for the stored student's
 * company only, and getAdapter hands the decoded rows to EventsImagesAdapter.
 */
package com.example.komal.school.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.adapters.EventsImagesAdapter;
import com.example.komal.school.models.SliderDataModel;

import java.util.List;

import retrofit2.Call;

/**
 * The school's events.
 */
public class EventList extends ListScreen<SliderDataModel> {
    @Override
    protected Call<List<SliderDataModel>> getRows(ApiInterface api) {
        // node was filled from SharedPrefs in ListScreen.onCreate just before this call.
        return api.getEvents(node.getCompanyid());
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List<SliderDataModel> rows) {
        return new EventsImagesAdapter(rows, this);
    }
}
