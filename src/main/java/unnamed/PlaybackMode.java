/*
 * Fixed set of playback modes, each pairing a code with seek and pause permissions.
 */
package unnamed;

/**
 * 播放的模式
 */
public class PlaybackMode {

    public static final PlaybackMode DEFAULT = new PlaybackMode(0, true, false);

    @Deprecated
    public static final PlaybackMode LEGACY = new PlaybackMode(1, true, true);

    public static final PlaybackMode SINGLE = new PlaybackMode(2, false, false);

    public static final PlaybackMode MULTI = new PlaybackMode(3, true, false);

    public static final PlaybackMode ALTERNATE = new PlaybackMode(4, true, false);

    /**
     * Listed in code order, so VALUES[i].code equals i for these five; only LEGACY allows pausing
     * and only SINGLE forbids seeking.
     */
    public static final PlaybackMode[] VALUES = {
            DEFAULT,
            LEGACY,
            SINGLE,
            MULTI,
            ALTERNATE
    };

    /**
     * 模式编号
     */
    public final int code;

    /**
     * 是否可以快进和快退
     */
    public final boolean seekable;

    /**
     * 是否可以暂停
     */
    public final boolean pausable;

    /**
     * Public, so modes outside VALUES can be made; nothing checks whether a code is already taken.
     */
    public PlaybackMode(int code, boolean seekable, boolean pausable) {
        this.code = code;
        this.seekable = seekable;
        this.pausable = pausable;
    }
}
