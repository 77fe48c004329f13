/*
 * Turns a string into its MD5 digest written as lowercase hex, two characters per byte.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Utils
{
    public static String md5(String s)
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input is hashed in that
            // encoding.
            byte[] bytes = digest.digest(s.getBytes());
            for (byte b : bytes)
            {
                int i = (b & 0xFF);
                String str = Integer.toHexString(i);
                // Pads values below 16, so 0x0a becomes 0a rather than a.
                if (str.length() < 2) sb.append("0");
                sb.append(str);
            }
            return sb.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
