/*
 * A base dialog whose setup is spread over the fragment lifecycle. onCreate fills the @Restore
 * fields from the arguments, and onCreateView inflates getLayoutId() and keeps the root.
 * onActivityCreated registers for bus events and then calls afterCreate, and onDestroyView
 * unregisters. Subclasses find their views through findView, which depends on the root kept in
 * onCreateView.
 */
package com.nd.ele.android.exp.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.frame.base.RestoreUtil;

/**
 * Base of the exam player's dialogs: fills the @Restore fields from the arguments, shows
 * getLayoutId(), receives the bus events of its @ReceiveEvents methods while its view lives, then
 * calls afterCreate.
 */
public abstract class BaseCoreDialogFragment extends DialogFragment {

    /**
     * This is null before onCreateView, so findView can't be used any earlier.
     */
    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void afterCreate(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RestoreUtil.inject(this, getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering after the view exists means event handlers can already reach views through
        // findView.
        EventBus.registerAnnotatedReceiver(this);
        afterCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Unregistering with the view pairs with registration in onActivityCreated, so a recreated
        // view registers once again rather than twice.
        EventBus.unregisterAnnotatedReceiver(this);
        super.onDestroyView();
    }

    protected View findView(int id) {
        return mRootView.findViewById(id);
    }
}
