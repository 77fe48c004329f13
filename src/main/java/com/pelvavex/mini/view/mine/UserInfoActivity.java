package com.pelvavex.mini.view.mine;

import android.view.View;

import com.pelvavex.mini.databinding.UserActivityBinding;
import com.pelvavex.mini.view.widget.ProvinceDialog;

import kotlin.Metadata;

@Metadata(d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H\u0016J\u000e\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0006\u001a\u00020\u0007\u00a8\u0006\b", d2 = {"Lcom/pelvavex/mini/view/mine/UserInfoActivity;", "Lcom/pelvavex/mini/view/user/UserActivity;", "()V", "initView", "", "onClickGraduation", "view", "Landroid/view/View;", "app_institutionRelease"}, k = 1, mv = {1, 5, 1}, xi = 48)
public final class UserInfoActivity extends com.pelvavex.mini.view.user.UserActivity {

    @Override()
    public void initData() {
    }

    @java.lang.Override()
    public void initView() {
        super.initView();
        getBinding().rootLayout.setVisibility(View.VISIBLE);
        getBinding().rootLayout.setOnClickListener(it -> showProvinceDialog(this, it));
    }

    public final void onClickGraduation(@org.jetbrains.annotations.NotNull()
    android.view.View view) {
    }

    public static final void showProvinceDialog(com.pelvavex.mini.view.mine.UserInfoActivity activity, android.view.View it) {
        new ProvinceDialog(activity, activity.getMViewModel().getRepo(), activity).show();
    }

    public UserInfoActivity() {
        super();
    }
}
