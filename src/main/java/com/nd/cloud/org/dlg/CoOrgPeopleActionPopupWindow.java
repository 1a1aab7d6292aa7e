/*
 * Builds a focusable popup with a transparent background from the people-action layout, which
 * holds edit, delete and leave buttons separated by dividers. Callers toggle the delete and leave
 * entries before showing it. Each toggle hides or shows the button together with the divider above
 * it, then re-measures so the popup's width and height track the visible rows.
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

public class CoOrgPeopleActionPopupWindow extends PopupWindow {
    private View mRootView;

    private Button mEditButton;

    private View mDivider1;
    private Button mDeleteButton;
    private View mDivider2;
    private Button mLeaveButton;

    public CoOrgPeopleActionPopupWindow(Activity act) {
        this.setBackgroundDrawable(new ColorDrawable(0));
        ViewGroup root = (ViewGroup) LayoutInflater.from(act).inflate(R.layout.co_org_dlg_people_action, null);
        this.setContentView(root);
        this.setFocusable(true);
        this.mRootView = root;
        updateLayout();

        // Children are fetched by position, so the layout must keep this exact order: edit,
        // divider, delete, divider, leave. Reordering it would make these casts fail or bind the
        // wrong views.
        mEditButton = (Button) ((ViewGroup) mRootView).getChildAt(0);
        mDivider1 = ((ViewGroup) mRootView).getChildAt(1);
        mDeleteButton = (Button) ((ViewGroup) mRootView).getChildAt(2);
        mDivider2 = ((ViewGroup) mRootView).getChildAt(3);
        mLeaveButton = (Button) ((ViewGroup) mRootView).getChildAt(4);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    void updateLayout() {
        mRootView.measure(0, 0);
        this.setWidth(mRootView.getMeasuredWidth());
        this.setHeight(mRootView.getMeasuredHeight());
    }

    public Button getEditButton() {
        return mEditButton;
    }

    public Button getDeleteButton() {
        return mDeleteButton;
    }

    public Button getLeaveButton() {
        return mLeaveButton;
    }

    public void showDeleteBtn(boolean show){
        if(show){
            mDivider1.setVisibility(View.VISIBLE);
            mDeleteButton.setVisibility(View.VISIBLE);
        } else {
            mDivider1.setVisibility(View.GONE);
            mDeleteButton.setVisibility(View.GONE);
        }
        // GONE removes the rows from measurement, so re-measuring here shrinks the popup. Skipping
        // it would leave blank space or cut off rows that are shown again.
        updateLayout();
    }

    public void showLeaveBtn(boolean show){
        if(show){
            mDivider2.setVisibility(View.VISIBLE);
            mLeaveButton.setVisibility(View.VISIBLE);
        } else {
            mDivider2.setVisibility(View.GONE);
            mLeaveButton.setVisibility(View.GONE);
        }
        updateLayout();
    }


}
