/*
 * Shows a one-field text editor set up from the launching intent's extras (title, hint, initial
 * value, input type, line count and an optional regular expression) and returns the typed text to
 * the caller. The left button cancels. The right button starts disabled and is enabled after the
 * first edit. It finishes with RESULT_OK only when the text is non-blank and, if a pattern was
 * given, matches it in full. The result is the launching intent itself with a "result" extra
 * added, and a delete icon clears the field and is visible only while the field holds text.
 */
package com.nd.cloud.org.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.cloud.base.activity.AbstractAppCompatActivity;
import com.nd.cloud.base.util.GlobalToast;
import com.nd.cloud.org.R;
import com.nd.sdp.imapp.fix.Hack;

import java.util.regex.Pattern;

/**
 * 指定相关文本输入
 */
public class CoOrgEditTextActivity extends AbstractAppCompatActivity {
    public static final String KEY_TITLE = "title";
    public static final String KEY_INPUT_HINT = "inputHint";
    public static final String KEY_INPUT_VALUE = "inputValue";
    public static final String KEY_INPUT_TYPE = "inputType";
    public static final String KEY_INPUT_VALID = "inputValid";
    public static final String KEY_INPUT_LINE = "inputLine";

    private TextView mTvTitle;
    private TextView mBtnLeft;
    private TextView mBtnRight;
    private EditText mEtInputBox;
    private ImageView mIvDelete;
    /**
     * Compiled from the KEY_INPUT_VALID extra; stays null when that extra is absent, which turns
     * format checking off entirely.
     */
    private Pattern mInputPattern;

    public CoOrgEditTextActivity() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_org_activity_edit_text);
        findComponent();
        initComponent();
    }

    void findComponent() {
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mBtnLeft = (TextView) findViewById(R.id.btn_left);
        mBtnRight = (TextView) findViewById(R.id.btn_right);
        mEtInputBox = (EditText) findViewById(R.id.et_text);
        mIvDelete = (ImageView) findViewById(R.id.iv_delete);
    }

    /**
     * Must run after findComponent, since every view field used here is assigned there.
     */
    void initComponent() {
        final Intent intent = getIntent();
        String title = intent.getStringExtra(KEY_TITLE);
        String inputHint = intent.getStringExtra(KEY_INPUT_HINT);
        String inputValue = intent.getStringExtra(KEY_INPUT_VALUE);
        // Defaults to plain text when the caller passes no type; the value goes straight to
        // EditText.setInputType, so callers pass InputType flags.
        int inputType = intent.getIntExtra(KEY_INPUT_TYPE, InputType.TYPE_CLASS_TEXT);
        int inputLine = intent.getIntExtra(KEY_INPUT_LINE, 1);
        String inputValid = intent.getStringExtra(KEY_INPUT_VALID);
        if (inputValid != null) {
            mInputPattern = Pattern.compile(inputValid);
        }

        mTvTitle.setText(title);
        mEtInputBox.setInputType(inputType);
        mEtInputBox.setHint(inputHint);
        // Set before the TextWatcher below is attached, so the prefilled value neither enables the
        // confirm button nor shows the delete icon.
        mEtInputBox.setText(inputValue);
        // Any count other than 1, including 0 or a negative number, goes to setLines; exactly 1
        // uses single-line mode instead.
        if (1 != inputLine) {
            mEtInputBox.setLines(inputLine);
        } else {
            mEtInputBox.setSingleLine(true);
        }

        mBtnLeft.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mBtnRight.setEnabled(false);
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                String text = mEtInputBox.getText().toString();
                // Blank means empty after trimming, so "   " is rejected and the field's hint is
                // shown as the toast text; accepted text is returned untrimmed.
                if (TextUtils.isEmpty(text.trim())) {
                    GlobalToast.showToast(getApplication(), mEtInputBox.getHint().toString(), Toast.LENGTH_SHORT);
                } else {
                    if (mInputPattern != null) {
                        // matches() requires the whole text to fit the pattern, e.g. the pattern
                        // \d+ accepts "123" but rejects "123a".
                        if (!mInputPattern.matcher(text).matches()) {
                            GlobalToast.showToast(getApplication(), R.string.co_org_hint_wrong_format, Toast.LENGTH_SHORT);
                            return;
                        }
                    }
                    // Writes into the launching intent captured above, so the caller gets back its
                    // own extras plus "result".
                    intent.putExtra("result", text);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mIvDelete.setOnClickListener(new View.OnClickListener() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void onClick(View v) {
                mEtInputBox.setText(null);
            }
        });
        mIvDelete.setVisibility(View.INVISIBLE);
        mEtInputBox.addTextChangedListener(new TextWatcher() {
            {
                if (Boolean.FALSE) {
                    System.out.println(Hack.class);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility follows the current content on every change, including the clear done
                // by the delete icon.
                if (TextUtils.isEmpty(s)) {
                    mIvDelete.setVisibility(View.INVISIBLE);
                } else {
                    mIvDelete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled after any edit, even one that empties the field; the blank check in the
                // click handler covers that case.
                mBtnRight.setEnabled(true);
            }
        });
        // Disabled again as the final step of setup, so only a later edit through the watcher
        // enables it.
        mBtnRight.setEnabled(false);
    }
}
