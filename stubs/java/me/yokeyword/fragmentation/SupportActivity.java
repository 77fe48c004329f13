// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

/** AppCompatActivity that hosts SupportFragments and routes the back key through them. */
public class SupportActivity extends AppCompatActivity {
    private SupportActivityDelegate mDelegate;

    public SupportActivityDelegate getSupportDelegate() {
        if (mDelegate == null) {
            mDelegate = new SupportActivityDelegate(getSupportFragmentManager());
        }
        return mDelegate;
    }

    public void loadRootFragment(int containerId, Fragment toFragment) {
        getSupportDelegate().loadRootFragment(containerId, toFragment);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... toFragments) {
        getSupportDelegate().loadMultipleRootFragment(containerId, showPosition, toFragments);
    }

    public void showHideFragment(Fragment showFragment, Fragment hideFragment) {
        getSupportDelegate().showHideFragment(showFragment, hideFragment);
    }

    @Override
    public void onBackPressed() {
        if (!getSupportDelegate().dispatchBackPressed()) {
            onBackPressedSupport();
        }
    }

    /** Pops the fragment back stack, or finishes when only the root is left. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
