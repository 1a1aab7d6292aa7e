/*
 * Fluent helper that collects arguments into its own Bundle and attaches it to the fragment in
 * build().
 */
package com.nd.hy.android.problem.util.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.Serializable;

/**
 * 给 Fragment 装上参数：FragmentBuilder.create(f).putString(k, v).build()。
 */
public class FragmentBuilder<T extends Fragment> {

    private final T mFragment;
    private final Bundle mArgs = new Bundle();

    private FragmentBuilder(T fragment) {
        mFragment = fragment;
    }

    public static <T extends Fragment> FragmentBuilder<T> create(T fragment) {
        return new FragmentBuilder<T>(fragment);
    }

    /**
     * Each put returns the builder so calls can chain, and a repeated key keeps the last value.
     */
    public FragmentBuilder<T> putSerializable(String key, Serializable value) {
        mArgs.putSerializable(key, value);
        return this;
    }

    public FragmentBuilder<T> putString(String key, String value) {
        mArgs.putString(key, value);
        return this;
    }

    public T build() {
        // Replaces any arguments set earlier. It must run before the fragment is added to a
        // manager, since setArguments rejects an active fragment.
        mFragment.setArguments(mArgs);
        return mFragment;
    }
}
