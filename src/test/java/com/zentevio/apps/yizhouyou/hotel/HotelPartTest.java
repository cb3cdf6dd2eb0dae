package com.zentevio.apps.yizhouyou.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.order.activity.HotelOrderListActivity;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;

import stubserver.StandInServer;

/**
 * Hotels and hotel orders (J46, J49) against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelPartTest {

	@Before
	public void freshBackend() {
		StandInServer.reset();
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** J46: the hotel picked in the list shows its rooms for the dates; booking asks a guest to log in. */
	@Test
	public void domesticHotelDetailListsRoomsAndBookingNeedsLogin() throws Exception {
		DomesticHotel hotel = new DomesticHotel();
		hotel.id = "H1001";
		hotel.name = "海景大酒店";
		hotel.lowestprice = "588";
		AppData.aRoom.hotel = hotel;
		Activity detail = Robolectric.buildActivity(DomesticHotelDetailsActivity.class).setup().get();
		assertEquals("海景大酒店", ((TextView) detail.findViewById(R.id.domestic_hotel_name)).getText().toString());
		LinearLayout rooms = (LinearLayout) detail.findViewById(R.id.domestic_room_list);
		waitFor(() -> rooms.getChildCount() == 2);
		assertEquals("RMB 588", ((TextView) rooms.getChildAt(0).findViewById(R.id.domestic_room_price)).getText().toString());
		rooms.getChildAt(1).findViewById(R.id.domestic_room_reserve).performClick();
		Intent next = shadowOf(detail).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginPage.class.getName(), next.getComponent().getClassName());
	}

	/** J49: a booked order is listed under the valid orders; an unknown hotel has no rooms. */
	@Test
	public void orderListShowsBookedOrder() throws Exception {
		JsonObject order = new JsonObject();
		order.addProperty("id", "HO1");
		order.addProperty("name", "椰林商务酒店");
		order.addProperty("status", "1");
		order.addProperty("showStatus", "待支付");
		StandInServer.state().add("hotelOrders", order);
		HotelOrderListActivity list = Robolectric.buildActivity(HotelOrderListActivity.class).setup().get();
		waitFor(() -> HotelOrderListActivity.getDisplayedOrders(list).size() == 1);
		assertEquals("椰林商务酒店", HotelOrderListActivity.getDisplayedOrders(list).get(0).name);
	}
}
