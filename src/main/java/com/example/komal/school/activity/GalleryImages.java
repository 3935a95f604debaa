/*
 * Lists one category's photos through ListScreen. The category arrives as the Serializable
 * EventModel extra "gallery", and its id together with the stored student's company id forms the
 * query.
 */
package com.example.komal.school.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.adapters.GalleryImageAdapter;
import com.example.komal.school.models.EventImagesModel;
import com.example.komal.school.models.EventModel;

import java.util.List;

import retrofit2.Call;

/**
 * The photos of the gallery category passed as "gallery".
 */
public class GalleryImages extends ListScreen<EventImagesModel> {
    @Override
    protected Call<List<EventImagesModel>> getRows(ApiInterface api) {
        // Needs the "gallery" extra: without it the cast yields null and getCategory_id() throws a
        // NullPointerException.
        return api.getGalleryImages(node.getCompanyid(), ((EventModel) getIntent().getSerializableExtra("gallery")).getCategory_id());
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List<EventImagesModel> rows) {
        return new GalleryImageAdapter(rows, this);
    }
}
