package unnamed;

/** A host page of a products view (see MoreProductView). */
public interface CommunicationCallback extends MoreProductView {
}
