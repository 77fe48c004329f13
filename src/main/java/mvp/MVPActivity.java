/*
 * Base activity that forwards its lifecycle callbacks and activity results to a set of presenters
 * held by one PresenterManager. In onCreate the subclass first builds its views through initView2,
 * then supplies presenters through getPresenters; they are registered and then told onCreate. The
 * initialized flag, set only when that list is non-null, gates every later forwarding call, so a
 * subclass returning null gets no presenter callbacks at all.
 */
package mvp;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

import unnamed.BasePresenter3;
import unnamed.MvpView2;
import unnamed.PresenterManager;

public abstract class MVPActivity extends SupportActivity implements MvpView2 {

  public final PresenterManager presenterManager = new PresenterManager();
  /**
   * Set during onCreate; an empty but non-null presenter list still sets it to true.
   */
  public Boolean initialized = false;
  public final List<BasePresenter3> presenterList = new ArrayList<>();



  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (initialized){
      presenterManager.onActivityResult(requestCode, resultCode, data);
    }
  }


  @Override
  public SupportActivity getSupportActivity() {
    return this;
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before getPresenters, so the views already exist by the time the presenters are
    // registered.
    initView2(savedInstanceState);
    List<BasePresenter3> presenters = getPresenters();
    if (presenters!=null){
      initialized = true;
      for (BasePresenter3 p: presenters) {
        presenterManager.addPresenter(p);
      }
     // Called once, after every presenter has been added, so each registered presenter receives
     // the same creation state.
     presenterManager.onCreate(savedInstanceState);
    }
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
    if (initialized) {
      presenterManager.onDestroy();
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
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (initialized) {
      presenterManager.onRestoreInstanceState(savedInstanceState);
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
  public void onSaveInstanceState(Bundle savedInstanceState) {
    super.onSaveInstanceState(savedInstanceState);
    if (initialized) {
      presenterManager.onSaveInstanceState(savedInstanceState);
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

  public abstract void initView2(Bundle intentData);
  public abstract List<BasePresenter3> getPresenters();
}
