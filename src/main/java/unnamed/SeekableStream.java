/*
 * Contract for getting or setting a stream position and reading its total size; each method may
 * throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface SeekableStream
{
  public void setPosition(long position) throws IOException;
  
  public long getPosition() throws IOException;
  
  public long size() throws IOException;
}
