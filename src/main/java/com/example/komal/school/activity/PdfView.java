package com.example.komal.school.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.komal.school.push.BaseActivity;
import com.example.komal.school.push.Utils;

/**
 * Hands the PDF attachment ("gallery", a path under Utils.hw) to the device's PDF viewer.
 */
public class PdfView extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(Utils.hw + getIntent().getStringExtra("gallery")), "application/pdf");
        startActivity(Intent.createChooser(intent, getIntent().getStringExtra("name")));
        finish();
    }
}
