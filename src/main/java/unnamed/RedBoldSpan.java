/*
 * Character style that draws the text it covers in red with simulated bold; the stored fragment
 * does not change how the text is drawn.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.zentevio.apps.yizhouyou.hotel.HotelInternalDetailsRoomInfoFragment;

//设置红色字体
public class RedBoldSpan extends CharacterStyle{

	HotelInternalDetailsRoomInfoFragment fragment;
	
	public RedBoldSpan(HotelInternalDetailsRoomInfoFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void updateDrawState(TextPaint colorspan) {
		// The paint passed in is the one used to draw the spanned text, so these settings apply
		// only to that range.
		colorspan.setColor(Color.RED); //设置颜色
		colorspan.setFakeBoldText(true); //字粗
	}

}
