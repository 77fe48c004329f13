package unnamed;

public class RoomChecker implements RoomCondition {

  @Override
  public boolean hasRoom(LayoutHelper helper) {
    // Uses <, so a count equal to capacity has no room left.
    return helper.getCurrentCount() < helper.getCapacity();
  }

}
