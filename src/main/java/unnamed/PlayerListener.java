package unnamed;

/**
 * Callbacks over one playback's lifecycle, from start through progress to stop or error.
 */
public interface PlayerListener {
    /**
     * 播放开始
     */
    public void onStart();

    /**
     * 播放过程中
     * @param progress 当前进度
     */
    public void onProgress(int progress);

    /**
     * 播放暂停
     */
    public void onPause();

    /**
     * 播放停止
     */
    public void onStop();

    /**
     * 播放出现错误
     */
    public void onError();
}
