/*
 * Base fragment that builds its view through two subclass hooks and forwards lifecycle callbacks
 * and activity results to presenters registered in a PresenterManager. onCreateView calls
 * createView and then passes the resulting view to initView4. Presenters are fetched and
 * registered only later, in onActivityCreated, after the view exists. initialized is set only when
 * getPresenters returns a non-empty list, and every forwarding override checks it, so a fragment
 * with no presenters never calls the manager. Presenter teardown is tied to onDestroyView rather
 * than to the fragment's own destruction.
 */
package mvp;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import unnamed.BasePresenter3;
import unnamed.MvpView2;
import unnamed.PresenterManager;

public abstract class MVPFragment extends SupportFragment implements MvpView2 {


 public final PresenterManager presenterManager = new PresenterManager();
 public boolean initialized = false;
 public final List<BasePresenter3> presenterList = new ArrayList<>();



  @Override
  public SupportActivity getSupportActivity() {
    return _mActivity;
  }
  public abstract View createView( LayoutInflater inflater,  ViewGroup container,
                            Bundle savedInstanceState);
  public abstract void initView4(View view, ViewGroup container);

  public abstract List<BasePresenter3> getPresenters();


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // 初始化创建View;
    View view = createView(inflater, container, savedInstanceState);
    // 初始化MVPView
    initView4(view, container);
    return view;
  }

  // 此时、View已经初始化完成；
  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    List<BasePresenter3> presenters = getPresenters();
    if (presenters != null && presenters.size()>0) {
      for (BasePresenter3 basePresenter : presenters) {
        presenterManager.addPresenter(basePresenter);
      }
      // Set before onCreate is forwarded; an empty list leaves it false, whereas the activity base
      // checks only for null.
      this.initialized = true;
      presenterManager.onCreate(savedInstanceState);
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (initialized) {
      // Runs each time the view is torn down, so presenters are destroyed along with the view even
      // if the fragment instance itself is kept, for example on the back stack.
      presenterManager.onDestroy();
    }
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
  }

  @Override
  public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (initialized) {
      // Restored state reaches the presenters here, after the super call has restored the view
      // hierarchy's own state.
      presenterManager.onRestoreInstanceState(savedInstanceState);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (initialized) {
      presenterManager.onPause();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (initialized) {
      presenterManager.onResume();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (initialized) {
      presenterManager.onSaveInstanceState(outState);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (initialized) {
      presenterManager.onStart();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (initialized) {
      presenterManager.onStop();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (initialized){
        presenterManager.onActivityResult(requestCode, resultCode, data);
    }
  }

}
