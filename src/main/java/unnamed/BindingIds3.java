package unnamed;

/** Data-binding variable ids (see BR). */
public final class BindingIds3 extends BR {
}
