/*
 * Hosts a live-push session as two fragment slots, a display slot for the push view and an
 * operator slot that first holds a prepare fragment and later an interaction fragment. It gets its
 * Broadcast from the launch intent or saved state and hands it to a LivePushMainPresenter. It
 * implements the presenter's View methods that load the fragments and show network dialogs. The
 * IPushMainWorker methods relay between the fragments: display events are forwarded to the
 * interaction fragment, and stop or camera requests to the display fragment. Each forward checks
 * the fragment's worker interface first, so a missing or unsuitable fragment is skipped silently.
 */
package com.nd.sdp.livepush.imp.mlivepush.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.afollestad.materialdialogs.MaterialDialog;
import com.torsavio.chatroom.impl.im.fragment.SmartLiveChatFragment;
import com.nd.android.im.chatroom_sdk.sdk.enumConst.ChatRoomType;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.ApkLogger;
import com.nd.sdp.livepush.core.mlivepush.entity.Broadcast;
import com.nd.sdp.livepush.core.mlivepush.presenter.LivePushMainContract;
import com.nd.sdp.livepush.core.mlivepush.presenter.imp.LivePushMainPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.base.BaseFragmentActivity;
import com.nd.sdp.livepush.imp.base.toast.RemindUtils;
import com.nd.sdp.livepush.imp.mlivepush.fragment.LiveInteractionFragment;
import com.nd.sdp.livepush.imp.mlivepush.fragment.LivePrepareFragment;
import com.nd.sdp.livepush.imp.mlivepush.fragment.LivePushChatFragment;
import com.nd.sdp.livepush.imp.mlivepush.fragment.LivePushDisplayFragment;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushDisplayWorker;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushInteractionWorker;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushMainWorker;
import com.nd.sdp.livepush.imp.mlivepush.utils.PushMainDialogBuilder;

import java.lang.ref.WeakReference;

public class SmartLivePushMainActivity extends BaseFragmentActivity implements IPushMainWorker, LivePushMainContract.View, SmartLiveChatFragment.ChatUIInterface {

    /**
     * Fragment tags let initComponent find the fragments the fragment manager re-adds after the
     * activity is recreated.
     */
    private static final String FRAGMENT_INTERACTION = "FRAGMENT_INTERACTION";
    private static final String FRAGMENT_PREPARE = "FRAGMENT_PREPARE";
    private static final String FRAGMENT_DISPLAY = "FRAGMENT_DISPLAY";
    /**
     * The intent key is used on launch and the save key on recreation; initDataUponLoadXML checks
     * them in that order.
     */
    private static final String INTENT_KEY_BROADCAST = "INTENT_KEY_BROADCAST";
    private static final String KEY_SAVE_BROADCAST = "KEY_SAVE_BROADCAST";
    /**
     * Null until created or found by tag; a null interaction fragment also decides whether back
     * presses leave the screen.
     */
    private BaseFragment mLiveInteractionFragment = null;
    private BaseFragment mLivePrepareFragment = null;
    private BaseFragment mLivePushDisplayFragment = null;
    private LivePushMainContract.Presenter presenter;
    /**
     * Read in initDataUponLoadXML, passed to requestLiveInfo, and written to the saved state so a
     * recreated activity can recover it.
     */
    private Broadcast broadcast;

