/*
 * Lists gallery categories through ListScreen, queried by the stored student's company id and
 * bound with GalleryAdapter.
 */
package com.example.komal.school.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.adapters.GalleryAdapter;
import com.example.komal.school.models.EventModel;

import java.util.List;

import retrofit2.Call;

/**
 * The school's gallery categories; a tap opens the category's photos.
 */
public class Gallery extends ListScreen<EventModel> {
    @Override
    protected Call<List<EventModel>> getRows(ApiInterface api) {
        // Only the company filters the categories; class and section are not sent.
        return api.getGallery(node.getCompanyid());
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List<EventModel> rows) {
        return new GalleryAdapter(rows, this);
    }
}
