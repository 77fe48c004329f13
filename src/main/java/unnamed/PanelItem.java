package unnamed;

/**
 * One switchable input panel of a chat screen (emoji, more …), as PanelChangeListener reports it.
 */
public interface PanelItem {
}
