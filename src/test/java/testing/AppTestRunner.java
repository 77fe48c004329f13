package testing;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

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
}
