package start;

import android.app.Application;

import org.robolectric.annotation.Config;

/** The start harness with a plain Application, for screens to try while the manifest's App is not in the build. */
@Config(application = Application.class)
public class StartPlain extends StartApp {
}
