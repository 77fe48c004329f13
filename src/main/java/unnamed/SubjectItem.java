/*
 * Holds one subject entry's level, zero-based position and entity, plus a display label and a
 * locked flag. Both are derived at construction and can later be replaced through setters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.pelvavex.mini.model.data.SubjectEntity;

import org.jetbrains.annotations.NotNull;

public final class SubjectItem {
    public final int level;
    public final int position;
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.mini.model.data.SubjectEntity subject;
    @org.jetbrains.annotations.NotNull()
    public java.lang.String label;
    public boolean isLocked;
    
    public SubjectItem(int level, int position, @org.jetbrains.annotations.NotNull()
    com.pelvavex.mini.model.data.SubjectEntity subjectEntity) {
        super();
        this.level = level;
        this.position = position;
        this.subject = subjectEntity;
        // The label is the one-based position as text: position 0 gives "1", and position 4 gives
        // "5".
        this.label = "" + (this.position + 1);
        // Only level-1 items whose subject's isTrue() returns -1 start locked; every other level
        // starts unlocked.
        this.isLocked = this.level == 1 && this.subject.isTrue() == -1;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLabel() {
        return label;
    }
    
    public final int getLevel() {
        return level;
    }
    
    public final int getPosition() {
        return position;
    }
    
    @org.jetbrains.annotations.NotNull()
    public final com.pelvavex.mini.model.data.SubjectEntity getSubject() {
        return subject;
    }
    
    public final boolean isLocked() {
        return isLocked;
    }
    
    public final void setLabel(@org.jetbrains.annotations.NotNull()
    java.lang.String label) {
        this.label = label;
    }
    
    public final void setLocked(boolean locked) {
        this.isLocked = locked;
    }
    
    // Replaces the arguments flagged in defaultsMask with their default value 0
    public SubjectItem(int level, int position, SubjectEntity subjectEntity, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask zeroes level and bit 2 zeroes position. So mask 3 builds an item at
        // level 0 and position 0, labelled "1" and unlocked.
        this((defaultsMask & 1) != 0 ? 0 : level, (defaultsMask & 2) != 0 ? 0 : position, subjectEntity);
    }
}
