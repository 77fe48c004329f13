/*
 * Wraps a view as a CompletableProvider. create rejects a null view, and each toCompletable call
 * returns a new ViewClickCompletable for the same view.
 */
package unnamed;

import android.view.View;

import io.reactivex.CompletableSource;

public final class ViewCompletable implements CompletableProvider {

    public final View view;

    public static CompletableProvider create(View view) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        return new ViewCompletable(view);
    }

    public ViewCompletable(View view) {
        this.view = view;
    }

    @Override
    public CompletableSource toCompletable() {
        return new ViewClickCompletable(view);
    }
}
