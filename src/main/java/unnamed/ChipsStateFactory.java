/*
 * Supplies ChipsState through a shared singleton; get and the static createChipsState both build a
 * fresh ChipsState on every call.
 */
package unnamed;

public final class ChipsStateFactory implements InjectProvider<ChipsState> {
    public static final ChipsStateFactory INSTANCE = new ChipsStateFactory();

    public static ChipsStateFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ChipsState get() {
        return new ChipsState();
    }

    public static ChipsState createChipsState() {
        return new ChipsState();
    }
}
