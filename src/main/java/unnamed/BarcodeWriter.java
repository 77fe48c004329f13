/*
 * Encodes a contents string into a BitMatrix of the requested width, height and barcode format;
 * the second overload also takes encoding hints.
 */
package unnamed;

import com.sobot.chat.widget.zxing.BarcodeFormat;
import com.sobot.chat.widget.zxing.EncodeHintType;
import com.sobot.chat.widget.zxing.WriterException;

import java.util.Map;

public interface BarcodeWriter {
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException;
  BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException;
}
