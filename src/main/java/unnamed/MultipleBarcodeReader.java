/*
 * Decodes a BinaryImage into an array of BarcodeResult, optionally guided by a map of decode
 * hints; NotFoundException signals that no result was found.
 */
package unnamed;

import com.sobot.chat.widget.zxing.DecodeHintType;
import com.sobot.chat.widget.zxing.NotFoundException;

import java.util.Map;

public interface MultipleBarcodeReader {
    BarcodeResult[] b(BinaryImage image) throws NotFoundException;

    BarcodeResult[] b( BinaryImage image,
                       Map<DecodeHintType, ?> hints)
            throws NotFoundException;
}
