/*
 * Builds the gallery's configuration fluently: binders keyed by data class, gesture options in the
 * order they are added, and plugins that change and return the loader. RecyclePagerAdapter, made
 * by createAdapter, calls getBinder for each page and getGestureListener for each holder. Binder
 * lookup walks the data's superclass chain. Taps go to the options in order until one uses the
 * tap, while long presses go to every option.
 */
package com.nd.sdp.android.common.ui.gallery.pagerloader;

import android.content.Context;
import android.view.View;

import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.PageViewBinder;
import com.nd.sdp.android.common.ui.gallery.pagerloader.adapter.RecyclePagerAdapter;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.GestureListenerOptions;
import com.nd.sdp.android.common.ui.gallery.pagerloader.listener.OnGestureListener;
import com.nd.sdp.android.common.ui.gallery.pagerloader.model.GalleryData;
import com.nd.sdp.android.common.ui.gallery.pagerloader.plugin.LoaderPlugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Says how the gallery shows its data: a binder for each class of data, gesture listeners and
 * plugins.
 */
public class Loader {

    private final Context mContext;
    /**
     * Keyed by exact class. Registering the same class twice replaces the earlier binder, and the
     * insertion order is kept.
     */
    private final Map<Class, PageViewBinder> mBinders = new LinkedHashMap<>();
    private final List<GestureListenerOptions> mGestureOptions = new ArrayList<>();

    private Loader(Context context) {
        mContext = context;
    }

    public static Loader with(Context context) {
        return new Loader(context);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * The plugin's return value becomes the value of the chain, so a plugin should return the
     * loader it was given.
     */
    public Loader plugin(LoaderPlugin plugin) {
        return plugin.apply(this);
    }

    public Loader gesture(GestureListenerOptions options) {
        mGestureOptions.add(options);
        return this;
    }

    public <T extends GalleryData> Loader register(Class<T> dataClass, PageViewBinder<? super T> binder) {
        mBinders.put(dataClass, binder);
        return this;
    }

    /**
     * @return the binder registered for the data's class, or for its nearest superclass
     */
    public PageViewBinder getBinder(GalleryData data) {
        // Walks superclasses only, never interfaces. For data of class MyVideo extends
        // GalleryVideo, the lookup checks MyVideo and then GalleryVideo, and returns the binder
        // registered there. A binder registered under an interface such as GalleryData is never
        // found.
        for (Class cls = data.getClass(); cls != null; cls = cls.getSuperclass()) {
            if (mBinders.containsKey(cls)) {
                return mBinders.get(cls);
            }
        }
        // Reached once Object's null superclass ends the walk without a match.
        throw new IllegalArgumentException("no binder registered for " + data.getClass());
    }

    /**
     * @return a listener that hands each gesture to the options whose class the data has
     */
    public OnGestureListener<Object> getGestureListener() {
        // A new listener is made on each call, but every one of them reads the shared option list.
        // Options added after this call still take effect.
        return new OnGestureListener<Object>() {
            @Override
            public boolean onSingleTapConfirmed(View view, Object data, int position) {
                // The first option that consumes the tap wins, and later options are not asked.
                for (GestureListenerOptions options : mGestureOptions) {
                    if (options.onSingleTapConfirmed(view, data, position)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onLongPress(View view, Object data, int position) {
                // Every option sees the long press, whatever the others did with it.
                for (GestureListenerOptions options : mGestureOptions) {
                    options.onLongPress(view, data, position);
                }
            }

            @Override
            public boolean onDoubleTap(View view, Object data, int position) {
                // Double taps are never consumed here.
                return false;
            }
        };
    }

    public RecyclePagerAdapter createAdapter(List<GalleryData> datas) {
        return new RecyclePagerAdapter(this, datas);
    }
}
