package unnamed;

/**
 * The loading steps shown over the player while a video is prepared. create appends a message to
 * a step, makes it the last step shown, and returns this instance as the event to post.
 */
public class PlayStatusFactory {
    public String[] steps = {"获取视频信息", "下载视频文件", "准备播放"};
    public int stepIndex;

    public PlayStatusFactory create(int status, String msg) {
        steps[status] = steps[status] + msg;
        stepIndex = status;
        return this;
    }

    public String[] getSteps() {
        return steps;
    }

    public int getStepIndex() {
        return stepIndex;
    }
}
