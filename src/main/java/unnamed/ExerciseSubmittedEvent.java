package unnamed;

/**
 * 练习已提交
 */
public class ExerciseSubmittedEvent {
}
