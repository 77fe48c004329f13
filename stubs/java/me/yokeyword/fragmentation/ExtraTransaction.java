// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

/** Extra options of the next fragment transaction; this app only passes it on. */
public abstract class ExtraTransaction {
}
