/*
 * Binds each CourseBean to a list row with its title, its cover image, its summary rendered from
 * HTML, a type label and its period. A click on the row logs an analytics event and then opens a
 * course or a training page, chosen by the unit type. getHourStr is a separate static helper that
 * turns a count of seconds into an hour string.
 */
package com.nd.sdp.elearning.lecture.view.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nd.sdp.android.gcl.glide.FixedEbpUrl;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.event.EventManager;
import com.nd.sdp.elearning.lecture.util.CourseTypeUtil;
import com.nd.sdp.elearning.lecturesdk.bean.CourseBean;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.language.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class LectureCourseAdapter extends BaseQuickAdapter<CourseBean> {

    public LectureCourseAdapter(List<CourseBean> data) {
        super(R.layout.lecture_list_item_course, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseBean courseBean) {

        baseViewHolder.setText(R.id.tv_course_title, courseBean.getName());

        final String des = courseBean.getSummary();
        // An empty cover URL shows the default background; otherwise Glide loads the URL through
        // FixedEbpUrl and uses the same image as its placeholder.
        if (TextUtils.isEmpty(courseBean.getFrontCoverUrl())) {
            baseViewHolder.setImageResource(R.id.iv_course_logo, R.drawable.lecture_course_default_bg);
        } else {
            Glide.with(mContext)
                    .load(FixedEbpUrl.from(courseBean.getFrontCoverUrl()))
                    .placeholder(R.drawable.lecture_course_default_bg)
                    .into((ImageView) (baseViewHolder.getView(R.id.iv_course_logo)));
        }

        // The summary is treated as HTML, and an empty one is set to "" so a recycled row does not
        // keep the previous course's text.
        if (!StringUtils.isEmpty(des)) {
            baseViewHolder.setText(R.id.tv_course_desc, Html.fromHtml(des));
        } else {
            baseViewHolder.setText(R.id.tv_course_desc, "");
        }
        baseViewHolder.setText(R.id.tv_course_type, CourseTypeUtil.getCourseType(mContext, courseBean.getUnitType()));

        // The period falls back to "0" when the extra bean is missing or its period is empty, and
        // it is passed to the format string as text.
        String per = "0";
        if (courseBean.getCourseExtraBean() != null && !TextUtils.isEmpty(courseBean
                .getCourseExtraBean().getPeriod())) {
            per = courseBean.getCourseExtraBean().getPeriod();
        }

        baseViewHolder.setText(R.id.tv_course_total_hour, mContext.getString(R.string.lecture_course_total_hour, per));

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is sent on every click, even for unit types that then open no page.
                EventManager.INSTANCE.sendCustomEvent(mContext, "elearning_lectureManagement_lectureHomepage_enterCourse");

                // Only "open-course" and "auxo-train" navigate, both using getCourseId; a click on
                // any other type only sends the event.
                if ("open-course".equals(courseBean.getUnitType())) {
                    AppFactory.instance().goPage(mContext, "cmp://com.nd.sdp.component.elearning-course/ecourse" +
                            "?courseId=" + courseBean.getCourseId());
                } else if ("auxo-train".equals(courseBean.getUnitType())) {
                    AppFactory.instance().goPage(mContext, "cmp://com.nd.elearning.train/etraincert?trainId="
                            + courseBean.getCourseId());

                }
            }
        });
    }

    /**
     * hourTime is in seconds and is divided by 3600 as a double, e.g. 5400 gives 1.5, formatted as
     * "1.5", and 7200 gives "2".
     */
    public static String getHourStr(int hourTime) {
        double hour = (double) hourTime / 3600;
        return doubleFormat(hour);
    }

    private static String doubleFormat(double d) {
        // The cast truncates the value, so equality holds only for whole values, which are printed
        // with no decimals; others get up to two, e.g. 4000 seconds is 1.111… and formats as
        // "1.11" in the default locale.
        int i = (int) d;
        String s;
        if (i == d) {
            s = String.valueOf(i);
        } else {
            DecimalFormat df = new DecimalFormat("#.##");
            s = df.format(d);
        }
        return s;

    }
}
