package unnamed;

/** Holder of the SDK's constants; the open-class page takes its instance. */
public final class AppConstants4 {
    public static final AppConstants4 instance = new AppConstants4();

    private AppConstants4() {
    }
}
