/*
 * Character style that paints the spanned text in the color passed to the constructor; it changes
 * nothing but the paint color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.zentevio.apps.unitest.HotelInternalRoomInfo;

public class RoomInfoColorSpan extends CharacterStyle {
	final HotelInternalRoomInfo activity;
	private final int color;
	
	public RoomInfoColorSpan(HotelInternalRoomInfo theActivity, int theColor) {
		activity = theActivity;
		color = theColor;
	}
	
	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setColor(this.color);
	}
}
