/*
 * Hosts the preview container for the push SDK and drives the push through its presenter in step
 * with the fragment lifecycle: create on view creation, a delayed resume on resume, pause on
 * pause, destroy on view destruction. The host activity must implement IPushMainWorker. It
 * receives switch, start and stop commands through IPushDisplayWorker and is told of each push
 * state change. Errors from the presenter come back as remind calls that show messages or dialogs
 * that close the activity.
 */
package com.nd.sdp.livepush.imp.mlivepush.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.base.ToneUtils;
import com.nd.sdp.livepush.core.mlivepush.presenter.LiveDisplayFragmentContract;
import com.nd.sdp.livepush.core.mlivepush.presenter.imp.LiveDisplayFragmentPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushDisplayWorker;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushMainWorker;
import com.nd.sdp.livepush.imp.mlivepush.utils.PushMainDialogBuilder;

import java.lang.ref.WeakReference;

/**
 * 直播显示层的MF层Fragment
 */

public class LivePushDisplayFragment extends BaseFragment
        implements IPushDisplayWorker, LiveDisplayFragmentContract.View {
    private static final String ARG_BID = "ARG_BID";

    private FrameLayout flDisplay;

    private LiveDisplayFragmentContract.Presenter presenter;

    /**
     * Kept so onPause can cancel a resume that has not run yet.
     */
    private Runnable resumePushRunnable;

    public static BaseFragment newInstance(String bid) {
        BaseFragment fragment = new LivePushDisplayFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BID, bid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Activity activity) {
        // A host that is not an IPushMainWorker is rejected before super.onAttach runs. Otherwise
        // the presenter is built here, after super.onAttach, so it exists before onViewCreated
        // calls create.
        if (activity instanceof IPushMainWorker) {
            super.onAttach(activity);
            initPresenter();
        } else {
            throw new IllegalArgumentException();
        }
    }

    void initPresenter() {
        String bid = null;
        String pushUrl = null;
        // Without the key, bid stays null and the presenter gets null.
        if (getArguments().containsKey(ARG_BID)) {
            bid = getArguments().getString(ARG_BID);
        }

        // The presenter gets the application context, not the activity.
        presenter = new LiveDisplayFragmentPresenter(act.getApplicationContext(), this, bid);
        ApkLogger.get().logd(getClass().getSimpleName(), "pushUrl = " + pushUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sl_mpush_fragment_live_display, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flDisplay = (FrameLayout) view.findViewById(R.id.fl_display);

        //将显示容器交给推流SDK创建预览
        presenter.create(act, flDisplay);
    }

    @Override
    public void onResume() {
        super.onResume();
        //延时恢复推流
        flDisplay.postDelayed(resumePushRunnable = new Runnable() {
            @Override
            public void run() {
                if (presenter != null) {
                    presenter.resumePush();
                }
                //做显示推流状态的调用
                if (act instanceof IPushMainWorker) {
                    ((IPushMainWorker) act).iDisplayCallPushIsResume();
                }
            }
        }, 200);
    }

    @Override
    public void onPause() {
        super.onPause();
        flDisplay.removeCallbacks(resumePushRunnable);
        //暂停推流
        if (presenter != null) {
            presenter.pausePush();
        }
        //显示推流暂停情况
        if (act instanceof IPushMainWorker) {
            ((IPushMainWorker) act).iDisplayCallPushIsPause();
        }
    }

    @Override
    public void onDestroyView() {
        //销毁推流
        if (presenter != null) {
            presenter.destroy();
        }
        //销毁提示音
        ToneUtils.instance.release();
        super.onDestroyView();
    }

    @Override
    public void doSwitchCamera() {

        if (presenter != null) {
            Boolean state = presenter.switchCamera();
            // A false result from switchCamera shows the "operation too frequent" message.
            if (!state) {
                RemindUtils.instance.showMessage(act, R.string.sl_push_operator_camera_frequent);
            }
        }
    }

    @Override
    public void doStartPush() {

        if (presenter != null) {
            presenter.startPush();
        }
    }

    @Override
    public void doStopPush(int ifVideo) {

        if (presenter != null) {
            presenter.stopPush(ifVideo);
        }
    }
    /**
     * 是否能够操作界面,(在出现异步事件回调,控件防卫防止空指针时使用)
     *
     * @return 当页碎片有被回收的时, 为false
     */
    @Override
    public boolean canOperateView() {
        return !isDetached();
    }


    //此处主要是提示View层展示推流状态
    @Override
    public void remindPushStart() {
        // Each remind method passes the push state on to the host activity.
        if (act instanceof IPushMainWorker) {
            ((IPushMainWorker) act).iDisplayCallPushIsStart();
        }
    }

    @Override
    public void remindPushEnd() {
        ((IPushMainWorker) act).iDisplayCallPushIsEnd();
    }

    @Override
    public void remindPushPause() {
        if (act instanceof IPushMainWorker) {
            ((IPushMainWorker) act).iDisplayCallPushIsPause();
        }
    }

    @Override
    public void remindDeviceError() {
        RemindUtils.instance.showMessage(act, R.string.sl_push_error_device);
    }

    @Override
    public void remindLiveError() {
        RemindUtils.instance.showMessage(act, R.string.sl_push_error_push);
    }

    @Override
    public void remindNoNetwork() {
        // The vibration is posted onto the display view's thread rather than run in the caller's
        // thread.
        flDisplay.post(new Runnable() {
            @Override
            public void run() {
                ToneUtils.instance.startVibrate(act.getApplicationContext(), 1);
            }
        });
        WeakReference<Context> weakReference = new WeakReference<Context>(act);
        // Both buttons finish the activity; the positive one also opens system settings.
        PushMainDialogBuilder.showNoNetworkDialog(weakReference.get(), new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (act instanceof IPushMainWorker) {
                    ((IPushMainWorker) act).iFinishActivity();
                }
                // 去联网
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                if (act instanceof IPushMainWorker) {
                    ((IPushMainWorker) act).iFinishActivity();
                }
            }
        });
    }

    @Override
    public void remindNotWifi(int if_video) {
        WeakReference<Context> weakReference = new WeakReference<Context>(act);
        // Any choice in the non-Wi-Fi dialog, whatever replay flag it carries, finishes the
        // activity and opens system settings.
        PushMainDialogBuilder.showNotWifiDialog(weakReference.get(), if_video, new PushMainDialogBuilder.IExitDialogClickListener() {
            @Override
            public void onClick(boolean isSupportReplay) {
                if (act instanceof IPushMainWorker) {
                    ((IPushMainWorker) act).iFinishActivity();
                }
                // 去联网
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });

    }
}
