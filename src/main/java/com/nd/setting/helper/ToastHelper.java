package com.nd.setting.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;

import de.greenrobot.event.EventBus;

/**
 * Shows toasts from any thread through one shared Toast instance.
 */
public final class ToastHelper {
    private static Toast mToast;

    private ToastHelper() {
    }

    /**
     * ToastHelper单例持有类.
     */
    private static class SingletonHolder {
        public static final ToastHelper INSTANCE = new ToastHelper();
    }

    /**
     * 获取ToastHelper管理单例对象.
     * @return ToastHelper
     */
    public static ToastHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void register() {
        // Guards against registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for events posted from background threads. Only the
     * text travels, so duration, gravity and offset fall back to the defaults. Nothing is shown
     * unless register() was called.
     */
    public void onEventMainThread(ToastEvent event) {
        show(event.getText());
    }

    /**
     * Get String resource id and show one Toast message by default duration LENGTH_SHORT.
     *
     * @param resId
     *            one text res id
     */
    public static void show(final int resId) {
        // The offset 10 is in dp and is converted to pixels when shown.
        show(resId, Toast.LENGTH_SHORT, 80, 10);
    }

    /**
     * Show one Toast message by default duration LENGTH_SHORT.
     * @param text
     *            CharSequence
     */
    public static void show(final CharSequence text) {
        show(text, Toast.LENGTH_SHORT, 80, 10);
    }

    /**
     * Get String resource id to show one Toast message with custom duration.
     *
     * @param resId
     *            one text res id
     * @param duration
     *            duration the Toast show
     */
    public static void show(final int resId, final int duration) {
        show(resId, duration, 80, 10);
    }

    /**
     * Show one Toast message with custom duration.
     *
     * @param text
     *            one text to show
     * @param duration
     *            duration the Toast show
     */
    public static void show(final CharSequence text, final int duration) {
        show(text, duration, 80, 10);
    }

    /**
     * Get String resource id to show one Toast message by default duration LENGTH_SHORT at a custom position.
     *
     * @param resId
     *            one text res id
     * @param gravity
     *            gravity of the Toast
     * @param yOffset
     *            position on the Y axis
     */
    public static void show(final int resId, final int gravity, final int yOffset) {
        show(resId, Toast.LENGTH_SHORT, gravity, yOffset);
    }

    /**
     * Show one Toast message by default duration LENGTH_SHORT at a custom position.
     *
     * @param text
     *            one text to show
     * @param gravity
     *            gravity of the Toast
     * @param yOffset
     *            position on the Y axis
     */
    public static void show(final CharSequence text, final int gravity, final int yOffset) {
        show(text, Toast.LENGTH_SHORT, gravity, yOffset);
    }

    /**
     * Get String resource id to show one Toast message with custom duration.
     *
     * @param resId
     *            one text res id
     * @param duration
     *            duration the Toast show
     * @param gravity
     *            gravity of the Toast
     * @param yOffset
     *            position on the Y axis
     */
    public static void show(final int resId, final int duration, final int gravity, final int yOffset) {
    	// Without an application context the call does nothing.
    	if (AppFactory.instance().getApplicationContext() != null) {
            String text = AppFactory.instance().getApplicationContext().getString(resId);
            show(text, duration, gravity, yOffset);
    	}
    }

    /**
     * Show one Toast message with custom duration.
     *
     * @param text
     *            one text to show
     * @param duration
     *            duration the Toast show
     * @param gravity
     *            gravity of the Toast
     * @param yOffset
     *            position on the Y axis
     */
    public static void show(final CharSequence text, final int duration, final int gravity, final int yOffset) {
        try {
            // The main thread is recognized by its name. Any other thread posts a ToastEvent
            // instead of touching the Toast.
            if ("main".equals(Thread.currentThread().getName())) {
                showToast(text, duration, gravity, yOffset);
            } else {
                EventBus.getDefault().post(new ToastEvent(text));
            }
        } catch (Exception e) {
            Logger.w("----------", "show异常" + e.getMessage());
        }

    }

    /**
     * Just show.
     *
     * @param text
     *            the text
     * @param duration
     *            the duration
     * @param gravity
     *            the gravity
     * @param yOffset
     *            the y offset
     */
    private static void showToast(final CharSequence text, final int duration, final int gravity, final int yOffset) {
        // Null or empty text is ignored.
        if (text == null || text.length() <= 0) {
            return;
        }
        Toast toast = createToast();
        if (toast != null) {
            toast.setText(text);
            toast.setDuration(duration);
            // CENTER_HORIZONTAL is always added to the given gravity. A zero offset skips the dp
            // conversion.
            if (yOffset == 0) {
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                int tmpOffset = dip2px(AppFactory.instance().getApplicationContext(), yOffset);
                toast.setGravity(gravity | Gravity.CENTER_HORIZONTAL, 0, tmpOffset);
            }
            toast.show();
        }
    }

    private static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. 10 dp at density 1.5 gives 15.5, cast to 15; at density 2.0
        // it gives 20.5, cast to 20.
        return (int) (dipValue * scale + 0.5f);
    }

    private static Toast createToast() {
        // Created lazily under the class lock and reused for every message. It stays null, and
        // nothing is shown, until an application context exists.
        synchronized (ToastHelper.class) {
            if (mToast == null && AppFactory.instance().getApplicationContext() != null) {
                mToast = Toast.makeText(AppFactory.instance().getApplicationContext(), "", Toast.LENGTH_SHORT);
            }
            return mToast;
        }
    }

    private static class ToastEvent {
        private CharSequence text;

        public ToastEvent(CharSequence text) {
            this.text = text;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

    }

}
