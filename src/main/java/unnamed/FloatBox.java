package unnamed;

/**
 * The rectangle with float type as the left, top, right and bottom fields.
 */
public class FloatBox
{

	/**
	 * the left side of the rectangle
	 */
	float left;

	/**
	 * the top side of the rectangle
	 */
	float top;

	/**
	 * the right side of the rectangle
	 */
	float right;

	/**
	 * the bottom side of the rectangle
	 */
	float bottom;

	/**
	 * Package-private, so only this package creates boxes. All sides start at 0.
	 */
	FloatBox()
	{
	}
}
