/*
 * Parses a frame header from a byte buffer into type, flags, version and length fields, each
 * exposed through a getter.
 */
package unnamed;

public class FrameHeader extends ec5
{
  public static final int HEADER_SIZE = 7;
  public byte flagsByte;
  public int length;
  public byte typeByte;
  public byte versionByte;

  /**
   * buffer needs the three leading bytes plus what ByteUtils.readInt reads from offset 3. The
   * fields start at zero, so each OR simply stores the byte as read.
   */
  public FrameHeader(ec5 parent, byte[] buffer)
  {
    super(parent);
    this.typeByte |= (byte)(buffer[0] & 0xFF);
    this.flagsByte |= (byte)(buffer[1] & 0xFF);
    this.versionByte |= (byte)(buffer[2] & 0xFF);
    this.length = ByteUtils.readInt(buffer, 3);
  }

  public int getLength()
  {
    return this.length;
  }

  public byte getType()
  {
    return this.typeByte;
  }

  public byte getVersion()
  {
    return this.versionByte;
  }

  public byte getFlags()
  {
    return this.flagsByte;
  }
}
