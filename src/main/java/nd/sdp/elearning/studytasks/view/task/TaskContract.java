/*
 * Declares the task list screen's roles: the presenter reads stored tasks of one status and
 * fetches pages from the network, handing results to onTaskListsLoaded and driving the view's
 * loading, refresh and error states through the methods below.
 */
package nd.sdp.elearning.studytasks.view.task;

import nd.sdp.elearning.studytasks.module.UserLearningTaskEntity;

import rx.Observable;

/**
 * 任务列表：页面与逻辑之间的约定。
 */
public interface TaskContract {

    interface View {

        void setPresenter(Presenter presenter);

        void hideSwipeRefresh();

        void completeRefresh();

        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showErr(boolean isNetWoriErr);

        /**
         * @return 网络请求：io 线程请求、主线程收结果
         */
        <T> Observable<T> ObserbindLife(Observable<T> observable);

        /**
         * @return 本地数据的持续查询，随页面结束
         */
        <T> Observable<T> ObserDbbindLife(Observable<T> observable);

        void onTaskListsLoaded(UserLearningTaskEntity userLearningTaskEntity);
    }

    interface Presenter {

        void subscribe();

        void unsubscribe();

        void loadTaskDbData(int taskStatus);

        /**
         * A pageIndex of 0 is the first page, which TaskPresenter always passes to the view.
         */
        void loadTaskRemoteData(int taskStatus, int pageIndex, int pageSize);
    }
}
