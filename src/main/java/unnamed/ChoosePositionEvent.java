package unnamed;

/**
 * The exam position the user picked: department and position ids and the label shown for it.
 */
public class ChoosePositionEvent {

    public String departmentId;
    public String positionId;
    public String label;

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The name shown for the picked position: its label.
     */
    public String getPositionName() {
        return label;
    }
}
