/*
 * Concrete subclass that adds nothing, so all behavior comes from BaseCodePrefixFormat.
 */
package unnamed;

public final class DefaultCodePrefixFormat extends BaseCodePrefixFormat {
}
