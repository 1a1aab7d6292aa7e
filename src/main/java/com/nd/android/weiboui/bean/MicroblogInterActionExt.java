/*
 * Extends an interaction record with the user who made it, a display name kept for the screen, and
 * a partition flag that is only read here.
 */
package com.nd.android.weiboui.bean;

import com.nd.android.cmtirt.bean.interaction.CmtIrtInterAction;

/**
 * 微博的一次互动（如赞）及做这次互动的用户。
 */
public class MicroblogInterActionExt extends CmtIrtInterAction {
    private static final long serialVersionUID = 1L;

    private MicroblogUser user;
    /**
     * Marked transient, so Java serialization drops it; a deserialized copy holds null until
     * setmDisplayName is called again.
     */
    private transient String mDisplayName;
    private boolean usePartition;

    /**
     * @return 互动的用户；没有时为只有 uid 的用户
     */
    public MicroblogUser getUser() {
        // When no user is attached, one is built from this record's own uid and cached, so later
        // calls return that same object and its nickname stays null.
        if (user == null) {
            user = new MicroblogUser();
            user.setUid(getUid());
        }
        return user;
    }

    public void setUser(MicroblogUser user) {
        this.user = user;
    }

    public String getmDisplayName() {
        return mDisplayName;
    }

    public void setmDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public boolean isUsePartition() {
        return usePartition;
    }
}
