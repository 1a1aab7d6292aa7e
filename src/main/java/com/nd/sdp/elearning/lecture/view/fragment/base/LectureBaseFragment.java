/*
 * Common base for the lecture fragments; it adds a log tag and a logging showFragment hook.
 */
package com.nd.sdp.elearning.lecture.view.fragment.base;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.nd.sdp.imapp.fix.Hack;

public class LectureBaseFragment extends Fragment {
    /**
     * Built from the base class name, so every subclass logs under the same tag.
     */
    protected final String TAG = LectureBaseFragment.class.getName();

    public LectureBaseFragment() {
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public void showFragment() {
        Log.i(TAG, this + "showFragment调用");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
