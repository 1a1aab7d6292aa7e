/*
 * Draws a horizontal line along the bottom of each visible chat list row from a given adapter
 * position on, painted over the rows after they are drawn. Each line starts after an indent of the
 * avatar size plus 20dp. Rows whose RecentConversationViewHolder reports isTop get a full-width
 * line instead. In right-to-left layouts the indent is taken off the right end, and rows alternate
 * between a short and a long line drawable by position parity.
 */
package com.nd.module_im.im.widget.chat_listitem;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nd.android.mycontact.common.CommonUtil;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.DisplayUtil;
import com.nd.module_im.im.widget.RecentConversationViewHolder;
import com.nd.sdp.android.common.res.FontPref;
import com.nd.sdp.android.common.res.utils.CommonSkinUtils;
import com.nd.sdp.imapp.fix.Hack;

public class ChatListDivider extends RecyclerView.ItemDecoration {
    private Drawable shortLineDrawable;
    private Drawable longLineDrawable;
    /**
     * Avatar size for the font level read in the constructor, plus 20dp in pixels; it is computed
     * once per divider instance.
     */
    private int indentWidth;
    /**
     * Rows at adapter positions below this value get no line.
     */
    private int startPosition;

    public ChatListDivider(Context context, int startPosition) {
        shortLineDrawable = CommonSkinUtils.getDrawable(context, R.drawable.chat_list_line_short_bg);
        longLineDrawable = CommonSkinUtils.getDrawable(context, R.drawable.chat_list_line_long_bg);
        this.startPosition = startPosition;
        indentWidth = FontPref.getSizeByLevel(context, FontPref.getFontStyle(), R.styleable.FontSize_avatar_size)
                + DisplayUtil.dip2px(context, 20f);
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int startDrawPosX;
        int endDrawPosX;
        int count = parent.getChildCount();
        View view;
        for(int i = 0; i < count; i++) {
            view = parent.getChildAt(i);
            // Uses the adapter position rather than the child index, so the startPosition test and
            // the parity choice in drawDivider stay tied to the item as the list scrolls.
            int index = manager.getPosition(view);
            if(index >= startPosition) {
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
                int pos = indentWidth;
                if (holder instanceof RecentConversationViewHolder && ((RecentConversationViewHolder) holder).isTop()) {
                    // Pinned rows drop the indent entirely, so their line spans the full padded
                    // width.
                    pos -= indentWidth;
                }
                endDrawPosX = parent.getWidth() - parent.getPaddingRight();
                startDrawPosX = parent.getPaddingLeft() + pos;
                if (CommonUtil.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                    startDrawPosX = parent.getPaddingLeft();
                    endDrawPosX = parent.getWidth() - parent.getPaddingRight() - pos;
                }

                drawDivider(startDrawPosX, endDrawPosX, view, index, c);
            }
        }
    }

    /**
     * Even adapter positions use the short drawable and odd ones the long one. Either line is
     * centered vertically on the row's bottom edge plus its bottom margin. For example, a 2px line
     * under a row whose bottom is 100 with no margin spans y 99 to 101.
     */
    private void drawDivider(int startDrawPosX, int endDrawPosX, View itemView, int index, Canvas c) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int drawHeight;
        int startPosY;
        if(index % 2 == 0) {
            drawHeight = shortLineDrawable.getIntrinsicHeight();
            startPosY = itemView.getBottom() + lp.bottomMargin - drawHeight / 2;
            shortLineDrawable.setBounds(startDrawPosX, startPosY, endDrawPosX, startPosY + drawHeight);
            shortLineDrawable.draw(c);

        } else {
            drawHeight = longLineDrawable.getIntrinsicHeight();
            startPosY = itemView.getBottom() + lp.bottomMargin - drawHeight / 2;
            longLineDrawable.setBounds(startDrawPosX, startPosY, endDrawPosX, startPosY + drawHeight);
            longLineDrawable.draw(c);
        }
    }
}
