/*
 * Maps each message content-type value to a creator that builds its chat list row, and decides
 * which value a given message gets. The enum's single constant holds the map, and the static block
 * fills it once when the enum class is initialized, after that constant exists. getItemType picks
 * a value from the message's system flag, content-type string and raw JSON cmd. createView expects
 * a registered value whose sign selects the boolean passed to the creator.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.nd.module_im.im.util.MessageTypeUtils;
import com.nd.module_im.im.widget.chat_listitem.item.AssociateMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.ArticleMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.AudioMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.BoxMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.ControlMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.DirectoryMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.FileMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.LinkMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.PictureMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.RichMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.SmileyMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.StreamMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.SystemMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.SystemP2PMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.TextMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.UnknownMessageItem;
import com.nd.module_im.im.widget.chat_listitem.item.VideoMessageItem;
import com.nd.module_im.viewInterface.chat.item.IChatItemViewCreator;
import com.nd.sdp.imapp.fix.Hack;

import java.util.HashMap;

import nd.sdp.android.im.sdk.im.enumConst.ContentType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  聊天消息Item的View形态
 */
public enum ChatItemViewFactory {
    instance;

    /**
     * Keyed by content-type value; filled by registerItemView and read by createView.
     */
    private HashMap<Integer, IChatItemViewCreator> itemViews = new HashMap<>();
    /**
     * Largest key registered so far, starting from 1.
     */
    private int maxContentType = 1;

    private ChatItemViewFactory() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * The first registration for a type wins, and a later call with the same contentType is
     * ignored. Any outside call first triggers class initialization, which runs the static block,
     * so the built-in creators are always in place first and cannot be replaced here.
     */
    public void registerItemView(int contentType, IChatItemViewCreator itemView) {
        if(!itemViews.containsKey(contentType)) {
            itemViews.put(contentType, itemView);
            maxContentType = Math.max(contentType, maxContentType);
        }
    }


    /**
     * The magnitude of viewType is the map key and its sign carries a flag. For example, -3 looks
     * up the creator for 3 and passes false, 3 passes true, and 0 passes false. A value with no
     * registered creator makes get return null, so the call throws NullPointerException.
     */
    public View createView(@NonNull Context context, int viewType, boolean needAvatar, boolean needBubble){
        return itemViews.get(Math.abs(viewType)).createView(context, viewType > 0, needAvatar, needBubble);
    }


    /**
     * 根据ContentType确定显示的Item View类型
     *
     * @param message 消息对象
     */
    public int getItemType(ISDPMessage message) {
        // Returns 0 for a null message, a missing content type, or a string that ContentType does
        // not recognize.
        if (message == null) {
            return 0;
        }

        // This check runs before the content type is read, so any message MessageTypeUtils treats
        // as system maps to SYSTEM and never reaches the NTF test below. That test only sees
        // messages whose content-type string itself maps to SYSTEM.
        if (MessageTypeUtils.isSystemMessage(message)) {
            return ContentType.SYSTEM.getValue();
        }


        String contentType = message.getContentType();
        if (contentType == null) {
            return 0;
        }

        ContentType tempContentType = ContentType.getTypeByString(contentType);

        if (tempContentType == null) {
            return 0;
        }

        //cmd以NTF开头的系统消息按SYSTEM_P2P显示
        if (tempContentType == ContentType.SYSTEM && isNtfMessage(message)) {
            return ContentType.SYSTEM_P2P.getValue();
        }

        return tempContentType.getValue();

    }


    /**
     * Parses the raw message as JSON and tests its cmd field. optString yields an empty string
     * when cmd is absent, and malformed JSON is logged and counts as not NTF. For example,
     * {"cmd":"NTFA"} gives true, while {"cmd":"ntfa"} gives false because startsWith is
     * case-sensitive.
     */
    private boolean isNtfMessage(ISDPMessage message) {
        boolean isNtf = false;
        try {
            JSONObject json = new JSONObject(message.getRawMessage());
            String cmd = json.optString("cmd");
            if (!TextUtils.isEmpty(cmd) && cmd.startsWith("NTF")) {
                isNtf = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isNtf;
    }

    static {
        // Enum constants are created before this static block runs, so instance is usable here.
        // Each built-in type gets exactly one creator.
        instance.registerItemView(ContentType.TEXT.getValue(), new TextMessageItem());
        instance.registerItemView(ContentType.AUDIO.getValue(), new AudioMessageItem());
        instance.registerItemView(ContentType.VIDEO.getValue(), new VideoMessageItem());
        instance.registerItemView(ContentType.FILE.getValue(), new FileMessageItem());
        instance.registerItemView(ContentType.PICTURE.getValue(), new PictureMessageItem());
        instance.registerItemView(ContentType.SYSTEM_P2P.getValue(), new SystemP2PMessageItem());
        instance.registerItemView(ContentType.BOX.getValue(), new BoxMessageItem());
        instance.registerItemView(ContentType.STREAM.getValue(), new StreamMessageItem());
        instance.registerItemView(ContentType.SYSTEM.getValue(), new SystemMessageItem());
        instance.registerItemView(ContentType.RICH.getValue(), new RichMessageItem());
        instance.registerItemView(ContentType.LINK.getValue(), new LinkMessageItem());
        instance.registerItemView(ContentType.ARTICLE.getValue(), new ArticleMessageItem());
        instance.registerItemView(ContentType.CONTROL.getValue(), new ControlMessageItem());
        instance.registerItemView(ContentType.SMILEY.getValue(), new SmileyMessageItem());
        instance.registerItemView(ContentType.ASSOCIATE.getValue(), new AssociateMessageItem());
        instance.registerItemView(ContentType.DIRECTORY.getValue(), new DirectoryMessageItem());
        instance.registerItemView(ContentType.UNKNOWN.getValue(), new UnknownMessageItem());
    }

}
