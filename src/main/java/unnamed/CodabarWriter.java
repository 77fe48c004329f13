/*
 * Encodes a Codabar message into an array of boolean modules. a() first settles the start/stop
 * guards, then works out the array size from the middle characters, then writes each character as
 * seven elements followed by a one-module gap. b() reports CODABAR as the only format produced.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;

import java.util.Collection;
import java.util.Collections;

public final class CodabarWriter extends os4 {

  /**
   * Standard guard letters; DEFAULT_GUARD is taken from index 0 of this array.
   */
  public static final char[] START_STOP_CHARS = new char[]{'A', 'B', 'C', 'D'};
  /**
   * Alternate guard letters; at either end of the message each is rewritten to the standard letter
   * at the same index (T→A, N→B, *→C, E→D) before the table lookup.
   */
  public static final char[] ALT_START_STOP_CHARS = new char[]{'T', 'N', '*', 'E'};
  /**
   * Middle characters of this class get a budget of 10 modules each, not 9.
   */
  public static final char[] ALT_CHARS = new char[]{'/', ':', '+', '.'};
  public static final char DEFAULT_GUARD = START_STOP_CHARS[0];

  @Override
  public boolean[] a(String contents) {
    // Inputs of length 0 or 1 can't hold two guards, so "A" is put on both sides: an empty string
    // becomes "AA" and "5" becomes "A5A".
    if (contents.length() < 2) {
      // Can't have a start/end guard, so tentatively add default guards
      contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
    } else {
      // else already has start/end guards
      char firstChar = Character.toUpperCase(contents.charAt(0));
      char lastChar = Character.toUpperCase(contents.charAt(contents.length()-1));
      boolean startsWNormal = xr4.a(START_STOP_CHARS, firstChar);
      boolean endsWNormal = xr4.a(START_STOP_CHARS, lastChar);
      boolean startsWAlt = xr4.a(ALT_START_STOP_CHARS, firstChar);
      boolean endsWAlt = xr4.a(ALT_START_STOP_CHARS, lastChar);
      // A start flag must come with the end flag of the same set, or the method throws. An end
      // flag with no start flag also throws. The default guards are added only when neither end
      // matched.
      if (startsWNormal) {
        if (!endsWNormal) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else already has valid start/end
      } else if (startsWAlt) {
        if (!endsWAlt) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        // else already has valid start/end
      } else {
        // does not start with valid start/end, so tentatively add default guards
        if (endsWNormal || endsWAlt) {
          throw new IllegalArgumentException("Invalid start/end guards: " + contents);
        }
        contents = DEFAULT_GUARD + contents + DEFAULT_GUARD;
      }
    }

    // The budget of 20 is for the two guard characters. The loop adds 9 or 10 for each middle
    // character, and the gaps are added after the loop. Once contents is "A12A", this gives 20 + 9
    // + 9 + 3 = 41.
    int resultLength = 20;
    for (int i = 1; i < contents.length()-1; i++) {
      if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
        resultLength += 9;
      } else if (xr4.a(ALT_CHARS, contents.charAt(i))) {
        resultLength += 10;
      } else {
        // A bad middle character throws here, before any array is allocated.
        throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + '\'');
      }
    }
    // One gap module for each adjacent pair of characters and none after the last, which matches
    // the check at the end of the write loop.
    resultLength += contents.length() - 1;
    boolean[] result = new boolean[resultLength];
    int position = 0;

    for (int index = 0; index < contents.length(); index++) {
      char c = Character.toUpperCase(contents.charAt(index));
      if (index == 0 || index == contents.length() - 1) {
        // Map the alternate start/end guards to the standard ones
        switch (c) {
          case 'T':
            c = 'A';
            break;
          case 'N':
            c = 'B';
            break;
          case '*':
            c = 'C';
            break;
          case 'E':
            c = 'D';
            break;
        }
      }
      // Searches xr4.g for c and takes the xr4.h entry at the same index. If nothing matches, code
      // stays 0, so the sizing loop has to reject such characters first.
      int code = 0;
      for (int i = 0; i < xr4.g.length; i++) {
        // Found any, because I checked above.
        if (c == xr4.g[i]) {
          code = xr4.h[i];
          break;
        }
      }
      boolean color = true;
      int counter = 0;
      int bit = 0;
      // Reads the seven low bits of code from the most significant down. A 0 bit writes one module
      // and flips the colour. A 1 bit writes two modules of the same colour (counter lets the loop
      // pass once without advancing) and then flips. So a character takes 7 modules plus one for
      // each set bit. For example, code 3 (0000011) gives t f t f t f f t t, nine modules. The
      // sizing constants must match these counts or position overruns or underfills result.
      while (bit < 7) { // A character consists of 7 digit.
        result[position] = color;
        position++;
        if (((code >> (6 - bit)) & 1) == 0 || counter == 1) {
          color = !color;  // Flip the color.
          bit++;
          counter = 0;
        } else {
          counter++;
        }
      }
      // Each character except the last is followed by one false gap module.
      if (index < contents.length() - 1) {
        result[position] = false;
        position++;
      }
    }
    return result;
  }

  @Override
  public Collection<BarcodeFormat> b() {
    // Immutable one-element collection.
    return Collections.singleton(BarcodeFormat.CODABAR);
  }
}
