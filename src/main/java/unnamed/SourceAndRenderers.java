/*
 * Pairs a BitMatrix with a CallbackResult array in final public fields set once by the
 * constructor; getters return the same references.
 */
package unnamed;

public class SourceAndRenderers
{
    public final CallbackResult[] renderers;
    public final BitMatrix source;
    
    public SourceAndRenderers(final BitMatrix source, final CallbackResult[] renderers) {
        this.source = source;
        this.renderers = renderers;
    }
    
    public final BitMatrix getSource() {
        return this.source;
    }
    
    public final CallbackResult[] getRenderers() {
        return this.renderers;
    }
}
