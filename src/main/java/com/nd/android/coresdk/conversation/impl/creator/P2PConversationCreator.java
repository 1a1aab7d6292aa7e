/*
 * Builds one-to-one conversation objects from beans, and returns null for a null bean. With a
 * server id, it creates IMConversationImpl_P2P directly and queries the partner read cursor when
 * the chatter is a personal user. Without one, the contact type registered for the contact id may
 * build the conversation, with IMConversationImpl_P2P as the fallback. A conversation id request
 * is then queued by contact id.
 */
package com.nd.android.coresdk.conversation.impl.creator;

import android.text.TextUtils;

import com.nd.android.coresdk.common.Instance;
import com.nd.android.coresdk.contact.ContactTypeManager;
import com.nd.android.coresdk.contact.interfaces.IContactType;
import com.nd.android.coresdk.conversation.ConversationBean;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl;
import com.nd.android.coresdk.conversation.impl.IMConversationImpl_P2P;
import com.nd.android.coresdk.conversation.interfaces.IConversationCreator;
import com.nd.android.coresdk.message.IMSDKMessageUtils;
import com.nd.android.coresdk.transportLayer.request.QueryPartnerReadCursorHelp;
import com.nd.sdp.imapp.fix.Hack;

class P2PConversationCreator implements IConversationCreator {
    P2PConversationCreator() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public IMConversationImpl createConversation(ConversationBean bean) {
        IMConversationImpl result;
        if (bean == null){
            result = null;
        }else if (!TextUtils.isEmpty(bean.getConversationId())) {
            //处理已经存在Conversation会话ID的情形
            result = new IMConversationImpl_P2P(bean);
            // The read cursor is queried only for chatters that isPersonalUser accepts, and only
            // when the server id is already known.
            if (IMSDKMessageUtils.isPersonalUser(result.getChatterURI())) {
                QueryPartnerReadCursorHelp.queryReadCursor(result.getConversationId(), result.getChatterURI());
            }
        } else {
            //处理没有会话ID的情形
            IContactType typeObject = Instance.get(ContactTypeManager.class).getTypeByUri(bean.getContactId());
            if (typeObject != null) {
                // A type-specific creator may return null; in that case no id request is made.
                result = typeObject.createConversation(bean);
            } else {
                result = new IMConversationImpl_P2P(bean);
            }

            // The bean's id is checked again after creation, so a creator that fills in the id
            // skips the request.
            if (result != null && TextUtils.isEmpty(bean.getConversationId())) {
                Instance.get(ConversationRequester.class).doRequest(bean.getContactId());
            }
        }
        return result;
    }
}
