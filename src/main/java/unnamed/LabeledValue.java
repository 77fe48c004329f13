/*
 * Contract for a named value with an integer code, plus shared interface constants.
 */
package unnamed;

public interface LabeledValue {
    CodecFactory factory = new DefaultCodecFactory();
    int TYPE_CODE = initTypeCode();

    static int initTypeCode() {
        return 71;
    }

    String getName();
    int getCode();

    @Override
    String toString();

}
