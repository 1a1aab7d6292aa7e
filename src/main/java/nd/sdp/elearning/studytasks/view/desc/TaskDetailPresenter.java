/*
 * Presenter for task detail that registers itself with the view when built; subscribe ends the
 * loading state, then the refresh state.
 */
package nd.sdp.elearning.studytasks.view.desc;

/**
 * 任务详情的逻辑：任务随页面参数给出，没有要另取的数据，开始即结束加载状态。
 */
public class TaskDetailPresenter implements TaskDetailContract.Presenter {

    private final TaskDetailContract.View mView;

    public TaskDetailPresenter(TaskDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mView.hideLoading();
        mView.completeRefresh();
    }
}
