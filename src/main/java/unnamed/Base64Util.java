/*
 * Converts bytes or UTF-8 text to URL-safe, unwrapped Base64 and back, returning null instead of
 * throwing when encoding or decoding fails.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * base 64 编码工具
 */
public final class Base64Util {

  /**
   * 转base 64字符串
   */
  public static String encodeBytes(byte[] bytes) {
    // URL_SAFE uses '-' and '_' in place of '+' and '/'; decodeString must use the same flags.
    return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP);
  }

  /**
   * 转base 64字符串
   */
  public static String encodeString(String text) {
    try {
      return encodeBytes(text.getBytes("utf-8"));
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * base 64字符串解码
   */
  public static byte[] decodeString(String base64) {
    try {
      return Base64.decode(base64, Base64.URL_SAFE | Base64.NO_WRAP);
    } catch (RuntimeException e) {
    }
    return null;
  }
}
