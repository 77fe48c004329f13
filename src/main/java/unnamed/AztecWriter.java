/*
 * Encodes a string as an Aztec symbol and scales it onto a pixel matrix of the requested size. The
 * hinted encode reads the charset, error-correction percentage and layer count from the hints map,
 * falling back to ISO-8859-1, 33 and 0, then passes them to encodeAztec. encodeAztec turns the
 * text into bytes in that charset, hands them to AztecEncoder, and passes the result to
 * renderMatrix. renderMatrix enlarges each module by one whole-number factor and centres the code,
 * with padding split evenly on both sides.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.EncodeHintType;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements BarcodeWriter {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // The two-argument form behaves as if no hints were given, so every default applies.
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents,
                            BarcodeFormat format,
                            int width,
                            int height,
                            Map<EncodeHintType,?> hints) {

        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = 33;
        int layers = 0;

        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                Object s = hints.get(EncodeHintType.CHARACTER_SET);
                // The hint may be any object, since its toString() is used as the charset name; an
                // unknown name makes Charset.forName throw.
                charset = Charset.forName(s.toString());
            }

            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                Object s = hints.get(EncodeHintType.ERROR_CORRECTION);
                // Non-numeric values make Integer.parseInt throw a NumberFormatException instead
                // of keeping the default.
                eccPercent = Integer.parseInt(s.toString());
            }

            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                Object s = hints.get(EncodeHintType.AZTEC_LAYERS);
                layers = Integer.parseInt(s.toString());
            }
        }

        return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
    }

    public static BitMatrix encodeAztec(String contents,
                                        BarcodeFormat format,
                                        int width,
                                        int height,
                                        Charset charset,
                                        int eccPercent,
                                        int layers) {

        if (format!=BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got "+format);
        }

        // Characters the charset cannot represent are replaced by getBytes, so they are not
        // rejected here.
        byte[] encoding = contents.getBytes(charset);
        ScrollState aztec = AztecEncoder.encode(encoding, eccPercent, layers);
        return renderMatrix(aztec, width, height);
    }

    public static BitMatrix renderMatrix(ScrollState aztec, int width, int height) {
        BitMatrix enc = aztec.getCallback();
        // The encoder result carries no matrix, so there is nothing to draw.
        if (enc == null) {
            throw new IllegalStateException();
        }

        int inputWidth = enc.getWidth();
        int inputHeight = enc.getHeight();

        // The output never shrinks below the symbol's own size; a request smaller than the symbol
        // yields an unscaled matrix.
        int outputWidth = Math.max(width, inputWidth);
        int outputHeight = Math.max(height, inputHeight);

        // A single integer scale keeps modules square. For a 21x21 symbol and a 100x80 request,
        // the scale is min(4, 3) = 3.
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);

        // Continuing that example, the 63-pixel code gets 18 pixels of left padding and 8 of top
        // padding. Any odd leftover pixel goes to the right or bottom edge.
        int leftPadding = (outputWidth - inputWidth * multiple) / 2;
        int topPadding = (outputHeight - inputHeight * multiple) / 2;

        BitMatrix output = new BitMatrix(outputWidth, outputHeight);

        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (enc.get(inputX, inputY)) {
                    // Each dark module becomes a filled square of scale-by-scale pixels. Light
                    // modules are left unset, since the new matrix starts all clear.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }
}
