/*
 * Binds each LecturerBean to a compact item with a name, an intro and a circular photo; only the
 * photo is clickable, and it opens the lecturer's homepage through a component URL that contains
 * the lecturer id.
 */
package com.nd.sdp.elearning.lecture.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nd.sdp.elearning.lecture.R;
import com.nd.sdp.elearning.lecture.util.GlidePhotoUtil;
import com.nd.sdp.elearning.lecturesdk.bean.LecturerBean;
import com.nd.smartcan.appfactory.AppFactory;

import java.util.List;

public class LectureViewAdapter extends BaseQuickAdapter<LecturerBean> {

    public LectureViewAdapter(List<LecturerBean> data) {
        super(R.layout.lecture_view_item_lecture, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LecturerBean lecturerBean) {
        baseViewHolder.setText(R.id.lecture_name_tv, lecturerBean.getName());
        baseViewHolder.setText(R.id.lecture_introduce_tv, lecturerBean.getIntro());
        // A present photo id is loaded as a circle; otherwise the row shows the small default
        // header, which also replaces any image left from a recycled row.
        if (!TextUtils.isEmpty(lecturerBean.getPhotoId())) {
            GlidePhotoUtil.ShowCircle(mContext, ((ImageView) (baseViewHolder.getView(R.id.lecture_photo_iv))), lecturerBean.getPhotoId());
        } else {
            baseViewHolder.setImageResource(R.id.lecture_photo_iv, R.drawable.lecture_header_small);
        }
        // The listener is attached only to the photo view and is rebound on each bind with the
        // current bean.
        baseViewHolder.setOnClickListener(R.id.lecture_photo_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmp = "cmp://com.nd.sdp.elearning.component.lecture-management/lectureHomepage?lectureId=" + lecturerBean.getId();
                AppFactory.instance().goPage(mContext, cmp);
            }
        });
    }
}
