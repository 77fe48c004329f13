package unnamed;

/**
 * Single abstract method, so a lambda or method reference can supply the mapping.
 */
public interface StringMapper {
    String map(String value);
}
