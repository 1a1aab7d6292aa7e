/*
 * Shows a lecture's introduction as HTML in a WebView, or an empty-state layout when no text is
 * available. The fragment registers on the event bus in onCreate and unregisters in onDetach. In
 * between, each "eventbus_lecture_detail" event that carries a LecturerBean fills the page.
 * onCreate also sends a custom event through EventManager.
 */
package com.nd.sdp.elearning.lecture.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.ann.ReceiveEvents;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.event.EventManager;
import com.nd.sdp.elearning.lecture.view.fragment.base.LectureBaseFragment;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 简介Fragment
 */
public class LectureDetailFragment extends LectureBaseFragment {
    WebView webView = null;
    RelativeLayout mEmptyRlyt;

    public LectureDetailFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public static LectureDetailFragment newInstance() {
        LectureDetailFragment fragment = new LectureDetailFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before onCreateView. The handler uses webView and mEmptyRlyt, so it
        // depends on events arriving after the views exist.
        EventBus.registerAnnotatedReceiver(this);
        EventManager.INSTANCE.sendCustomEvent(getContext(), "elearning_lectureManagement_lectureHomepage_lectureInfo");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.lecture_fragment_detail, container, false);
        webView = (WebView) contentView.findViewById(R.id.webView);
        mEmptyRlyt = (RelativeLayout) contentView.findViewById(R.id.rlyt_empty);

        return contentView;
    }

    /**
     * 宣讲大会详情
     */
    @ReceiveEvents(name = "eventbus_lecture_detail")
    public void onCourseCountReceived(LecturerBean lecturerBean) {

        // getIntroduce is preferred and getIntro is the fallback; if both are null or empty, the
        // empty-state layout is shown.
        String intro = lecturerBean.getIntroduce();
        if (!TextUtils.isEmpty(intro)) {
            showTv(1);
            // The text is loaded as UTF-8 HTML with no base URL or history URL.
            webView.loadDataWithBaseURL(null, intro, "text/html", "UTF-8", null);
        } else if (!TextUtils.isEmpty(lecturerBean.getIntro())) {
            showTv(1);
            webView.loadDataWithBaseURL(null, lecturerBean.getIntro(), "text/html", "UTF-8", null);
        } else {
            showTv(0);
        }
    }


    /**
     * Type 0 shows the empty-state layout; any other value shows the WebView. Exactly one of the
     * two is visible.
     */
    private void showTv(int type) {
        if (type == 0) {
            webView.setVisibility(View.GONE);
            mEmptyRlyt.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.VISIBLE);
            mEmptyRlyt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This undoes the registration made in onCreate.
        EventBus.unregisterAnnotatedReceiver(this);
    }
}
