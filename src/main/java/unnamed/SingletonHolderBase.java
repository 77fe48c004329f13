package unnamed;

/**
 * Shared instance, created when the holder class is first used.
 */
public class SingletonHolderBase extends BaseComponent {
    public static SingletonHolderBase getInstance () {
        return InstanceHolder.getInstance();
    }

    public SingletonHolderBase() {
    }

    /**
     * The JVM initializes this class only once, on first use, so INSTANCE is created once without
     * any explicit locking.
     */
    public static class InstanceHolder {
        public static final SingletonHolderBase INSTANCE = new SingletonHolderBase();

        public static SingletonHolderBase getInstance() {
            return INSTANCE;
        }
    }

}
