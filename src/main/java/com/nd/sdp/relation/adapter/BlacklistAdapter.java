/*
 * Binds blacklist entries into list rows, showing each user's avatar and name, and reports taps on
 * a row's tv_send_message view to a DeleteBlacklistListener as that row's user id. The tap itself
 * changes no data. Rows leave the list only through removeByUid, which the caller invokes with the
 * id it wants gone.
 */
package com.nd.sdp.relation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nd.contentService.ContentServiceAvatarManager;
import com.nd.sdp.android.relation.R;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.relation.view.listener.DeleteBlacklistListener;
import com.nd.sdp.relationsdk.bean.BlacklistItem;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistItem> {

    /**
     * May be null, in which case taps on the row button do nothing.
     */
    private DeleteBlacklistListener deleteBlacklistListener;

    public BlacklistAdapter(List<BlacklistItem> mDatas, DeleteBlacklistListener deleteBlacklistListener) {
        super(R.layout.relationship_black_item, mDatas);
        this.deleteBlacklistListener = deleteBlacklistListener;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final BlacklistItem item) {

        ContentServiceAvatarManager.displayAvatar(item.getUserId(), (ImageView) baseViewHolder.getView(R.id.iv_user_show));

        baseViewHolder.setText(R.id.tv_user_name, item.getUserName());

        baseViewHolder.setOnClickListener(R.id.tv_send_message, new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                if (null != deleteBlacklistListener) {
                    deleteBlacklistListener.onDeleteBlacklist(item.getUserId());
                }
            }
        });

    }

    /**
     * Scans mData in order and removes only the first entry whose user id matches, then stops. For
     * ids [7, 9, 9] and uid 9, only index 1 goes. An unknown uid leaves the list untouched.
     */
    public void removeByUid(long uid) {
        for (int i = 0; i < mData.size(); i++) {
            BlacklistItem b = mData.get(i);
            if (b.getUserId() == uid) {
                remove(i);
                break;
            }

        }
    }
}
