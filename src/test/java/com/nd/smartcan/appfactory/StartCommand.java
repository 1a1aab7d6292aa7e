package com.nd.smartcan.appfactory;

import android.os.Environment;
import android.provider.MediaStore;

import com.nd.android.sdp.common.photopicker.PhotoPickerTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;

import standin.StandInServer;
import standin.StandIns;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs the app in the Robolectric host with the server stand-ins.
 * Properties: -Dpage=&lt;page url&gt; opens a page after the start; -Dsteps="type:id=text;click:id;page:url"
 * acts on the screen ("longclick:id" long-clicks, "id#2" names the second shown view of an id,
 * "tap:text" taps the view, list row or menu item showing the text, "back" presses the back key,
 * "wait:ms" lets the time pass, "js:webview=Interface.method|arg|..." calls a WebView's JavaScript
 * interface as its page would, "event:name={json}" raises an app-factory event with those
 * parameters); -Dmedia.images=path,... puts those pictures in the device's media store (for the
 * photo picker) and its gallery answers picture requests with the first. After each step it prints
 * the toasts shown since the step before, the Activity shown and its visible texts.
 * The device has a phone's screen of 411 × 891 dp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartCommand {

    /**
     * The stand-ins start before the host creates the Application, so the components' start-up
     * calls reach them.
     */
    @BeforeClass
    public static void startStandIns() throws Exception {
        System.out.println("[start] stand-ins at " + StandInServer.start(StandIns.all()));
    }

    @Test
    public void start() throws Exception {
        String images = System.getProperty("media.images", "");
        if (!images.isEmpty()) {
            PhotoPickerTest.Media.IMAGES.addAll(Arrays.asList(images.split(",")));
            Robolectric.setupContentProvider(PhotoPickerTest.Media.class, MediaStore.AUTHORITY);
        }
        // the device's player plays the app's sounds (the host's player needs a length for each)
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource dataSource) {
                return new ShadowMediaPlayer.MediaInfo(4000, 0);
            }
        });
        HostDriver host = new HostDriver();
        if (!images.isEmpty()) {
            host.setGalleryPicture(images.split(",")[0]);
        }
        host.startApp();
        // the host answers no permission request: the permissions the manifest asks for are granted
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // as on a device, its external storage is mounted (the certificate photo's picker needs it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        print("start", host);
        String page = System.getProperty("page", "");
        if (!page.isEmpty()) {
            host.goPage(page);
            print("page " + page, host);
        }
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                host.type(idText[0], idText.length > 1 ? idText[1] : "");
            } else if (step.startsWith("longclick:")) {
                host.longClick(step.substring(10));
            } else if (step.startsWith("click:")) {
                host.click(step.substring(6));
            } else if (step.startsWith("tap:")) {
                host.tap(step.substring(4));
            } else if (step.equals("back")) {
                host.back();
            } else if (step.startsWith("page:")) {
                host.goPage(step.substring(5));
            } else if (step.startsWith("pick:")) {
                String[] idIndex = step.substring(5).split("=", 2);
                host.pick(idIndex[0], Integer.parseInt(idIndex[1]));
            } else if (step.startsWith("wait:")) {
                host.pass(Long.parseLong(step.substring(5)));
            } else if (step.startsWith("js:")) {
                String[] call = step.substring(3).split("\\|", -1);
                String[] target = call[0].split("=", 2);
                int dot = target[1].indexOf('.');
                System.out.println("[start] returned " + host.js(target[0], target[1].substring(0, dot),
                        target[1].substring(dot + 1), Arrays.copyOfRange(call, 1, call.length)));
            } else if (step.startsWith("event:")) {
                String[] nameJson = step.substring(6).split("=", 2);
                System.out.println("[start] returned " + Arrays.toString(host.event(nameJson[0],
                        nameJson.length > 1 ? nameJson[1] : "")));
            } else {
                continue;
            }
            print(step, host);
        }
    }

    private static void print(String step, HostDriver host) {
        System.out.println("[start] after " + step + "\n" + host.toasts() + host.describe());
    }
}
