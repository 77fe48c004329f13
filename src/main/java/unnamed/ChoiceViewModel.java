package unnamed;

import com.pelvavex.mini.model.data.SubjectEntity;

/**
 * One option of a quiz question, e.g. "A. 开门见山": the letter goes in the circle (value), the
 * rest is the option text (title). The whole option is what answers hold (key, choice); color is
 * the exercise mode the circle is colored for (0 answering, otherwise checked against the answer).
 */
public final class ChoiceViewModel {
    public final int color;
    public final String choice;
    public final String key;
    public final SubjectEntity subject;

    public ChoiceViewModel(int mode, String choice, SubjectEntity subject) {
        this.color = mode;
        this.choice = choice;
        this.key = choice;
        this.subject = subject;
    }

    public int getColor() {
        return color;
    }

    public String getChoice() {
        return choice;
    }

    public String getKey() {
        return key;
    }

    public SubjectEntity getSubject() {
        return subject;
    }

    public String getValue() {
        int dot = choice.indexOf('.');
        return dot > 0 ? choice.substring(0, dot).trim() : choice;
    }

    public String getTitle() {
        int dot = choice.indexOf('.');
        return dot > 0 ? choice.substring(dot + 1).trim() : choice;
    }
}
