/*
 * Runs registered callbacks each time this fragment resumes, in the order they were added. A
 * listener added twice runs twice, and remove drops only one copy.
 */
package com.nd.sdp.android.common.ui.avatar.compat;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Headless fragment that tells its listeners when its Activity resumes.
 */
public class ListenerFragment extends Fragment {

    private final List<OnFragmentResume> mOnFragmentResumes = new ArrayList<>();

    public void addOnFragmentResume(OnFragmentResume onFragmentResume) {
        mOnFragmentResumes.add(onFragmentResume);
    }

    public void removeOnFragmentResume(OnFragmentResume onFragmentResume) {
        mOnFragmentResumes.remove(onFragmentResume);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Iterates over a copy, so a callback can add or remove listeners during the loop without
        // a ConcurrentModificationException.
        for (OnFragmentResume onFragmentResume : new ArrayList<>(mOnFragmentResumes)) {
            onFragmentResume.onResume();
        }
    }

    public interface OnFragmentResume {
        void onResume();
    }
}
