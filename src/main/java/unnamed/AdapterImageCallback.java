/*
 * Delivers an asynchronously loaded bitmap to a list row's photo view, but only while that view is
 * still tagged with the same image URL.
 */
package unnamed;

import android.graphics.Bitmap;

import com.zentevio.apps.international.bean.FIntenrnationalAdapter;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

public class AdapterImageCallback implements ImageUtil.ImageCallback {

	final FIntenrnationalAdapter adapter;
	private final ItemViewHolder2 holder;

	public AdapterImageCallback(FIntenrnationalAdapter adapter, ItemViewHolder2 holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void loadImage(Bitmap res, String imageUrl) {
		// The tag holds the URL last requested for this view, so a result for any other URL is
		// dropped; the tag must be non-null here or toString() throws.
		if (holder.photoView.getTag().toString().equals(imageUrl)) {
			holder.photoView.setImageBitmap(res);
		}
	}

}
