// Stand-in for Android-PickerView 4.x wheel view (com.contrarywind), not served by Maven Central: only the members this app calls.
package com.contrarywind.interfaces;

/** An item that gives the text a picker wheel shows for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
