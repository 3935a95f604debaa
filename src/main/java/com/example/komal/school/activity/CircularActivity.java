/*
 * Lists circulars through ListScreen's load-and-display path. getRows asks the homework endpoint
 * with type "Circular" and the stored student's company, class and section, and CircularAdapter
 * binds the rows.
 */
package com.example.komal.school.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.adapters.CircularAdapter;
import com.example.komal.school.models.HomeWorkModel;

import java.util.List;

import retrofit2.Call;

/**
 * The stored student's circulars.
 */
public class CircularActivity extends ListScreen<HomeWorkModel> {
    @Override
    protected Call<List<HomeWorkModel>> getRows(ApiInterface api) {
        // ListScreen.onCreate fills node before it calls getRows.
        return api.getHomework("Circular", node.getCompanyid(), node.getSetclasss(), node.getSection());
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List<HomeWorkModel> rows) {
        return new CircularAdapter(rows, this);
    }
}
