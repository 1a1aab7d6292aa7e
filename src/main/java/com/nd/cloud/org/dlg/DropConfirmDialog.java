/*
 * Shows a centred confirmation dialog for a department dropped during drag-and-drop, worded either
 * as a reorder or as a move under a new parent department. The constructor only stores the names
 * and listener. onCreate builds the text with both names highlighted, sizes the window to three
 * quarters of the screen width, and wires both buttons to one click listener. That listener
 * dismisses the dialog and, for confirm only, calls back.
 */
package com.nd.cloud.org.dlg;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.nd.cloud.org.R;
import com.nd.sdp.imapp.fix.Hack;

/**
 * 拖拽时的确认菜单
 */
public class DropConfirmDialog extends AlertDialog {
    /**
     * 组织机构的名称
     */
    private String mDepartment;
    /**
     * 拖拽后移动到的部门
     */
    private String mParentDepartment;

    /**
     * 确定的监听器
     */
    private OnConfirmListener mOnConfirmListener;

    /**
     * A null or empty parent selects the reorder wording. l may be null, in which case confirming
     * just closes the dialog.
     */
    public DropConfirmDialog(Context context, String department, String parent, OnConfirmListener l) {
        super(context);
        this.mDepartment = department;
        this.mParentDepartment = parent;
        this.mOnConfirmListener = l;
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080-pixel-wide screen gives an 810-pixel-wide dialog.
        screenWidth = screenWidth * 3 / 4;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.co_org_dlg_drop_confim, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);

        btnConfirm.setOnClickListener(mClickListener);
        btnCancel.setOnClickListener(mClickListener);

        if (TextUtils.isEmpty(mParentDepartment)) {
            String content = String.format(getContext().getString(R.string.co_org_home_drop_reorder_department), mDepartment);
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            // 部门名称的颜色
            ForegroundColorSpan fcs = new ForegroundColorSpan(getContext().getResources().getColor(R.color.co_blue));
            // The coloured span covers the first occurrence of the department name in the
            // formatted text, from its start index to that index plus the name's length.
            ssb.setSpan(fcs, content.indexOf(mDepartment), content.indexOf(mDepartment) + mDepartment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(ssb);
        } else {
            String content = String.format(getContext().getString(R.string.co_org_home_drop_as_child_department), mDepartment, mParentDepartment);
            SpannableStringBuilder ssb = new SpannableStringBuilder(content);
            // 设置部门名称的颜色
            ForegroundColorSpan fcs1 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.co_blue));
            ssb.setSpan(fcs1, content.indexOf(mDepartment), content.indexOf(mDepartment) + mDepartment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // 设置父部门的颜色
            ForegroundColorSpan fcs2 = new ForegroundColorSpan(getContext().getResources().getColor(R.color.co_blue));
            ssb.setSpan(fcs2, content.indexOf(mParentDepartment), content.indexOf(mParentDepartment) + mParentDepartment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(ssb);
        }

        // Measuring with an exact width and an unspecified height lets the text wrap at the dialog
        // width and yields the height the content needs, which is then copied into the window
        // attributes.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = screenWidth;
        params.height = view.getMeasuredHeight();
        getWindow().setAttributes(params);

        super.onCreate(savedInstanceState);
        setContentView(view);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        {
            if (Boolean.FALSE) {
                System.out.println(Hack.class);
            }
        }

        @Override
        public void onClick(View v) {
            // The dialog closes on either button. Only a click on the confirm button with a
            // listener present triggers onConfirm, and onCancel is not invoked from here.
            DropConfirmDialog.this.dismiss();
            if (v.getId() == R.id.btn_confirm && mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm();
            }
        }
    };

    /**
     * Callback for the drop decision; implementations receive onConfirm after the dialog has
     * already been dismissed.
     */
    public interface OnConfirmListener {
        /**
         * 确定移动
         */
        void onConfirm();

        /**
         * 取消
         */
        void onCancel();
    }
}
