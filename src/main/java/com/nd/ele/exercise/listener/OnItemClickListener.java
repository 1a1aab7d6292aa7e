/*
 * Callback for a tapped list row, with the row's view and its adapter position.
 */
package com.nd.ele.exercise.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
