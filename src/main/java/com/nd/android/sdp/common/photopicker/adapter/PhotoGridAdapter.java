/*
 * Shows a three-column grid of media-store photos and videos in a RecyclerView, with an optional
 * camera cell at adapter position 0 that shifts every photo position by one. The photo list, the
 * selection and the limits live in SelectableAdapter. This class maps adapter positions to photos,
 * loads thumbnails with Glide from content URIs built from each photo's id, and shows either the
 * check box or an overlay for photos that cannot be selected. Photo taps go to the
 * OnPhotoClickListener, camera taps go to the camera listener, and check box taps run
 * SelectPhotoClickListener, which selects or deselects through the base class and shows a toast
 * when a selection is rejected.
 */
package com.nd.android.sdp.common.photopicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.nd.android.sdp.common.photopicker.R;
import com.nd.android.sdp.common.photopicker.Scheme;
import com.nd.android.sdp.common.photopicker.entity.Photo;
import com.nd.android.sdp.common.photopicker.event.OnPhotoClickListener;
import com.nd.android.sdp.common.photopicker.utils.FileTooBigException;
import com.nd.android.sdp.common.photopicker.utils.OverRangeException;
import com.nd.android.sdp.common.photopicker.utils.RxUtils;
import com.nd.android.sdp.common.photopicker.utils.VideoOverRangeException;
import com.nd.sdp.imapp.fix.Hack;

import java.io.FileNotFoundException;
import java.util.List;

import rx.functions.Action1;

public class PhotoGridAdapter extends SelectableAdapter<PhotoGridAdapter.PhotoViewHolder> {

    private static final int ITEM_TYPE_CAMERA = 100;
    private static final int ITEM_TYPE_PHOTO = 101;

    /**
     * These views and listeners are set once in the constructor or by the setters and then read
     * during binding.
     */
    private LayoutInflater mInflater;
    private OnPhotoClickListener mOnPhotoClickListener;
    private OnClickListener mOnCameraClickListener;
    /**
     * Side length in pixels of each square cell, computed once from the screen width. For example,
     * a 1080 px wide screen with a 6 px item margin gives 1080 / 3 - 6 = 354.
     */
    private final int mImageSize;
    private Context mContext;
    /**
     * Layout position of the cell whose check box last started a selection. It is written before
     * selectPhoto runs, so it is set even when that selection is rejected.
     */
    private int mSelectIndex;