    public SmartLivePushMainActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    /**
     * 啟動直播推流主界面
     *
     * @param context
     * @param info
     */
    public static void startThisActivity(Context context, Broadcast info) {
        // A null Broadcast is only logged and no activity is started, so callers get no error.
        if (info == null) {
            ApkLogger.get().logd(SmartLivePushMainActivity.class.getSimpleName(), "startThisActivity obj==null");
            return;
        }
        int type = 1;
        Intent intent = new Intent(context, SmartLivePushMainActivity.class);
        //傳遞chat的類型
        if (ChatRoomType.getType(type) == ChatRoomType.ANONYMOUS) {
            intent.putExtra("type", LivePushChatFragment.class);
        } else {
            intent.putExtra("type", LivePushChatFragment.class);
        }

        if (info != null) {
            intent.putExtra(INTENT_KEY_BROADCAST, info);
        }
        // When given the application context rather than an activity, Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from outside one.
        if (context == context.getApplicationContext()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "onNewIntent");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both onSaveInstanceState overloads store the broadcast so the saved-state branch of
        // initDataUponLoadXML has it when the intent lacks it.
        outState.putSerializable(KEY_SAVE_BROADCAST, broadcast);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "onSaveInstanceState");
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putSerializable(KEY_SAVE_BROADCAST, broadcast);
    }

    @Override
    public void onBackPressed() {
        // Once an interaction fragment exists, back shows the stop-push dialog instead of leaving;
        // an interaction fragment that is not an IPushInteractionWorker makes back do nothing.
        if (mLiveInteractionFragment != null) {
            if (mLiveInteractionFragment instanceof IPushInteractionWorker) {
                ((IPushInteractionWorker) mLiveInteractionFragment).openStopPushDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "onDestroy");
        // Releases the shared toast and dialog helpers tied to this screen before the base
        // teardown.
        RemindUtils.instance.destory();
        PushMainDialogBuilder.destroy();
        super.onDestroy();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.sl_mpush_activity_live_push_main;
    }

    @Override
    public boolean initDataUponLoadXML(Bundle savedInstanceState) {
        // The intent extra wins over saved state; a key present with a null value returns false
        // without calling the base method.
        if (getIntent().getExtras().containsKey(INTENT_KEY_BROADCAST)) {
            broadcast = (Broadcast) getIntent().getExtras().getSerializable(INTENT_KEY_BROADCAST);
            if (broadcast == null) {
                return false;
            }
        } else if (savedInstanceState.containsKey(KEY_SAVE_BROADCAST)) {
            broadcast = (Broadcast) savedInstanceState.getSerializable(KEY_SAVE_BROADCAST);
        }
        return super.initDataUponLoadXML(savedInstanceState);
    }

    @Override
    public void initComponent(Bundle savedInstanceState) {

        // After recreation the fragment manager has already restored the fragments, so they are
        // looked up by tag. doMPLoadPrepareFragment then reuses them instead of creating
        // duplicates.
        if (savedInstanceState != null) {
            ApkLogger.get().logd(this.getClass().getSimpleName(), "savedInstanceState != null");
            mLivePushDisplayFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_DISPLAY);
            mLivePrepareFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_PREPARE);
            mLiveInteractionFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_INTERACTION);
        }
        // The presenter is built after the fragments are recovered, because its answer (such as
        // doMPLoadPrepareFragment) reads those fields.
        presenter = new LivePushMainPresenter(this);
        presenter.requestLiveInfo(broadcast);
    }

    @Override
    public String getThisActivityName() {
        return this.getClass().getName();
    }

    @Override
    public boolean hasInnerFragment() {
        return true;
    }

    @Override
    public void iCallMainSwitchCamera() {
        // The camera is switched only while the display fragment is still attached.
        if (mLivePushDisplayFragment != null && mLivePushDisplayFragment instanceof IPushDisplayWorker) {
            if (!mLivePushDisplayFragment.isDetached()) {
                ((IPushDisplayWorker) mLivePushDisplayFragment).doSwitchCamera();
            }
        }
    }

    @Override
    public void iPrepareCallMainStartLive() {
        if (presenter != null) {
            // Passes true here, while the positive button of the no-Wi-Fi dialog calls startLive
            // with false.
            presenter.startLive(getApplicationContext(), true);
        }
    }

    @Override
    public void iInteractionCallMainStopPush(boolean isNeedCommit) {
        // Maps the flag to the int doStopPush expects: true gives 1, false gives 0.
        if (mLivePushDisplayFragment instanceof IPushDisplayWorker) {
            ((IPushDisplayWorker) mLivePushDisplayFragment).doStopPush(isNeedCommit ? 1 : 0);
        }
    }

    @Override
    public void iDisplayCallPushIsStart() {
        // Forwards the display fragment's push start to the interaction fragment; instanceof is
        // also false for null, so no separate null check is needed.
        if (mLiveInteractionFragment instanceof IPushInteractionWorker) {
            ((IPushInteractionWorker) mLiveInteractionFragment).changeLiveStartStart();
        }
    }

    @Override
    public void iDisplayCallPushIsEnd() {
        if (mLiveInteractionFragment instanceof IPushInteractionWorker) {
            ((IPushInteractionWorker) mLiveInteractionFragment).changeLiveStateStop();
        }

    }

    @Override
    public void iDisplayCallPushOccurError(int errorType) {
        //好像没有什么操作,此方法先留着吧
    }

    @Override
    public void iDisplayCallPushIsPause() {
        if (mLiveInteractionFragment instanceof IPushInteractionWorker) {
            ((IPushInteractionWorker) mLiveInteractionFragment).changeLiveStatePause();
        }
    }

    @Override
    public void iDisplayCallPushIsResume() {
        if (mLiveInteractionFragment instanceof IPushInteractionWorker) {
            ((IPushInteractionWorker) mLiveInteractionFragment).changeLiveStateResume();
        }
    }

    @Override
    public void iFinishActivity() {
        finish();
    }

    @Override
    public boolean canOperateView() {
        // Lets the presenter's View side be skipped once finish has begun.
        return !isFinishing();
    }

    /**
     * Does nothing when error is non-null. Otherwise it detaches and drops the prepare fragment,
     * then puts the interaction fragment in the operator slot, creating it only if none was
     * restored. Last, it asks the display fragment to start pushing. commitAllowingStateLoss lets
     * these commits run even if state was already saved.
     */
    @Override
    public void doMainPLoadInteractionFragment(int bid, int gid, int subType, Throwable error) {
        if (error == null) {
            if (mLivePrepareFragment != null && !mLivePrepareFragment.isDetached()) {
                getSupportFragmentManager().beginTransaction().detach(mLivePrepareFragment).commitAllowingStateLoss();
                mLivePrepareFragment = null;
            }

            if (mLiveInteractionFragment == null) {
                mLiveInteractionFragment = LiveInteractionFragment.newInstance(bid, gid, subType);
            }
            getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).replace(R.id.fl_fragment_operator, mLiveInteractionFragment, FRAGMENT_INTERACTION).commitAllowingStateLoss();
            if (mLivePushDisplayFragment instanceof IPushDisplayWorker) {
                ((IPushDisplayWorker) mLivePushDisplayFragment).doStartPush();
            }
        }

    }

    @Override
    public void doMainPNoWifi() {
        // Positive continues the live via startLive with false. Negative goes back, which opens
        // the stop dialog if an interaction fragment exists, and then opens the system settings
        // screen.
        PushMainDialogBuilder.showNotWifiDialog(new WeakReference<Context>(SmartLivePushMainActivity.this).get(), new MaterialDialog.ButtonCallback() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                presenter.startLive(getApplicationContext(), false);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                onBackPressed();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }
        });
    }

    @Override
    public void doMainPNoNetwork() {
        // Positive goes back and opens system settings; negative only goes back.
        PushMainDialogBuilder.showNoNetworkDialog(new WeakReference<Context>(SmartLivePushMainActivity.this).get(), new MaterialDialog.ButtonCallback() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                onBackPressed();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                onBackPressed();
            }
        });
    }

    @Override
    public void doMPLoadPrepareFragment(Broadcast info, Throwable error) {
        ApkLogger.get().logd(this.getClass().getSimpleName(), "doMPLoadPrepareFragment");
        // An error leaves the screen unchanged.
        if (error == null) {
            ApkLogger.get().logd(this.getClass().getSimpleName(), "bid = " + info.getBid());
            //为了避免重复创建 对之前创建的Fragment 进行判空处理
            if (null != mLivePushDisplayFragment) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_display, mLivePushDisplayFragment, FRAGMENT_DISPLAY).commit();
                doMainPLoadInteractionFragment(info.getBid(), info.getGid(), info.getIf_video(), null);
            } else {
                // First load: the display fragment gets the bid as a string and the operator slot
                // shows the prepare fragment. The live then starts through
                // iPrepareCallMainStartLive.
                mLivePushDisplayFragment = LivePushDisplayFragment.newInstance(String.valueOf(info.getBid()));
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_display, mLivePushDisplayFragment, FRAGMENT_DISPLAY).commit();
                mLivePrepareFragment = LivePrepareFragment.newInstance();
                getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment_operator, mLivePrepareFragment, FRAGMENT_PREPARE).commit();
            }
        }
    }

    @Override
    public void onChatError() {
        Log.v(getClass().getSimpleName(), "onChatError");
    }

    @Override
    public void onMessageSend(CharSequence charSequence) {
        Log.v(getClass().getSimpleName(), "onMessageSend" + charSequence.toString());
    }

    @Override
    public void onMessageReceived(CharSequence charSequence) {
        Log.v(getClass().getSimpleName(), "onMessageSend" + charSequence.toString());
        if (presenter != null) {
            // Only received messages raise the presenter's chat count; sent messages and errors
            // are just logged.
            presenter.increaseChatMsgCount();
        }
    }
}
