package unnamed;

/**
 * 可设置进度的控件。
 */
public interface ProgressControl extends ScalableView {
	/**
	 * 设置当前进度。
	 *
	 * @param position 新的进度
	 */
	void setProgress(float position);

	/**
	 * 获取当前进度。
	 *
	 * @return 当前进度
	 */
	float getProgress();
}
