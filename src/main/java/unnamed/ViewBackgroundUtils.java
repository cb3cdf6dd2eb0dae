/*
 * Static helper that sets a view's background through setBackgroundDrawable; the package-private
 * constructor keeps outside code from instantiating it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBackgroundUtils {
    ViewBackgroundUtils() {
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackgroundDrawable(drawable);
    }
}
