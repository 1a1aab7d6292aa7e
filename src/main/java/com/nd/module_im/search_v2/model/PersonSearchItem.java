/*
 * Holds a matched person, identified by the uid as a string, with display data filled through the
 * nested Builder or the later setters. Sorting puts better matches first because the MatchResult
 * constants are declared from best to worst. Ties are broken by the shown name, where a remark
 * name wins over the plain name.
 */
package com.nd.module_im.search_v2.model;

import android.support.annotation.NonNull;

import com.nd.android.mycontact.common.UserHelper;
import com.nd.module_im.search_v2.match.MatchResult;
import com.nd.smartcan.accountclient.core.User;

import nd.sdp.android.im.core.utils.StringUtils;

/**
 * 搜到的人：按匹配程度、再按名称排序
 */
public class PersonSearchItem extends SearchItem implements Comparable<PersonSearchItem> {

    private String mConversationId;
    private String mName;
    private String mRemarkName;
    private String mUserCode;
    private String mNodeName;
    private String mOrgFullName;

    private PersonSearchItem(String uid) {
        super(uid);
    }

    /**
     * Builds an item from an account user: the id is the uid as text and the name is the user's
     * display name. Conversation id, user code and node name are left null.
     */
    public static PersonSearchItem create(User user, MatchResult matchResult) {
        return new Builder(String.valueOf(user.getUid())).setName(UserHelper.getUserDisplayName(user))
                .setMatchResult(matchResult).build();
    }

    /**
     * Parses the stored string id back to a number through StringUtils.getLong; the uid filter in
     * PersonSearchType compares against this value.
     */
    public long getUid() {
        return StringUtils.getLong(mId);
    }

    /**
     * @return 备注名，没有时为名称
     */
    public String getName() {
        return mRemarkName != null ? mRemarkName : mName;
    }

    public String getConversationId() {
        return mConversationId;
    }

    public void setRemarkName(String remarkName) {
        mRemarkName = remarkName;
    }

    public void setUserCode(String userCode) {
        mUserCode = userCode;
    }

    public String getUserCode() {
        return mUserCode;
    }

    public void setNodeName(String nodeName) {
        mNodeName = nodeName;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public void setOrgFullName(String orgFullName) {
        mOrgFullName = orgFullName;
    }

    public String getOrgFullName() {
        return mOrgFullName;
    }

    @Override
    public int compareTo(@NonNull PersonSearchItem another) {
        // Enum compareTo follows declaration order, so COMPLETELY sorts before PREFIX, CONTAINS
        // and NO_MATCH. Both items need a non-null match result.
        int result = mMatchResult.compareTo(another.mMatchResult);
        if (result != 0) {
            return result;
        }
        // Null names compare as empty text, so a nameless person sorts ahead of named ones with
        // the same match; for example "" comes before "Li".
        String name = getName() == null ? "" : getName();
        return name.compareTo(another.getName() == null ? "" : another.getName());
    }

    /**
     * Fills one item in place, and build() returns that same instance. A Builder therefore yields
     * a single item, and setter calls made after build() change an item already handed out.
     */
    public static class Builder {
        private final PersonSearchItem mItem;

        public Builder(String uid) {
            mItem = new PersonSearchItem(uid);
        }

        public Builder setConversationId(String conversationId) {
            mItem.mConversationId = conversationId;
            return this;
        }

        public Builder setName(String name) {
            mItem.mName = name;
            return this;
        }

        public Builder setUserCode(String userCode) {
            mItem.mUserCode = userCode;
            return this;
        }

        public Builder setNodeName(String nodeName) {
            mItem.mNodeName = nodeName;
            return this;
        }

        public Builder setMatchResult(MatchResult matchResult) {
            mItem.mMatchResult = matchResult;
            return this;
        }

        public PersonSearchItem build() {
            return mItem;
        }
    }
}
