/*
 * Edit text that re-marks emotion codes after every change, so typed, pasted or panel-inserted
 * codes show as emoji sized to the current text size. All three constructors end in init, which
 * adds a single watcher.
 */
package com.nd.android.sdp.im.common.emotion.library.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;

/**
 * 输入框：输入或粘贴的表情代码显示为表情，文本中仍是代码。
 */
public class EmotionAppcompatEditText extends AppCompatEditText {

    public EmotionAppcompatEditText(Context context) {
        super(context);
        init();
    }

    public EmotionAppcompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EmotionAppcompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emoji box is a square whose side is the text size in pixels, e.g. 42 px text
                // gives a 42x42 box. apply clears and re-adds spans over the whole text, so a code
                // split by an edit shows as plain text again.
                int size = (int) getTextSize();
                EmotionManager.getInstance().apply(s, size, size);
            }
        });
    }
}
