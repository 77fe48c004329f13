package unnamed;

import android.util.TypedValue;

/**
 * A utility class for TypedValue.
 */
public class TypedValueUtils {

    /**
     * Returns whether a TypedValue has a pixel dimension type.
     */
    public static boolean isPixelDimension(TypedValue inValue) {
        // A null value returns false rather than throwing.
        return inValue != null
                && inValue.type == TypedValue.TYPE_DIMENSION
                && (getComplexUnit(inValue.data) == TypedValue.COMPLEX_UNIT_PX);
    }

    /**
     * Unpack the complex unit from data.
     */
    public static int getComplexUnit(int complex) {
        // The unit is stored in the complex data word at COMPLEX_UNIT_SHIFT and isolated with
        // COMPLEX_UNIT_MASK.
        return (complex >> TypedValue.COMPLEX_UNIT_SHIFT) & TypedValue.COMPLEX_UNIT_MASK;
    }

}
