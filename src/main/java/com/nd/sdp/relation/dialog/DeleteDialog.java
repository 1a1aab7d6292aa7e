/*
 * A two-button confirmation dialog with an optional title and message. Every constructor leads to
 * the three-argument one, which inflates the layout, sizes the window from the screen width and
 * makes the dialog non-cancelable. Each button closes the dialog first and then reports to the
 * listener, if one was given. The text setters return the dialog so calls can be chained, and they
 * ignore empty input.
 */
package com.nd.sdp.relation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.sdp.android.relation.R;

/**
 * The layout views are looked up once in the constructor, so the setters below can be called as
 * soon as the dialog is built.
 */
public class DeleteDialog extends Dialog {
    private TextView mTitleView;
    private TextView mContentView;
    private Button mLeftBtn;
    private Button mRightBtn;
    /**
     * Null when built with the one-argument constructor; the click handlers check for null before
     * calling it.
     */
    private OnDialogListener mListener;

    /**
     * Both callbacks run after dismiss(), so the dialog is already closing when they fire.
     */
    public interface OnDialogListener {
        void OnLeftClick();

        void OnRightClick();
    }

    /**
     * With no listener, either button only closes the dialog.
     */
    public DeleteDialog(Context context) {
        this(context, R.style.GeneralDialogStyle,null);
    }

    public DeleteDialog(Context context, OnDialogListener listener) {
        this(context, R.style.GeneralDialogStyle,listener);
    }

    public DeleteDialog(Context context, int theme,OnDialogListener listener) {
        super(context, theme);
            initViews(context,listener);
    }

    /**
     * setContentView must run before the findViewById calls, or they would find no views.
     */
    private void initViews(Context context, OnDialogListener listener) {
        setContentView(R.layout.relationship_delete_dialog);

        mTitleView = (TextView) findViewById(R.id.dialog_title);
        mContentView = (TextView) findViewById(R.id.dialog_content);
        mLeftBtn = (Button) findViewById(R.id.dialog_leftBtn);
        mRightBtn = (Button) findViewById(R.id.dialog_rightBtn);

        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // 设置dialog位置
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // These attributes replace the MATCH_PARENT and WRAP_CONTENT size set just above. For
            // a 1080-pixel-wide screen the window is 864 wide and 540 high.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            int width = getScreenWidth(context);
            lp.width = width * 4 / 5;
            lp.height = width / 2;
            dialogWindow.setAttributes(lp);
            // Turning off both kinds of cancel means the buttons are the only way to close the
            // dialog.
            setCanceledOnTouchOutside(false);
            setCancelable(false);

            mListener=listener;

            mLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener!=null){
                        mListener.OnLeftClick();
                    }
                }
            });

            mRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    dismiss();
                    if (mListener!=null){
                        mListener.OnRightClick();
                    }
                }
            });
        }
    }

    /**
     * Returns the default display's width in pixels. Both dialog dimensions are based on it.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Makes the title view visible only when given text. A null or empty title leaves its
     * visibility and text as they were.
     */
    public DeleteDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            mTitleView.setVisibility(View.VISIBLE);
            mTitleView.setText(title);
        }
        return this;
    }

    public DeleteDialog setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)){
            mContentView.setVisibility(View.VISIBLE);
            mContentView.setText(msg);
        }
        return this;
    }

    /**
     * Null or empty text keeps the label the layout provides.
     */
    public DeleteDialog setLeftBtnText(String text){
        if (!TextUtils.isEmpty(text)){
            mLeftBtn.setText(text);
        }
        return this;
    }

    public DeleteDialog setRightBtnText(String text){
        if (!TextUtils.isEmpty(text)){
            mRightBtn.setText(text);
        }
        return this;
    }
}
