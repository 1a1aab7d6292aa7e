/*
 * Wraps a company-action layout in a focusable popup with a transparent background, sized to the
 * layout's own measured size. It hands out the leave button so the caller can attach click
 * handling and show the popup itself.
 */
package com.nd.cloud.org.dlg;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.nd.cloud.org.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 企业操作的弹出菜单
 */
public class CoOrgCompanyActionPopupWindow extends PopupWindow {

    private View mRootView;

    private Button mLeaveButton;

    public CoOrgCompanyActionPopupWindow(Activity act) {
        this.setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup root = (ViewGroup) LayoutInflater.from(act).inflate(R.layout.co_org_dlg_company_action, null);
        this.setContentView(root);
        this.setFocusable(true);
        this.mRootView = root;
        updateLayout();

        mLeaveButton = (Button) ((ViewGroup) mRootView).findViewById(R.id.btn_leave);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    void updateLayout() {
        // A measure spec of 0 is UNSPECIFIED, so the root reports its natural wrap size, which
        // then becomes the popup's fixed width and height.
        mRootView.measure(0, 0);
        this.setWidth(mRootView.getMeasuredWidth());
        this.setHeight(mRootView.getMeasuredHeight());
    }

    public Button getLeaveButton() {
        return mLeaveButton;
    }
}
