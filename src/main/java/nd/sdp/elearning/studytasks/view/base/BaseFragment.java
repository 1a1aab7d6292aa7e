/*
 * Base for fragments that inflate one layout and then run afterCreate once the activity exists.
 * Before afterCreate it passes itself to the component's inject when an instance is present and
 * lets RestoreUtil fill fields from the arguments, so subclasses can rely on both. A
 * PublishSubject fires when the view is destroyed, which ends every stream wrapped by
 * bindDBLifecycle; that wrapper also moves the work to an io thread and the results to the main
 * thread.
 */
package nd.sdp.elearning.studytasks.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.hy.android.frame.base.RestoreUtil;

import nd.sdp.elearning.studytasks.request.depend.ElTaskCompoentManagerComponent;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 学习任务页面的 Fragment：getLayoutId 的布局；参数中标有 Restore 的值填入字段后调用 afterCreate。
 */
public abstract class BaseFragment extends Fragment {

    protected LayoutInflater mInflater;
    private View mRootView;
    /**
     * Emits on each onDestroyView; a PublishSubject replays nothing, so only streams bound before
     * the signal are ended.
     */
    private final PublishSubject<Void> mDestroyView = PublishSubject.create();

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ElTaskCompoentManagerComponent.Instance.get() != null) {
            ElTaskCompoentManagerComponent.Instance.get().inject(this);
        }
        RestoreUtil.inject(this, getArguments());
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Fires before super.onDestroyView so bound streams stop while the view still exists.
        mDestroyView.onNext(null);
        super.onDestroyView();
    }

    /**
     * Reads from the inflated root, so it works only after onCreateView has run.
     */
    protected View findViewCall(int id) {
        return mRootView.findViewById(id);
    }

    /**
     * @return 在 io 线程请求、在主线程收结果
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * @return 本地数据的持续查询，页面视图销毁时结束
     */
    protected <T> Observable<T> bindDBLifecycle(Observable<T> observable) {
        return observable.takeUntil(mDestroyView).compose(this.<T>applySchedulers());
    }

    protected void showMessage(String message) {
        // With no activity, as after detach, the message is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
