package unnamed;

/**
 * Posted when an evaluation was started or submitted, so the evaluation list refreshes its item.
 */
public class EvaluateRefreshEvent {
}
