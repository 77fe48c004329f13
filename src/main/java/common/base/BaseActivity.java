/*
 * Base activity that builds each screen in a fixed order and ties it to an activity stack and
 * network events. initView2 sets the layout from getLayoutId, then calls initView3 and initData,
 * which subclasses supply. onCreate stores the context and runs initParams before the superclass
 * onCreate, then pushes the activity onto ActivityStack. onDestroy removes it from the stack and
 * unregisters netStateListener from NetStateReceiver. The listener forwards connectivity changes
 * to netConnected and netNoConnected, which do nothing unless overridden.
 */
package common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import common.receiver.NetStateReceiver;
import common.utils.NetUtils;

import lib_smart_http.exception.ApiException;

import mvp.MVPActivity;

import unnamed.ActivityStack;
import unnamed.NetChangeObserver;
import unnamed.BaseCallback;

public abstract class BaseActivity extends MVPActivity implements BaseCallback {

    public final String tag = getClass().getSimpleName();
    public Context context;

    @Override
    public void initView2(Bundle savedInstanceState) {
        setContentView(getLayoutId());
        initView3();
        initData(savedInstanceState);
    }

    public void netConnected(NetUtils.NetType type) {
    }

    public void netNoConnected() {
    }

    public NetChangeObserver netStateListener = new NetChangeObserver() {
        @Override
        public void onNetConnected(NetUtils.NetType type) {
            // Skips the callback once the activity is finishing, so subclasses are not asked to
            // update a screen that is closing.
            if (isHasDestroy()) {
                return;
            }
            netConnected(type);
        }

        @Override
        public void onNetDisConnect() {
            if (isHasDestroy()) {
                return;
            }
            netNoConnected();
        }

    };

    @Override
    public void showLoading() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showEmpty() {
    }

    public boolean isHasDestroy() {
        return isFinishing();
    }

    public abstract void initView3();
    public abstract void initData(Bundle savedInstanceState);
    public void initParams() {
    }
    public abstract int getLayoutId();
    @Override
    public void onApiError(ApiException e) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.context = this;
        // initParams runs before super.onCreate, so any setup the superclass performs in onCreate
        // already sees what it sets.
        initParams();
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().finishActivity(this);
        // The listener is an inner object that holds this activity, so it is removed from
        // NetStateReceiver here.
        NetStateReceiver.unregisterObserver(netStateListener);
    }


    public void startTargetActivity(Class<? extends AppCompatActivity> targetActivity) {
        startActivity(new Intent(this, targetActivity));
    }

}
