/*
 * Info bar for the broadcaster screen that inflates a layout into itself and shows a close icon, a
 * member count and the elapsed live time. startTimer subscribes to a one-second RxJava interval
 * delivered on the main thread. Each tick increments calSeconds and writes it through translate,
 * and stopTimer ends the subscription.
 */
package com.nd.sdp.livepush.imp.mlivepush.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.sdp.imapp.fix.Hack;
import com.nd.sdp.livepush.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 主播开播页面的信息栏
 */

public class LiveInfoBarLayout extends RelativeLayout {

    private ImageView ivCloseLive;
    private TextView tvLiveMember;
    private TextView cmLiveDuring;

    /**
     * Only ticks raise this and nothing here resets it, so a stop followed by a restart continues
     * from the old count.
     */
    private long calSeconds = 0l;

    public LiveInfoBarLayout( Context context ) {
        super(context);
        initView( context );
        if ( Boolean.FALSE ) {
            System.out.println(Hack.class);
        }
    }

    public LiveInfoBarLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView( context );
    }

    public LiveInfoBarLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView( context );
    }

    private void initView( Context context ) {
        // Inflating with this as the root attaches the layout to the bar, so the lookups below
        // search the bar's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.sl_mpush_layout_live_info_bar, this);
        this.ivCloseLive = (ImageView) view.findViewById(R.id.iv_close_live );
        this.tvLiveMember = (TextView) view.findViewById(R.id.tv_live_member);
        this.cmLiveDuring = (TextView) view.findViewById(R.id.cm_live_during);
    }

    /**
     * A listener set on the bar fires only for taps on the close icon, not on the rest of the bar.
     */
    @Override
    public void setOnClickListener( @Nullable View.OnClickListener l ) {
        this.ivCloseLive.setOnClickListener( l );
    }

    /**
     * 设置成员显示
     * @param account
     */
    public void refreshMemberAccount( int account ) {
        // The member-count resource must hold a %s placeholder; for example, account 12 fills it
        // with "12".
        this.tvLiveMember.setText( String.format(getResources().getString(R.string.sl_push_member_sum ) , String.valueOf(account) ));
    }

    /**
     * calculate the duration
     * @param sec elapsed seconds
     * @return the duration as hh:mm:ss
     */
    private String translate( long sec ) {
        // Worked example: 3725 seconds gives hour 1, minutes (3725 - 3600) / 60 = 2 and seconds 5,
        // printed as "01:02:05". Values up to 9 get a leading zero, and hours of 100 or more print
        // all their digits.
        int hour = (int) (sec / 3600);
        long minite = (sec - (hour * 3600)) / 60;
        long second = sec % 60;
        return String.format("%s:%s:%s" , hour > 9 ? hour : "0" + hour ,
               minite > 9 ? minite : "0" + minite , second > 9 ? second : "0" + second );
    }

    private Subscription timeSubscription = null;

    /**
     * 刷新时间
     */
    public void startTimer() {
        // Calling again while a subscription exists does nothing, so ticks never double up. The
        // first tick comes one second after subscribing, and observeOn keeps setText on the main
        // thread.
        if ( timeSubscription == null ) {
            timeSubscription = Observable
                    .interval(1000 , TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        {
                            if ( Boolean.FALSE ) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void call(Long aLong) {
                            if ( cmLiveDuring != null ) {
                                calSeconds ++;
                                cmLiveDuring.setText(translate(calSeconds));
                            }
                        }
                    }, new Action1<Throwable>() {
                        {
                            if ( Boolean.FALSE ) {
                                System.out.println(Hack.class);
                            }
                        }

                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        // Clearing the field lets the next startTimer create a fresh interval.
        if ( timeSubscription != null && ! timeSubscription.isUnsubscribed() ) {
            timeSubscription.unsubscribe();
            timeSubscription = null;
        }
    }
}
