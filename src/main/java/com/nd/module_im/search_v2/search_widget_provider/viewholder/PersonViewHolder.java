/*
 * Caches the user-info frame container of a person row, found once at creation so binding can use
 * it without another lookup.
 */
package com.nd.module_im.search_v2.search_widget_provider.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.nd.module_im.R;

public class PersonViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout container;

    public PersonViewHolder(View itemView) {
        super(itemView);
        container = (FrameLayout) itemView.findViewById(R.id.fl_userinfo_container);
    }
}
