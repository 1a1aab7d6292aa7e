/*
 * Checks how chat rows are typed: ChatItemViewTypeUtils turns a message into a view type and a
 * view type back into its base type, while ChatItemViewFactory maps a message to a content type
 * and builds row views from registered creators. Messages come from message(), which starts from a
 * text message and adjusts sender, raw content type and the burn header before wrapping it.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.view.View;

import com.nd.android.coresdk.common.IMSDKGlobalVariable;
import com.nd.android.coresdk.message.impl.IMMessage;
import com.nd.android.coresdk.message.messageCreator.TextMessageBuilder;
import com.nd.module_im.im.adapter.SDPMessageAdapter;
import com.nd.module_im.im.util.ChatItemViewTypeUtils;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.sdp.android.im.core.im.messageImpl.SDPMessageImpl;
import nd.sdp.android.im.sdk.im.enumConst.ContentType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Message rows by type: the content type of a message (system notices apart), view types that keep
 * clear of the list header's and give back the content type and the side, the first creator
 * registered for a type kept.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatItemRulesTest {

    /**
     * A null contentType keeps the text content type; burn adds HEADER_BURN with "1".
     */
    private static ISDPMessage message(String sender, String contentType, boolean burn) {
        IMMessage message = (IMMessage) new TextMessageBuilder().content("x").build();
        message.setSender(sender);
        if (contentType != null) {
            message.setRawMessage(contentType, "", "{}");
        }
        if (burn) {
            message.addHeader(IMMessage.HEADER_BURN, "1");
        }
        return SDPMessageImpl.wrap(message);
    }

    @Test
    public void viewTypesFollowContentTypeSideAndBurning() {
        // A sender equal to the current URI makes the message one this user sent.
        String self = IMSDKGlobalVariable.getCurrentUri();
        ISDPMessage received = message("100002", null, false);
        ISDPMessage sent = message(self, null, false);
        ISDPMessage sentBurn = message(self, null, true);
        int text = ContentType.TEXT.getValue();

        assertNotEquals(SDPMessageAdapter.HEADER_TYPE_PROGRESS, ChatItemViewTypeUtils.getViewType(received));
        // The sign carries the side: with text value t, a received text gives base type -t and a
        // sent one gives t.
        assertEquals(-text, ChatItemViewTypeUtils.getBaseViewType(ChatItemViewTypeUtils.getViewType(received)));
        assertEquals(text, ChatItemViewTypeUtils.getViewType(sent));
        // Burning lifts the view type above 200000, yet the base type is still plain text.
        assertTrue(ChatItemViewTypeUtils.getViewType(sentBurn) > 200000);
        assertEquals(text, ChatItemViewTypeUtils.getBaseViewType(ChatItemViewTypeUtils.getViewType(sentBurn)));

        // "sys/group" maps to SYSTEM, "picture" to PICTURE, and an unknown type to 0.
        assertEquals(ContentType.SYSTEM.getValue(), ChatItemViewFactory.instance.getItemType(message(self, "sys/group", false)));
        assertEquals(ContentType.PICTURE.getValue(), ChatItemViewFactory.instance.getItemType(message(self, "picture", false)));
        assertEquals(0, ChatItemViewFactory.instance.getItemType(message(self, "x-unknown", false)));
    }

    @Test
    public void firstCreatorOfATypeIsKept() {
        Context context = RuntimeEnvironment.getApplication();
        // A second creator is registered for TEXT on the shared factory instance.
        ChatItemViewFactory.instance.registerItemView(ContentType.TEXT.getValue(), new IChatItemViewCreator() {
            @Override
            public View createView(Context context, boolean isSend, boolean needAvatar, boolean needBubble) {
                return new View(context);
            }
        });
        // A received text (negative type) still yields ChatItemView_Text, so the later
        // registration did not replace the first.
        assertTrue(ChatItemViewFactory.instance.createView(context, -ContentType.TEXT.getValue(), false, false)
                instanceof ChatItemView_Text);
    }
}
