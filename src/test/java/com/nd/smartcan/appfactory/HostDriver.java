package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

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
 * id name, and describes the screen.
 */
public class HostDriver {

    private final List<Activity> mStack = new ArrayList<Activity>();
    private final List<ActivityController<? extends Activity>> mControllers = new ArrayList<ActivityController<? extends Activity>>();
    private int mServiceStarts;
    private String mGalleryPicture;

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
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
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

    public View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id",
                RuntimeEnvironment.getApplication().getPackageName());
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
                View shown = findShown(current().getWindow().getDecorView(), id);
                view = shown != null ? shown : view;
            }
        }
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + describe());
        }
        return view;
    }

    /**
     * @return the first shown view with the id (a list's rows share their ids, some hidden)
     */
    private static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findShown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        ((TextView) find(idName)).setText(text);
        settle(300);
    }

    public void click(String idName) {
        find(idName).performClick();
        settle(3000);
    }

    public void longClick(String idName) {
        find(idName).performLongClick();
        settle(3000);
    }

    /**
     * Picks the index-th value of a picker: a NumberPicker, or a wheel that has setCurrentItem(int).
     */
    public void pick(String idName, int index) throws Exception {
        View view = find(idName);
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
     * JSON object as its parameters (a nested object or array as its JSON text, as such callers
     * pass pay_params).
     *
     * @return what the handlers returned
     */
    public MapScriptable[] event(String name, String json) throws JSONException {
        JSONObject object = new JSONObject(json.isEmpty() ? "{}" : json);
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = object.get(key);
            param.put(key, value == JSONObject.NULL ? null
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

    private String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "-";
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "#" + Integer.toHexString(view.getId());
        }
    }
}
