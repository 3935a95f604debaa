/*
 * Helpers shared by the screens: long toasts, and one progress dialog per activity that is created
 * on first use, cannot be cancelled and is reused on every later show.
 */
package com.example.komal.school.push;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' common base: a progress dialog while the server answers, and toasts.
 */
public class BaseActivity extends AppCompatActivity {
    ProgressDialog progressDialog;

    public void showProgressDialog() {
        // Created only once, so repeated shows reuse the same dialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            // Back cannot close it; only hideProgressDialog dismisses it.
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Calling this before any show, or a second time, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
