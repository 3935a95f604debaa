/*
 * Signs in a student. A tap checks that both fields are filled, saves or clears the remember-me
 * values in "loginPrefs", and, if the device is online, posts the credentials to the login
 * endpoint. An answer of exactly one User is saved through SharedPrefs and subscribed to four
 * messaging topics, and then NewScreen replaces this screen. Any other answer shows "No Data
 * Found". The options menu leads to the teacher sign-in.
 */
package com.example.komal.school.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.komal.school.ApiClient.ApiClient;
import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.NewScreen;
import com.example.komal.school.R;
import com.example.komal.school.models.User;
import com.example.komal.school.push.BaseActivity;
import com.example.komal.school.push.Utils;
import com.example.komal.school.teacher.TeacherLoginActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The student's sign-in, on the teacher sign-in's form. A match is stored, subscribed to the
 * topics that NewScreen's logout leaves, and NewScreen opens.
 */
public class LoginActivity extends BaseActivity {
    EditText editTextMobile, editTextpassword;
    CheckBox saveLoginCheckBox;
    /**
     * The trimmed values captured at the tap; login() sends these rather than reading the views
     * again.
     */
    String mobile, pass;
    /**
     * Separate from SharedPrefs' account files; it holds only the remember-me flag and the typed
     * mobile and password.
     */
    private SharedPreferences loginPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_teacher);
        ((TextView) findViewById(R.id.name)).setText(Utils.AppNameForLoginAndHeading);
        editTextMobile = findViewById(R.id.editTextMobile);
        editTextpassword = findViewById(R.id.editTextpassword);
        saveLoginCheckBox = findViewById(R.id.saveLoginCheckBox);
        loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        // The fields are prefilled only if the box was checked at the last valid submission.
        if (loginPreferences.getBoolean("saveLogin", false)) {
            editTextMobile.setText(loginPreferences.getString("contactno", ""));
            editTextpassword.setText(loginPreferences.getString("pass", ""));
            saveLoginCheckBox.setChecked(true);
        }
        findViewById(R.id.buttonContinue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming keeps outer spaces from reaching the server, and a field of only spaces
                // counts as empty.
                mobile = editTextMobile.getText().toString().trim();
                pass = editTextpassword.getText().toString().trim();
                if (mobile.isEmpty()) {
                    editTextMobile.setError("Enter a valid Username");
                    editTextMobile.requestFocus();
                    return;
                }
                // The mobile check runs first, so with both fields empty only the mobile field
                // shows an error.
                if (pass.isEmpty()) {
                    editTextpassword.setError("Enter a valid Password");
                    editTextpassword.requestFocus();
                    return;
                }
                // Saved on every valid tap, before the network check, so the remember-me choice
                // holds even when offline or when sign-in fails.
                SharedPreferences.Editor loginPrefsEditor = loginPreferences.edit();
                if (saveLoginCheckBox.isChecked()) {
                    loginPrefsEditor.putBoolean("saveLogin", true);
                    loginPrefsEditor.putString("contactno", mobile);
                    loginPrefsEditor.putString("pass", pass);
                } else {
                    // Unchecking clears all three keys, so the next launch shows empty fields.
                    loginPrefsEditor.remove("saveLogin").remove("contactno").remove("pass");
                }
                loginPrefsEditor.commit();
                // When offline, no request is sent and only a toast shows.
                if (Utils.isNetworkAvailable(LoginActivity.this)) {
                    login();
                } else {
                    showToastMessage("Please Check your Internet Connection");
                }
            }
        });
    }

    private void login() {
        showProgressDialog();
        ApiClient.getClient().create(ApiInterface.class).login(mobile, pass).enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                // The dialog is hidden before the answer is checked, so it closes on every
                // outcome.
                hideProgressDialog();
                List<User> users = response.body();
                // A null body, which Retrofit gives for a non-2xx answer, counts the same as zero
                // rows or several rows. For example, two rows for one mobile number also give "No
                // Data Found".
                if (users == null || users.size() != 1) {
                    Toast.makeText(LoginActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    return;
                }
                User node = users.get(0);
                // Saved before NewScreen starts, because later screens and MainActivity read the
                // student back through SharedPrefs.getObject.
                SharedPrefs.setData(LoginActivity.this, node);
                // The same names NewScreen's logout unsubscribes.
                FirebaseMessaging.getInstance().subscribeToTopic(node.getCompanyid() + node.getStudentid());
                // "All" is shared by every student. The other topics are plain concatenations; for
                // example, company "C1", class "5" and section "A" give "C15A" and "C15".
                FirebaseMessaging.getInstance().subscribeToTopic("All");
                FirebaseMessaging.getInstance().subscribeToTopic(node.getCompanyid() + node.getSetclasss() + node.getSection());
                FirebaseMessaging.getInstance().subscribeToTopic(node.getCompanyid() + node.getSetclasss());
                startActivity(new Intent(LoginActivity.this, NewScreen.class));
                // Removes the sign-in screen from the back stack.
                finish();
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                hideProgressDialog();
                // The toast shows the exception's toString() text.
                Toast.makeText(LoginActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the teacher_login item is handled here; the superclass handles any other item.
        if (item.getItemId() == R.id.teacher_login) {
            startActivity(new Intent(this, TeacherLoginActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
