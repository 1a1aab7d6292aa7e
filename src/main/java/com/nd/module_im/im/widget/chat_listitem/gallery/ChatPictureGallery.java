/*
 * Opens a full-screen pager over a chat's pictures and videos, starting at the one the user
 * tapped. openGalleryWithMessages checks that the tapped item has a view and a running activity,
 * then takes the supplied message list or else loads one from the activity or the picture-key
 * table. showPictures turns each message into gallery data and finds the tapped item's page; if
 * the item is not among them, only that item is shown. startGallery then configures the pager with
 * a view binder per data class, a long-click plugin, single-tap exit and, when the activity
 * exposes its RecyclerView, a transition tied to the matching chat row.
 */
package com.nd.module_im.im.widget.chat_listitem.gallery;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.alexvasilkov.gestures.transition.GestureTransitions;
import com.alexvasilkov.gestures.transition.tracker.SimpleTracker;
import com.nd.android.coresdk.common.transmit.enumConst.TransmitFileType;
import com.nd.android.sdp.module_file_explorer.helper.FileCategoryHelper;
import com.nd.module_im.im.util.PictureKeyFilter;
import com.nd.module_im.im.util.PictureUrlUtils;
import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Picture;
import com.nd.module_im.im.widget.chat_listitem.ChatItemView_Video;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.IRecyclerViewProvider;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.IMessageGalleryData;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.ImageExtData;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.LocalVideoData;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.OriginalImageData;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.data.RemoteVideoData;
import com.nd.module_im.im.widget.chat_listitem.imgExtView.view.ChatImgPagerExtView;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.ConversationServiceNameManager;
import com.nd.module_im.viewInterface.chat.item.IChatItem;
import com.nd.module_im.viewInterface.chat.picture.IPictureMessageProvider;
import com.nd.sdp.android.common.res.StyleUtils;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.Gallery;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.GalleryPager;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.OnTapExitListener;
import com.nd.sdp.android.common.ui.gallery.ext.fullscreenpager.TransitionCreator;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImageViewBinder;
import com.nd.sdp.android.common.ui.gallery.page.image.OriginalImageViewBinder;
import com.nd.sdp.android.common.ui.gallery.page.video.GalleryVideoViewBinder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.RecyclePagerAdapter;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.GestureListenerOptions;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.SDPLongClickPlugin;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.QRDetectClickItem;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.SaveClickItem;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.SystemShareClickItem;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.ViewInBrowseClickItem;
import com.nd.sdp.im.common.utils.ParamUtils;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.content.obj.CSClient;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.im.imUtils.FilePathManager;
import nd.sdp.android.im.core.im.messageImpl.PictureKeyMessage;
import nd.sdp.android.im.core.orm.messageDb.PictureKeyTableOperator;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public final class ChatPictureGallery {

    public ChatPictureGallery() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * Always loads the message list itself, through the same lookup used when an empty list is
     * passed.
     */
    public static void openGallery(IPictureItem pictureItem) {
        openGalleryWithMessages(null, pictureItem);
    }

    /**
     * Returns without opening anything when the item or its image view is missing, or when the
     * view's context does not resolve to a running activity. A null or empty msgList is replaced
     * by a lookup, while a non-empty list is used as given.
     */
    public static void openGalleryWithMessages(List<PictureKeyMessage> msgList, IPictureItem pictureItem) {
        if (pictureItem == null) {
            return;
        }

        View imageView = pictureItem.getImageView();
        if (imageView == null) {
            return;
        }

        Context context = imageView.getContext();
        Activity activity = StyleUtils.contextWrapperToActivity(context);
        if (activity == null || activity.isFinishing()) {
            return;
        }

        if (ParamUtils.isListEmpty(msgList)) {
            msgList = getPictureMessages(activity, pictureItem.getConversationId());
        }
        showPictures(activity, msgList, pictureItem);
    }

    /**
     * An activity implementing IPictureMessageProvider supplies the list itself, even when
     * conversationId is empty. Otherwise the list comes from the picture-key table filtered by
     * PictureKeyFilter. An empty conversation id yields null, which later leads to the
     * single-picture path.
     */
    private static List<PictureKeyMessage> getPictureMessages(Activity activity, String conversationId) {
        if (activity instanceof IPictureMessageProvider) {
            return ((IPictureMessageProvider) activity).getMessagesWithPicture();
        } else {
            if(TextUtils.isEmpty(conversationId)) {
                return null;
            }
            return PictureKeyTableOperator.getPictureKeyList(conversationId, new PictureKeyFilter());
        }
    }

    private static void showPictures(Activity activity, List<PictureKeyMessage> msgList, IPictureItem pictureItem) {
        boolean showPicList = false;
        // The picture-list button is offered only when the activity asks for it, and it is
        // switched off again below for the single-picture case.
        if (activity instanceof IPictureMessageProvider) {
            showPicList = ((IPictureMessageProvider) activity).isNeedPicListButton();
        }

        // 多张图片消息
        int index = -1;
        List<GalleryData> datas = new ArrayList<>();
        if (!ParamUtils.isListEmpty(msgList)) {
            for (int i = 0; i < msgList.size(); i++) {
                PictureKeyMessage msg = msgList.get(i);
                if (msg == null) {
                    continue;
                }

                String curId = pictureItem.getLocalMsgId();
                String msgId = msg.getPictureId();
                GalleryData data = toGalleryData(activity, msg);
                if (data != null) {
                    if (msgId != null && msgId.equals(curId)) {
                        // The index is taken before the add, so it counts only entries that
                        // produced gallery data. With messages [A, null, B] where B is the tapped
                        // one, datas holds A then B and index is 1. If several entries match, the
                        // last one wins.
                        index = datas.size();
                    }
                    datas.add(data);
                }
            }
        }

        // 单张图片消息
        if (index == -1) {
            // No entry matched the tapped item, or the list was empty. Any collected pages are
            // dropped and the gallery shows just the item's own data at position 0, without the
            // list button. If the item has no data, nothing opens.
            showPicList = false;
            index = 0;
            datas.clear();
            GalleryData data = pictureItem.getThumbAndFullData();
            if (data == null) {
                return;
            }

            datas.add(data);
        }

        startGallery(activity, datas, index, showPicList, pictureItem);
    }

    /**
     * A video whose local path exists is returned as a file URI. Otherwise the message url is
     * passed to CSClient as a dentry id, under the service name for the conversation's video
     * transfers. Any failure there is logged and gives an empty string, which toGalleryData treats
     * as no page.
     */
    private static String getVideoUrl(PictureKeyMessage data) {
        String videoUrl = data.getPath();
        if (!TextUtils.isEmpty(videoUrl)) {
            boolean exists = new File(videoUrl).exists();
            if (exists) {
                videoUrl = ImageDownloader.Scheme.FILE.wrap(videoUrl);
                return videoUrl;
            }
        }
        String serviceName = ConversationServiceNameManager.INSTANCE.getServiceName(data.getConversationId(), TransmitFileType.VIDEO);
        videoUrl = "";
        try {
            videoUrl = CSClient.getDownloadUrlByDentryId(serviceName, data.getUrl(), 0, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return videoUrl;
    }


    /**
     * Returns null when data or context is null, or for a video whose URL comes back empty;
     * showPictures skips such messages. Whether an entry is a video is decided from the file
     * category of its local path, not from its URL.
     */
    private static GalleryData toGalleryData(Context context, PictureKeyMessage data) {
        GalleryData galleryData = null;
        if (data != null && context != null) {
            String thumbUrl = PictureUrlUtils.getThumbUrl(data);
            String url = PictureUrlUtils.getUrl(data);
            String path = data.getPath();
            boolean isVideo = FileCategoryHelper.getCategoryFromPath(path) == FileCategoryHelper.FileCategory.Video;

            if (isVideo) { // 视频消息
                String videoUrl = getVideoUrl(data);
                if (!TextUtils.isEmpty(videoUrl)) {
                    ImageDownloader.Scheme videoScheme = ImageDownloader.Scheme.ofUri(videoUrl);
                    // A file-scheme URL plays from disk. Any other scheme becomes remote video
                    // data that also carries the download target file and the md5 from the
                    // message.
                    if (ImageDownloader.Scheme.FILE == videoScheme) {
                        galleryData = LocalVideoData.create(Uri.parse(thumbUrl), Uri.parse(videoUrl), data.getPictureId());
                    } else {
                        File videoFile = FilePathManager.getDownloadFile(context, data.getName(), false);
                        galleryData = RemoteVideoData.create(Uri.parse(thumbUrl), Uri.parse(videoUrl), data.getPictureId(),
                                videoFile.getAbsolutePath(), data.getMd5());
                    }
                }
            } else {
                String original = null;
                // An original-image URI is attached only when hasOrigin reports exactly 1;
                // otherwise originUri stays null.
                if (data.hasOrigin() == 1) {
                    original = PictureUrlUtils.getOriginUrl(data);
                }

                Uri originUri = null;
                if (original != null) {
                    originUri = Uri.parse(original);
                }
                galleryData = OriginalImageData.create(Uri.parse(thumbUrl), Uri.parse(url), originUri, data.getPictureId());
            }
        }

        return galleryData;
    }

    /**
     * Public entry for callers that already hold gallery data. Nothing opens without an activity
     * or with an empty list. pictureItem may be null, which only suppresses the list button, and
     * pos is passed to the pager unchecked.
     */
    public static void startGallery(Activity activity, List<GalleryData> datas, int pos,
                                    boolean showPicList, IPictureItem pictureItem) {
        if (activity == null || ParamUtils.isListEmpty(datas)) {
            return;
        }
        SDPLongClickPlugin plugin = null;
        if (activity instanceof IGalleryLongClickPluginProvider) {
            plugin = ((IGalleryLongClickPluginProvider) activity).getGalleryLongClickPlugin();
        }

        // An activity implementing IGalleryLongClickPluginProvider may supply its own plugin, and
        // a null result falls back to the default one.
        if (plugin == null) {
            plugin = createLongClickPlugin();
        }

        // Each data class is registered with its own binder, so the loader picks a page view by
        // the runtime class of each entry.
        Gallery gallery = Gallery.with(activity)
                .data(datas)
                .tapExit()
                .position(pos)
                .loader(Loader.with(activity)
                        .plugin(plugin)
                        .gesture(createSingleTapOptions())
                        .register(ImageExtData.class, new GalleryImageViewBinder<ImageExtData>())
                        .register(OriginalImageData.class, new OriginalImageViewBinder<OriginalImageData>())
                        .register(LocalVideoData.class, new GalleryVideoViewBinder<LocalVideoData>())
                        .register(RemoteVideoData.class, new GalleryVideoViewBinder<RemoteVideoData>()));

        TransitionCreator creator = createTransitionCreator(activity);
        // Without a creator the gallery still opens, only without a transition linked to a chat
        // row.
        if (creator != null) {
            gallery.tracker(creator);
        }

        GalleryPager pager = gallery.start();
        // 仅在需要且有会话ID时显示图片列表按钮
        String convid = pictureItem == null ? null : pictureItem.getConversationId();
        if (showPicList && !TextUtils.isEmpty(convid)) {
            pager.addExtView(new ChatImgPagerExtView(activity, pictureItem.getConversationId()),
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout
                            .LayoutParams.MATCH_PARENT));
        }
    }



    /**
     * Builds a new default plugin on each call, with share, QR detection, view-in-browser and save
     * items.
     */
    public static SDPLongClickPlugin createLongClickPlugin() {
        SDPLongClickPlugin plugin = new SDPLongClickPlugin.Builder()
                .item(new SystemShareClickItem())
                .item(new QRDetectClickItem())
                .item(new ViewInBrowseClickItem())
                .item(new SaveClickItem())
                .build();

        return plugin;
    }


    /**
     * The listener is bound to GalleryImage pages only.
     */
    public static GestureListenerOptions<GalleryImage> createSingleTapOptions() {
        // 设置单击屏幕关闭
        return GestureListenerOptions.singleTap(
                GalleryImage.class,
                new OnTapExitListener());
    }

    /**
     * Returns null, so no transition is set, when the activity is finishing, does not implement
     * IRecyclerViewProvider, or has no RecyclerView. The returned creator captures that
     * RecyclerView and links pager positions to its visible rows.
     */
    private static TransitionCreator createTransitionCreator(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        if (!(activity instanceof IRecyclerViewProvider)) {
            return null;
        }

        final RecyclerView recyclerView = ((IRecyclerViewProvider) activity).getRecyclerView();
        if (recyclerView == null) {
            return null;
        }

        return new TransitionCreator() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public GestureTransitions<Integer> getTransitions(final GalleryPager pager) {
                // When the pager is detached from the window, the chat list is set visible if it
                // is not visible at that moment.
                pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        if (recyclerView.getVisibility() != View.VISIBLE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                    }
                });

                // The chat list is never scrolled to follow the current page (autoScroll false).
                return GestureTransitions.from(recyclerView, new SimpleTracker() {
                    {
                        if (Boolean.FALSE) {
                            System.out.println(Hack.class);
                        }
                    }

                    // Finds the on-screen chat row for pager page pos. It reads the pager's own
                    // data list, takes the local message id of that page's data, then scans only
                    // the RecyclerView's currently attached children. It returns null when the
                    // adapter is not a RecyclePagerAdapter, pos is out of range, the page data
                    // carries no message id, or no attached picture or video row holds that
                    // message.
                    @Override
                    protected View getViewAt(int pos) {
                        int count = recyclerView.getChildCount();
                        ViewPager viewPager = pager.getViewPager();
                        if (viewPager == null) {
                            return null;
                        }
                        PagerAdapter adapter = viewPager.getAdapter();
                        List<GalleryData> datas = null;
                        if (adapter instanceof RecyclePagerAdapter) {
                            datas = ((RecyclePagerAdapter) adapter).getDatas();
                        }

                        if (datas == null || pos < 0 || pos >= datas.size()) {
                            return null;
                        }

                        GalleryData data = datas.get(pos);
                        String uid = null;
                        if (data instanceof IMessageGalleryData) {
                            uid = ((IMessageGalleryData) data).getLocalMsgId();
                        }

                        if (uid == null || TextUtils.isEmpty(uid)) {
                            return null;
                        }

                        for (int i = 0; i < count; i++) {
                            View view = recyclerView.getChildAt(i);
                            if (view instanceof ChatItemView_Picture
                                    || view instanceof ChatItemView_Video) {
                                ISDPMessage msg = ((IChatItem) view).getData();
                                // A picture or video row with no bound message ends the search
                                // with null instead of checking the remaining rows.
                                if (msg == null) {
                                    return null;
                                }

                                // A row matches when its message's local id equals the id taken
                                // from the page data, and its image view becomes the transition's
                                // source.
                                if (uid.equals(msg.getLocalMsgID())) {
                                    return ((IPictureItem) view).getImageView();
                                }
                            }
                        }
                        return null;
                    }
                }, false);
            }
        };
    }

}
