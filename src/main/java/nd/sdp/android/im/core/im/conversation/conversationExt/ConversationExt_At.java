/*
 * @ extension for a group conversation: a list of unread messages that mention the current user.
 * It is stored as a JSON array of objects with "msg_id" and "sender". All access is synchronized
 * on the instance, and getAtMsgList returns a copy, so callers cannot change the list directly.
 */
package nd.sdp.android.im.core.im.conversation.conversationExt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.im.conversation.AtMeInfo;
import nd.sdp.android.im.sdk.im.conversation.IConversationExt_At;

/**
 * 群会话中 @ 我的未读消息，编码为 JSON 数组
 */
public class ConversationExt_At extends ConversationExt implements IConversationExt_At {
    private transient final List<AtMeInfo> mAtList = new ArrayList<AtMeInfo>();

    @Override
    public synchronized List<AtMeInfo> getAtMsgList() {
        return new ArrayList<AtMeInfo>(mAtList);
    }

    public synchronized void addAtMsg(AtMeInfo info) {
        mAtList.add(info);
    }

    public synchronized void clearAtMsg() {
        mAtList.clear();
    }

    @Override
    protected synchronized String encode() {
        // For example, a message id of 7 from sender "u1" encodes as [{"msg_id":7,"sender":"u1"}].
        JSONArray array = new JSONArray();
        try {
            for (AtMeInfo info : mAtList) {
                array.put(new JSONObject().put("msg_id", info.getMsgId()).put("sender", info.getSender()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    @Override
    protected synchronized void decode(String value) {
        super.decode(value);
        mAtList.clear();
        try {
            // Null or empty input gives an empty list. Items without fields get msg id 0 and
            // sender "". On a parse error the list keeps the items added before the error.
            JSONArray array = new JSONArray(value == null || value.isEmpty() ? "[]" : value);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                mAtList.add(new AtMeInfo(item.optLong("msg_id"), item.optString("sender")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
