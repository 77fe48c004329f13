/*
 * Places a drawable in one slot of a TextView's compound drawables (index 0 to 3 as returned by
 * getCompoundDrawables: left, top, right, bottom), choosing the slot from the attribute name;
 * other views are ignored.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public class CompoundDrawableTintApplier extends DrawableAttrApplier {
    @Override
    public void applyDrawable(View view, String attrName, Drawable drawable) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (drawable != null) {
                // setCompoundDrawables only draws drawables that have bounds, so bounds are set to
                // the intrinsic size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            Drawable[] compoundDrawables = textView.getCompoundDrawables();
            if ("tclTintColor".equals(attrName)) {
                compoundDrawables[0] = drawable;
            } else if ("tctTintColor".equals(attrName)) {
                compoundDrawables[1] = drawable;
            } else if ("tcrTintColor".equals(attrName)) {
                compoundDrawables[2] = drawable;
            } else if ("tcbTintColor".equals(attrName)) {
                compoundDrawables[3] = drawable;
            }
            // An unmatched attribute name leaves the array untouched, so the existing drawables
            // are set back as they were.
            textView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
    }
}
