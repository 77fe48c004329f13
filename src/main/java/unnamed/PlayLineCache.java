package unnamed;

/**
 * The same line store as {@link HostConfig}, under the name M3u8VideoLoader uses.
 */
public class PlayLineCache extends HostConfig {
}
