/*
 * Shows a lecturer's profile header, two tabs (courses and introduction) and a share action.
 * Intent extras give a lecture id or a user id. initView builds the pager and attaches a
 * LectureDetailPresenter, and initData starts it with whichever id is usable. The presenter hands
 * the LecturerBean to setModel, which rebroadcasts it over EventBus, fills the header and enables
 * sharing. The course count arrives separately as an EventBus event. Event registration happens in
 * initView; onDestroy unregisters and detaches the presenter.
 */
package com.nd.sdp.elearning.lecture.view.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.ann.ReceiveEvents;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.event.EventManager;
import com.nd.sdp.elearning.lecture.presenter.LectureDetailPresenter;
import com.nd.sdp.elearning.lecture.util.GlidePhotoUtil;
import com.nd.sdp.elearning.lecture.view.IView;
import com.nd.sdp.elearning.lecture.view.adapter.TabPageAdapter;
import com.nd.sdp.elearning.lecture.view.customview.TabWithUnderLineIndicator;
import com.nd.sdp.elearning.lecture.view.fragment.LectureCourseFragment;
import com.nd.sdp.elearning.lecture.view.fragment.LectureDetailFragment;
import com.nd.sdp.elearning.lecture.view.fragment.base.LectureBaseFragment;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.sdp.imapp.fix.Hack;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.util.ArrayList;
import java.util.List;

public class LectureDetailActivity extends LectureBaseActivity implements IView<LecturerBean> {
    protected ImageView lecturePhotoIv;
    protected TextView lectureNameTv;
    protected TextView lectureIntroduceTv;
    protected ImageView lectureCourseCountIv;
    protected TextView lectureCourseCountTv;
    protected TabWithUnderLineIndicator mIndicator;
    protected ViewPager mViewPager;
    LectureBaseFragment courseFragment;
    LectureBaseFragment detailFragment;
    MenuItem shareItem;
    /**
     * Replaced in initIntent by the extra, which may be null; initData copes through
     * TextUtils.isEmpty.
     */
    private String lectureId = "";
    private String userId = "";
    private LectureDetailPresenter lectureDetailPresenter;
    private List<LectureBaseFragment> mFragments = new ArrayList<>();
    /**
     * Null until setModel receives data; the share action reads it, so the share item stays
     * disabled until then.
     */
    private LecturerBean lecturerBean;

    public LectureDetailActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override protected int setViewResId() {
        return R.layout.lecture_activity_deatil;
    }

    @Override protected void initIntent() {
        Intent intent = getIntent();
        lectureId = intent.getStringExtra("lectureId");
        userId = intent.getStringExtra("user_id");
    }

