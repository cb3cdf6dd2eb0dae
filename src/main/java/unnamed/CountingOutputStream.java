/*
 * Buffered stream that adds each array's length to a running count on write(byte[]); bytes written
 * through the other write overloads are not added.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CountingOutputStream extends BufferedOutputStream
{
  private int count = 0;

  public CountingOutputStream(OutputStream out)
  {
    super(out);
  }

  public int getCount()
  {
    return this.count;
  }

  public void write(byte[] b)
    throws IOException
  {
    super.write(b);
    this.count = (b.length + this.count);
  }
}
