package unnamed;

/**
 * Work done once at start-up, before any screen: the video player used by the feed.
 */
public final class StartupTask implements Runnable {

    @Override
    public void run() {
        new VideoPlayerInitializer().init();
    }
}
