package unnamed;

/**
 * 选项字母
 */
public class AnswerLetters {
    /**
     * Index 0 is A and index 25 is Z, so an option's position maps directly to its letter.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * The same array object as LETTERS, not a copy.
     */
    public static final String[] OPTION_LABELS = LETTERS;
}
