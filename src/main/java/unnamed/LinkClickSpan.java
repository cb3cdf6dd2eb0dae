/*
 * Character style that paints the spanned text in the color passed to the constructor; it changes
 * only the paint color.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.zentevio.apps.unitest.HotelInternalOrderComplete;

public class LinkClickSpan extends CharacterStyle {
	final HotelInternalOrderComplete activity;
	private final int color;
	
	public LinkClickSpan(HotelInternalOrderComplete theActivity, int theColor) {
		activity = theActivity;
		color = theColor;
	}
	
	@Override
	public void updateDrawState(TextPaint paint) {
		paint.setColor(this.color);
	}
}
