/*
 * Routes a back press through a FragmentManager. Its visible fragments that implement
 * OnBackPressedListener get the first chance to consume the press, and if none does, the back
 * stack is popped. The Fragment and FragmentActivity overloads only choose the child or support
 * manager and then delegate.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class BackPressHelper {


    public static boolean handleBackPress(FragmentManager fm) {
        try {
            List<Fragment> frags = fm.getFragments();
            if (frags == null) return false;
            // Walks from the end of the list back to the start and stops at the first fragment
            // that returns true.
            for (int i = frags.size() - 1; i >= 0; i--) {
                if (dispatchBackPressed(frags.get(i))) return true;
            }
            // This is reached only when no fragment consumed the press; with two entries on the
            // stack, one is popped and true is returned.
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
                return true;
            }
        } catch (Exception e) {
            // 忽略异常，返回 false
        }
        return false;
    }

    public static boolean dispatchBackPressed(Fragment fragment) {
        return fragment != null && fragment.isVisible()
                && fragment.getUserVisibleHint()
                && fragment instanceof OnBackPressedListener
                && ((OnBackPressedListener) fragment).onBackPressed();
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }
}
