/*
 * Three init overloads that take a Context alone, with an AttributeSet, or with a parent
 * ViewGroup.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public interface ViewInitializer {

    void init(Context context);

    void init(Context context, AttributeSet attrs);

    void init(Context context, ViewGroup parent);

}
