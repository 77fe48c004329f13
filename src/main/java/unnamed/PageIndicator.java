/*
 * Page change listener that also supplies its view, a count-and-position callback and its style.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

public interface PageIndicator extends PageChangeListener {
    @NonNull
    View getIndicatorView();

    void onPageChanged(int count, int pos);

    IndicatorStyle getIndicatorConfig();
}
