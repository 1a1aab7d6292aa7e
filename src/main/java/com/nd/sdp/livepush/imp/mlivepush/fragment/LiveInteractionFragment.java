/*
 * Overlay shown over a running live push: an info bar with a timer and member count, a chat area
 * that can be hidden, a camera switch and a stop dialog. onViewCreated reads bid, gid and if_video
 * from the arguments, builds the presenter from bid, wires the views, then loads a chat child
 * fragment whose class comes from the host activity's intent. Member polling by the presenter is
 * started in onResume and changeLiveStartStart, and stopped in onPause and changeLiveStatePause.
 * Camera and stop requests go to the host activity when it implements IPushMainWorker.
 */
package com.nd.sdp.livepush.imp.mlivepush.fragment;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.base.model.SmartLivePushComConfig;
import com.nd.sdp.livepush.core.mlivepush.presenter.LiveInteractionFragmentContract;
import com.nd.sdp.livepush.core.mlivepush.presenter.imp.LiveInteractionFragmentPresenter;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushInteractionWorker;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushMainWorker;
import com.nd.sdp.livepush.imp.mlivepush.utils.PushMainDialogBuilder;
import com.nd.sdp.livepush.imp.mlivepush.widget.LiveInfoBarLayout;

import java.lang.ref.WeakReference;

