/*
 * Shows an AlertDialog of strings through a shared instance that is created on first use. A tap
 * reports the style argument as section, the row index and a string: the plain list reports the
 * row text, while the phone list shows name and phone and reports only the phone.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.dalrotia.cp_map.GeneralPhone;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog listing choices (map apps, phone numbers); the tapped one goes to the listener.
 */
public class ListPickerDialog {
    private static ListPickerDialog instance;
    /**
     * These constants are meant for the style argument; neither show method checks it, and it is
     * simply echoed back to the listener as section.
     */
    public final int phoneStyle = 1;
    public final int mapStyle = 2;

    public interface OnItemSelectedListener {
        void onItem(int section, int position, String item);
    }

    public static synchronized ListPickerDialog getInstance() {
        if (instance == null) {
            instance = new ListPickerDialog();
        }
        return instance;
    }

    public void showList(Context context, String title, int style, boolean cancelable, List<String> items, OnItemSelectedListener listener) {
        // A null list gives an empty dialog. The array is captured, so the tap handler reads the
        // same items that were shown.
        final String[] array = items == null ? new String[0] : items.toArray(new String[0]);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(array, (dialog, which) -> listener.onItem(style, which, array[which]))
                .show();
    }

    /** Rows read "name phone"; the listener gets the phone. */
    public void showGeneralPhoneList(Context context, String title, int style, boolean cancelable, List<GeneralPhone> phones, OnItemSelectedListener listener) {
        final List<String> rows = new ArrayList<>();
        // The numbers are kept at the same indices as the rows, so the tapped row index picks its
        // phone: row "Desk 123" at index 0 reports "123".
        final List<String> numbers = new ArrayList<>();
        if (phones != null) {
            for (GeneralPhone p : phones) {
                rows.add(p.name + " " + p.phone);
                numbers.add(p.phone);
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setItems(rows.toArray(new String[0]), (dialog, which) -> listener.onItem(style, which, numbers.get(which)))
                .show();
    }
}
