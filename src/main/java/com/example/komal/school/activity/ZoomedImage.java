/*
 * Shows one image large with Glide. getUrl() gives the address, here Utils.hw followed by the
 * "gallery" extra, and ZoomedImageNew overrides it to use the extra as a full URL. The noimage
 * drawable shows while loading and also if loading fails.
 */
package com.example.komal.school.activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.komal.school.R;
import com.example.komal.school.push.BaseActivity;
import com.example.komal.school.push.Utils;

/**
 * An attachment's image, large: "gallery" is its path under Utils.hw, "name" the title.
 */
public class ZoomedImage extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomed_image);
        if (getIntent().hasExtra("name")) {
            setTitle(getIntent().getStringExtra("name"));
        }
        Glide.with(this).load(getUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.noimage)
                        .error(R.drawable.noimage))
                .into((ImageView) findViewById(R.id.image));
    }

    protected String getUrl() {
        // Java concatenation turns a missing "gallery" extra into the text "null" at the end of
        // the address.
        return Utils.hw + getIntent().getStringExtra("gallery");
    }
}
