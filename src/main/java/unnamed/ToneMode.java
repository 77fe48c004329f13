/*
 * Three shared tone-mode instances, each identified by a name string. The class does not override
 * equals, so instances compare by identity, and setName can also rename the shared constants.
 */
package unnamed;

public class ToneMode {
    public static final ToneMode TONE_NUMBER = new ToneMode("WITH_TONE_NUMBER");
    public static final ToneMode NO_TONE = new ToneMode("WITHOUT_TONE");
    public static final ToneMode TONE_MARK = new ToneMode("WITH_TONE_MARK");
    public String name;

    public ToneMode(String name) {
        this.setName(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
