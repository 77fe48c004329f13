package unnamed;

/**
 * Only copies the constructor argument into the inherited enabled field.
 */
public class FlagHolder extends ToggleState {

    public FlagHolder(boolean state) {
        enabled = state;
    }

}
