/*
 * Immutable value that holds the pieces of a VIN alongside the full string. It registers with its
 * base class as ParsedResultType.VIN, and a() formats the pieces into a two-line display text.
 */
package unnamed;

import com.sobot.chat.widget.zxing.client.result.ParsedResultType;

/**
 * Parsed result of a vehicle identification number (VIN).
 */
public final class VinParsedResult extends jp4 {

  public final String wmi;
  public final String vehicleSpec;
  public final String manufacturer;
  public final String model;
  public final String plant;
  public final String serialNumber;
  public final int sequence;
  public final char checkChar;
  public final String fullVin;

  /**
   * Argument order differs from field order: manufacturer and model come before vehicleSpec, so
   * callers must follow this signature, not the field list.
   */
  public VinParsedResult(String wmi,
                         String manufacturer,
                         String model,
                         String vehicleSpec,
                         String plant,
                         String serialNumber,
                         int sequence,
                         char checkChar,
                         String fullVin) {
    super(ParsedResultType.VIN);
    this.wmi = wmi;
    this.manufacturer = manufacturer;
    this.model = model;
    this.vehicleSpec = vehicleSpec;
    this.plant = plant;
    this.serialNumber = serialNumber;
    this.sequence = sequence;
    this.checkChar = checkChar;
    this.fullVin = fullVin;
  }

  public String getManufacturer() {
    return manufacturer;
  }

  public String getModel() {
    return model;
  }

  public String getVehicleSpec() {
    return vehicleSpec;
  }

  public String getPlant() {
    return plant;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public int getSequence() {
    return sequence;
  }

  public char getCheckChar() {
    return checkChar;
  }

  public String getFullVin() {
    return fullVin;
  }

  public String getWmi() {
    return wmi;
  }

  @Override
  public String a() {
    // Builds two lines: manufacturer, model and spec, then plant, sequence, check character and
    // full VIN. Only plant is skipped when null; other null strings print as "null". For example,
    // M, X, S, a null plant, 5, '7' and V give "M X S", a newline, "5 7 V" and a newline. 50 is
    // only the initial capacity.
    StringBuilder result = new StringBuilder(50);
    result.append(manufacturer).append(' ');
    result.append(model).append(' ');
    result.append(vehicleSpec).append('\n');
    if (plant != null) {
      result.append(plant).append(' ');
    }
    result.append(sequence).append(' ');
    result.append(checkChar).append(' ');
    result.append(fullVin).append('\n');
    return result.toString();
  }

}
