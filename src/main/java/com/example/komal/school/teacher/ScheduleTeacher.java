/*
 * Shows the signed-in teacher's class schedule as a list. getRows asks the homework endpoint for
 * rows of type Schedule for the teacher's company, class and section, and getAdapter shows the
 * rows it is given with ScheduleAdapter.
 */
package com.example.komal.school.teacher;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.activity.ListScreen;
import com.example.komal.school.adapters.ScheduleAdapter;
import com.example.komal.school.models.HomeWorkModel;
import com.example.komal.school.models.Teacher;

import java.util.List;

import retrofit2.Call;

/**
 * The schedule of the signed-in teacher's class and section.
 */
public class ScheduleTeacher extends ListScreen<HomeWorkModel> {
    @Override
    protected Call<List<HomeWorkModel>> getRows(ApiInterface api) {
        // Needs a teacher signed in first, because getTeacherObject returns null once no teacher
        // is stored.
        Teacher s = SharedPrefs.getTeacherObject(this);
        return api.getHomework("Schedule", s.getCompId(), s.getClassname(), s.getSetion());
    }

    @Override
    protected RecyclerView.Adapter getAdapter(List<HomeWorkModel> rows) {
        return new ScheduleAdapter(rows, this);
    }
}
