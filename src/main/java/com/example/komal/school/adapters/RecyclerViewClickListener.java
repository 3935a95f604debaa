package com.example.komal.school.adapters;

import android.view.View;

/**
 * What the adapters' rows call when tapped.
 */
public interface RecyclerViewClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
