/*
 * Holds three TripleElement values taken from the first three slots of an array; an array with
 * fewer than three entries makes construction throw.
 */
package unnamed;

public final class KvTriple {
    public final TripleElement first;
    public final TripleElement second;
    public final TripleElement third;

    public KvTriple(TripleElement[] kvArray) {
        this.first = kvArray[0];
        this.second = kvArray[1];
        this.third = kvArray[2];
    }

    public TripleElement getFirst() {
        return this.first;
    }

    public TripleElement getSecond() {
        return this.second;
    }

    public TripleElement getThird() {
        return this.third;
    }
}
