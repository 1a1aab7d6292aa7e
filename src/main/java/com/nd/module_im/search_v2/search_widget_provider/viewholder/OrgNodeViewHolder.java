/*
 * Caches the name text view of the org-node row, found once at creation so each bind can set its
 * text without another lookup.
 */
package com.nd.module_im.search_v2.search_widget_provider.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nd.module_im.R;

public class OrgNodeViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public OrgNodeViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.tv_org_node_name);
    }
}
