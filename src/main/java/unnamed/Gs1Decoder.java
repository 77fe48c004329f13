/*
 * Builds text from a bit vector: the GTIN from bit 8, then "(393" plus a 2-bit number read at bit
 * 48, a 10-bit number read at bit 50 and padded, then the words decoded from bit 60 on.
 */
package unnamed;

import com.sobot.chat.widget.zxing.FormatException;
import com.sobot.chat.widget.zxing.NotFoundException;

/**
 * Decodes the "(393x)" element string, zero-padding the three-digit value that follows it.
 */
public final class Gs1Decoder extends BaseGtinDecoder {

  public static final int HEADER_OFFSET = 8;
  public static final int CHECK_DIGITS_WIDTH = 2;
  public static final int WEIGHT_WIDTH = 10;

  public Gs1Decoder(BitVector information) {
    super(information);
  }

  @Override
  public String decodeInformation() throws NotFoundException, FormatException {
    if (getInformation().getSize() < 48) {
      throw NotFoundException.getNotFoundInstance();
    }

    StringBuilder buff = new StringBuilder();
    appendGtin(buff, HEADER_OFFSET);
    int lastAIdigit = getFieldDecoder().extractNumber(HEADER_OFFSET + 40, CHECK_DIGITS_WIDTH);
    buff.append("(393");
    buff.append(lastAIdigit);
    buff.append(')');

    int firstThreeDigits = getFieldDecoder().extractNumber(HEADER_OFFSET + 42, WEIGHT_WIDTH);
    // A value of 7 gains two zeros to give "007" and 45 gains one to give "045"; a 10-bit value
    // can reach 1023, which is appended as four digits with no padding.
    if (firstThreeDigits / 100 == 0) {
      buff.append('0');
    }
    if (firstThreeDigits / 10 == 0) {
      buff.append('0');
    }
    buff.append(firstThreeDigits);

    buff.append(getFieldDecoder().decodeField(60, null).getWords());

    return buff.toString();
  }
}
