/*
 * Maps a numeric value onto two prefixes split at 10000: below it, "(3202)" and the value
 * unchanged; otherwise "(3203)" and the value minus 10000.
 */
package unnamed;

public final class CodePrefixFormat extends AbstractNumericFieldDecoder {

  public CodePrefixFormat(BitVector information) {
    super(information);
  }

  @Override
  public void appendCode(StringBuilder buf, int val) {
    if (val < 10000) {
      buf.append("(3202)");
    } else {
      buf.append("(3203)");
    }
  }

  @Override
  public int adjustValue(int value) {
    // For example, 12345 becomes 2345 and takes the "(3203)" prefix.
    return value < 10000 ? value : value - 10000;
  }
}
