/*
 * Reports whether an su binary exists in any of six binary directories. The answer is cached in a
 * static field, so once a check has finished, later calls return it without touching the file
 * system.
 */
package unnamed;

import java.io.File;

public class RootDetector
{
  // cached result: -1 not checked yet, 0 not rooted, 1 rooted
  private static int rootState = -1;

  public static boolean isRooted()
  {
    boolean bool = true;
    if (rootState != 1)
    {
      if (rootState == 0)
      {
        bool = false;
      }
      else
      {
        String[] arrayOfString = { "/bin", "/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/" };
        int i = 0;
        try
        {
          for (; i < arrayOfString.length; i++)
          {
            // Each path is the directory name plus "su", e.g. /system/xbin/su, and the first one
            // found ends the search.
            File localFile = new File(arrayOfString[i] + "su");
            if ((localFile != null) && (localFile.exists()))
            {
              rootState = 1;
              return bool;
            }
          }
        }
        catch (Exception localException)
        {
          // a failed check counts as not rooted
        }
        rootState = 0;
        bool = false;
      }
    }
    return bool;
  }
}
