/*
 * Base for screens that fetch and show one server list. The subclass supplies the Call through
 * getRows and the adapter through getAdapter. onCreate inflates the shared list layout and stores
 * the student in node before calling getRows, so the queries can use it. A non-2xx answer takes
 * the same toast path as a network error.
 */
package com.example.komal.school.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.komal.school.ApiClient.ApiClient;
import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.R;
import com.example.komal.school.models.User;
import com.example.komal.school.push.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A list from the server: the progress dialog shows while getRows() loads, then the rows fill the
 * RecyclerView through getAdapter(). node is the stored student.
 */
public abstract class ListScreen<T> extends BaseActivity {
    /**
     * Set in onCreate before getRows runs; null if no student is stored.
     */
    User node;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final RecyclerView recycler = findViewById(R.id.recycler);
        // Must come before getRows, because subclasses build the request from node's fields.
        node = SharedPrefs.getObject(this);
        showProgressDialog();
        // A new Retrofit client is built each time the screen opens.
        getRows(ApiClient.getClient().create(ApiInterface.class)).enqueue(new Callback<List<T>>() {
            @Override
            public void onResponse(Call<List<T>> call, Response<List<T>> response) {
                hideProgressDialog();
                if (response.isSuccessful()) {
                    recycler.setAdapter(getAdapter(response.body()));
                } else {
                    // Reuses the failure toast; t is null here, and onFailure never reads it.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<List<T>> call, Throwable t) {
                hideProgressDialog();
                showToastMessage("Something went wrong !!!  Please Try Again Later  ");
            }
        });
    }

    protected abstract Call<List<T>> getRows(ApiInterface api);

    /**
     * Receives the decoded body of a successful answer.
     */
    protected abstract RecyclerView.Adapter getAdapter(List<T> rows);
}
