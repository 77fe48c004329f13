package unnamed;

/**
 * Pairs a label string with a selected flag. The label has a setter, while selected is set only by
 * the constructor or through the public field.
 */
public class SelectableLabel {
    public String label;
    public boolean selected;

    public SelectableLabel(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getLabel() {
        return label;
    }
}
