/*
 * Concrete subclass of WidgetBase with no members of its own.
 */
package unnamed;

public class DefaultWidget extends WidgetBase {
}
