package kotlin_base.base;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 以 layoutId 的布局建立页面，依次调用 initData、initView、start。
 */
public abstract class BaseActivity extends SupportActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId());
        initData();
        initView();
        start();
    }

    public abstract int layoutId();

    public abstract void initData();

    public abstract void initView();

    public abstract void start();
}
