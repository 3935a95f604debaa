/*
 * Lists schedule rows through ListScreen. The homework endpoint's type comes from type(), so
 * TimeTable changes only that string and keeps the query and ScheduleAdapter.
 */
package com.example.komal.school.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.adapters.ScheduleAdapter;
import com.example.komal.school.models.HomeWorkModel;

import java.util.List;

import retrofit2.Call;

/**
 * The stored student's class schedule; TimeTable shows the time table the same way.
 */
public class Schedule extends ListScreen<HomeWorkModel> {
    @Override
    protected Call<List<HomeWorkModel>> getRows(ApiInterface api) {
        return api.getHomework(type(), node.getCompanyid(), node.getSetclasss(), node.getSection());
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List<HomeWorkModel> rows) {
        return new ScheduleAdapter(rows, this);
    }

    /**
     * TimeTable overrides this to return "TimeTable".
     */
    protected String type() {
        return "Schedule";
    }
}
