/*
 * Keeps an ordered list of mixed entries, plain strings and nodes, and records an integer state
 * for each node, keyed by the node's identity hash instead of equals. addNode appends the node and
 * stores its state, getState reads it back, and toString walks the entries in insertion order,
 * rendering each string, or each node as XML with its stored state. clear empties both the list
 * and the map together so the two stay in step.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class NodeStateTracker {

    /**
     * Boxed values for states 1 to 10 made once so addNode can reuse them; any other state gets a
     * fresh Integer.
     */
    public static final Integer STATE_1 = new Integer(1);
    public static final Integer STATE_2 = new Integer(2);
    public static final Integer STATE_3 = new Integer(3);
    public static final Integer STATE_4 = new Integer(4);
    public static final Integer STATE_5 = new Integer(5);
    public static final Integer STATE_6 = new Integer(6);
    public static final Integer STATE_7 = new Integer(7);
    public static final Integer STATE_8 = new Integer(8);
    public static final Integer STATE_9 = new Integer(9);
    public static final Integer STATE_10 = new Integer(10);
    /**
     * Uses System.identityHashCode, so two equal but distinct nodes get separate keys, and a node
     * keeps its key even if its contents change.
     */
    public static Integer getKey(Node node) {
        return new Integer(System.identityHashCode(node));
    }
    
    /**
     * Raw Vector of String and Node entries in insertion order; toString casts every non-String
     * entry to Node.
     */
    public final Vector entries = new Vector();
    public Hashtable stateByNode = new Hashtable();
    
    public int getState(Node node) {
        // For a node never added, the lookup returns null and intValue throws
        // NullPointerException.
        Integer stateInteger = (Integer)stateByNode.get(getKey(node));
        return stateInteger.intValue();
    }

    public Enumeration elements() {
        return entries.elements();
    }
    
    public void addString(String s) {
        entries.addElement(s);
    }
    
    /**
     * Adding the same node twice appends it twice to entries, but the map keeps only the latest
     * state, so both positions print that state.
     */
    public void addNode(Node node, int state) {
        entries.addElement(node);
        Integer stateInteger;
        switch (state) {
            case 1:
                stateInteger = STATE_1;
                break;
            case 2:
                stateInteger = STATE_2;
                break;
            case 3:
                stateInteger = STATE_3;
                break;
            case 4:
                stateInteger = STATE_4;
                break;
            case 5:
                stateInteger = STATE_5;
                break;
            case 6:
                stateInteger = STATE_6;
                break;
            case 7:
                stateInteger = STATE_7;
                break;
            case 8:
                stateInteger = STATE_8;
                break;
            case 9:
                stateInteger = STATE_9;
                break;
            case 10:
                stateInteger = STATE_10;
                break;
            default:
                stateInteger = new Integer(state);
                break;
        }
        stateByNode.put(getKey(node), stateInteger);
    }
    
    public void clear() {
        entries.removeAllElements();
        stateByNode.clear();
    }
    
    @Override
    public String toString() {
        try {
            StringBuffer sb = new StringBuffer("{ ");
            Enumeration e = entries.elements();
            while (e.hasMoreElements()) {
                Object entryObj = e.nextElement();
                String entryStr;
                if (entryObj instanceof String) {
                    entryStr = "String(" + entryObj + ") ";
                } else {
                    Node entryNode = (Node)entryObj;
                    // toXml can throw IOException; the catch below then returns the exception's
                    // text instead of a partial listing.
                    entryStr = "Node(" + entryNode.toXml() + ")[" + stateByNode.get(getKey(entryNode)) + "] ";
                }
                sb.append(entryStr);
            }
            sb.append("}");
            return sb.toString();
        } catch (IOException ex) {
            return ex.toString();
        }
    }
    
}
