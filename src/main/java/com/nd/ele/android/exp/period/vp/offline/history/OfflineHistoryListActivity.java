/*
 * Lists a user's past sessions of one exam. launch puts the config in the intent. afterCreate
 * binds the header and title, shows loading and asks the gateway service for the sessions on the
 * io scheduler, handling the answer on the ui scheduler. The returned list feeds HistoryAdapter,
 * and tapping a row opens the standard analysis container for that session. The subscription is
 * kept so that onDestroy can stop a request still running.
 */
package com.nd.ele.android.exp.period.vp.offline.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerActivity;
import com.nd.ele.android.exp.core.container.analyse.StandardAnalyseContainerConfig;
import com.nd.ele.android.exp.data.model.UserExamSession;
import com.nd.ele.android.exp.period.R;
import com.nd.ele.android.exp.period.vp.base.PeriodBaseCompatActivity;
import com.nd.ele.android.exp.period.vp.director.PeriodDramaAnalyseDirector;
import com.nd.hy.android.commons.data.Restore;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The user's past sessions of an exam (score, passed, right answers); a tap shows the analysis.
 */
public class OfflineHistoryListActivity extends PeriodBaseCompatActivity {

    private static final String HISTORY_CONFIG = "history_config";

    /**
     * Filled from the intent extra stored under the same key that launch uses.
     */
    @Restore(HISTORY_CONFIG)
    private OfflineHistoryListConfig mConfig;

    private Subscription mSubscription;

    public static void launch(Context context, OfflineHistoryListConfig config) {
        Intent intent = new Intent(context, OfflineHistoryListActivity.class);
        intent.putExtra(HISTORY_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_ped_activity_offline_history;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((ExpComSkinHeader) findView(R.id.sh_header)).bindBackAction(this);
        ((TextView) findView(R.id.tv_header_title)).setText(mConfig.getExamName());
        // Both views are final because the callbacks below read them after afterCreate has
        // returned.
        final LoadingAndTipView loadingAndTipView = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        final RecyclerView rvHistory = (RecyclerView) findView(R.id.rv_history);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        // The loading view stays until one of the two callbacks below replaces it.
        loadingAndTipView.showLoadingView();
        // Kept so onDestroy can cancel the request if the screen closes before it answers.
        mSubscription = getDataLayer().getOnlineExamGatewayService().getUserExamSessions(mConfig.getOnlineExamId())
                .subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(new Action1<List<UserExamSession>>() {
                    @Override
                    public void call(List<UserExamSession> sessions) {
                        loadingAndTipView.dismissLoadingView();
                        // A null list still gives an adapter, which shows no rows because
                        // getItemCount returns 0 for it.
                        rvHistory.setAdapter(new HistoryAdapter(sessions));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The throwable's message is shown with a null click listener, so no retry
                        // is offered; the screen must be opened again to reload.
                        loadingAndTipView.showTipView(R.drawable.ele_exp_ped_empty, throwable.getMessage(), null);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Null when afterCreate has not run. Unsubscribing keeps late callbacks from touching this
        // destroyed screen's views.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Binds one session per row and reuses the item layout's tv_name and tv_count text views for
     * the score line and the right-answer count.
     */
    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<UserExamSession> mSessions;

        HistoryAdapter(List<UserExamSession> sessions) {
            mSessions = sessions;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.ele_exercise_item_knowledge, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Final so the click listener can open this row's session. With 8 right answers out of
            // 10, tv_count reads "8/10". tv_name shows the score formatted to two decimals, the
            // score unit, then the passed or fail hint.
            final UserExamSession session = mSessions.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(
                    NumberUtil.decimalFormatScore(session.getScore(), 2) + " " + getString(R.string.ele_exp_ped_score_unit) + " "
                            + getString(session.isPassed() ? R.string.ele_exp_ped_passed_hint : R.string.ele_exp_ped_fail_hint));
            ((TextView) holder.itemView.findViewById(R.id.tv_count)).setText(
                    session.getCorrectQuestionNumber() + "/" + session.getTotalQuestionNumber());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the analysis of this session, with PeriodDramaAnalyseDirector as the
                    // director that loads it.
                    StandardAnalyseContainerActivity.launch(OfflineHistoryListActivity.this, new StandardAnalyseContainerConfig.Builder()
                            .setSessionId(session.getUserExamSessionId())
                            .setDramaDirectorClass(PeriodDramaAnalyseDirector.class).build());
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so no row is bound and mSessions.get is never reached.
            return mSessions == null ? 0 : mSessions.size();
        }
    }
}
