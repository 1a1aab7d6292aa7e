/*
 * A horizontal, vertically centred bar that inflates its own header layout into itself and keeps
 * the back, title and right text views. Screens set the title and bind the back and right actions
 * after the view is built.
 */
package com.nd.ele.android.note.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.ele.android.note.R;

/**
 * Title bar of the note screens: a back button, the title and an optional right button.
 */
public class NoteSimpleHeader extends LinearLayout {

    private final TextView mTvBack;
    private final TextView mTvTitle;
    private final TextView mTvRight;

    public NoteSimpleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With this view as the root, the header's children attach directly to this LinearLayout,
        // so the three lookups below find them.
        inflate(context, R.layout.ele_note_view_header, this);
        mTvBack = (TextView) findViewById(R.id.tv_header_back);
        mTvTitle = (TextView) findViewById(R.id.tv_header_title);
        mTvRight = (TextView) findViewById(R.id.tv_header_right);
    }

    public void setTitle(int resId) {
        mTvTitle.setText(resId);
    }

    /**
     * Back closes the activity passed in, not whatever the view's context is, so the screen to
     * close is explicit.
     */
    public void bindBackAction(final Activity activity) {
        mTvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * The right view is made visible only here, so it is shown only on screens that bind an action
     * to it.
     */
    public void bindRightAction(int textId, OnClickListener listener) {
        mTvRight.setVisibility(VISIBLE);
        mTvRight.setText(textId);
        mTvRight.setOnClickListener(listener);
    }
}
