package unnamed;

/**
 * Posted when the answer editor pages should close and the answer lists refresh.
 */
public class CloseEditorPageEvent {
}
