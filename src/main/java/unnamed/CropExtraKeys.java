/*
 * String keys for crop settings: aspect ratio, maximum output size and an error entry.
 */
package unnamed;

public interface CropExtraKeys {
	public static final String KEY_ASPECT_X = "aspect_x";
	public static final String KEY_ASPECT_Y = "aspect_y";
	public static final String KEY_MAX_X = "max_x";
	public static final String KEY_MAX_Y = "max_y";
	public static final String KEY_ERROR = "error";
}
