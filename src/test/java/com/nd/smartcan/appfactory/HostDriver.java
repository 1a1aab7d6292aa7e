package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.smartcan.appfactory.demo.SplashActivity;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in the Robolectric host for the start command and the tests: starts the splash,
 * follows each Activity the app starts, runs the services it starts, types into and clicks views by
 * id name or shown text as a finger does (shown, enabled views of the top window only), presses back,
 * and describes the screen and the toasts.
 */
public class HostDriver {

    private final List<Activity> mStack = new ArrayList<Activity>();
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<ActivityController<? extends Activity>>();
    private int mServiceStarts;
    private String mGalleryPicture;
    private int mToastsSeen;

    /**
     * The device's gallery: a picture request (GET_CONTENT, PICK) is answered with this picture's
     * file Uri, as if the user chose it.
     */
    public void setGalleryPicture(String path) {
        mGalleryPicture = path;
    }

    /**
     * Starts the splash Activity (the Application is already created by the host) and waits until
     * the app factory has finished its start and the screens it opens are shown.
     */
    public Activity startApp() {
        return startApp(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    public Activity startApp(Intent intent) {
        // the app's main thread has Android's name (code such as ToastHelper checks it)
        Thread.currentThread().setName("main");
        push(Robolectric.buildActivity(SplashActivity.class, intent));
        settle(3000);
        return current();
    }

    /**
     * Runs the main looper for about the given time, following started Activities; returns early
     * once nothing changed for a while.
     */
    public void settle(long millis) {
        Application app = RuntimeEnvironment.getApplication();
        long end = System.currentTimeMillis() + millis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                startService(service);
                quietSince = System.currentTimeMillis();
            }
            if (next != null) {
                open(next);
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600 && current() != null && !current().isFinishing()) {
                return;
            }
            dropFinished();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void open(Intent intent) {
        if (intent.getComponent() == null && mGalleryPicture != null && current() != null && requestCode(intent) >= 0
                && (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) || Intent.ACTION_PICK.equals(intent.getAction()))) {
            shadowOf(current()).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(mGalleryPicture))));
            return;
        }
        if (intent.getComponent() == null) {
            System.out.println("[host] started a non-Activity intent: " + intent
                    + (intent.getData() != null ? " for " + intent.getDataString() : ""));
            return;
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity below = current();
            // a device hands the new Activity its own copy of the intent, the extras parcelled
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            copy.setExtrasClassLoader(cls.getClassLoader());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, copy);
            // started for a result: the Activity below gets it when this one finishes
            if (below != null && requestCode(intent) >= 0) {
                shadowOf(controller.get()).setCallingActivity(below.getComponentName());
            }
            push(controller);
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no Activity class " + intent.getComponent().getClassName());
        }
    }

    /**
     * @return the request code the intent was started with, -1 when not for a result (read from
     * the host's record of started intents, which has no public reader that leaves it in place)
     */
    private static int requestCode(Intent intent) {
        try {
            ShadowInstrumentation instrumentation = shadowOf(ShadowInstrumentation.getInstrumentation());
            Method find = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            Object started = find.invoke(instrumentation, intent);
            Field code = started.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            return code.getInt(started);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Runs a started service of the app (created, then given the start command).
     */
    private void startService(Intent intent) {
        if (intent.getComponent() == null) {
            System.out.println("[host] started a non-service intent: " + intent);
            return;
        }
        try {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(cls, intent).create().startCommand(0, ++mServiceStarts);
        } catch (ClassNotFoundException e) {
            System.out.println("[host] no service class " + intent.getComponent().getClassName());
        }
    }

    /**
     * Shows a new Activity on top: the one below is paused and stopped, as on a device.
     */
    private void push(ActivityController<? extends Activity> controller) {
        int top = mStack.size() - 1;
        if (top >= 0 && !mStack.get(top).isFinishing()) {
            mControllers.get(top).pause().stop();
        }
        mStack.add(controller.setup().get());
        mControllers.add(controller);
    }

    /**
     * Drops finished Activities (destroying them); the result of one started for a result goes
     * back to the Activity below it, which is shown again when it comes to the top.
     */
    private void dropFinished() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            Activity activity = mStack.get(i);
            if (activity.isFinishing() || activity.isDestroyed()) {
                boolean wasTop = i == mStack.size() - 1;
                ActivityController<? extends Activity> controller = mControllers.remove(i);
                mStack.remove(i);
                if (!activity.isDestroyed()) {
                    controller.pause().stop().destroy();
                }
                if (!wasTop || i == 0) {
                    continue;
                }
                Activity below = mStack.get(i - 1);
                if (below.isFinishing()) {
                    continue;
                }
                mControllers.get(i - 1).restart();
                if (activity.getCallingActivity() != null) {
                    try {
                        shadowOf(below).receiveResult(activity.getIntent(),
                                shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                    } catch (RuntimeException e) {
                        System.out.println("[host] result of " + activity.getClass().getSimpleName() + " not delivered: " + e);
                    }
                }
                mControllers.get(i - 1).resume();
            }
        }
    }

    public Activity current() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    public void goPage(String url) {
        AppFactory.instance().goPage(current() != null ? current() : RuntimeEnvironment.getApplication(), url);
        settle(3000);
    }

    /**
     * @return the view with the id name ("android:id/..." for the platform's ids), for reading: a
     * showing dialog's or popup's first, else the Activity's first shown one, else a hidden one
     */
    public View find(String idName) {
        int id = id(idName);
        View view = null;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && id != 0) {
            view = dialog.findViewById(id);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (view == null && popup != null && popup.isShowing() && id != 0) {
            view = popup.getContentView().findViewById(id);
        }
        if (view == null && current() != null && id != 0) {
            view = current().findViewById(id);
            if (view != null && !view.isShown()) {
                List<View> shown = findShown(current().getWindow().getDecorView(), id, new ArrayList<View>());
                view = shown.isEmpty() ? view : shown.get(0);
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + describe());
        }
        return view;
    }

    private static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /**
     * @return the shown views with the id (all shown views for id 0) in drawing order, added to the
     * list (a list's rows share their ids, some hidden)
     */
    private static List<View> findShown(View view, int id, List<View> found) {
        if ((id == 0 || view.getId() == id) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findShown(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    /**
     * @return the showing dialog of the shown Activity (or of no Activity), the last shown first
     */
    private Dialog topDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && ownedByCurrent(dialogs.get(i).getContext())) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    private boolean ownedByCurrent(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || context == current();
    }

    /**
     * @return the root view of the top window: a showing dialog or popup over the shown Activity,
     * else the Activity's
     */
    private View topWindow() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && ownedByCurrent(popup.getContentView().getContext())) {
            return popup.getContentView().getRootView();
        }
        if (current() == null) {
            throw new IllegalStateException("no Activity shown");
        }
        return current().getWindow().getDecorView();
    }

    /**
     * @return the shown, enabled view with the id name in the top window ("id#n": the n-th of them),
     * as a finger reaches it
     */
    private View reach(String idName) {
        String[] nameIndex = idName.split("#", 2);
        int id = id(nameIndex[0]);
        List<View> views = id == 0 ? new ArrayList<View>() : findShown(topWindow(), id, new ArrayList<View>());
        int n = nameIndex.length > 1 ? Integer.parseInt(nameIndex[1]) : 1;
        if (views.size() < n) {
            throw new IllegalArgumentException("no shown view " + idName + " in the top window of " + describe());
        }
        return enabled(views.get(n - 1), idName);
    }

    private View enabled(View view, String name) {
        if (!view.isEnabled()) {
            throw new IllegalArgumentException(name + " is disabled on " + describe());
        }
        return view;
    }

    public void type(String idName, String text) {
        ((TextView) reach(idName)).setText(text);
        settle(300);
    }

    public void click(String idName) {
        reach(idName).performClick();
        settle(3000);
    }

    public void longClick(String idName) {
        reach(idName).performLongClick();
        settle(3000);
    }

    /**
     * Taps the first shown view showing the text in the top window that takes a tap ("text#n": the
     * n-th of them), as a finger does: its nearest clickable view takes the click, a list row its
     * list's item click; with no such view, a shown toolbar's menu item with that title is chosen.
     */
    public void tap(String text) {
        int n = 1;
        int hash = text.lastIndexOf('#');
        if (hash > 0 && text.substring(hash + 1).matches("[0-9]+")) {
            n = Integer.parseInt(text.substring(hash + 1));
            text = text.substring(0, hash);
        }
        View root = topWindow();
        for (View view : findShown(root, 0, new ArrayList<View>())) {
            if (!(view instanceof TextView) || !text.equals(String.valueOf(((TextView) view).getText()))) {
                continue;
            }
            while (!view.isClickable() && !(view.getParent() instanceof AbsListView) && view != root) {
                view = (View) view.getParent();
            }
            if ((!view.isClickable() && !(view.getParent() instanceof AbsListView)) || --n > 0) {
                continue;
            }
            if (view.isClickable()) {
                enabled(view, text).performClick();
            } else {
                AbsListView list = (AbsListView) view.getParent();
                int position = list.getPositionForView(view);
                if (!list.getAdapter().isEnabled(position)) {
                    throw new IllegalArgumentException(text + " is a disabled row on " + describe());
                }
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
            }
            settle(3000);
            return;
        }
        for (View view : findShown(root, 0, new ArrayList<View>())) {
            Menu menu = view instanceof android.support.v7.widget.Toolbar ? ((android.support.v7.widget.Toolbar) view).getMenu()
                    : view instanceof android.widget.Toolbar ? ((android.widget.Toolbar) view).getMenu() : null;
            for (int i = 0; menu != null && i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible() && text.equals(String.valueOf(item.getTitle()))) {
                    if (!item.isEnabled()) {
                        throw new IllegalArgumentException(text + " is a disabled menu item on " + describe());
                    }
                    menu.performIdentifierAction(item.getItemId(), 0);
                    settle(3000);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no shown view, row or menu item taking a tap shows " + text
                + " in the top window of " + describe());
    }

    /**
     * Presses the back key on the top window: a showing dialog or popup takes it first.
     */
    public void back() {
        View root = topWindow();
        // A device is in touch mode after a finger's tap, so no view keeps the focus only keys give
        // (a focused tab strip would take the key to move the focus).
        root.getViewRootImpl().touchModeChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(3000);
    }

    /**
     * Recreates the shown Activity, as a rotation does: its state is saved, it is destroyed, and a
     * new one is built from the saved state.
     */
    public void recreate() {
        int top = mStack.size() - 1;
        mStack.set(top, mControllers.get(top).recreate().get());
        settle(3000);
    }

    /**
     * Picks the index-th value of a picker: a NumberPicker, or a wheel that has setCurrentItem(int).
     */
    public void pick(String idName, int index) throws Exception {
        View view = reach(idName);
        if (view instanceof NumberPicker) {
            ((NumberPicker) view).setValue(index);
        } else {
            view.getClass().getMethod("setCurrentItem", int.class).invoke(view, index);
        }
        settle(300);
    }

    /**
     * Lets the time pass on the host's clock, so delayed work and timers run, then settles.
     */
    public void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle(3000);
    }

    /**
     * Calls a method of a JavaScript interface of a WebView on the screen, as the page's script
     * would (the host runs no script); int and boolean parameters are read from the text.
     *
     * @return what the method returned
     */
    public Object js(String webViewIdName, String interfaceName, String methodName, String... args) throws Exception {
        Object target = shadowOf((WebView) find(webViewIdName)).getJavascriptInterface(interfaceName);
        if (target == null) {
            throw new IllegalArgumentException("no JavaScript interface " + interfaceName + " on " + webViewIdName);
        }
        for (Method method : target.getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(methodName) && types.length == args.length) {
                Object[] values = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    values[i] = types[i] == int.class ? Integer.valueOf(args[i])
                            : types[i] == boolean.class ? Boolean.valueOf(args[i]) : args[i];
                }
                Object result = method.invoke(target, values);
                settle(1000);
                return result;
            }
        }
        throw new IllegalArgumentException("no method " + methodName + " with " + args.length + " parameters on " + interfaceName);
    }

    /**
     * Raises an app-factory event as a component outside this slice would, with the members of the
     * JSON object as its parameters (an array of strings as a String[], as callers pass a
     * favourite's tags; another nested object or array as its JSON text, as such callers pass
     * pay_params).
     *
     * @return what the handlers returned
     */
    public MapScriptable[] event(String name, String json) throws JSONException {
        JSONObject object = new JSONObject(json.isEmpty() ? "{}" : json);
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            String[] strings = new String[value instanceof JSONArray ? ((JSONArray) value).length() : 0];
            int n = 0;
            while (n < strings.length && ((JSONArray) value).get(n) instanceof String) {
                strings[n] = ((JSONArray) value).getString(n++);
            }
            param.put(key, value == JSONObject.NULL ? null : value instanceof JSONArray && n == strings.length ? strings
                    : value instanceof JSONObject || value instanceof JSONArray ? value.toString() : value);
        }
        MapScriptable[] results = AppFactory.instance().triggerEventSync(
                current() != null ? current() : RuntimeEnvironment.getApplication(), name, param);
        settle(3000);
        return results;
    }

    /**
     * @return the Activity shown, its visible texts with their id names, and a showing dialog
     */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("Activity: ").append(activity == null ? "(none)" : activity.getClass().getName()).append('\n');
        if (activity != null && activity.getWindow() != null) {
            describe(activity.getWindow().getDecorView(), sb);
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            sb.append("Popup:\n");
            describe(popup.getContentView(), sb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("Dialog:\n");
            describe(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private void describe(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(idName(view)).append(": ").append(((TextView) view).getText()).append('\n');
        } else if (view.getId() != View.NO_ID && !(view instanceof ViewGroup)) {
            sb.append("  ").append(idName(view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /**
     * @return the texts of the toasts shown since the last call, a line "Toast: text" each
     */
    public String toasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        StringBuilder sb = new StringBuilder();
        for (; mToastsSeen < toasts.size(); mToastsSeen++) {
            Toast toast = toasts.get(mToastsSeen);
            sb.append("Toast: ").append(toast.getView() != null ? texts(toast.getView()) : toastText(toast)).append('\n');
        }
        return sb.toString();
    }

    /**
     * @return the text a toast was made with (the host keeps it in its shadow, with no reader)
     */
    private static String toastText(Toast toast) {
        try {
            Field text = ShadowToast.class.getDeclaredField("text");
            text.setAccessible(true);
            return String.valueOf(text.get(shadowOf(toast)));
        } catch (Exception e) {
            return "(" + e + ")";
        }
    }

    /**
     * @return the texts of a toast's own view
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder(view instanceof TextView ? String.valueOf(((TextView) view).getText()) : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            if ("android".equals(view.getResources().getResourcePackageName(view.getId()))) {
                return "android:id/" + view.getResources().getResourceEntryName(view.getId());
            }
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
