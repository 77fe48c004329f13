package unnamed;

public class DialogStyles {

    /**
     * Theme of the easy list dialogs: a dialog window without a title.
     */
    public static int dialogTheme() {
        return android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar;
    }
}
