// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation.anim;

/** Fragment transition animations; this app only passes the type around. */
public class FragmentAnimator {
}
