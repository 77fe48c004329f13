// Stand-in for Android-PickerView 4.x wheel view (com.contrarywind), not served by Maven Central: only the members this app calls.
package com.contrarywind.view;

public class WheelView {
    /** How the lines around the selected item are drawn. */
    public enum DividerType {
        FILL
    }
}
