/*
 * Fragment base that inflates the layout named by getLayoutId and then calls initView once the
 * view exists.
 */
package kotlin_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 以 getLayoutId 的布局建立页面，视图建好后调用 initView。
 */
public abstract class BaseFragment extends SupportFragment {

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view tree is in place, so initView can look up child views; it runs again
        // each time the view is recreated.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
