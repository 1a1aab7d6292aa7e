/*
 * Shows picture-key messages (images, GIFs and videos) as square thumbnail cells, each a quarter
 * of the screen width after padding. getView inflates a cell or reuses one, sets its size, and
 * shows a GIF or video mark based on the message name via PictureKeyTableOperator. It then loads
 * the display URL through ChatImageLoader with one shared set of options. setPictureKeyMessages
 * supplies the data, and getCount and getMessage both handle a null list.
 */
package com.nd.module_im.im.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nd.module_im.R;
import com.nd.module_im.im.util.PictureUrlUtils;
import com.nd.module_im.im.widget.ChatImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;
import nd.sdp.android.im.core.orm.messageDb.PictureKeyTableOperator;

public class PictureKeyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Set once in the constructor, for example (1080 px width − 40 px padding) / 4 = 260 px per
     * side; it is not recomputed later.
     */
    private final int itemSize;
    private List<PictureKeyMessage> pictureKeyMessages;
    /**
     * Used by every cell: a placeholder while loading or when the URI is empty, an error drawable
     * on failure, RGB_565 to use less memory than ARGB_8888, EXIF orientation applied, and exact
     * scaling to the view.
     */
    private static final DisplayImageOptions DISPLAY_OPTIONS = new DisplayImageOptions.Builder()//UIL 显示图片的配置
            .showImageOnLoading(R.drawable.general_picture_normal)
            .showImageForEmptyUri(R.drawable.general_picture_normal)
            .showImageOnFail(R.drawable.general_picture_error)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .build();

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    /**
     * Only swaps the reference; it does not notify the list view, and null is allowed and counts
     * as empty.
     */
    public void setPictureKeyMessages(List<PictureKeyMessage> pictureKeyMessages) {
        this.pictureKeyMessages = pictureKeyMessages;
    }

    public PictureKeyAdapter(@NonNull Context context){
        this.context = context;
        itemSize = (this.context.getResources().getDisplayMetrics().widthPixels -
                this.context.getResources().getDimensionPixelSize(R.dimen.im_chat_chatlist_padding_all)) / 4;
    }

    @Override
    public int getCount() {
        return pictureKeyMessages == null ? 0 : pictureKeyMessages.size();
    }

    /**
     * Returns null for any position outside the range, including every position when the list is
     * null, instead of throwing.
     */
    public PictureKeyMessage getMessage(int position){
        PictureKeyMessage pictureKeyMessage = null;
        if(position >= 0 && position < getCount()){
            pictureKeyMessage = pictureKeyMessages.get(position);
        }
        return pictureKeyMessage;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        // The holder is stored in the cell's tag, so a reused convertView skips the findViewById
        // lookups.
        if(convertView == null){
            vh = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.im_chat_item_image_list, parent, false);
            vh.videoIcon = (ImageView)convertView.findViewById(R.id.iv_video_icon);
            vh.image = (ImageView)convertView.findViewById(R.id.iv_img);
            vh.gifIcon = (ImageView)convertView.findViewById(R.id.iv_gif_icon);
            convertView.setTag(vh);
        }else{
            vh = (ViewHolder)convertView.getTag();
        }
        // The cast assumes iv_img sits in a RelativeLayout; the square size is applied on every
        // call, reused cells included.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)vh.image.getLayoutParams();
        params.width = itemSize;
        params.height = itemSize;
        vh.image.setLayoutParams(params);
        PictureKeyMessage msg = getMessage(position);
        // When there is no message at this position, only the size is updated and a reused cell
        // keeps its earlier picture and marks.
        if(msg != null){
            String url = PictureUrlUtils.getDisplayUrl(msg);
            // Both marks come from the message name and are set independently; each is hidden
            // explicitly so a reused cell does not keep the mark of an earlier item.
            boolean showVideoMark = PictureKeyTableOperator.isVideo(msg.getName());
            boolean showGifMark = PictureKeyTableOperator.isGif(msg.getName());
            if(showGifMark){
                vh.gifIcon.setVisibility(View.VISIBLE);
            }else {
                vh.gifIcon.setVisibility(View.GONE);
            }
            if(showVideoMark){
                vh.videoIcon.setVisibility(View.VISIBLE);
            }else{
                vh.videoIcon.setVisibility(View.GONE);
            }
            // The image view's tag holds the last URL requested for it; a reused cell with the
            // same URL skips reloading, while a new URL starts a load and is recorded.
            Object tag = vh.image.getTag();
            if(tag == null || !tag.equals(url)){
                ChatImageLoader.getImageLoader().displayImage(url, vh.image, DISPLAY_OPTIONS);
                vh.image.setTag(url);
            }

        }

        return convertView;
    }

    private static final class ViewHolder{
        ImageView image;
        ImageView videoIcon;
        ImageView gifIcon;
    }

}
