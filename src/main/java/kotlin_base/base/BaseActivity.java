package kotlin_base.base;

import android.content.Context;
import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 以 layoutId 的布局建立页面，依次调用 initData、initView、start。
 */
public abstract class BaseActivity extends SupportActivity {
    /** The status bar of this page; subclasses set it up and call init(). */
    protected ImmersionBar bar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        bar = ImmersionBar.with(this);
        initData();
        initView();
        start();
    }

    public Context getContext() {
        return this;
    }

    public abstract int layoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void start();
}
