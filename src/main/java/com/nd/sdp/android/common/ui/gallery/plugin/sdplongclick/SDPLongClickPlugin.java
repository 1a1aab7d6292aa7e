/*
 * Adds a long-press menu to gallery image pages. After the image loader reports a cached file for
 * the pressed image, each configured item is asked on an io thread whether it applies, and the
 * items that answer true are added to a RecyclerView adapter on the main thread. A MaterialDialog
 * showing that adapter opens when AdapterObservable.onceHasData emits. For each press, one
 * CompositeSubscription holds the checks, the dialog trigger and the detach-listener removal, and
 * mSubscription keeps it so that the next press or a window detach cancels it. Dismissing the
 * dialog recycles the bitmap copy and unsubscribes everything.
 */
package com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.sdp.android.common.ui.gallery.page.image.GalleryImage;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoader;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.GalleryImageLoaderManager;
import com.nd.sdp.android.common.ui.gallery.page.image.loader.ViewAdapter;
import com.nd.sdp.android.common.ui.gallery.pagerloader.Loader;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.GestureListenerOptions;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnLongPressedListener;
import com.nd.sdp.android.common.ui.gallery.pagerloader.plugin.LoaderPlugin;
import com.nd.sdp.android.common.ui.gallery.plugin.sdplongclick.pojo.ILongClickItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * 长按菜单 plugin
 */
public class SDPLongClickPlugin implements LoaderPlugin {

    /**
     * Items in the order the Builder received them; every one is asked again on every press.
     */
    @NonNull
    private final ArrayList<ILongClickItem> mLongClickItems;
    /**
     * Subscription of the most recent press, or null before the first press.
     */
    private Subscription mSubscription;

    private SDPLongClickPlugin(@NonNull ArrayList<ILongClickItem> longClickItems) {

        mLongClickItems = longClickItems;
    }

    @Override
    public Loader apply(Loader loader) {

        // The listener is registered for GalleryImage pages only, so other page types get no menu.
        loader.gesture(GestureListenerOptions.longPress(GalleryImage.class, new OnLongPressedListener<GalleryImage>() {
            @Override
            public void onLongPress(View view, GalleryImage galleryImage, int position) {

                // The cast requires the pressed view to implement ViewAdapter; any other view
                // throws ClassCastException.
                Drawable sourceDrawable = ((ViewAdapter) view).getCurrentDrawable();
                /**
                 * drawable 转 bitmap 要注意 statelistDrawable
                 */
                final Bitmap sourceBitmap = drawableToBitmap(sourceDrawable);
                // The bitmap is taken before the cache lookup, so items receive what the page
                // showed at the moment of the press.
                GalleryImageLoader galleryImageLoader = GalleryImageLoaderManager.getInstance(view.getContext()).getGalleryImageLoader();
                // Only onCacheHit leads on, and onChecked does nothing, so a menu appears only
                // when the loader reports a cached file.
                galleryImageLoader.checkCache(view.getContext(), galleryImage.uri, new GalleryImageLoader.CheckCallback() {
                    @Override
                    public void onChecked(boolean exist) {

                    }

                    @Override
                    public void onCacheHit(File file) {

                        afterGetFile(file, view, sourceBitmap, galleryImage);
                    }
                });
            }
        }));
        return loader;
    }

