/*
 * Decodes a fixed 60-bit information vector into a string: it appends a first field of width
 * FIRST_FIELD_WIDTH, then the remaining fields from 45 with width SECOND_FIELD_WIDTH, using
 * helpers inherited from AbstractDecoder.
 */
package unnamed;

import com.sobot.chat.widget.zxing.NotFoundException;

public abstract class AbstractNumericFieldDecoder extends AbstractDecoder {

    public static final int FIRST_FIELD_WIDTH = 5;
    public static final int SECOND_FIELD_WIDTH = 15;

    public AbstractNumericFieldDecoder(BitVector information) {
        super(information);
    }

    @Override
    public String decodeInformation() throws NotFoundException {
        BitVector information = getInformation();
        // Only exactly 60 bits are accepted; any other length throws before the buffer is touched.
        if (information.getSize() != 60) {
            throw NotFoundException.getNotFoundInstance();
        }

        StringBuilder buff = new StringBuilder();
        appendFirstField(buff, FIRST_FIELD_WIDTH);
        appendRemainingFields(buff, 45, SECOND_FIELD_WIDTH);

        return buff.toString();
    }
}
