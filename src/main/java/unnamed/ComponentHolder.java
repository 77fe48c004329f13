/*
 * Keeps seven component fields and creates each one on the first call to its getter, returning
 * that cached instance on later calls. A value assigned directly to a public field is returned
 * unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * Holds lazily created components.
 */
public class ComponentHolder {
    public ComponentFifth fifth;
    public ComponentFourth fourth;
    public ComponentPrimary primary;
    public ComponentSecond second;
    public ComponentSeventh seventh;
    public ComponentSixth sixth;
    public ComponentThird third;

    @NonNull
    public ComponentPrimary getPrimary() {
        if (primary == null) {
            primary = new ComponentPrimary();
        }
        return primary;
    }

    /**
     * Getter names don't follow field names. getSecond fills sixth, getThird fills fourth,
     * getFourth fills second, getFifth fills seventh, getSixth fills fifth and getSeventh fills
     * third, so choose a getter by its return type.
     */
    @NonNull
    public ComponentSixth getSecond() {
        if (sixth == null) {
            sixth = new ComponentSixth();
        }
        return sixth;
    }

    @NonNull
    public ComponentFourth getThird() {
        if (fourth == null) {
            fourth = new ComponentFourth();
        }
        return fourth;
    }

    @NonNull
    public ComponentSecond getFourth() {
        if (second == null) {
            second = new ComponentSecond();
        }
        return second;
    }

    @NonNull
    public ComponentSeventh getFifth() {
        if (seventh == null) {
            seventh = new ComponentSeventh();
        }
        return seventh;
    }

    @NonNull
    public ComponentFifth getSixth() {
        if (fifth == null) {
            fifth = new ComponentFifth();
        }
        return fifth;
    }

    @NonNull
    public ComponentThird getSeventh() {
        if (third == null) {
            third = new ComponentThird();
        }
        return third;
    }
}
