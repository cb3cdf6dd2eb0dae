/*
 * Lists all images of one room in a vertical container, taking the room name and an ArrayList of
 * image addresses from the launching intent.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.util.ArrayList;

import unnamed.DomesticHotelRoomPictureImageCallback;

/**
 * 国内酒店房型图片：extra name（房型名）、images（图片地址）
 */
public class DomesticHotelRoomPictureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.domestic_hotel_room_picture);
		((TextView) findViewById(R.id.room_picture_name)).setText(getIntent().getStringExtra("name"));
		ArrayList<String> images = getIntent().getStringArrayListExtra("images");
		LinearLayout container = (LinearLayout) findViewById(R.id.room_picture_container);
		// With no images extra, the count text keeps its layout value and the container stays
		// empty.
		if (images != null) {
			((TextView) findViewById(R.id.tv_picturenum)).setText("共" + images.size() + "张");
			// Each ImageView is added to the container before its load starts, so the on-screen
			// order follows the list order. Three addresses, for example, give "共3张" and three
			// images.
			for (String url : images) {
				ImageView image = new ImageView(this);
				container.addView(image);
				ImageUtil.setThumbnailView(url, image, this, new DomesticHotelRoomPictureImageCallback(this, image), false,
						R.drawable.hotel_default_bg);
			}
		}
		findViewById(R.id.room_picture_back).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
