/*
 * Searches public accounts across all conversations, optionally keeps one type only, then returns
 * the requested page.
 */
package com.nd.module_im.search_v2.type;

import com.nd.module_im.search_v2.conversation.PublicAccountSearcher;
import com.nd.module_im.search_v2.model.PspSearchItem;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk._IMManager;

/**
 * 公众号：在公众号会话中搜索
 */
public class PspSearchType extends SearchType {

    /**
     * @param type 只要此类型的公众号，null 为全部
     */
    public PspSearchType(String type) {
        mType = type;
    }

    private final String mType;

    @Override
    public List<PspSearchItem> search(String keyword, int offset, int count) {
        // The false flag is passed to PublicAccountSearcher as it stands. The list it returns is
        // changed in place below.
        List<PspSearchItem> all = new PublicAccountSearcher().search(_IMManager.instance.getAllConversations(), keyword, false);
        if (mType != null) {
            // Iterates from the end so that removals skip nothing. Any item whose type differs is
            // dropped, including one with a null type.
            for (int i = all.size() - 1; i >= 0; i--) {
                if (!mType.equals(all.get(i).getType())) {
                    all.remove(i);
                }
            }
        }
        return new ArrayList<PspSearchItem>(page(all, offset, count));
    }
}
