package unnamed;

import com.dalrotia.picture_editor.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The picture editor's colour palette: colour resource ids in the order the colour selector
 * shows them (white, at index 4, is drawn with a ring; the default text colour, red, sits at index 6).
 */
public class DoodleConstant {

    public static final Companion Companion = new Companion();

    private static final List<Integer> COLOR_LIST = Collections.unmodifiableList(Arrays.asList(
            R.color.c333333, R.color.c999999, R.color.cffcd00, R.color.cff9531, R.color.white,
            R.color.c559ff7, R.color.cd12c25, R.color.c3fb287, R.color.c795fff));

    public static final class Companion {
        public final List<Integer> getColorList() {
            return COLOR_LIST;
        }
    }
}
