/*
 * Empty subclass; every member comes from the inherited Kotlin sequences class.
 */
package unnamed;

import kotlin.sequences.SequencesKt___SequencesKt;

public final class SequenceHelper extends SequencesKt___SequencesKt {
}
