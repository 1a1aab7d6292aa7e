/*
 * Declares the two roles of the task detail screen: the presenter registers itself through
 * setPresenter and, once subscribe is called, drives the view's loading, refresh, empty and error
 * states, while the view wraps streams with its own threading and lifecycle.
 */
package nd.sdp.elearning.studytasks.view.desc;

import rx.Observable;

/**
 * 任务详情：页面与逻辑之间的约定。
 */
public interface TaskDetailContract {

    interface View {

        void setPresenter(Presenter presenter);

        void hideSwipeRefresh();

        void completeRefresh();

        void showLoading();

        void hideLoading();

        void showEmptyView();

        void showErr(boolean isNetWoriErr);

        void handleError(Throwable throwable);

        void showToastMessage(String message);

        <T> Observable<T> ObserbindLife(Observable<T> data);

        <T> Observable<T> ObserDbbindLife(Observable<T> data);
    }

    interface Presenter {

        void subscribe();
    }
}
