/*
 * Base fragment that inflates its view from getLayoutId and keeps the hosting SupportActivity and
 * its Context in fields for subclasses. When created from saved state, it hides itself with a
 * fragment transaction. The loading, content, error, empty and API-error callbacks are empty
 * defaults for subclasses to override.
 */
package common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import lib_smart_http.exception.ApiException;

import me.yokeyword.fragmentation.SupportActivity;

import mvp.MVPFragment;

import unnamed.BasePresenter3;
import unnamed.BaseCallback;

public abstract class BaseFragment extends MVPFragment implements BaseCallback {

    public SupportActivity _mActivity;
    public final String tag = getClass().getSimpleName();
    public List<BasePresenter3> items = new ArrayList<>();
    public Context context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the container, while the layout params are
        // still taken from container.
        return inflater.inflate(getLayoutId(), container, false);
    }

    public abstract int getLayoutId();

    @Override
    public void onApiError(ApiException e) {
    }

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

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored fragment starts hidden
        if (savedInstanceState != null) {
            // getFragmentManager can return null when the fragment is not attached, and the hide
            // is then skipped; commit schedules the hide instead of applying it at once.
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.hide(this).commit();
            }
        }

        // These fields are set after super.onCreate, so they are still null while that call runs.
        this._mActivity = getSupportActivity();
        this.context = this._mActivity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
