/*
 * Binds each LecturerBean to a list row, showing the name, the intro and a photo, and makes the
 * whole row open that lecturer's homepage by passing a component URL that contains the lecturer id
 * to AppFactory.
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

public class LectureAdapter extends BaseQuickAdapter<LecturerBean> {

    public LectureAdapter(List<LecturerBean> data) {
        super(R.layout.lecture_list_item_lecture, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final LecturerBean lecturerBean) {
        baseViewHolder.setText(R.id.lecture_name_tv, lecturerBean.getName());
        baseViewHolder.setText(R.id.lecture_introduce_tv, lecturerBean.getIntro());

        // The photo is loaded by its id when one is present; otherwise the row shows the bundled
        // large default header, which also clears any image left from a recycled row.
        if (!TextUtils.isEmpty(lecturerBean.getPhotoId())) {
            GlidePhotoUtil.Show(mContext, ((ImageView) (baseViewHolder.getView(R.id.lecture_photo_iv))), lecturerBean
                    .getPhotoId());
        } else {
            baseViewHolder.setImageResource(R.id.lecture_photo_iv, R.drawable.lecture_header_big);
        }
        // The listener is set again on every bind and captures the current bean, so a recycled row
        // opens the lecturer it now shows.
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cmp = "cmp://com.nd.sdp.elearning.component.lecture-management/lectureHomepage" +
                        "?lectureId=" + lecturerBean.getId();
                AppFactory.instance().goPage(mContext, cmp);
            }
        });
    }
}
