/*
 * Activity shown as a confirmation dialog for one product. It reads a ProductMode from the "map"
 * extra and the title from the "title" extra. The OK button opens SPECWebViewActivity with a
 * detail-page URL built from the product's id, name, group id and unit price, and both buttons
 * close the dialog.
 */
package com.zentevio.apps.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.bean.ProductMode;

/**
 * 首页精品产品已抢光时的询问框：确定后仍打开产品详情
 */
public class CommonDialog extends Activity implements View.OnClickListener {
	private ProductMode mode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_dialog);
		mode = (ProductMode) getIntent().getSerializableExtra("map");
		((TextView) findViewById(R.id.dialog_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.dialog_ok).setOnClickListener(this);
		findViewById(R.id.dialog_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dialog_ok) {
			Intent intent = new Intent(this, SPECWebViewActivity.class);
			// mode must be non-null here; it is the "map" extra read in onCreate.
			intent.putExtra("URL", "http://htm.tours.example/html/holiday/hld.html" + "?productId=" + mode.id
					+ "&productName=" + mode.productName + "&groupId=" + mode.groupId + "&unitPrice=" + mode.unitPrice);
			intent.putExtra("TITLE", "产品详情");
			intent.putExtra("flag", "spec");
			intent.putExtra("flag1", "spec");
			startActivity(intent);
		}
		// Runs for both buttons, so the dialog closes whether or not the detail page was opened.
		finish();
	}
}
