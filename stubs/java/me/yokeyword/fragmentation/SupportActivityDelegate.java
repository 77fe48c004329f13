// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** Loads, shows and hides root fragments in a container of its host's fragment manager. */
public class SupportActivityDelegate {
    private final FragmentManager fm;

    public SupportActivityDelegate(FragmentManager fm) {
        this.fm = fm;
    }

    /** Keeps arguments set by the caller; a fragment loaded without any gets an empty Bundle. */
    public void loadRootFragment(int containerId, Fragment toFragment) {
        if (toFragment.getArguments() == null) {
            toFragment.setArguments(new Bundle());
        }
        fm.beginTransaction().replace(containerId, toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... toFragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment f = toFragments[i];
            ft.add(containerId, f, f.getClass().getName() + i);
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    public void showHideFragment(Fragment showFragment, Fragment hideFragment) {
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show(showFragment);
        if (hideFragment != null) {
            ft.hide(hideFragment);
        }
        ft.commitAllowingStateLoss();
    }

    /** Gives the newest visible SupportFragment the back press; true when it consumed it. */
    boolean dispatchBackPressed() {
        java.util.List<Fragment> list = fm.getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            Fragment f = list.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden()) {
                SupportFragment sf = (SupportFragment) f;
                if (sf.getChildDelegate().dispatchBackPressed()) {
                    return true;
                }
                return sf.onBackPressedSupport();
            }
        }
        return false;
    }
}