    /**
     * Starts one availability check per item and shows the dialog when the adapter first has data;
     * a press whose items all answer false shows nothing.
     */
    private void afterGetFile(File cachedFile, View view, Bitmap sourceBitmap, GalleryImage galleryImage) {

        final ILongClickItemArrayAdapter itemsAdapter = new ILongClickItemArrayAdapter();
        final CompositeSubscription compositeSubscription = new CompositeSubscription();
        // Unsubscribing the previous press stops its pending checks and, through its
        // Subscriptions.create action, removes its detach listener.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        mSubscription = compositeSubscription;
        // The watcher is attached before any check is started below, so the first insertion cannot
        // come before it is watching.
        compositeSubscription.add(AdapterObservable.onceHasData(itemsAdapter).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {

                final MaterialDialog materialDialog = showDialog(view, sourceBitmap, compositeSubscription, itemsAdapter);

                itemsAdapter.setListCallback(new ListCallback() {
                    @Override
                    public void onSelection(View view, int position) {

                        // Reads the adapter's own list of available items, not the plugin's full
                        // list.
                        ILongClickItem clickItem = itemsAdapter.mLongClickItems.get(position);
                        clickItem.onClick(view.getContext(), galleryImage.uri.toString(), cachedFile, sourceBitmap);
                        // Dismissing runs the dismiss listener, which recycles sourceBitmap, so an
                        // item has to finish with the bitmap inside onClick or copy it.
                        materialDialog.dismiss();
                    }
                });
                // Leaving the window cancels a pending menu and closes an open one. A new listener
                // is added each time a dialog opens and removed when it closes.
                final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {

                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                        if (mSubscription != null) {
                            mSubscription.unsubscribe();
                        }
                        if (materialDialog != null && materialDialog.isShowing()) {
                            materialDialog.dismiss();
                        }
                    }
                };
                view.addOnAttachStateChangeListener(detachListener);
                // This action runs whenever compositeSubscription is unsubscribed: on dismiss, on
                // the next press, or on detach.
                compositeSubscription.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {

                        view.removeOnAttachStateChangeListener(detachListener);
                    }
                }));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                // On error the failure is only printed, and no dialog is shown.
                throwable.printStackTrace();
            }
        }));

        // Checks run on io and deliver on the main thread, so the adapter is only changed on the
        // main thread.
        for (final ILongClickItem longClickItem : mLongClickItems) {
            compositeSubscription.add(longClickItem.isAvailable(view.getContext(), galleryImage.uri.toString(), cachedFile, sourceBitmap)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {

                            // Rows follow the order in which answers arrive, not Builder order; if
                            // item B answers before item A, B is row 0.
                            if (aBoolean) {
                                itemsAdapter.addItem(longClickItem);
                                // The new item is the last one, e.g. the second accepted item is
                                // announced at position 1.
                                itemsAdapter.notifyItemInserted(itemsAdapter.getItemCount() - 1);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                            throwable.printStackTrace();
                        }
                    }));
        }
    }

    /**
     * Shows the adapter in a vertical list with a cancel button; every way of closing the dialog
     * goes through the dismiss listener.
     */
    private MaterialDialog showDialog(View view, final Bitmap sourceBitmap, final CompositeSubscription compositeSubscription, ILongClickItemArrayAdapter itemsAdapter) {

        return new MaterialDialog.Builder(view.getContext())
                .negativeText(android.R.string.cancel)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        // sourceBitmap is a copy from drawableToBitmap, so recycling it leaves the
                        // page's own bitmap untouched.
                        if (sourceBitmap != null) {
                            sourceBitmap.recycle();
                        }
                        // Answers that arrive after dismissal are dropped, because their
                        // subscriptions end here.
                        compositeSubscription.unsubscribe();
                    }
                })
                .adapter(itemsAdapter, new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false))
                .show();
    }

    private class DialogItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTitle;

        DialogItemViewHolder(View itemView) {

            super(itemView);
            // Takes the title from R.id.title in the item layout.
            mTitle = (TextView) itemView.findViewById(R.id.title);
        }
    }

    /**
     * list click callback
     */
    private interface ListCallback {
        /**
         * position is the holder's adapter position at the time of the click.
         */
        void onSelection(View view, int position);
    }

    /**
     * Starts empty and grows only with items whose check answered true.
     */
    private class ILongClickItemArrayAdapter extends RecyclerView.Adapter<DialogItemViewHolder> {

        private ListCallback mListCallback;
        private final List<ILongClickItem> mLongClickItems = new ArrayList<>();

        void setListCallback(ListCallback listCallback) {

            mListCallback = listCallback;
        }

        @Override
        public DialogItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_ui_gallery_plugin_dlg_item_long_click, parent, false);
            return new DialogItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final DialogItemViewHolder holder, int position) {

            // Each row shows the item's getLable text for the row's context.
            holder.mTitle.setText(mLongClickItems.get(position).getLable(holder.itemView.getContext()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The callback is set in the same main-thread call that shows the dialog, so
                    // it is set before any click can arrive.
                    mListCallback.onSelection(v, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {

            return mLongClickItems.size();
        }

        void addItem(ILongClickItem iLongClickItem) {

            mLongClickItems.add(iLongClickItem);
        }
    }

    /**
     * Collects menu items; item order decides the order in which checks start.
     */
    public static final class Builder {

        @NonNull
        private final ArrayList<ILongClickItem> mLongClickItems = new ArrayList<>();

        public Builder() {

        }

        /**
         * 添加 menu item
         *
         * @param clickItem Item
         * @return Builder
         */
        public Builder item(ILongClickItem clickItem) {

            // Duplicates are kept, so an item added twice is checked twice and can show two rows.
            mLongClickItems.add(clickItem);
            return this;
        }

        /**
         * 构造 plugin
         *
         * @return plugin
         */
        public SDPLongClickPlugin build() {

            // Passes this builder's own list, not a copy, so items added after build() also reach
            // the built plugin.
            return new SDPLongClickPlugin(mLongClickItems);
        }
    }

    /**
     * A BitmapDrawable that holds a bitmap returns a copy of that bitmap. Any other drawable is drawn
     * into a new ARGB_8888 bitmap of its intrinsic size, for example 200x100 gives a 200x100
     * bitmap. The drawable must not be null.
     */
    private static Bitmap drawableToBitmap(Drawable drawable) {

        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable with a null bitmap falls through to the drawing path below.
            if (((BitmapDrawable) drawable).getBitmap() != null) {
                // a copy: the menu recycles the bitmap when it closes, while the page still shows it
                Bitmap shown = ((BitmapDrawable) drawable).getBitmap();
                return shown.copy(shown.getConfig(), false);
            }
        }
        // A drawable that reports no size, such as a ColorDrawable whose intrinsic size is -1, is
        // drawn into a 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888); // 单个像素
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds match the bitmap, so the drawable fills it; this also changes the bounds of
        // the drawable that was passed in.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
