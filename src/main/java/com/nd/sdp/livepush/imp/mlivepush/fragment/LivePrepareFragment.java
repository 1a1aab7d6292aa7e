/*
 * Pre-live screen with start, back, camera switch, info edit and banner edit buttons. Each click
 * is routed by view id in onClick: start, back and camera go to the host activity as
 * IPushMainWorker, and the two edit actions go to the presenter. Each target is null-checked, so a
 * click with no target does nothing.
 */
package com.nd.sdp.livepush.imp.mlivepush.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nd.sdp.livepush.R;
import com.nd.sdp.livepush.core.mlivepush.presenter.LivePrepareFragmentContract;
import com.nd.sdp.livepush.imp.base.BaseFragment;
import com.nd.sdp.livepush.imp.mlivepush.inf.IPushMainWorker;

/**
 * 直播准备的MF层Fragment
 */

public class LivePrepareFragment extends BaseFragment implements View.OnClickListener {
    private ImageView ivEditBanner;
    private LivePrepareFragmentContract.Presenter presenter = null;
    private IPushMainWorker iPushMainWorker;

    /**
     * The arguments bundle is empty; it is attached only so getArguments() is not null.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new LivePrepareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sl_mpush_fragment_live_prepare, container, false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Left null when the host does not implement IPushMainWorker; the clicks it serves then do
        // nothing.
        if (activity instanceof IPushMainWorker) {
            iPushMainWorker = (IPushMainWorker) activity;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ivEditBanner = (ImageView) view.findViewById(R.id.iv_edit_banner);

        view.findViewById(R.id.btn_start_live).setOnClickListener(this);
        view.findViewById(R.id.iv_back).setOnClickListener(this);
        view.findViewById(R.id.iv_switch_camera).setOnClickListener(this);
        view.findViewById(R.id.iv_edit_info).setOnClickListener(this);
        ivEditBanner.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Back first asks the host to finish the activity, then reports the push as ended.
        if (id == R.id.iv_back) {
            if (iPushMainWorker != null) {
                iPushMainWorker.iFinishActivity();
            }
            if (iPushMainWorker != null) {
                iPushMainWorker.iDisplayCallPushIsEnd();
            }
        } else if (id == R.id.iv_edit_info) {
            if (presenter != null) {
                presenter.editInfo();
            }
        } else if (id == R.id.iv_switch_camera) {
            if (iPushMainWorker != null) {
                iPushMainWorker.iCallMainSwitchCamera();
            }
        } else if (id == R.id.iv_edit_banner) {
            if (presenter != null) {
                presenter.editBanner();
            }
        } else if (id == R.id.btn_start_live) {
            // Starting the live session is left wholly to the host activity.
            if (iPushMainWorker != null) {
                iPushMainWorker.iPrepareCallMainStartLive();
            }
        }
    }
}
