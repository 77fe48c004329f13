/*
 * Removes itself from whichever manager holds it, even after state was saved.
 */
package com.pelvavex.livingroom.fragment;

import androidx.fragment.app.Fragment;

/**
 * 直播间提问页：提交成功后关闭
 */
public class QuestionFragment extends Fragment {

    public void close() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
