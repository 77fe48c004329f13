package unnamed;

/**
 * A subject a teacher answers questions on.
 */
public class AnswerSubjectBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
