/*
 * ANSI X12 encoding turns each character into a small value and writes them in groups of three.
 * After each group, a look-ahead decides whether to stay in mode 3; if not, it switches to mode 0.
 * At the end, handleEOD rewinds pos past values still buffered, may write one extra character, and
 * falls back to mode 0 if no new mode was chosen.
 */
package unnamed;

/**
 * ANSI X12 encodation.
 */
public final class X12Encoder extends AbstractEncoder {

  @Override
  public int getEncodingMode() {
    return 3;
  }

  // 编码
  @Override
  public void encode(EncoderContext context) {
    StringBuilder buffer = new StringBuilder();
      // 当上下文对象中,有内容时.进行循环编码.
    while (context.hasMoreCharacters()) {
        // 获取上下文当前的字符.
      char c = context.getCurrentChar();
        // IndexPos自加1.
      context.pos++;

        // 编码字符.
      encodeChar(c, buffer);
        // 缓冲长度是3的倍数的时候.
      if (buffer.length() % 3 == 0) {
        writeNextTriplet(context, buffer);
          // 进行预读, 返回编码类型.
        if (HighLevelEncoder.lookAheadTest(context.getMessage(), context.pos, getEncodingMode()) !=
            getEncodingMode()) {
              // 编码模式改变, 切换回 ASCII 编码.
          context.signalEncoderChange(0);
          break;
        }
      }
    }

    handleEOD(context, buffer);
  }

  @Override
  public int encodeChar(char c, StringBuilder sb) {
    // Value map: CR is 0, '*' is 1, '>' is 2, space is 3, digits are 4 to 13 and capitals are 14
    // to 39. For example, 'B' gives 66 - 65 + 14 = 15. Any other character goes to
    // illegalCharacter.
    if (c == '\r') {
      sb.append((char) 0);
    } else if (c == '*') {
      sb.append((char) 1);
    } else if (c == '>') {
      sb.append((char) 2);
    } else if (c == ' ') {
      sb.append((char) 3);
    } else if (c >= '0' && c <= '9') {
      sb.append((char) (c - 48 + 4));
    } else if (c >= 'A' && c <= 'Z') {
      sb.append((char) (c - 65 + 14));
    } else {
      HighLevelEncoder.illegalCharacter(c);
    }
    return 1;
  }

  @Override
  public void handleEOD(EncoderContext context, StringBuilder buffer) {
    context.updateSymbolInfo();
    int available = context.getSymbolInfo().getDataCapacity() - context.getCodewordCount();
    int count = buffer.length();
    // Values still buffered are given back by moving pos back by their count. The 'þ' character is
    // written unless the remaining characters and free codewords are equal and at most one each.
    context.pos -= count;
    if (context.getRemainingCharacters() > 1 || available > 1 ||
        context.getRemainingCharacters() != available) {
      context.writeCharacter('\u00fe');
    }
    if (context.getNewEncoding() < 0) {
      context.signalEncoderChange(0);
    }
  }
}
