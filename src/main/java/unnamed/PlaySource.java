/*
 * Static holder for the play entry source, written through setType.
 */
package unnamed;

/**
 * 播放的入口来源（3：学习主页的继续学习）
 */
public final class PlaySource {
    private static int type;

    private PlaySource() {
    }

    public static void setType(int playType) {
        type = playType;
    }

}
