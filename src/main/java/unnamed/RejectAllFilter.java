/*
 * Item filter whose accepts method returns false for every index.
 */
package unnamed;

public class RejectAllFilter implements ItemFilter {
    
    @Override
    public boolean accepts(int i) {
        return false;
    }
}
