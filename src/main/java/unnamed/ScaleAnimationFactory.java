/*
 * Builds the int PropertyValuesHolder for a scale animation between radius and radius times
 * scaleFactor; reverse swaps the direction and the property name.
 */
package unnamed;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import androidx.annotation.NonNull;

public class ScaleAnimationFactory extends BaseScaleAnimation {

    public ScaleAnimationFactory(@NonNull ValueController.ChangeListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public PropertyValuesHolder createScaleHolder(boolean reverse) {
        // reverse 时从缩放后的值回到原值，否则从原值缩放
        String scale = reverse ? "ANIMATION_SCALE_REVERSE" : "ANIMATION_SCALE";
        // The int cast truncates: with radius 10 and scaleFactor 1.75, the holder runs 10 to 17,
        // or 17 to 10 when reversed.
        int anchorL = reverse ? (int) (radius * scaleFactor) : radius;
        int currL = reverse ? radius : (int) (radius * scaleFactor);

        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(scale, anchorL, currL);
        holder.setEvaluator(new IntEvaluator());

        return holder;
    }
}
