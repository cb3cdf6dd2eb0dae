/*
 * Click listener that closes the picture popup it was created with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.yizhouyou.hotel.PicturePopupWindow;

public class PicturePopupDismissListener implements View.OnClickListener {

	PicturePopupWindow window;

	public PicturePopupDismissListener(PicturePopupWindow w) {
		window = w;
	}

	@Override
	public void onClick(View v) {
		window.dismiss();
	}

}
