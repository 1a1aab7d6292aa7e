/*
 * Shows microblog text whose clickable spans (such as @ names, topics and links) react to taps,
 * while taps elsewhere are left unconsumed for the enclosing row. The view's onTouchEvent hands
 * touches to LocalLinkMovementMethod whenever that method is installed and the text is a
 * Spannable. The movement method hit-tests the touch against the text layout and answers true only
 * when a ClickableSpan lies under the finger.
 */
package com.nd.android.weiboui.widget;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 显示微博正文的文字：其中的 @、话题、链接可以点，其余地方的点击交给所在的行。
 */
public class ProTextView extends TextView {

    public ProTextView(Context context) {
        super(context);
    }

    public ProTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 只在点到可点的文字时处理点击，并且不让文字获得焦点。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getMovementMethod() instanceof LocalLinkMovementMethod && getText() instanceof Spannable) {
            // TextView's own touch handling is skipped entirely here, so a false result leaves the
            // event unconsumed and the parent can handle the click.
            return ((LocalLinkMovementMethod) getMovementMethod()).onTouchEvent(this, (Spannable) getText(), event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 只处理落在可点文字上的点击的移动方式。
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {

        /**
         * A single shared instance; it holds no fields of its own, so one object can serve every
         * view.
         */
        private static LocalLinkMovementMethod sInstance;

        /**
         * Creates the instance on the first call and returns the same object afterwards.
         */
        public static LocalLinkMovementMethod getInstance() {
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only down and up are handled. Move and cancel return false.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                // Returning false on down also stops the rest of that gesture reaching this view.
                return false;
            }
            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }
            // Moves the touch into layout coordinates by removing total padding (compound
            // drawables included) and adding scroll. Example: a touch at x=50 with padding 10 and
            // no scroll gives x=40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int line = layout.getLineForVertical(y);
            // Rejects touches above, below, left or right of the line's text. Otherwise
            // getOffsetForHorizontal would snap a tap in empty space to the nearest character and
            // could fire a link.
            if (y < layout.getLineTop(line) || y > layout.getLineBottom(line)
                    || x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
                return false;
            }
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (links.length == 0) {
                return false;
            }
            // Down returns true without clicking so the matching up is delivered. The click fires
            // only on up, and only for the first of any overlapping spans.
            if (action == MotionEvent.ACTION_UP) {
                links[0].onClick(widget);
            }
            return true;
        }
    }
}
