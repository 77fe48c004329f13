/*
 * Bundles an IndicatorSeekBar with mutable display values; the constructor sets only seekBar, so
 * the rest start as false, 0 or null.
 */
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

public class IndicatorState{
    public IndicatorSeekBar seekBar;
    public boolean showing;
    public float fraction;
    public int progress;

    public String label;
    public int tickCount;

    public IndicatorState(IndicatorSeekBar seekBar){
        this.seekBar=seekBar;
    }

}
