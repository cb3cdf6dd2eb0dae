/*
 * Output stream wrapper whose write, flush and close never throw IOException. Each call goes to
 * the wrapped stream, and any IOException is caught and passed on by calling f$a.a with the owner
 * and true. Callers get no exception, so that call is the only trace of a failed operation.
 */
package unnamed;

import com.amap.api.a.a.f$a;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 写入出错时给所属对象置错误标记的输出流
 */
public class FlaggingOutputStream extends FilterOutputStream
{
  final f$a owner;

  /**
   * The AccessTag argument is not stored; this public constructor just delegates to the private
   * one.
   */
  public FlaggingOutputStream(f$a owner, OutputStream stream, AccessTag tag)
  {
    this(owner, stream);
  }

  private FlaggingOutputStream(f$a owner, OutputStream stream)
  {
    super(stream);
    this.owner = owner;
  }

  @Override
  public void write(int paramInt)
  {
    try
    {
      this.out.write(paramInt);
    }
    catch (IOException e)
    {
      f$a.a(this.owner, true);
    }
  }

  @Override
  public void write(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
  {
    try
    {
      // The whole array range is forwarded in one call instead of FilterOutputStream's default
      // byte-by-byte writing.
      this.out.write(paramArrayOfByte, paramInt1, paramInt2);
    }
    catch (IOException e)
    {
      f$a.a(this.owner, true);
    }
  }

  @Override
  public void close()
  {
    try
    {
      this.out.close();
    }
    catch (IOException e)
    {
      f$a.a(this.owner, true);
    }
  }

  @Override
  public void flush()
  {
    try
    {
      this.out.flush();
    }
    catch (IOException e)
    {
      f$a.a(this.owner, true);
    }
  }
}