    @Override protected void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        lecturePhotoIv = (ImageView) findViewById(R.id.lecture_photo_iv);
        lectureNameTv = (TextView) findViewById(R.id.lecture_name_tv);
        lectureIntroduceTv = (TextView) findViewById(R.id.lecture_introduce_tv);
        lectureCourseCountIv = (ImageView) findViewById(R.id.lecture_course_count_iv);
        lectureCourseCountTv = (TextView) findViewById(R.id.lecture_course_count_tv);
        mIndicator = (TabWithUnderLineIndicator) findViewById(R.id.indicator_main);
        mViewPager = (ViewPager) findViewById(R.id.vp_main);
        courseFragment = LectureCourseFragment.newInstance(lectureId);
        detailFragment = LectureDetailFragment.newInstance();
        mFragments.add(courseFragment);
        mFragments.add(detailFragment);
        // Title ids are listed in the same order as mFragments, so tab 0 is courses and tab 1 is
        // the introduction.
        mViewPager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), this, mFragments,
                new int[] { R.string.lecture_fragment_title_course, R.string.lecture_fragment_title_introduce }));
        // A limit equal to the page count keeps both fragments alive while swiping instead of
        // recreating them.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mIndicator.setViewPager(mViewPager);
        setToolBarTitle(R.string.lecture_detail_title);
        lectureDetailPresenter = new LectureDetailPresenter();
        lectureDetailPresenter.attach(this);
        // Shows a count of 0 until the eventbus_lecture_course_count event supplies the real
        // value.
        lectureCourseCountTv.setText(getString(R.string.lecture_course_count, 0));
        // Makes onCourseCountReceived reachable; paired with unregisterAnnotatedReceiver in
        // onDestroy.
        EventBus.registerAnnotatedReceiver(this);
    }

    @Override protected void initListener() {

    }

    @Override protected void initData() {
        // 0: load by lecture id, 1: load by user id
        if (!TextUtils.isEmpty(lectureId)) {
            // A non-empty lectureId wins; userId is used only when lectureId is null or empty.
            lectureDetailPresenter.start(0, lectureId);
        } else {
            lectureDetailPresenter.start(1, userId);
        }
    }

    @Override protected String getStatisticPageId() {
        // Null turns off page start and end tracking in the base class.
        return null;
    }

    @Override public void setLoading(boolean isLoading) {

    }

    @Override public void setModel(LecturerBean object) {
        if (object != null) {
            // Posted before the header is filled, so every receiver of eventbus_lecture_detail
            // gets the same bean this screen shows.
            EventBus.postEvent("eventbus_lecture_detail", object);
            lecturerBean = object;
            lectureNameTv.setText(object.getName());
            if (TextUtils.isEmpty(object.getIntro())) {
                lectureIntroduceTv.setVisibility(View.GONE);
            } else {
                lectureIntroduceTv.setText(object.getIntro());
            }
            if(!TextUtils.isEmpty(object.getPhotoId())) {
                GlidePhotoUtil.ShowCircle(this, lecturePhotoIv, object.getPhotoId());
            }
            // setModel may run before or after onCreateOptionsMenu. This branch covers the case
            // where the menu already exists; otherwise onCreateOptionsMenu enables the item from
            // lecturerBean.
            if(shareItem!=null){
                shareItem.setEnabled(true);
            }
        }
    }

    @Override public void error(Throwable throwable) {

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (lectureDetailPresenter != null)
            lectureDetailPresenter.detach();
        EventBus.unregisterAnnotatedReceiver(this);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the value onOptionsItemSelected matches to start sharing.
        shareItem = menu.add(0, 1, 100, null);
        shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        shareItem.setEnabled(lecturerBean!=null);
        shareItem.setTitle(R.string.lecture_detail_menu_item);
        setMenuIconFromSkin(shareItem, R.drawable.lecture_selector_share_icon);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * EventBus calls this with the count posted under that name, formatted with the same string
     * used for the initial 0.
     */
    @ReceiveEvents(name = "eventbus_lecture_course_count") public void onCourseCountReceived(int count) {
        lectureCourseCountTv.setText(getString(R.string.lecture_course_count, count));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean handle = true;
        // The item is enabled only once lecturerBean is set, so the reads below rely on setModel
        // having run.
        if (item.getItemId() == 1) {
            EventManager.INSTANCE.sendCustomEvent(this, "elearning_lectureManagement_lectureHomepage_share");
            MapScriptable param = new MapScriptable<>();
            param.put("shareTitle", lecturerBean.getName());
            param.put("shareContent", lecturerBean.getName() + getString(R.string.lecture_share_content));
            param.put("shareImgDentryId", lecturerBean.getPhotoId());
            // Example: for lecturer id "abc" the link ends with "lectureHomepage?lectureId=abc".
            // The same link serves both the web and the component jump.
            String jumpUrl = "cmp://com.nd.sdp.elearning.component.lecture-management/lectureHomepage?lectureId=" + lecturerBean.getId();
            param.put("shareJumpWebURL", jumpUrl);
            param.put("shareJumpCmpURL", jumpUrl);
            AppFactory.instance().triggerEvent(this, "event_socialshare_present_component_menu", param);
        } else {
            handle = super.onOptionsItemSelected(item);
        }
        return handle;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, whatever its request code, along with its codes
        // and data as event_authorize_callback.
        MapScriptable<String, Object> map = new MapScriptable<>();
        map.put("share_request_code", requestCode);
        map.put("share_result_code", resultCode);
        map.put("share_data", data);
        AppFactory.instance().triggerEvent(this, "event_authorize_callback", map);
    }
}
