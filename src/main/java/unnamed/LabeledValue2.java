/*
 * Pairs the int held by IntValueHolder3 with a label and an optional second int.
 */
package unnamed;

/**
 * Represents an object associated with a label.
 */

public final class LabeledValue2 extends IntValueHolder3 {

  public final String label;
  /**
   * True only when the three-argument constructor supplied value2; otherwise value2 stays 0.
   */
  public final boolean flag;
  public final int value2;

  public LabeledValue2(int intValue, String label) {
    super(intValue);
    this.label = label;
    flag = false;
    value2 = 0;
  }

  public LabeledValue2(int intValue, String label, int value2) {
    super(intValue);
    flag = true;
    this.value2 = value2;
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public int getValue2() {
    return value2;
  }

  public boolean getFlag() {
    return flag;
  }

}
