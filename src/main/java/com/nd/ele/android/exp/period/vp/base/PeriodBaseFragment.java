/*
 * Subclasses supply a layout id. onCreateView inflates it and keeps the root. Once the activity
 * exists, the @Restore fields are filled from the arguments before afterCreate runs, so
 * afterCreate can rely on both the views and the arguments.
 */
package com.nd.ele.android.exp.period.vp.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.nd.ele.android.exp.core.data.inject.ExpDataLayerHelper;
import com.nd.ele.android.exp.data.service.DataLayer;
import com.nd.hy.android.frame.base.RestoreUtil;

/**
 * Base of the periodic exam fragments: fills the @Restore fields from the arguments, shows
 * getLayoutId(), then calls afterCreate.
 */
public abstract class PeriodBaseFragment extends Fragment {

    /**
     * Set in onCreateView, and findView reads it, so findView must not be called before then.
     */
    private View mRootView;

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection comes before afterCreate; otherwise the subclass would read its @Restore
        // fields while still unset.
        RestoreUtil.inject(this, getArguments());
        afterCreate(savedInstanceState);
    }

    protected void afterCreate(Bundle savedInstanceState) {
    }

    protected View findView(int id) {
        return mRootView.findViewById(id);
    }

    protected DataLayer getDataLayer() {
        return ExpDataLayerHelper.INSTANCE.getDataLayer();
    }

    protected void showMessage(String message) {
        // A detached fragment has no activity to show a toast from, so the message is dropped.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
