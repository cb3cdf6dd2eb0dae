package unnamed;

/**
 * Super codePoint util
 */
public class SurrogateUtil {

  /**
   * This value of the smallest codePoint.
   */
  public static final int     minCodePoint     = 65536;

  /**
   * This value of the largest codePoint.
   */
  public static final int     maxCodePoint     = 1114111;

  /**
   * Constructor disabled.
   * 
   */
  private SurrogateUtil() {
  }

  /**
   * Check codePoint
   */
  public static boolean isSupplementary(int codePoint) {
    // The range 65536 to 1114111 covers the code points outside the Basic Multilingual Plane.
    return (codePoint >= minCodePoint && codePoint <= maxCodePoint);
  }

  /**
   * char by the high/leading surrogate.
   */
  public static char highSurrogate(int codePoint) {
    assert isSupplementary(codePoint);
    // Example: 0x1F600 - 0x10000 = 0xF600, and 0xF600 >> 10 = 0x3D, which gives 0xD83D. The assert
    // only runs when assertions are enabled.
    return (char) (0xd800 | ((codePoint - minCodePoint) >> 10 & 0x3ff));
  }

  /**
   * Return char by the low/trailing surrogate of a Unicode cp
   */
  public static char lowSurrogate(int codePoint) {
    assert isSupplementary(codePoint);
    // Example: 0x1F600 & 0x3FF = 0x200, which gives 0xDE00. Subtracting 65536 is not needed here
    // because it does not change the low ten bits.
    return (char) ((codePoint & 0x3ff) | 56320);
  }
}
