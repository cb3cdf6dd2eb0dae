/*
 * Receives asynchronously loaded city icons for GetCitysAdapter rows.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import com.zentevio.apps.home.bean.GetCitysAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

public class CityImageCallback implements ImageUtil.ImageCallback {
	final GetCitysAdapter adapter;
	private final CityViewHolder holder;

	public CityImageCallback(GetCitysAdapter adapter, CityViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void loadImage(Bitmap bitmap, String url) {
		// The bitmap is applied only while the ImageView's tag still equals the requested URL. A
		// recycled row that now shows another city has a different tag and keeps its own image.
		if (holder.iconImage.getTag().toString().equals(url)) {
			holder.iconImage.setImageBitmap(bitmap);
		}
		Log.i("no", "--->no");
	}
}
