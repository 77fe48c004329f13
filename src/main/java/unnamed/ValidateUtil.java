/*
 * Checks a resident ID number: 15 digits, or 17 digits followed by a check character.
 */
package unnamed;

/**
 * 身份证号校验：15 位全数字，或 18 位（前 17 位数字，末位为按 GB 11643 加权求和算出的校验码，X 不区分大小写）
 */
public class ValidateUtil {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidCode(String code) {
        if (code == null) {
            return false;
        }
        if (code.length() == 15) {
            // 15-character numbers are checked for digits only, with no checksum.
            return code.matches("\\d{15}");
        }
        if (code.length() != 18 || !code.substring(0, 17).matches("\\d{17}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (code.charAt(i) - '0') * WEIGHTS[i];
        }
        // The weighted sum mod 11 indexes CHECK_CODES: a remainder of 2 needs 'X' (or 'x'), and a
        // remainder of 0 needs '1'.
        return Character.toUpperCase(code.charAt(17)) == CHECK_CODES.charAt(sum % 11);
    }
}
