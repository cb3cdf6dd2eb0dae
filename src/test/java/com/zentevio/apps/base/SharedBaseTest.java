/*
 * Checks FlightDB's airport, city, country and meal lookups over the imported database in two
 * saved languages. Also checks how JsonUtil.json2RB handles a valid code, partial data and text
 * that is not JSON.
 */
package com.zentevio.apps.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.zentevio.apps.member.bean.GbsUserBean;
import com.zentevio.apps.member.bean.MemberResponse;
import com.zentevio.apps.member.bean.OrderBean;
import com.zentevio.apps.member.utils.JsonUtil;
import com.zentevio.apps.schedule.bean.City;
import com.zentevio.apps.traveltools.utils.MySQLiteOpenHelper;
import com.zentevio.apps.utils.FlightDB;
import com.zentevio.apps.utils.LocaleUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared base through the first commit's classes that use it: the flight database and
 * the member JSON parser.
 */
@RunWith(AppTestRunner.class)
public class SharedBaseTest {

	private final Application app = RuntimeEnvironment.getApplication();

	private void saveLocale(int index) {
		// commit writes synchronously, so the FlightDB built next already sees the new language
		// index.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt(LocaleUtils.LOCALE_DEFAULT, index).commit();
	}

	@Test
	public void flightDbListsHotAirportsFirstThenAllInTheSavedLanguage() {
		// The copy is kept once made; the import replaces one left by an earlier build.
		MySQLiteOpenHelper.importDatabase(app);
		FlightDB db = new FlightDB(app);
		List<City> cities = db.queryHkCityList();
		assertEquals("PEK", cities.get(0).cityCode);
		assertEquals("北京首都国际机场", cities.get(0).cityAirport);
		assertEquals(13 + 29, cities.size());
		assertEquals("Shanghai", db.selectEnNameFromHotel("上海"));
		assertEquals("日本", db.getCountryNmaeByCode("JP"));
		// An unknown country code comes back as the code itself rather than null.
		assertEquals("XX", db.getCountryNmaeByCode("XX"));
		db.closeDB();

		saveLocale(1);
		db = new FlightDB(app);
		// Index 1 switches airport names to traditional characters, while the meal text below
		// stays simplified.
		assertEquals("北京首都國際機場", db.queryHkCityList().get(0).cityAirport);
		assertEquals("亚洲素食", db.queryMealMap().get("AVML"));
		db.closeDB();
	}

	@Test
	public void memberJsonKeepsDataOfCode2002ButOnly1000IsValid() {
		MemberResponse rb = JsonUtil.json2RB("{\"code\":\"2002\",\"message\":\"部分数据\",\"totalUnpaid\":\"5\",\"annUnpaid\":2,"
				+ "\"user\":{\"nickName\":\"小明\",\"memberId\":\"M1\"}}", "ListOfMemberProductBean");
		assertFalse(rb.operationValid());
		// Code 2002 is not valid, yet its annUnpaid and user fields are still parsed into
		// OrderBean and GbsUserBean.
		assertEquals(2, ((OrderBean) rb.get("OrderBean")).annUnpaid);
		assertEquals("小明", ((GbsUserBean) rb.get("user")).getNickName());

		MemberResponse sign = JsonUtil.json2RB("{\"code\":\"1000\",\"score\":10}", "SIGN");
		assertTrue(sign.operationValid());
		// assertEquals(Object, Object) applies here, so the parsed score must be the Integer 10,
		// not a Long or a string.
		assertEquals(10, sign.get("score"));

		MemberResponse broken = JsonUtil.json2RB("not json", "GbsUserBean");
		assertFalse(broken.operationValid());
		// Input that is not JSON gives an invalid response with no user, rather than an exception.
		assertNull(broken.get("user"));
	}
}
