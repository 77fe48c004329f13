package unnamed;

/** Posted when a feedback was submitted, so the feedback list reloads. */
public final class EventFeedbackCommit {
}
