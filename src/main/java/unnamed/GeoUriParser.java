/*
 * Parses "geo:" text into a GeoParsedResult holding latitude, longitude, altitude and optional
 * query text. It returns null when the text does not match the pattern, a number fails to parse or
 * a value is out of range.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GeoUriParser extends ResultParser {
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. Groups are 1 latitude, 2 longitude, 3 optional altitude
     * and 4 the text after '?'; "geo:48.2,16.37,120?z=10" yields 48.2, 16.37, 120 and "z=10".
     */
    public static final Pattern GEO_PATTERN = Pattern.compile("geo:([\\-0-9.]+),([\\-0-9.]+)(?:,([\\-0-9.]+))?(?:\\?(.*))?", 2);

    @Override
    public GeoParsedResult parse(BarcodeResult result) {
        double altitude;
        String massagedText = getMassagedText(result);
        Matcher matcher = GEO_PATTERN.matcher(massagedText);
        if (!matcher.matches()) {
            return null;
        }
        String group = matcher.group(4);
        try {
            double parseDouble = Double.parseDouble(matcher.group(1));
            // Latitude must lie in -90 to 90 inclusive, so 91 returns null; longitude below is
            // checked against -180 to 180.
            if (parseDouble > 90.0d || parseDouble < -90.0d) {
                return null;
            }
            double parseDouble2 = Double.parseDouble(matcher.group(2));
            if (parseDouble2 > 180.0d || parseDouble2 < -180.0d) {
                return null;
            }
            // A missing altitude becomes 0, while a given negative altitude rejects the whole
            // result.
            if (matcher.group(3) == null) {
                altitude = 0.0d;
            } else {
                altitude = Double.parseDouble(matcher.group(3));
                if (altitude < 0.0d) {
                    return null;
                }
            }
            return new GeoParsedResult(parseDouble, parseDouble2, altitude, group);
        } catch (NumberFormatException unused) {
            return null;
        }
    }
}
