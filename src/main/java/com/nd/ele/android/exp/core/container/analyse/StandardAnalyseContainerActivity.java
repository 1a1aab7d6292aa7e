/*
 * Hosts the answer-analysis screen. launch packs a StandardAnalyseContainerConfig into the intent
 * under the CONTAINER_CONFIG key that the @Restore field also uses. afterCreate then builds a
 * presenter that shows a loading view and places a title bar fragment and a paper player fragment
 * into their containers. From there the screen reacts to bus events: a successful player load
 * hides the loading view and posts ON_SHOW_TITLE_BAR, and a load error shows a tip view whose
 * click restarts the presenter. Back, whether from the key or the ON_BACK_PRESS event, finishes
 * the activity, and presenter subscriptions are cleared in onStop.
 */
package com.nd.ele.android.exp.core.container.analyse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.core.R;
import com.nd.ele.android.exp.core.base.BaseCoreCompatActivity;
import com.nd.ele.android.exp.core.common.event.ExpHermesEvents;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.core.data.model.StartAnswerInfo;
import com.nd.ele.android.exp.core.extra.titlebar.AnalyseTitleBarFragment;
import com.nd.ele.android.exp.core.player.paper.ExpCoreConfig;
import com.nd.ele.android.exp.core.player.paper.PaperPlayerFragment;
import com.nd.ele.android.exp.data.common.ExpLog;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.bus.ann.ReceiveEvents;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.core.model.ProblemErrorEntry;

public final class StandardAnalyseContainerActivity extends BaseCoreCompatActivity implements StandardAnalyseContainerContract.View {

    public static final String TAG = "StandardAnalyseContainerActivity";
    private static final String CONTAINER_CONFIG = "container_config";

    @Restore(CONTAINER_CONFIG)
    private StandardAnalyseContainerConfig mContainerConfig;

    private LoadingAndTipView mViewLoadingAndTip;


    private StandardAnalyseContainerContract.Presenter mPresenter;

    private ExpCoreConfig mExpCoreConfig;

    /**
     * 启动解析页面
     * @param context 上下文
     * @param analyseContainerConfig 解析页面配置
     */
    public static void launch(Context context, StandardAnalyseContainerConfig analyseContainerConfig) {
        // A null config is logged and ignored, so no activity starts.
        if (analyseContainerConfig == null) {
            ExpLog.e("PeriodAnalyseContainerActivity#launch()", "analyseContainerConfig is null.");
            return;
        }

        Intent intent = new Intent(context, StandardAnalyseContainerActivity.class);
        Bundle bundle = new Bundle();
        // The config travels as a Serializable extra, so every field it holds must stay
        // serializable.
        bundle.putSerializable(CONTAINER_CONFIG, analyseContainerConfig);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_core_fragment_container;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // The view must be found before the presenter starts, because start immediately calls
        // setLoadingIndicator, which uses mViewLoadingAndTip.
        initView();
        initPresenter();
    }

    private void initView() {
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
    }

    private void initPresenter() {
        mPresenter = new StandardAnalyseContainerPresenter(this,
                ExpDataLayerHelper.INSTANCE.getDataLayer(),
                mContainerConfig,
                SchedulerProvider.getInstance());
        mPresenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the presenter's subscriptions each time the screen stops. The null check covers a
        // stop that happens before a presenter was built.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    @Override
    public void showTitleBarFragment() {
        Fragment fragment = new AnalyseTitleBarFragment();
        addFragment(fragment, R.id.fl_title_bar);
    }

    @Override
    public void showPaperPlayerFragment(ExpCoreConfig expCoreConfig) {
        this.mExpCoreConfig = expCoreConfig;
        Fragment fragment = PaperPlayerFragment.newInstance(expCoreConfig);
        addFragment(fragment, R.id.fl_paper_player);

    }

    private void addFragment(Fragment fragment, @IdRes int containerViewId) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace, not add, means a retry that runs start again swaps in fresh title bar and
        // player fragments instead of stacking them over the old ones.
        ft.replace(containerViewId, fragment);
        ft.commit();
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(int msgId) {
        showErrorIndicator(getString(msgId));
    }

    @Override
    public void showErrorIndicator(String msg) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying re-runs the whole start sequence: the loading view, the title bar and a
                // new paper player built from the same container config.
                mPresenter.start();
            }
        };

        mViewLoadingAndTip.showTipView(R.drawable.ele_exp_core_ic_empty_or_error, msg, listener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key and returns true, so the default back handling never runs and
        // handleBackPressed finishes the activity instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//监控/拦截/屏蔽返回键
            handleBackPressed();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * Also runs when the bus delivers ON_BACK_PRESS, so any poster of that event closes this
     * screen.
     */
    @ReceiveEvents(name = ExpHermesEvents.ON_BACK_PRESS)
    private void handleBackPressed() {
        finish();
    }


    @ReceiveEvents(name = ExpHermesEvents.ON_PAPER_PLAYER_LOAD_SUCCESS)
    private void onPaperPlayerLoadSuccess(StartAnswerInfo startAnswerInfo){
        // The loading view stays up from start until this event arrives, and the title bar show
        // event is posted only after the player is ready.
        setLoadingIndicator(false);
        EventBus.postEvent(ExpHermesEvents.ON_SHOW_TITLE_BAR);
    }

    @ReceiveEvents(name = ExpHermesEvents.ON_PAPER_PLAYER_LOAD_ERROR)
    private void onPaperPlayerLoadError(ProblemErrorEntry errorEntry) {

        // Falls back step by step: a null entry, a null throwable or a null message all lead to
        // the generic unknown-error string.
        String errorMsg = null;
        if (errorEntry != null){
            Throwable throwable = errorEntry.getThrowable();
            if (throwable != null){
                errorMsg = throwable.getMessage();
            }
        }

        if (errorMsg == null){
            errorMsg = getString(R.string.ele_exp_data_unknown_error);
        }

        showErrorIndicator(errorMsg);

    }
}
