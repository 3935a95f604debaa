/*
 * Signs a teacher in with a username and password, can prefill both from a saved copy, and on a
 * single matching record opens TeacherDashboard. A tap on the continue button checks for empty
 * fields, updates the saved copy, checks the network and then calls login(). login() sends
 * teacherLogin through Retrofit asynchronously. On exactly one result it stores that teacher with
 * SharedPrefs.setTecherData, so the dashboard can read it, and joins the per-teacher and "tall"
 * push topics.
 */
package com.example.komal.school.teacher;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.example.komal.school.ApiClient.ApiClient;
import com.example.komal.school.ApiClient.ApiInterface;
import com.example.komal.school.ApiClient.SharedPrefs;
import com.example.komal.school.R;
import com.example.komal.school.models.Teacher;
import com.example.komal.school.models.User;
import com.example.komal.school.push.BaseActivity;
import com.example.komal.school.push.Utils;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherLoginActivity extends BaseActivity {
    TextView name;
    EditText editTextMobile, editTextpassword;
    Button send_code;
    String mobile, pass;
    Context context;
    /**
     * Result of the last login call; read by both try blocks in onResponse.
     */
    List<Teacher> users;
    ArrayList<List<User>> listArray = new ArrayList<List<User>>();
    CheckBox saveLoginCheckBox;
    AlertDialog.Builder alertDialog;
    private Boolean saveLogin;
    private SharedPreferences loginPreferences;
    private SharedPreferences.Editor loginPrefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_teacher);
        context = this;
        findViews();
        // The "t" prefix on the keys in loginPrefs separates this screen's saved entries within
        // the file.
        loginPreferences = getSharedPreferences("loginPrefs", Context.MODE_PRIVATE);
        loginPrefsEditor = loginPreferences.edit();
        saveLogin = loginPreferences.getBoolean("tsaveLogin", false);

        // Fields are prefilled only when the checkbox was ticked on the last submit.
        if (saveLogin == true) {
            editTextMobile.setText(loginPreferences.getString("tcontactno", ""));
            editTextpassword.setText(loginPreferences.getString("tpass", ""));
            saveLoginCheckBox.setChecked(true);
        }
    }

    private void findViews() {
        name = findViewById(R.id.name);
        name.setText(Utils.AppNameForLoginAndHeading);
        editTextMobile = findViewById(R.id.editTextMobile);
        editTextpassword = findViewById(R.id.editTextpassword);
        send_code = findViewById(R.id.buttonContinue);
        saveLoginCheckBox = findViewById(R.id.saveLoginCheckBox);
        send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobile = editTextMobile.getText().toString().trim();
                pass = editTextpassword.getText().toString().trim();


                // Input is trimmed first, so spaces alone count as empty; the first empty field
                // gets the error and focus, and no request is sent.
                if (mobile.isEmpty()) {
                    editTextMobile.setError("Enter a valid Username");
                    editTextMobile.requestFocus();

                    return;
                }
                if (pass.isEmpty()) {
                    editTextpassword.setError("Enter a valid Password");
                    editTextpassword.requestFocus();
                    return;
                }
                if (saveLoginCheckBox.isChecked()) {
                    loginPrefsEditor.putBoolean("tsaveLogin", true);
                    loginPrefsEditor.putString("tcontactno", mobile);
                    loginPrefsEditor.putString("tpass", pass);
                    loginPrefsEditor.commit();
                } else {
                    // Unticking clears the whole loginPrefs file, not only the t-prefixed keys.
                    loginPrefsEditor.clear();
                    loginPrefsEditor.commit();

                }
                showProgressDialog();
                // With no network the dialog shown just above is hidden again and no request is
                // made.
                if (Utils.isNetworkAvailable(TeacherLoginActivity.this)) {
                    login();
                } else {
                    showToastMessage("Please Check your Internet Connection");
                    hideProgressDialog();
                }


            }
        });
    }
    private void login() {

        showProgressDialog();
        // enqueue runs the call in the background; onResponse and onFailure come back on the main
        // thread, so they can touch views and start activities.
        ApiClient.getClient().create(ApiInterface.class).teacherLogin(mobile, pass).enqueue(new Callback<List<Teacher>>() {
            @Override
            public void onResponse(Call<List<Teacher>> call, Response<List<Teacher>> response) {
                users = response.body();
                try {
                    // A null body (for example on an error status) throws here and is caught,
                    // showing the generic error. More than one match shows nothing and stays on
                    // this screen.
                    if (users.size() == 1) {

                        SharedPrefs.setTecherData(TeacherLoginActivity.this, users.get(0));
                        Intent i = new Intent(TeacherLoginActivity.this, TeacherDashboard.class);
                        startActivity(i);
                        finish();
                    } else if (users.size() == 0){
                        Toast.makeText(TeacherLoginActivity.this, "No Data Found", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToastMessage("Something went wrong !!!  Please Try Again Later  ");
                }
                // Kept apart from the block above so a failed subscribe cannot stop the login. The
                // topic name matches the one TeacherDashboard leaves on logout.
                try {
                    if (users.size() == 1) {
                        String topicfor = users.get(0).getCompId()+users.get(0).getUserId()+users.get(0).getName().replace(" ","").toLowerCase();
                        FirebaseMessaging.getInstance().subscribeToTopic(topicfor);
                        FirebaseMessaging.getInstance().subscribeToTopic("tall");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Runs for every response, matched or not, so the dialog never stays up.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<List<Teacher>> call, Throwable t) {
                hideProgressDialog();
                // Network or parsing failures show the exception text as it is.
                Toast.makeText(TeacherLoginActivity.this, t.toString(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;

    }
}
