package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Counts bytes passed to write(byte[]), including bytes still held in the buffer.
 */
public class CountingOutputStream extends BufferedOutputStream
{
  private int count = 0;

  public CountingOutputStream(OutputStream paramOutputStream)
  {
    super(paramOutputStream);
  }

  public int getCount()
  {
    return this.count;
  }

  public void write(byte[] paramArrayOfByte)
    throws IOException
  {
    super.write(paramArrayOfByte);
    this.count = (paramArrayOfByte.length + this.count);
  }
}
