package unnamed;

/**
 * The live room laid itself out again; carries the room mode and the jinmai flag at that moment.
 */
public class RoomOrientationEvent {
    public String mode;
    public String isJinMai;

    public RoomOrientationEvent(String mode, String isJinMai) {
        this.mode = mode;
        this.isJinMai = isJinMai;
    }

    public String getMode() {
        return mode;
    }

    public String getIsJinMai() {
        return isJinMai;
    }
}
