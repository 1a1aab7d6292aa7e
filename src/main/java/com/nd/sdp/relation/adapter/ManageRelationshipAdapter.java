/*
 * Shows the current user's own relationships. Each row has a name, relationship label and avatar,
 * plus two actions. Tapping tv_send_message sends "social_rlsp_send_msg" and opens an IM chat with
 * the counterparty. Tapping the avatar opens the counterparty's personal page with no event. Which
 * side is the counterparty is decided per row by comparing userId with the logged-in user id,
 * fetched on every bind.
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
import com.nd.smartcan.accountclient.UCManager;

import java.util.List;

public class ManageRelationshipAdapter extends BaseQuickAdapter<UserRelationship> {


    public ManageRelationshipAdapter(List<UserRelationship> data) {
        super(R.layout.relationship_manage_my_relationship_item, data);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UserRelationship userRelationship) {
        // Fetched on every bind, so a row reflects whichever user is logged in when it is drawn.
        long cuid = UCManager.getInstance().getCurrentUserId();
        // Current user on the userId side: the label uses relation_manage_name with wordOne alone,
        // and all actions target getTargetUserId.
        if (cuid == userRelationship.getUserId()) {
            baseViewHolder.setText(R.id.tv_user_name, userRelationship.getUserName());
            baseViewHolder.setText(R.id.tv_relationship_name, mContext.getString(R.string.relation_manage_name,userRelationship.getWordOne()));
            ContentServiceAvatarManager.displayAvatar(userRelationship.getTargetUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));
            baseViewHolder.setOnClickListener(R.id.tv_send_message, new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    EventManager.INSTANCE.sendCustomEvent(mContext, "social_rlsp_send_msg");
                    // The chat call passes 0 and getUserName in both branches; only the user id
                    // differs.
                    ToPageHelper.toImChatPage(mContext, userRelationship.getTargetUserId(), 0, userRelationship.getUserName());
                }
            });
            baseViewHolder.setOnClickListener(R.id.iv_user_show, new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    // The avatar tap sends no event, unlike the message tap.
                    ToPageHelper.toPersonMainPage(mContext, userRelationship.getTargetUserId());
                }
            });

        } else {
            // Current user on the target side: actions and avatar use getUserId. The label uses
            // the two-argument display format with the name and wordTwo.
            ContentServiceAvatarManager.displayAvatar(userRelationship.getUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));
            baseViewHolder.setText(R.id.tv_user_name, userRelationship.getUserName());
            baseViewHolder.setText(R.id.tv_relationship_name, mContext.getString(R.string.relation_manage_display_relation_name,userRelationship.getUserName(), userRelationship.getWordTwo()));
            baseViewHolder.setOnClickListener(R.id.tv_send_message, new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    EventManager.INSTANCE.sendCustomEvent(mContext, "social_rlsp_send_msg");
                    // Opens the chat with the userId side, the same id whose avatar this row
                    // shows.
                    ToPageHelper.toImChatPage(mContext, userRelationship.getUserId(), 0, userRelationship.getUserName());
                }
            });
            baseViewHolder.setOnClickListener(R.id.iv_user_show, new View.OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View v) {
                    ToPageHelper.toPersonMainPage(mContext, userRelationship.getUserId());
                }
            });
        }

        // Only the final row shows last_line in place of nomre_line, set each time a row is bound.
        if(baseViewHolder.getAdapterPosition() == getData().size()-1){
            baseViewHolder.setVisible(R.id.nomre_line, false);
            baseViewHolder.setVisible(R.id.last_line, true);
        }else {
            baseViewHolder.setVisible(R.id.nomre_line, true);
            baseViewHolder.setVisible(R.id.last_line, false);
        }

    }
}
