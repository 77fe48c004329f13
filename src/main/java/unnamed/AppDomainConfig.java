package unnamed;

/**
 * Server mode and base urls. BaseApplication.initServerMode stores SERVER_MODE from the manifest
 * meta-data and the base url picked for it; any other mode keeps the base url set here, which
 * starts from the system property "app.base.url" (the stand-in server on 127.0.0.1).
 */
public final class AppDomainConfig {

    private static String serverMode = "";

    private static String baseUrl = System.getProperty("app.base.url", "http://127.0.0.1:8080/");

    private AppDomainConfig() {
    }

    public static String getServerMode() {
        return serverMode;
    }

    public static void setServerMode(String mode) {
        serverMode = mode == null ? "" : mode;
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
    }

    /**
     * Test / Official / PreOfficial, or the local mode name.
     */
    public static String getEnvironment() {
        return serverMode;
    }

    /**
     * Domain of the app's own api and pages.
     */
    public static String getAppDomain() {
        return "Official".equals(serverMode) ? "https://class.example/" : baseUrl;
    }
}
