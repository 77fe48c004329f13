package unnamed;

public class ThemeUtils {

    /**
     * Theme of the easy common and loading dialogs: a dialog window without a title.
     */
    public static int getDialogTheme() {
        return android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
    }
}
