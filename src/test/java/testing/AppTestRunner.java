package testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import server.StandInServer;

/**
 * Robolectric with the stand-in server: starts it once, in-process, and points the app at it
 * (AppDomainConfig reads -Dapp.base.url) before any Application is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        try {
            System.setProperty("app.base.url", StandInServer.start());
        } catch (java.io.IOException e) {
            throw new InitializationError(e);
        }
    }

    /**
     * Tests see the running server's own classes (and its Gson), not a sandbox copy with empty state. The
     * whiteboard (WhiteBoardView) is instrumented: its native library load and its natives become no-ops.
     */
    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("server").doNotAcquirePackage("com.google.gson")
                .addInstrumentedPackage("com.pelvavex.offcnwhiteboard").build();
    }

}
