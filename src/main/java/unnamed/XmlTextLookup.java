package unnamed;

import com.hp.hpl.sparta.ParseException;

/**
 * Utility class to read text from an XML data file.
 */

public class XmlTextLookup {
    public static String[] SUFFIXES = { "_I", "_II", "_III", "_IV", "_V" };

    /**
     *  Return string identified by the lookup parameter.
     *
     * @param lookup string used to find node in XML data file.
     * @return text of the matching column, or null
     */
    static public String lookupNodeText(String lookup) {
        String nodeBase = NameParts.getBaseName(lookup);
        String nodeValue = null;
        String nodeToLookup;
        String index = NameParts.getIndex(lookup);

        try {
            nodeToLookup = "//" + Romanization.HANYU.getName() + "[text()='" + nodeBase + "']";
            TreeNode node = XmlParserHolder.getInstance().getDocument().selectNode(nodeToLookup);
            if (node != null) {
                // The index selects one of the numbered sibling columns of the matching node.
                nodeToLookup = "../" + Romanization.GWOYEU.getName() + SUFFIXES[Integer.parseInt(index) - 1] + "/text()";
                nodeValue = node.selectText(nodeToLookup);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return nodeValue;
    }



}