public class LiveInteractionFragment extends BaseFragment
        implements View.OnClickListener, IPushInteractionWorker, LiveInteractionFragmentContract.View {
    private static final String ARG_BID = "ARG_BID";
    private static final String ARG_GID = "ARG_GID";
    /**
     * Tag under which the chat child fragment is committed, so it can be found again after the
     * fragment is recreated.
     */
    private static final String FRAGMENT_TAG_CHAT = "FRAGMENT_TAG_CHAT";
    private static final String ARG_IF_VIDEO = "if_video";

    private int bid;
    private int gid;
    private int if_video;

    /**
     * Null when the chat room is disabled by config or the intent has no "type" extra; otherwise
     * set before the commit in loadChatRoomFragment.
     */
    @Nullable
    private LivePushChatFragment mLivePushChatFragment;

    private FrameLayout flFragmentChat;
    private ImageView ivSwitchChat;
    private ImageView ivSwitchCamera;
    private LiveInfoBarLayout layoutLiveInfoBar;

    /**
     * Stays null if the host activity does not implement IPushMainWorker, and then onClick ignores
     * every click, including the chat toggle.
     */
    private IPushMainWorker iPushMainWorker;
    private LiveInteractionFragmentContract.Presenter presenter;

    /**
     * The three ints go into the arguments bundle and are read back in initData; initData calls
     * getArguments() directly, so instances must come from here.
     */
    public static BaseFragment newInstance(int bid, int gid, int if_video) {
        BaseFragment fragment = new LiveInteractionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_BID, bid);
        args.putInt(ARG_IF_VIDEO, if_video);
        args.putInt(ARG_GID, gid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IPushMainWorker) {
            iPushMainWorker = (IPushMainWorker) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sl_mpush_fragment_live_interaction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initData fills gid before it is passed to loadChatRoomFragment, and
        // initComponent sets flFragmentChat, which loadChatRoomFragment posts its delayed task on.
        initData(savedInstanceState);
        initComponent(view);
        loadChatRoomFragment(savedInstanceState,gid);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bid = getArguments().getInt(ARG_BID);
        gid = getArguments().getInt(ARG_GID);
        if_video = getArguments().getInt(ARG_IF_VIDEO);
        // The presenter gets bid as text, for example bid 42 becomes "42".
        presenter = new LiveInteractionFragmentPresenter(this,String.valueOf(bid));
    }

    private void initComponent(View view) {
        flFragmentChat = (FrameLayout) view.findViewById(R.id.fl_fragment_chat);
        ivSwitchChat = (ImageView) view.findViewById(R.id.iv_switch_chat);
        ivSwitchCamera = (ImageView) view.findViewById(R.id.iv_switch_camera);
        layoutLiveInfoBar = (LiveInfoBarLayout) view.findViewById(R.id.layout_live_info_bar);

        ivSwitchChat.setOnClickListener(this);
        ivSwitchCamera.setOnClickListener(this);

        // Tapping anywhere on the info bar offers to stop the push.
        layoutLiveInfoBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStopPushDialog();
            }
        });
    }

    private void loadChatRoomFragment(Bundle savedInstanceState, final int gid) {
        if (SmartLivePushComConfig.isSmartLiveChatRoomEnable()){
            // After recreation the child fragment manager already holds the chat fragment, so
            // looking it up by tag keeps a second copy from being added.
            if (savedInstanceState != null) {
                mLivePushChatFragment = (LivePushChatFragment) getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG_CHAT);
            }
            if (mLivePushChatFragment == null) {
                Intent intent = act.getIntent();
                if (intent.getExtras() != null && intent.hasExtra("type")) {
                    //noinspection unchecked
                    Class<? extends LivePushChatFragment> type = (Class<? extends LivePushChatFragment>) act.getIntent().getSerializableExtra("type");
                    try {
                        // newInstance needs an accessible no-argument constructor; if it fails,
                        // the stack trace is printed and the field stays null, which the check
                        // below turns into an exception.
                        mLivePushChatFragment = type.newInstance();
                    } catch (java.lang.InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                    if (isDetached() || mLivePushChatFragment == null) {
                        throw new IllegalArgumentException("Chat Type Error");
                    }
                    // The whole intent extras bundle, including "type", becomes the chat
                    // fragment's arguments.
                    mLivePushChatFragment.setArguments(act.getIntent().getExtras());
                    getChildFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .replace(R.id.fl_fragment_chat, mLivePushChatFragment, FRAGMENT_TAG_CHAT)
                            .commit();
                    // The room id is set 1000 ms later rather than right after commit, which is
                    // asynchronous. The null and detached checks skip it if the fragment has gone
                    // by then.
                    flFragmentChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mLivePushChatFragment != null && !LiveInteractionFragment.this.isDetached()) {
                                mLivePushChatFragment.setChatRoomId(String.valueOf(gid));
                            }
                        }
                    }, 1000);
                } else {
                    // Without a "type" extra there is no chat class to build, so the host activity
                    // is closed.
                    act.finish();
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.startRequestMember();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.stopRequestMember();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mLivePushChatFragment != null) {
            // Lets the chat fragment finish its own work when this fragment's view is destroyed.
            mLivePushChatFragment.onFinish();
        }
    }

    @Override
    public void onClick(View view) {
        if (iPushMainWorker != null) {
            int id = view.getId();
            if (id == R.id.iv_switch_chat) {
                // Toggles the chat area. INVISIBLE keeps its layout space, and the icon is swapped
                // to match: visible gives "close", hidden gives "open".
                if (flFragmentChat.getVisibility() == View.VISIBLE) {
                    ivSwitchChat.setImageResource(R.drawable.live_menu_button_barrage_close);
                    flFragmentChat.setVisibility(View.INVISIBLE);
                } else {
                    ivSwitchChat.setImageResource(R.drawable.live_menu_button_barrage_open);
                    flFragmentChat.setVisibility(View.VISIBLE);
                }
            } else if (id == R.id.iv_switch_camera) {
                iPushMainWorker.iCallMainSwitchCamera();
            }
        }
    }

    @Override
    public void openStopPushDialog() {
        WeakReference<Context> weakReference = new WeakReference<Context>(act);
        // The dialog is told if_video; the replay choice the user makes is passed on to the host
        // to stop the push.
        PushMainDialogBuilder.showExitDialog(weakReference.get(), if_video, new PushMainDialogBuilder.IExitDialogClickListener() {
            @Override
            public void onClick(boolean isSupportReplay) {
                if (iPushMainWorker != null) {
                    iPushMainWorker.iInteractionCallMainStopPush(isSupportReplay);
                }
            }
        });
    }

    @Override
    public void changeLiveStartStart() {
        // On start both the timer and member polling begin; on resume only the timer restarts,
        // since onResume already restarts polling.
        layoutLiveInfoBar.startTimer();
        presenter.startRequestMember();
    }

    @Override
    public void changeLiveStateResume() {
        layoutLiveInfoBar.startTimer();
    }

    @Override
    public void changeLiveStatePause() {
        layoutLiveInfoBar.stopTimer();
        presenter.stopRequestMember();
    }

    @Override
    public void changeLiveStateStop() {
        layoutLiveInfoBar.stopTimer();
        // Stop finishes the host activity through act rather than through iPushMainWorker.
        if (act instanceof IPushMainWorker) {
            ((IPushMainWorker) act).iFinishActivity();
        }
    }

    @Override
    public boolean canOperateView() {
        // Reports false once the fragment is detached, so callers can skip view updates.
        return !isDetached();
    }

    @Override
    public void refreshLiveMember(int count) {
        layoutLiveInfoBar.refreshMemberAccount(count);
    }
}