    public PhotoGridAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        mImageSize = widthPixels / 3 - context.getResources().getDimensionPixelOffset(R.dimen.picker_image_item_margin);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // When the camera is shown, position 0 is the camera cell and every other position is a
        // photo. Without the camera, all positions are photos.
        return (showCamera() && position == 0) ? ITEM_TYPE_CAMERA : ITEM_TYPE_PHOTO;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Both view types use the same layout. The camera cell is then changed here once, because
        // its content never depends on position.
        View itemView = mInflater.inflate(R.layout.picker_item_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(itemView);
        if (viewType == ITEM_TYPE_CAMERA) {
            holder.vSelected.setVisibility(View.GONE);
            holder.ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
            holder.ivPlaceholder.setImageBitmap(null);
            // The camera click listener is attached at creation rather than in onBindViewHolder,
            // because the camera cell is the same wherever it is bound.
            holder.ivPhoto.setOnClickListener(new OnClickListener() {
                {
                    if (Boolean.FALSE) {
                        System.out.println(Hack.class);
                    }
                }

                @Override
                public void onClick(View view) {
                    if (mOnCameraClickListener != null) {
                        mOnCameraClickListener.onClick(view);
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        // Every bind forces the photo view to the precomputed square size, so recycled cells
        // always match the grid.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivPhoto.getLayoutParams();
        params.width = mImageSize;
        params.height = mImageSize;
        holder.ivPhoto.setLayoutParams(params);

        // The holder's current adapter position is used instead of the position argument. It is
        // captured as final so the click callback reports the same index.
        final int index = holder.getAdapterPosition();
        int itemViewType = getItemViewType(index);
        if (itemViewType == ITEM_TYPE_PHOTO) {
            holder.ivPhoto.setBackgroundColor(mContext.getResources().getColor(R.color.picker_transparent));
            List<Photo> photos = getCurrentPhotos();
            final Photo photo = getPhoto(index, photos);
            // The tag holds the wrapped file path of the photo last loaded into this view. When a
            // recycled holder is bound to the same photo again, the Glide load is skipped and the
            // current image is kept.
            if (holder.ivPhoto.getTag(R.id.iv_photo) == null || !holder.ivPhoto.getTag(R.id.iv_photo).equals(Scheme.FILE.wrap(photo.getPath()))){
                String fileUri;
                if (photo.isVideo()) {
                    holder.videoIcon.setVisibility(View.VISIBLE);
                    // Videos and images are loaded from different media-store collections, keyed
                    // by the photo's id rather than its path. The video icon is shown only for
                    // videos.
                    fileUri = "content://media/external/video/media/" +  photo.getId();
                } else {
                    holder.videoIcon.setVisibility(View.GONE);
                    fileUri = "content://media/external/images/media/" + photo.getId();
                }
                displayImage(holder, fileUri);
                holder.ivPhoto.setTag(R.id.iv_photo, Scheme.FILE.wrap(photo.getPath()));
            }
            final boolean isChecked = isSelected(photo);
            // Photos marked as not selectable hide the check box and show the ivPhotoBg overlay
            // instead. Otherwise the check box and its background reflect whether the photo is
            // currently in the selected list.
            if(photo.isCannotSelect()){
                holder.vSelected.setVisibility(View.GONE);
                holder.ivPhotoBg.setVisibility(View.VISIBLE);

            }else {
                holder.ivPhotoBg.setVisibility(View.GONE);
                holder.vSelected.setVisibility(View.VISIBLE);
                holder.vSelected.setChecked(isChecked);
                holder.checkBoxBg.setSelected(isChecked);
            }


            // A click subscription on the photo view is made on each bind. It forwards the bound
            // index and the camera flag, so the listener can subtract the camera offset itself.
            RxUtils.getClickObservable(holder.ivPhoto)
                    .subscribe(new Action1<View>() {
                        {
                            if (Boolean.FALSE) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void call(View view) {
                            if (mOnPhotoClickListener != null) {
                                mOnPhotoClickListener.onClick(view, index, showCamera());
                            }
                        }
                    });

            // The listener captures the checked state at bind time. That captured state, not the
            // check box's current state, decides whether a tap selects or deselects.
            holder.vSelected.setOnClickListener(new SelectPhotoClickListener(holder.vSelected, isChecked,photo,holder.getLayoutPosition()));

        } else {
            // Camera cell: shows the camera icon on a colored background in place of a photo.
            holder.ivPhoto.setImageResource(R.drawable.picker_album_icon_camera);
            holder.ivPhoto.setBackgroundColor(mContext.getResources().getColor(R.color.color14));
        }
    }

    private void displayImage(PhotoViewHolder holder, String fileUri) {
        Glide.with(mContext)
                .load(fileUri)
                .asBitmap()
                .placeholder(R.drawable.general_picture_normal)
                .into(holder.ivPhoto);
    }

    private Photo getPhoto(int index, List<Photo> photos) {
        // Converts an adapter position to a list index by removing the camera offset. For example,
        // position 1 with the camera shown returns photos[0].
        return showCamera() ? photos.get(index - 1) : photos.get(index);
    }

    @Override
    public int getItemCount() {
        // The camera adds one extra item: 20 photos with the camera shown give a count of 21.
        int photosCount = mPhotos.size();
        if (showCamera()) {
            photosCount = photosCount + 1;
        }
        return photosCount;
    }

    public void addPhotos(List<Photo> photos) {
        int oldSize = mPhotos.size();
        mPhotos.addAll(photos);
        // The inserted range starts right after the old last photo. For example, 10 old photos
        // with the camera shown and 5 new ones notify 5 items inserted at adapter position 11.
        notifyItemRangeInserted(showCamera() ? oldSize + 1 : oldSize, mPhotos.size() - oldSize);
    }

    public void addPhoto(int position, Photo photo) {
        // The position is an index into mPhotos and is shifted by the camera offset before it is
        // passed to notifyItemInserted.
        mPhotos.add(position, photo);
        notifyItemInserted(showCamera() ? position + 1 : position);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        mOnPhotoClickListener = onPhotoClickListener;
    }

    public void setOnCameraClickListener(OnClickListener onCameraClickListener) {
        this.mOnCameraClickListener = onCameraClickListener;
    }
    public int getSelectIndex(){
        return mSelectIndex;
    }

    /**
     * Holds the views of one grid cell, each looked up once when the holder is created.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private CheckBox vSelected;
        private ImageView ivPhotoBg;
        private ImageView videoIcon;
        private View checkBoxBg;
        private ImageView ivPlaceholder;

        PhotoViewHolder(View itemView) {
            super(itemView);
            ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
            vSelected = (CheckBox) itemView.findViewById(R.id.v_selected);
            ivPhotoBg = (ImageView) itemView.findViewById(R.id.photo_bg);
            checkBoxBg = itemView.findViewById(R.id.checkbox_bg);
            ivPlaceholder = (ImageView) itemView.findViewById(R.id.ivPlaceholder);
            videoIcon = (ImageView)itemView.findViewById(R.id.item_photo_video_icon);
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        /**
         * Gives callers outside the adapter access to the photo view, for example to use as a
         * transition source.
         */
        public ImageView getImageView() {
            return ivPhoto;
        }
    }

    /**
     * Handles a tap on one cell's check box. It flips the box immediately, then either removes the
     * photo or tries to select it, refreshing the cell only when the change succeeded.
     */
    private class SelectPhotoClickListener implements OnClickListener{

        private CheckBox vSelected;
        private boolean isChecked;
        private Photo photo;
        private int layoutPosition;

        SelectPhotoClickListener(CheckBox vSelected, boolean isChecked, Photo photo, int layoutPosition) {
            this.vSelected = vSelected;
            this.isChecked = isChecked;
            this.photo = photo;
            this.layoutPosition = layoutPosition;
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onClick(View v) {
            // The box is flipped before the selection call. A rejected selection leaves canNotify
            // false, so no cell refresh follows.
            vSelected.setChecked(!vSelected.isChecked());
            boolean canNotify = true;
            if (isChecked) {
                removePhoto(photo);
            } else {
                try {
                    mSelectIndex = layoutPosition;
                    selectPhoto(photo);
                } catch (FileTooBigException e){
                    // Each rejection from selectPhoto gets its own message. The count limits are
                    // filled in from the current selection count and the video limit.
                    Toast.makeText(mContext, mContext.getString(R.string.picker_file_too_big), Toast.LENGTH_LONG).show();
                    canNotify = false;
                } catch (OverRangeException e) {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.picker_over_max_count_tips, getChoosePhotoCount()),
                            Toast.LENGTH_LONG).show();
                    canNotify = false;
                } catch (VideoOverRangeException e) {
                    Toast.makeText(mContext,
                            mContext.getString(R.string.picker_video_over_max_count_tips, getVideoMaxCount()), Toast.LENGTH_LONG)
                         .show();
                    canNotify = false;
                } catch (FileNotFoundException e) {
                    Toast.makeText(mContext, mContext.getString(R.string.picker_file_not_exist), Toast.LENGTH_SHORT).show();
                    canNotify = false;
                }
            }
            if(canNotify){
                // The refresh uses the layout position captured when the listener was bound.
                notifyItemChanged(layoutPosition);
            }
        }
    }
}
