/*
 * Shows relationships that involve the current user, with a single CheckBox selection tracked by
 * adapter position. convert fills the avatar and title of the other party and the separator lines.
 * onBindViewHolder then runs the base binding and syncs the row's CheckBox with checkedIndex.
 * setChecked moves the selection and asks the list to redraw only the old and new rows.
 */
package com.nd.sdp.relation.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relationsdk.bean.UserRelationship;
import com.nd.smartcan.accountclient.UCManager;

import java.util.List;

public class DisplayRelationshipAdapter extends BaseQuickAdapter<UserRelationship> {

    /**
     * Adapter position of the checked row, or -1 when nothing is checked.
     */
    private int checkedIndex = -1;

    public int getCheckedIndex() {
        return checkedIndex;
    }

    public DisplayRelationshipAdapter(List<UserRelationship> data) {
        super(R.layout.relationship_display_relationship_item, data);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserRelationship userRelationship) {
        // Read on each bind. If the current user is the userId side, the target's avatar and
        // wordTwo are shown; otherwise the userId side's avatar and wordOne. The name passed to
        // the string is getUserName in both cases.
        long cuid = UCManager.getInstance().getCurrentUserId();
        if (cuid == userRelationship.getUserId()) {
            ContentServiceAvatarManager.displayAvatar(userRelationship.getTargetUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));
            baseViewHolder.setText(R.id.tv_user_name, mContext.getString(R.string.relation_manage_display_relation_name,userRelationship.getUserName(), userRelationship.getWordTwo()));
        } else {
            ContentServiceAvatarManager.displayAvatar(userRelationship.getUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));
            baseViewHolder.setText(R.id.tv_user_name, mContext.getString(R.string.relation_manage_display_relation_name,userRelationship.getUserName(), userRelationship.getWordOne()));
        }
        // Only the row at the final position shows last_line instead of nomre_line. With 5 items
        // that is position 4. These views change only when a row is bound.
        if(baseViewHolder.getAdapterPosition() == getData().size()-1){
            baseViewHolder.setVisible(R.id.nomre_line, false);
            baseViewHolder.setVisible(R.id.last_line, true);
        }else {
            baseViewHolder.setVisible(R.id.nomre_line, true);
            baseViewHolder.setVisible(R.id.last_line, false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int positions) {
        // The base binding runs first, so the CheckBox state below is applied after convert.
        super.onBindViewHolder(holder, positions);

        // The lookup may find no CheckBox, in which case the row is left as is.
        CheckBox view = (CheckBox) holder.itemView.findViewById(R.id.chbx_selected);
        if (view != null) {
            if (checkedIndex == positions) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
            // Stores the position on the CheckBox so code holding the view can read back which row
            // it belongs to.
            view.setTag(positions);
        }
    }

    public void setChecked(int newIndexChecked) {
        // Setting the index already checked does nothing. From 2 to 5, rows 2 and 5 are redrawn.
        // From 2 to -1, only row 2 is redrawn.
        if (checkedIndex != newIndexChecked) {
            int oldIndexChecked = checkedIndex;
            checkedIndex = newIndexChecked;
            if (oldIndexChecked != -1) notifyItemChanged(oldIndexChecked);
            if (newIndexChecked != -1) notifyItemChanged(newIndexChecked);
        }
    }
}
