/*
 * Shows the picture-key messages of one conversation in a grid and opens the gallery when a cell
 * is tapped. The list is read once from PictureKeyTableOperator with PictureKeyFilter applied.
 * That same list feeds the adapter, the gallery and getMessagesWithPicture, so the gallery can
 * page through every listed picture.
 */
package com.nd.module_im.im.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nd.module_im.R;
import com.nd.module_im.common.activity.BaseIMCompatActivity;
import com.nd.module_im.im.adapter.PictureKeyAdapter;
import com.nd.module_im.im.util.PictureKeyFilter;
import com.nd.module_im.im.util.PictureUrlUtils;
import com.nd.module_im.im.widget.chat_listitem.gallery.ChatPictureGallery;
import com.nd.module_im.im.widget.chat_listitem.gallery.IPictureItem;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.OriginalImageData;
import com.nd.module_im.viewInterface.chat.picture.IPictureMessageProvider;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;

import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;
import nd.sdp.android.im.core.orm.messageDb.PictureKeyTableOperator;

/**
 * 会话的图片（视频）列表：四列缩略图，点击在图库中翻看
 */
public class ChatImageListActivity extends BaseIMCompatActivity implements IPictureMessageProvider {

    private static final String KEY_CONVERSATION_ID = "conversationId";
    private static final String KEY_POSITION = "position";

    private List<PictureKeyMessage> mMessages;

    /**
     * @param position 先滚到的位置
     */
    public static void start(Context context, String conversationId, int position) {
        Intent intent = new Intent(context, ChatImageListActivity.class);
        intent.putExtra(KEY_CONVERSATION_ID, conversationId);
        intent.putExtra(KEY_POSITION, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_chat_activity_image_list);
        final String conversationId = getIntent().getStringExtra(KEY_CONVERSATION_ID);
        // The list is read once in onCreate. Pictures that arrive while the screen is open are not
        // added.
        mMessages = PictureKeyTableOperator.getPictureKeyList(conversationId, new PictureKeyFilter());
        final PictureKeyAdapter adapter = new PictureKeyAdapter(this);
        adapter.setPictureKeyMessages(mMessages);
        GridView grid = (GridView) findViewById(R.id.gv_image_list);
        grid.setAdapter(adapter);
        // Scrolls to the caller's position, or to 0 when the extra is absent.
        grid.setSelection(getIntent().getIntExtra(KEY_POSITION, 0));
        // The empty-state text shows only when the filtered list has no entries.
        findViewById(R.id.tv_image_list_empty).setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // If the adapter returns no message for the position, the tap is ignored.
                final PictureKeyMessage message = adapter.getMessage(position);
                if (message == null) {
                    return;
                }
                // The IPictureItem describes the tapped cell: its image view, the conversation id,
                // the picture id used as the local message id, and the thumbnail and full-size
                // URIs.
                ChatPictureGallery.openGalleryWithMessages(mMessages, new IPictureItem() {
                    @Override
                    public View getImageView() {
                        return view.findViewById(R.id.iv_img);
                    }

                    @Override
                    public String getConversationId() {
                        return conversationId;
                    }

                    @Override
                    public String getLocalMsgId() {
                        return message.getPictureId();
                    }

                    @Override
                    public GalleryData getThumbAndFullData() {
                        // Both URLs come from PictureUrlUtils for the same message. The third
                        // argument is null.
                        return OriginalImageData.create(Uri.parse(PictureUrlUtils.getThumbUrl(message)),
                                Uri.parse(PictureUrlUtils.getUrl(message)), null, message.getPictureId());
                    }
                });
            }
        });
    }

    @Override
    public List<PictureKeyMessage> getMessagesWithPicture() {
        return mMessages;
    }

    @Override
    public boolean isNeedPicListButton() {
        return false;
    }
}
