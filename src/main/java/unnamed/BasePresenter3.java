package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * A presenter of the mvp screens (MVPActivity, MVPFragment): the screen's PresenterManager passes
 * each lifecycle callback on to it. Presenters override the ones they need.
 */
public abstract class BasePresenter3 {

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
