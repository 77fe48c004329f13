/*
 * Accepts only 11-digit strings whose first digit is 1 and second is 1–9; null or empty fails.
 */
package unnamed;

import java.util.regex.Pattern;

public class PhoneValidator
{
    public static final String PHONE_REGEX = "^1([1-9])\\d{9}$";
    
    public static boolean isValidPhoneNumber(final String s) {
        return s != null && s.length() > 0 && Pattern.matches("^1([1-9])\\d{9}$", s);
    }
}
