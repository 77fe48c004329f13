// Stand-in for Fragmentation (me.yokeyword.fragmentation), not served by Maven Central: only the members this app calls.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/** A fragment's delegate: gives the activity it is attached to. */
public class SupportFragmentDelegate {
    private final Fragment fragment;

    public SupportFragmentDelegate(Fragment fragment) {
        this.fragment = fragment;
    }

    public FragmentActivity getActivity() {
        return fragment.getActivity();
    }
}
