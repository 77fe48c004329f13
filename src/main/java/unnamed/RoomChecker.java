package unnamed;

public class RoomChecker implements RoomCondition {

  @Override
  public boolean hasRoom(LayoutHelper helper) {
    // Uses <=, so a count equal to capacity still counts as having room.
    return helper.getCurrentCount() <= helper.getCapacity();
  }

}
