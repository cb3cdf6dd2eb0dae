/*
 * Abstract holder that pairs a public byte array with a separately kept length.
 */
package unnamed;

public abstract class BinaryPayload
{
  public byte[] data;
  public int length;

  BinaryPayload()
  {
  }
}
