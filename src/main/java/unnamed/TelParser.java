package unnamed;

/**
 * Parses telephone numbers. Note that a number must follow the "tel:" prefix.
 */
public final class TelParser extends ResultParser {

    @Override
    public ParsedResult2 parse(BarcodeResult result) {
        String rawText = getMassagesText(result);
        // Only the lowercase or all-uppercase prefix is accepted. Mixed case such as "Tel:"
        // returns null.
        if (!rawText.startsWith("tel:") && !rawText.startsWith("TEL:")) {
            return null;
        }

        // Normalize "TEL:" to "tel:"
        String telURI = rawText.startsWith("TEL:") ? "tel:" + rawText.substring(4) : rawText;
        // Drop tel, query portion
        int queryStart = rawText.indexOf('?', 4);
        // The search starts after the prefix. For example, "TEL:123?x=1" gives number "123" while
        // telURI keeps "tel:123?x=1". Plain "tel:" gives an empty number.
        String number = queryStart < 0 ? rawText.substring(4) : rawText.substring(4, queryStart);
        return new ParsedResult2(number, telURI, null);
    }

}
