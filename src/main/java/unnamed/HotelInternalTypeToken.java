/*
 * Gson TypeToken whose getType() yields List<InternalHotel>, used by HotelListCallback to parse
 * the hotels array.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotel;

import java.util.List;

class HotelInternalTypeToken extends TypeToken<List<InternalHotel>> {

	final HotelListCallback owner;

	HotelInternalTypeToken(HotelListCallback owner) {
		super();
		this.owner = owner;
	}
	
}
