/*
 * Drives the task list screen with two streams: a long-lived query of stored tasks for one status,
 * and one-off page requests to the network. Both subscriptions go into one CompositeSubscription
 * so unsubscribe can cancel them together, and the view wraps each stream with its own threading
 * and lifecycle.
 */
package nd.sdp.elearning.studytasks.view.task;

import nd.sdp.elearning.studytasks.module.UserLearningTaskEntity;
import nd.sdp.elearning.studytasks.request.exception.NetErrorException;
import nd.sdp.elearning.studytasks.store.GetUserTaskListStore;

import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 任务列表的逻辑：列表显示本地保存的该状态任务（随保存更新），网络请求取一页并保存；
 * 第一页或空页的结果也直接交给页面（空页让页面退回页码）。
 */
public class TaskPresenter implements TaskContract.Presenter {

    private final TaskContract.View mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public TaskPresenter(TaskContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear cancels the held subscriptions but leaves the composite usable, so loads can start
        // again afterwards.
        mSubscriptions.clear();
    }

    @Override
    public void loadTaskDbData(int taskStatus) {
        Subscription subscription = mView.ObserDbbindLife(GetUserTaskListStore.get().bindList(taskStatus))
                .subscribe(new Action1<UserLearningTaskEntity>() {
                    @Override
                    public void call(UserLearningTaskEntity entity) {
                        // Emissions without an entity or an item list are skipped and leave the
                        // loading state untouched.
                        if (entity != null && entity.getItems() != null) {
                            mView.hideLoading();
                            mView.onTaskListsLoaded(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed local query only stops the swipe indicator; no error is shown.
                        mView.hideSwipeRefresh();
                    }
                });
        mSubscriptions.add(subscription);
    }

    @Override
    public void loadTaskRemoteData(int taskStatus, final int pageIndex, int pageSize) {
        Subscription subscription = mView.ObserbindLife(GetUserTaskListStore.get().getUserTasks(taskStatus, pageIndex, pageSize))
                .subscribe(new Action1<UserLearningTaskEntity>() {
                    @Override
                    public void call(UserLearningTaskEntity entity) {
                        mView.completeRefresh();
                        mView.hideLoading();
                        // Non-first pages with items change nothing in the view here: page 2 with
                        // ten items only ends the refresh and loading, while page 2 with no items
                        // is passed on.
                        if (pageIndex == 0 || entity.getItems().isEmpty()) {
                            mView.onTaskListsLoaded(entity);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mView.completeRefresh();
                        // The flag is true only for NetErrorException; any other failure is
                        // reported as not a network error.
                        mView.showErr(throwable instanceof NetErrorException);
                    }
                });
        mSubscriptions.add(subscription);
    }
}
