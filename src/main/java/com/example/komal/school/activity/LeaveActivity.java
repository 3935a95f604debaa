/*
 * Takes a message, rejects an empty one, and posts it with the stored student's class, company,
 * ids, name and contact number. type() supplies the request kind, so a subclass changes only that
 * string and reuses the form and the request. The progress dialog stays up from sending until a
 * response or a failure arrives.
 */
package com.example.komal.school.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.komal.school.ApiClient.ApiClient;
import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.R;
import com.example.komal.school.models.User;
import com.example.komal.school.push.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a leave request with the stored student's details; SuggestionPage posts a suggestion the
 * same way.
 */
public class LeaveActivity extends BaseActivity {
    /**
     * The message field, read both for the empty check and for the request body.
     */
    EditText desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave);
        desc = findViewById(R.id.leavetxt);
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty is true only for zero length, so a message made only of spaces
                // is still sent.
                if (TextUtils.isEmpty(desc.getText().toString())) {
                    showToastMessage("Please Enter Message!!Message Field Cannot be Blank");
                } else {
                    sendToDataBase();
                }
            }
        });
    }

    /**
     * Sent as the "type" form field; SuggestionPage overrides it with "Suggestion".
     */
    protected String type() {
        return "Leave";
    }

    private void sendToDataBase() {
        showProgressDialog();
        // Read on each submission; it relies on a stored student, because getObject returns null
        // when there is none.
        User node = SharedPrefs.getObject(this);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<String> call = apiInterface.leave(desc.getText().toString(), type(), node.getSetclasss(), node.getCompanyid(), node.getStudentid(), node.getName(), node.getContactno());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx answer only hides the dialog and shows no message; the returned string
                // is never read.
                if (response.isSuccessful()) {
                    showToastMessage("Succesfully Submitted Response");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors and conversion errors land here rather than in onResponse.
                hideProgressDialog();
                showToastMessage("Something went wrong !!!  Please Try Again Later  ");
            }
        });
    }
}
