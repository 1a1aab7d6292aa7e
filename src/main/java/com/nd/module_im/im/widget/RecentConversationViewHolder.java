/*
 * Holds the views of one recent-conversation row and fills them from an IRecentConversation. bind
 * resets the row, wires its clicks to the item, and subscribes to the item's name, message, draft,
 * unread and read-status streams. Each subscription runs on an IO thread, delivers on the main
 * thread and is kept in one CompositeSubscription. The next bind or recycle clears that composite,
 * so a reused row no longer receives updates from its previous item.
 */
package com.nd.module_im.im.widget;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.module_im.R;
import com.nd.module_im.im.viewmodel.IRecentConversation;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 最近会话的一行：头像、名称、最后一条消息或草稿（对方未读我最后发的消息时前面标"未读"）、时间、未读数；置顶的底色不同
 */
public class RecentConversationViewHolder extends RecyclerView.ViewHolder {

    private final ImageView mAvatar;
    private final TextView mName;
    private final TextView mReadStatus;
    private final TextView mContent;
    private final TextView mTime;
    private final TextView mUnread;
    /**
     * Holds the subscriptions of the current bind only; clear() unsubscribes them and leaves the
     * composite usable for the next bind.
     */
    private CompositeSubscription mSubscriptions = new CompositeSubscription();
    private boolean mTop;

    public RecentConversationViewHolder(View itemView) {
        super(itemView);
        mAvatar = (ImageView) itemView.findViewById(R.id.iv_recent_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_recent_name);
        mReadStatus = (TextView) itemView.findViewById(R.id.tv_recent_read_status);
        mContent = (TextView) itemView.findViewById(R.id.tv_recent_content);
        mTime = (TextView) itemView.findViewById(R.id.tv_recent_time);
        mUnread = (TextView) itemView.findViewById(R.id.tv_recent_unread);
    }

    public boolean isTop() {
        return mTop;
    }

    public void bind(final IRecentConversation item, int index) {
        // This must run first: without it a recycled row would keep receiving and showing the
        // previous item's values.
        mSubscriptions.clear();
        Context context = itemView.getContext();
        // A top time of 0 means not pinned, so any positive value marks the row as pinned and
        // changes its background.
        mTop = item.getTopTime() > 0;
        itemView.setBackgroundResource(mTop ? R.color.im_chat_recent_top_bg : android.R.color.transparent);
        item.loadAvatar(mAvatar);
        mAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.clickAvatar(v);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.onClick(v);
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return item.onLongClick(v);
            }
        });
        // The name is blanked until the new item's name arrives, so the old name is not shown in
        // the meantime.
        mName.setText("");
        subscribe(item.getName(context, index), new Action1<CharSequence>() {
            @Override
            public void call(CharSequence name) {
                mName.setText(name);
            }
        });
        // combineLatest waits for both the latest message and the draft before making the first
        // update.
        subscribe(Observable.combineLatest(item.getLatestMsgInfo(context, index), item.getDraft(context, index),
                new Func2<ArrayMap<String, Object>, ArrayMap<String, Object>, ArrayMap<String, Object>>() {
                    @Override
                    public ArrayMap<String, Object> call(ArrayMap<String, Object> latest, ArrayMap<String, Object> draft) {
                        // A draft replaces only the content, and the time still comes from the
                        // latest message; for example, latest {content: hi, time: 10:00} with
                        // draft {content: wip} shows wip at 10:00. The map is copied so the item's
                        // own map is left unchanged.
                        if (draft.containsKey("content")) {
                            latest = new ArrayMap<String, Object>(latest);
                            latest.put("content", draft.get("content"));
                        }
                        return latest;
                    }
                }), new Action1<ArrayMap<String, Object>>() {
            @Override
            public void call(ArrayMap<String, Object> info) {
                mContent.setText((CharSequence) info.get("content"));
                mTime.setText((CharSequence) info.get("time"));
            }
        });
        subscribe(item.getUnreadCount(), new Action1<Integer>() {
            @Override
            public void call(Integer count) {
                // The badge is hidden at 0 and counts above 99 are capped in the text; for
                // example, 5 shows 5 and 150 shows 99+.
                mUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
                mUnread.setText(count > 99 ? "99+" : String.valueOf(count));
            }
        });
        // Hidden before subscribing, so a reused row does not show the previous item's mark until
        // a value arrives.
        mReadStatus.setVisibility(View.GONE);
        // true: 对方还没读到我最后发的消息（见 P2PViewModel.computeReadStatus）；false 时不标
        subscribe(item.getLastMessageReadStatus(context, index), new Action1<Boolean>() {
            @Override
            public void call(Boolean unreadByPeer) {
                mReadStatus.setVisibility(unreadByPeer ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Errors are only printed, so a failing stream leaves its view with whatever it last showed.
     */
    private <T> void subscribe(Observable<T> observable, Action1<T> action) {
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
        mSubscriptions.add(subscription);
    }

    public void recycle() {
        mSubscriptions.clear();
    }
}
