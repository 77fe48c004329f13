/*
 * Applies the immersion bar for a fragment only when its view has been created, it is visible to
 * the user and its owner has immersion enabled. Creation, configuration changes and visibility
 * changes each repeat that check. The constructor throws if the fragment does not implement
 * ImmersionBarHost. release drops both references, after which the other methods do nothing.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class ImmersionFragmentHelper2 {

    public Fragment fragment;

    public boolean isViewCreated;

    public ImmersionBarHost immersionOwner;

    public ImmersionFragmentHelper2(Fragment fragment){
        this.fragment = fragment;
        if (fragment instanceof ImmersionBarHost) {
            this.immersionOwner = (ImmersionBarHost) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现SimpleImmersionOwner接口");
        }
    }

    private void initImmersionIfReady() {
        // The fragment null check comes first, so after release the cleared owner is never used.
        if (fragment != null && isViewCreated && this.fragment.getUserVisibleHint() && immersionOwner.isImmersionEnabled()) {
            immersionOwner.initImmersionBar();
        }
    }

    public void onFragmentCreated(@Nullable Bundle savedInstanceState){
        isViewCreated = true;
        initImmersionIfReady();
    }

    public void onConfigChanged(Configuration newConfig){
        initImmersionIfReady();
    }

    public void setUserVisible(boolean visible){
        if (null != fragment) {
            fragment.setUserVisibleHint(visible);
        }
    }

    public boolean isUserVisible(){
        return null != fragment && fragment.getUserVisibleHint();
    }

    public void onVisibilityChanged(boolean isVisibleToUser){
        initImmersionIfReady();
    }

    public void release(){
        fragment = null;
        immersionOwner = null;
    }
}
