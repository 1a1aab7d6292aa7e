/*
 * Drives VideoLivePushKitImp under Robolectric. Each kit test builds a kit and registers listeners
 * that record what the kit reports into lists. It then triggers kit calls or system broadcasts and
 * runs the main looper before comparing the recorded values. The state and error lists are shared
 * by the listeners and the assertions of one test. The kit is pre-initialised before any use and,
 * for pushing, also initialised with an activity and given a session. The resolution test needs no
 * kit: it only maps sizes through VideoResolutionUtils into a configuration.
 */
package com.nd.sdp.livepush;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.nd.livepush.VideoLivePushKitImp;
import com.nd.livepush.core.config.VideoLivePushConfigurationImp;
import com.nd.sdp.livepush.common.core.event.OnLivePushErrorListener;
import com.nd.sdp.livepush.common.core.event.OnLivePushInfoListener;
import com.nd.sdp.livepush.common.core.event.OnVideoLiveNetworkListener;
import com.nd.sdp.livepush.common.execption.BaseError;
import com.nd.sdp.livepush.core.mlivepush.utils.VideoResolutionUtils;
import com.torsavio.smartbaseutils.net.network.event.ConnectivityChanged;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The push kit over the recorder: the preview goes into the container, a session without an
 * address does not push, pause/resume/stop close and reopen the connection, and a non-RTMP address
 * reaches the error listeners as an illegal argument. The system's network changes reach the
 * network listeners until the kit is destroyed. The product's size picks the output resolution.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePushKitTest {

    /**
     * State codes from the push info listener, in arrival order. Each drainStates call empties it,
     * so every assertion sees only the codes raised since the previous drain.
     */
    private final List<Integer> states = new ArrayList<Integer>();
    /**
     * Error codes from the push error listener. Nothing clears this list, so the last assertion of
     * a test sees every error that test produced.
     */
    private final List<Integer> errors = new ArrayList<Integer>();

    /**
     * Runs the queued main-looper tasks first, so callbacks posted to the main thread are recorded
     * before the copy is taken. It then hands back the copy and clears the shared list.
     */
    private List<Integer> drainStates() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> drained = new ArrayList<Integer>(states);
        states.clear();
        return drained;
    }

    @Test
    public void pushFollowsTheSessionAddress() {
        // A fully set-up activity gives the kit a window context for initKit and gives the
        // container its parent context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        VideoLivePushKitImp kit = new VideoLivePushKitImp();
        // preInit takes the application context and runs before initKit takes the activity, the
        // order both kit tests keep.
        kit.preInit(activity.getApplicationContext());
        kit.initKit(activity);
        // The session starts with an empty push address, so the first startPush has nowhere to
        // push.
        VideoLivePushConfigurationImp config = new VideoLivePushConfigurationImp.Builder()
                .name("room").container(container).setPushRtmp("").build();
        kit.attachSession(config);
        kit.addPushInfoListener(new OnLivePushInfoListener() {
            @Override
            public void onStateChange(int types, Object code, String desc) {
                states.add(types);
            }
        });
        kit.addPushErrorListener(new OnLivePushErrorListener() {
            @Override
            public void onError(BaseError error) {
                errors.add(error.getCode());
            }
        });
        // Starting the preview adds exactly one child view to the given container.
        kit.startPreview(container);
        assertEquals(1, container.getChildCount());

        kit.startPush();
        // With the empty address, startPush raises no state. The final error list holds only -22,
        // so it raises no error either.
        assertEquals(Arrays.<Integer>asList(), drainStates());

        config.setPushRtmp("rtmp://live-push.example/live/1");
        // updateSessionConfig hands the kit the new address before the next startPush.
        kit.updateSessionConfig(config);
        kit.startPush();
        // A successful start reports 21 then 22. Pause and stop each report 23, and resume reports
        // the same pair as start.
        assertEquals(Arrays.asList(21, 22), drainStates());
        kit.pausePush();
        assertEquals(Arrays.asList(23), drainStates());
        kit.resumePush();
        assertEquals(Arrays.asList(21, 22), drainStates());
        kit.stopPush();
        assertEquals(Arrays.asList(23), drainStates());

        // The address is changed on the same config object without calling updateSessionConfig.
        // The error that follows shows the kit reads this object on the next startPush.
        config.setPushRtmp("http://live-push.example/live/1");
        kit.startPush();
        drainStates();
        // The non-RTMP address yields exactly one error code, -22, and nothing earlier in the test
        // added to this list.
        assertEquals(Arrays.asList(-22), errors);
        kit.destroyKit();
    }

    @Test
    public void networkChangesReachTheListenersUntilTheKitIsDestroyed() {
        // Only preInit is called, so the network listener works without initKit or a session.
        Application app = RuntimeEnvironment.getApplication();
        VideoLivePushKitImp kit = new VideoLivePushKitImp();
        kit.preInit(app);
        final List<Object> changes = new ArrayList<Object>();
        kit.addNetworkListener(new OnVideoLiveNetworkListener() {
            @Override
            public void onNetworkChange(int type, Object what, String desc) {
                changes.add(type + " " + ((ConnectivityChanged) what).getConnectivityStatus());
            }
        });
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next broadcast arrive as the offline status.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Draining after each broadcast delivers it before the next network state is set, so each
        // change is read with its own state.
        drainStates();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        drainStates();
        kit.destroyKit();
        // This broadcast comes after destroyKit and adds nothing: the list ends with only the two
        // changes seen before.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        drainStates();
        assertEquals(Arrays.<Object>asList("1 OFFLINE", "1 WIFI_CONNECTED"), changes);
    }

    @Test
    public void productSizePicksTheOutputResolution() {
        VideoLivePushConfigurationImp config = new VideoLivePushConfigurationImp.Builder().build();
        // Seven sizes. 640x360 and 360x640 both map to 1, so swapping width and height gives the
        // same value for that pair. 1280x720 and 1920x1080 both give 5.
        int[][] sizes = {{320, 240}, {640, 360}, {360, 640}, {848, 480}, {960, 540}, {1280, 720}, {1920, 1080}};
        int[] expected = {0, 1, 1, 2, 3, 5, 5};
        for (int i = 0; i < sizes.length; i++) {
            config.setOutputResolution(VideoResolutionUtils.getResolution(sizes[i][0], sizes[i][1]));
            // The size text is the assertion message, so a failure names the size that mapped
            // wrongly.
            assertEquals(sizes[i][0] + "x" + sizes[i][1], expected[i], config.getOutputResolution());
        }
    }
}
