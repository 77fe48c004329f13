/*
 * Computes the pixel size of a pager indicator from its options and the parent's measure specs. It
 * sums the dots along the orientation axis and doubles the cross axis for the drop animation. It
 * then adds padding, lets EXACTLY specs replace the result and AT_MOST specs cap it, and writes
 * the final size back into the options.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

/**
* 存储指示器的尺寸 pair to pair<measuredWidth,measuredHeight>
*/
public class PagerIndicatorMeasurer {
    
    /**
     * 测量需要的尺寸
    * */
    public Pair<Integer,Integer> measure(@NonNull IndicatorOptions options, int widthMeasureSpec, int heightMeasureSpec){
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthValue = 0;
        int heightValue = 0;
        int count= options.getCount();
        int radius = options.getRadius();
        int scaleFactor = options.getScaleFactor();
        int stroke = options.getStroke();
        Orientation orientation=options.getOrientation();
        // With zero items both sizes stay 0, so only the padding counts.
        if(count!=0){
            if(orientation==Orientation.HORIZONTAL){
                // Example: count 3, radius 6, scaleFactor 2, stroke 4 gives width 3*12 + 3*2*2 +
                // 2*4 = 56 and height 12 + 2 = 14.
                widthValue=(count*(radius*2))+(count*2*scaleFactor)+((count-1)*stroke);
                heightValue=radius*2+scaleFactor;
            }else{
                //noinspection SuspiciousNameCombination
                widthValue=radius*2+scaleFactor;
                heightValue=(count*(radius*2))+(count*2*scaleFactor)+((count-1)*stroke);
            }
        }
        // Drop animation doubles only the cross-axis size, so a horizontal height of 14 becomes
        // 28.
        if (options.getAnimationType()== AnimationType.DROP) {
            if(orientation==Orientation.HORIZONTAL){
                heightValue*=2;
            }else {
                widthValue*=2;
            }
        }
        widthValue+=options.getPaddingLeft()+options.getPaddingRight();
        heightValue+=options.getPaddingTop()+options.getPaddingBottom();
        Orientation DEFAULT_ORIENTATION = Orientation.HORIZONTAL;
        if (widthMode == View.MeasureSpec.EXACTLY) {
            widthValue = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            // AT_MOST keeps the natural size unless it exceeds the parent's limit, e.g. 56 against
            // a 40 limit gives 40.
            widthValue = Math.min(widthValue, widthSize);
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            heightValue = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            heightValue = Math.min(heightValue, heightSize);
        }
        // Sizes are clamped so a negative total, for example from negative padding, is reported as
        // 0.
        if (widthValue < 0) {
            widthValue = 0;
        }
        if (heightValue < 0) {
            heightValue = 0;
        }
        // The options keep the measured size, so later readers of their width and height see these
        // final values.
        options.setWidth(widthValue);
        options.setHeight(heightValue);
        return new Pair<>(widthValue, heightValue);
        }
}
