/*
 * Grid panel of every emotion in EmotionManager's order plus a final delete cell; init must be
 * called with the target EditText before clicks do anything. Clicking an emotion cell writes its
 * code into the EditText over the current selection. The delete cell removes one character, one
 * surrogate pair or one whole known code before the cursor. The grid shows emoji while the
 * EditText receives codes.
 */
package com.nd.android.sdp.im.common.emotion.library.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.nd.android.sdp.im.common.emotion.library.EmotionManager;
import com.nd.android.sdp.im.common.emotion.library.IEmotionEventV2;

import java.util.List;

/**
 * 表情面板：点一个表情把它的代码插入输入框的光标处，最后一格删除光标前的一个字或表情。
 */
public class EmotionView extends GridView {

    private static final String DELETE = "\u232B";

    /**
     * Taken once at construction: positions 0 to size-1 are emotions, and position size is the
     * delete cell.
     */
    private final List<String> mCodes = EmotionManager.getInstance().getCodes();
    private EditText mEditText;

    public EmotionView(Context context) {
        super(context);
    }

    public EmotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param columns  每行的表情数
     * @param event    直接发送表情的回调（本面板的表情都插入输入框，不直接发送）
     * @param editText 表情插入的输入框
     */
    public void init(int columns, IEmotionEventV2 event, EditText editText) {
        mEditText = editText;
        setNumColumns(columns);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // One extra cell for delete, e.g. 18 emotions give 19 cells.
                return mCodes.size() + 1;
            }

            @Override
            public Object getItem(int position) {
                return position < mCodes.size() ? mCodes.get(position) : DELETE;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as it is; gravity, text size and minimum height are
                // set only on new cells.
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(parent.getContext());
                    cell.setGravity(Gravity.CENTER);
                    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                    cell.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                            getResources().getDisplayMetrics()));
                }
                String item = (String) getItem(position);
                // Emotion cells show the emoji and the delete cell its symbol, while the content
                // description is the code or delete symbol itself.
                cell.setText(position < mCodes.size() ? EmotionManager.getInstance().getEmoji(item) : item);
                cell.setContentDescription(item);
                return cell;
            }
        });
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < mCodes.size()) {
                    insert(mCodes.get(position));
                } else {
                    delete();
                }
            }
        });
    }

    private void insert(String code) {
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        // A missing selection reads as -1 and is clamped to 0; min and max order a backwards
        // selection, so replacing selection 5..2 with "[微笑]" removes chars 2 to 4 and puts the
        // code there.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), code);
    }

    /**
     * 删除光标前的一个字；光标前是表情代码时删除整个代码。
     */
    private void delete() {
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        int end = mEditText.getSelectionEnd();
        // With the cursor at the start (0) or no cursor (-1) there is nothing to delete.
        if (end <= 0) {
            return;
        }
        int start = end - 1;
        // A low surrogate at start is the second half of a pair, so both halves go: cursor 5 with
        // a pair at 3-4 moves start from 4 to 3 and deletes 3..5.
        if (start > 0 && Character.isLowSurrogate(text.charAt(start))) {
            start--;
        } else if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= 0 && EmotionManager.getInstance().getEmoji(text.subSequence(open, end).toString()) != null) {
                start = open;
            }
        }
        text.delete(start, end);
    }
}
