/*
 * Empty interface carrying JSR-305's ParametersAreNonnullByDefault, which treats parameters in its
 * scope as non-null by default.
 */
package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonNullByDefault {}
