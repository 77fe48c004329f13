package unnamed;

/**
 * 答疑科目
 */
public class SubjectBean {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
