package unnamed;

/**
 * The framework's global options, gathered from the modules' ConfigModule.applyOptions.
 */
public class GlobalConfigModule {

    public static class Builder {
    }
}
