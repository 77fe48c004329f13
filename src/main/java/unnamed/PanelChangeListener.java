package unnamed;

/**
 * Told which input the chat screen shows: the keyboard, nothing, or a panel.
 */
public interface PanelChangeListener {
	void onKeyboard();

	void onNone();

	void onPanel(PanelItem panel);

	void onPanelSizeChange(PanelItem panel, boolean portrait, int oldWidth, int oldHeight, int width, int height);
}
