/*
 * Routes a Fragment's lifecycle and visibility callbacks to its ImmersionOwner, gating them on the
 * fragment's user-visible hint. Three flags carry state across calls: created marks that
 * onActivityCreated has run, lazyLoaded makes onLazyBeforeView fire once, and immersionReady makes
 * onLazyAfterView fire once. The host fragment forwards its lifecycle methods here; after release
 * the callbacks return early because fragment is null.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment顶层父类处理
 */
public class ImmersionFragmentHelper {

    public Fragment fragment;

    public ImmersionOwner owner;

    /**
     * Fragment的View加载完毕的标记
     */
    public boolean created;

    /**
     * onLazyBeforeView只执行一次的标记
     */
    public boolean lazyLoaded;

    /**
     * onLazyAfterView只执行一次的标记
     */
    public boolean immersionReady;

    /**
     * Throws IllegalArgumentException unless the fragment implements ImmersionOwner, so owner is
     * non-null until release.
     */
    public ImmersionFragmentHelper(Fragment fragment) {
        this.fragment = fragment;
        if (fragment instanceof ImmersionOwner) {
            owner = (ImmersionOwner) fragment;
        } else {
            throw new IllegalArgumentException("Fragment请实现ImmersionOwner接口");
        }
    }

    /**
     * 对应Fragment的onActivityCreated()生命周期
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Set first, so a later onVisibilityChanged knows the view exists and may set up the bar
        // and report onVisible.
        created = true;
        if (fragment == null) {
            return;
        }

        if (fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            if (!immersionReady) {
                owner.onLazyAfterView();
                immersionReady = true;
            }
        }
    }

    /**
     * 设置Fragment要显示或者隐藏
     */
    public void onVisibilityChanged(boolean visible) {
        if (fragment == null) {
            return;
        }

        // The visible argument is not read; the branch depends only on getUserVisibleHint.
        if (fragment.getUserVisibleHint()) {
            if (!lazyLoaded) {
                owner.onLazyBeforeView();
                lazyLoaded = true;
            }
            // Bar setup, the one-time onLazyAfterView and onVisible all need created, so a hint
            // turning visible before onActivityCreated only triggers onLazyBeforeView.
            if (created && fragment.getUserVisibleHint()) {
                if (owner.immersionBarEnabled()) {
                    owner.initImmersionBar();
                }
                if (!immersionReady) {
                    owner.onLazyAfterView();
                    immersionReady = true;
                }
                owner.onVisible();
            }
        } else {
            // onInvisible is reported only once the view exists.
            if (created) {
                owner.onInvisible();
            }
        }
    }

    /**
     * 对应Fragment的onPause()生命周期
     */
    public void onPause() {
        if (fragment == null) {
            return;
        }

        // Unlike onResume, this reports invisible whatever the hint says.
        owner.onInvisible();
    }

    /**
     * 对应Fragment的onResume()生命周期
     */
    public void onResume() {
        if (fragment == null) {
            return;
        }

        if (fragment.getUserVisibleHint()) {
            owner.onVisible();
        }
    }

    /**
     * 对应Fragment的onConfigurationChanged()生命周期
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (fragment == null) {
            return;
        }

        // Re-applies the bar after a configuration change, but only for a visible fragment.
        if (fragment.getUserVisibleHint()) {
            if (owner.immersionBarEnabled()) {
                owner.initImmersionBar();
            }
            owner.onVisible();
        }
    }

    /**
     * 设置Fragment要显示或者隐藏
     */
    public void setHintVisible(boolean hint) {
        if (fragment == null) {
            return;
        }

        // Sets the hint to the argument, so passing true marks the fragment visible.
        fragment.setUserVisibleHint(hint);
    }

    /**
     * 是否对用户可见
     */
    public boolean isVisibleToUser() {
        if (fragment != null) {
            return fragment.getUserVisibleHint();
        } else {
            return false;
        }
    }

    //释放资源，避免内存泄漏
    public void release() {
        // The three flags keep their values.
        fragment = null;
        owner = null;
    }

    /**
     * Runs onLazyBeforeView once when visible, without setting created, touching the bar or
     * calling onLazyAfterView.
     */
    public void onActivityCreatedLazy(@Nullable Bundle savedInstanceState) {
        if (fragment == null) {
            return;
        }

        if (fragment.getUserVisibleHint()) {
            if (!lazyLoaded) {
                owner.onLazyBeforeView();
                lazyLoaded = true;
            }
        }
    }
}
