package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Base of the component builders: collects the settings, then makes the component view. A builder
 * overrides createView or build(Context); create makes it, the attach forms add it to a parent.
 */
public abstract class ViewBuilder2 {

    public ViewGroup create(Context context) {
        return createView(context);
    }

    public ViewGroup createView(Context context) {
        return build(context);
    }

    public ViewGroup build(Context context) {
        return createView(context);
    }

    public ViewBuilder2 attach(Context context, ViewGroup parent) {
        parent.addView(createView(context));
        return this;
    }

    public ViewBuilder2 attachTo(Context context, ViewGroup parent) {
        return attach(context, parent);
    }

    public ViewBuilder2 build(Context context, ViewGroup parent) {
        return attach(context, parent);
    }
}
