/*
 * An immutable pairing of a Session with a list of CallbackResult arrays. The list reference is
 * stored as given and returned by getSegments.
 */
package unnamed;

import java.util.List;

public final class SessionSegments {
  public final Session session;
  public final List<CallbackResult[]> segments;

  public SessionSegments(Session session, List<CallbackResult[]> segments) {
    this.session = session;
    this.segments = segments;
  }

  public Session getSession() {
    return session;
  }

  public List<CallbackResult[]> getSegments() {
    return segments;
  }
}
