/*
 * Keeps presenters in an insertion-ordered list without duplicates and relays each lifecycle call
 * of the screen to them. onDestroy ends the cycle: afterwards the list is empty and presenters
 * must be added again.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a screen's presenters and passes each lifecycle callback on to all of them, in the order
 * they were added.
 */
public class PresenterManager {

    public final List<BasePresenter3> presenters = new ArrayList<>();

    public void addPresenter(BasePresenter3 presenter) {
        // contains uses equals, so a presenter added twice is kept once and receives each callback
        // once.
        if (!presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        // Adding a presenter from inside a callback while this loop runs makes the ArrayList
        // iterator throw ConcurrentModificationException, so add presenters before dispatching.
        for (BasePresenter3 presenter : presenters) {
            presenter.onCreate(savedInstanceState);
        }
    }

    public void onStart() {
        for (BasePresenter3 presenter : presenters) {
            presenter.onStart();
        }
    }

    public void onResume() {
        for (BasePresenter3 presenter : presenters) {
            presenter.onResume();
        }
    }

    public void onPause() {
        for (BasePresenter3 presenter : presenters) {
            presenter.onPause();
        }
    }

    public void onStop() {
        for (BasePresenter3 presenter : presenters) {
            presenter.onStop();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        for (BasePresenter3 presenter : presenters) {
            presenter.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        for (BasePresenter3 presenter : presenters) {
            presenter.onRestoreInstanceState(savedInstanceState);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BasePresenter3 presenter : presenters) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every presenter gets onDestroy, then the list is emptied.
     */
    public void onDestroy() {
        for (BasePresenter3 presenter : presenters) {
            presenter.onDestroy();
        }
        // Clearing after the loop means no destroyed presenter gets further callbacks if the
        // manager is reused.
        presenters.clear();
    }
}
