/*
 * Shows a title and a vertical column of images from the intent's name and list extras, with a
 * back button that finishes the activity. A cancelable progress dialog opens before the loads
 * start. PictureBrowserHandler reaches that dialog through the static accessor.
 */
package com.zentevio.apps.yizhouyou.common;

import java.util.ArrayList;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import unnamed.PictureBrowserHandler;
import unnamed.PictureImageCallback;

/**
 * 图片浏览：extras name（标题）、list（图片地址）、from（来源：scenic / hotel）
 */
public class PictureBrowserActivity extends Activity implements View.OnClickListener {

	private ProgressDialog progressDialog;
	/**
	 * Receives message 0 once every load has been started.
	 */
	private Handler handler = new PictureBrowserHandler(this);

	public static ProgressDialog getProgressDialog(PictureBrowserActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_browser);
		((TextView) findViewById(R.id.picture_browser_title)).setText(getIntent().getStringExtra("name"));
		findViewById(R.id.picture_browser_back).setOnClickListener(this);

		// A missing list counts as zero images: the count text shows 0, and neither the dialog nor
		// any load starts.
		ArrayList<String> list = getIntent().getStringArrayListExtra("list");
		LinearLayout container = (LinearLayout) findViewById(R.id.picture_browser_container);
		((TextView) findViewById(R.id.picture_browser_count)).setText(String.format(
				getResources().getString(R.string.scenic_pic_num), list == null ? 0 : list.size()));
		if (list != null && list.size() > 0) {
			progressDialog = ProgressDialog.show(this, null, "图片加载中…", true, true);
			for (String url : list) {
				ImageView imageView = new ImageView(this);
				imageView.setAdjustViewBounds(true);
				// Each image view is added before its load begins, so images appear in list order
				// whatever order they finish in.
				container.addView(imageView);
				ImageUtil.setThumbnailView(url, imageView, this, new PictureImageCallback(this, imageView), false,
						R.drawable.default_img03);
			}
			// Sent after the loop, so the handler runs only once every load has been started.
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.picture_browser_back) {
			finish();
		}
	}
}
