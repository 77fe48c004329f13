package unnamed;

/** Set by the products view as other of a communication (see ProductForSearch). */
public interface OtherCallback extends ProductForSearch {
}
