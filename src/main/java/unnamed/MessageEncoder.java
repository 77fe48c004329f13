/*
 * Writes message characters as codewords in mode 5 until the look-ahead picks another mode. It
 * puts a length field first when one is needed and shifts each written value by its codeword
 * position.
 */
package unnamed;

public final class MessageEncoder implements EncodingConfigurable {
    @Override
    public int getEncodingMode() {
        return 5;
    }

    @Override
    public void configure(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        // placeholder for the length field
        buffer.append('\0');
        while (context.hasMore()) {
            char ch = context.getCurrentChar();
            buffer.append(ch);
            context.pos++;
            int newMode = HighLevelEncoder.lookAheadMode(context.getMessage(), context.pos, getEncodingMode());
            // When the look-ahead picks a different mode, the context is switched to mode 0 and
            // the loop ends.
            if (newMode != getEncodingMode()) {
                context.setEncodingMode(0);
                break;
            }
        }
        int len = buffer.length() - 1;
        int codewordCount = context.getCodewordCount() + len + 1; // 'len' characters plus the length field
        context.updateSymbolInfo(codewordCount);
        boolean mustPad = context.getSymbolInfo().getDataCapacity() - codewordCount > 0;
        // The length is written only if more text follows or the symbol has spare capacity;
        // otherwise the placeholder stays 0. Up to 249 fits in one value; longer lengths take two,
        // so 300 gives 250 then 50.
        if (context.hasMore() || mustPad) {
            if (len <= 249) {
                buffer.setCharAt(0, (char) len);
            } else if (len <= 1555) {
                buffer.setCharAt(0, (char) ((len / 250) + 249));
                buffer.insert(1, (char) (len % 250));
            } else {
                throw new IllegalStateException("Message length not in valid ranges: " + len);
            }
        }
        for (int i = 0, e = buffer.length(); i < e; i++) {
            // The position is the count already written plus one, so each value gets its own
            // shift.
            context.writeCodeword(shiftCharacter(buffer.charAt(i), context.getCodewordCount() + 1));
        }
    }

    public static char shiftCharacter(char ch, int position) {
        // Pseudo-random shift of the value, derived from its codeword position
        int r1 = ((149 * position) % 255) + 1;
        int v1 = ch + r1;
        if (v1 <= 255) {
            return (char) v1;
        }
        return (char) (v1 - 256);
    }
}
