/*
 * Lists another user's relationships. Each row shows the counterparty's avatar and a title built
 * from a name and a relation word. Tapping the avatar sends the "social_rlsp_goto_pbl" event and
 * opens the counterparty's personal page. Which side of a relationship is the counterparty is
 * decided by comparing its userId with hisUid, fixed at construction.
 */
package com.nd.sdp.relation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.ToPageHelper;
import com.nd.sdp.relation.event.EventManager;
import com.nd.sdp.relationsdk.bean.UserRelationship;

import java.util.List;

public class HisRelationAdapter extends BaseQuickAdapter<UserRelationship> {

    /**
     * The user whose relationships are listed; it never changes for this adapter.
     */
    private final long hisUid;

    public HisRelationAdapter(long hisUid, List<UserRelationship> data) {
        super(R.layout.relationship_his_relationship_item, data);
        this.hisUid = hisUid;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UserRelationship userRelationship) {
        // When hisUid is the userId side, the target is the counterparty and wordTwo is used.
        // Otherwise the userId side is shown with wordOne. Both branches fill the title with
        // getUserName.
        if (hisUid == userRelationship.getUserId()) {
            ContentServiceAvatarManager.displayAvatar(userRelationship.getTargetUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));
            // The resource string is a format with two placeholders, filled by name and relation
            // word.
            baseViewHolder.setText(R.id.tv_relationship_name, String.format(mContext.getString(R.string.relation_list_title_his_item), userRelationship.getUserName(), userRelationship.getWordTwo()));
            baseViewHolder.setOnClickListener(R.id.iv_user_show, new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The event is sent before navigation, on every avatar tap.
                    EventManager.INSTANCE.sendCustomEvent(mContext,"social_rlsp_goto_pbl");
                    ToPageHelper.toPersonMainPage(mContext, userRelationship.getTargetUserId());
                }
            });
        } else {
            ContentServiceAvatarManager.displayAvatar(userRelationship.getUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));
            baseViewHolder.setText(R.id.tv_relationship_name, String.format(mContext.getString(R.string.relation_list_title_his_item), userRelationship.getUserName(), userRelationship.getWordOne()));
            baseViewHolder.setOnClickListener(R.id.iv_user_show, new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    EventManager.INSTANCE.sendCustomEvent(mContext,"social_rlsp_goto_pbl");
                    // Opens the page for the same id whose avatar this row shows.
                    ToPageHelper.toPersonMainPage(mContext, userRelationship.getUserId());
                }
            });
        }

        // Only the final row shows last_line in place of nomre_line, updated whenever a row is
        // bound.
        if(baseViewHolder.getAdapterPosition() == getData().size()-1){
            baseViewHolder.setVisible(R.id.nomre_line, false);
            baseViewHolder.setVisible(R.id.last_line, true);
        }else {
            baseViewHolder.setVisible(R.id.nomre_line, true);
            baseViewHolder.setVisible(R.id.last_line, false);
        }

    }

}
