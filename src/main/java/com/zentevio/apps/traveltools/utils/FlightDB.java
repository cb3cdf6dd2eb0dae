/*
 * Reads and writes a local SQLite database of nations, airports, cities, airlines, special meals,
 * a two-level suitcase checklist and per-email custom trips, and returns the rows as beans, lists
 * or maps. The constructor opens one database handle that every method shares, and closeDB
 * releases it, so closeDB should come after all other calls. Most airport and nation queries first
 * call getLocale, which reads a preference index each time, to pick a table or column set. Nearly
 * every query walks its cursor row by row and matches each column by name, so column order in the
 * tables does not matter.
 */
package com.zentevio.apps.traveltools.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.zentevio.apps.bean.BaseConfig;
import com.zentevio.apps.checkin.bean.City;
import com.zentevio.apps.checkin.bean.CustomTripInfo;
import com.zentevio.apps.checkin.bean.Nation;
import com.zentevio.apps.checkin.bean.SpecialMeal;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.traveltools.bean.NestItem;
import com.zentevio.apps.traveltools.bean.SuitcaseInfo;
import com.zentevio.apps.traveltools.bean.SuitcaseList;
import com.zentevio.apps.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class FlightDB {

	/**
	 * Log tag; no code shown here writes to a log with it.
	 */
	public static final String TAG = "FlightDB";
	/**
	 * Kept so the preferences can be fetched from the same context the helper was built with.
	 */
	Context context;
	SharedPreferences preferences;

	/**
	 * Owns the database open; only getFlightDatabase is used from it, once, in the constructor.
	 */
	private MySQLiteOpenHelper dbHelper = null;
	/**
	 * The single handle every query and write goes through; closeDB closes it, and later calls on
	 * a closed handle fail with IllegalStateException from SQLiteDatabase.
	 */
	private SQLiteDatabase database = null;

	/**
	 * constructor method
	 * 
	 * @param context
	 */
	public FlightDB(Context context) {
		// The helper is created before the preferences, so the database handle exists as soon as
		// the constructor returns.
		dbHelper = new MySQLiteOpenHelper(context);
		database = dbHelper.getFlightDatabase();
		this.context = context;
		// Default shared preferences are the store getLocale reads the locale index from.
		preferences = PreferenceManager
				.getDefaultSharedPreferences(this.context);
	}
	/**
	 * The locale is looked up on every call rather than cached, so a changed preference affects
	 * the next query without building a new FlightDB.
	 */
	public Locale getLocale() {
		// The stored value is an index into BaseConfig.SUPPORT_LOCALES, defaulting to 0 when
		// unset; an index past the array's end throws ArrayIndexOutOfBoundsException.
		int l = preferences.getInt(LocaleUtils.LOCALE_DEFAULT, 0);
		return BaseConfig.SUPPORT_LOCALES[l];
	}
	/**
	 * method function : get nation list
	 * 
	 * @return
	 */
	public ArrayList<Nation> queryNationList() {
		// Only rows with _id up to 240 are read, in both branches.
		ArrayList<Nation> itemList = new ArrayList<Nation>();
		// English gets rows sorted by English name with the index letter taken from that name;
		// every other locale gets rows sorted by pyHead, and pyHead is used as the index letter.
		if (getLocale().equals(Locale.ENGLISH)) {
			Cursor nationCursor = database.query("nation",
					null, "_id <= ?", new String[] { "240" }, null, null, "EName asc");
			// The column variables live outside the row loop and are overwritten per row, so each
			// row is expected to carry all the columns read here.
			int count = nationCursor.getCount();
			String id = "";
			String name = "";
			String ename = "";
			String nationality = "";
			String code = "";
			for (int i = 0; i < count; i++) {
				nationCursor.moveToPosition(i);
				for (int j = 0; j < nationCursor.getColumnCount(); j++) {
					String colname = nationCursor.getColumnName(j);
					String val = nationCursor.getString(j);
					// In this branch CName and pyHead are matched but ignored, so they cannot
					// overwrite the English values.
					if (colname.equals("_id")) {
						id = val;
					} else if (colname.equals("CName")) {
					} else if (colname
							.equals("nationality")) {
						nationality = val;
					} else if (colname
							.equals("nationCode")) {
						code = val;
					} else if (colname.equals("EName")) {
						// EName fills both the display name and the English name here, so both
						// Nation fields hold the same text.
						name = val;
						ename = val;
					} else if (colname
							.equals("pyHead")) {
					}

				}
				// The index letter is the uppercased first character of EName, for example
				// "france" gives "F"; this relies on EName being non-empty.
				itemList.add(new Nation(id, name, nationality, code, ename,
						name.substring(0, 1).toUpperCase(), 1));
			}
			nationCursor.close();
		} else {
			Cursor nationCursor = database.query("nation", null,
					"_id <= ?", new String[] { "240" }, null, null, "pyHead asc");
			int count = nationCursor.getCount();
			String id = "";
			String name = "";
			String ename = "";
			String nationality = "";
			String code = "";
			String pyhead = "";
			for (int i = 0; i < count; i++) {
				nationCursor.moveToPosition(i);
				for (int j = 0; j < nationCursor.getColumnCount(); j++) {
					String colname = nationCursor.getColumnName(j);
					String val = nationCursor.getString(j);
					if (colname.equals("_id")) {
						id = val;
					} else if (colname.equals("CName")) {
						// Here the display name comes from CName while EName still fills the
						// English-name field.
						name = val;
					} else if (colname
							.equals("nationality")) {
						nationality = val;
					} else if (colname
							.equals("nationCode")) {
						code = val;
					} else if (colname.equals("EName")) {
						ename = val;
					} else if (colname
							.equals("pyHead")) {
						pyhead = val;
					}

				}
				itemList.add(new Nation(id, name, nationality, code, ename,
						pyhead, 1));
			}
			nationCursor.close();
		}

		return itemList;
	}
	
	/**
	 * Builds one list in two sections from airport_home. The first section holds rows with
	 * map_order above 0 in map_order order, flagged 0; the second holds every row whose map_order
	 * is not -1, sorted by pinyin and flagged 1. A row with map_order 3 therefore appears twice,
	 * once in each section.
	 */
	public ArrayList<City> queryHkMapCityList() {
		String serial = null;
		String city = null;
		String code = null;
		String name = null;
		String quanpin = null;
		String udid = null;
		String initial = null;
		int isFinal = 1;
		ArrayList<City> itemList = new ArrayList<City>();
		String orderStr = "map_order asc";
		// locale-specific column names for the airport name and the city name; other locales
		// fall back to the simplified Chinese columns
		String airport = "airPartName";
		String cn = "cityName_sim";
		// English matches neither branch and keeps the defaults, so English users see the
		// simplified names.
		if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			airport = "airPartName";
			cn = "cityName_sim";
		
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			airport = "airPartName_tra";
			cn = "cityName_tra";
		}
		Cursor c1 = database.query("airport_home", null, "map_order > ?",
				new String[] { "0" }, null, null, orderStr);
		int count = c1.getCount();
		for (int i = 0; i < count; i++) {
			c1.moveToPosition(i);
			for (int j = 0; j < c1.getColumnCount(); j++) {
				String colname = c1.getColumnName(j);
				String val = c1.getString(j);
				if (colname.equals("serial")) {
					serial = val;
				} else if (colname.equals(cn)) {
					city = val;
				}else if (colname.equals("airPortName_code")) {
					// Assumes airPortName_code is never null, since toUpperCase is called on it
					// directly.
					code = val.toUpperCase();
				} else if (colname.equals(airport)) {
					name = val;
				}else if (colname.equals("city_pinyin")) {
					quanpin = val.toUpperCase();
					// The index letter is the first pinyin character uppercased, for example
					// "beijing" gives "B".
					initial = val.substring(0, 1).toUpperCase();
				}  else if (colname.equals("airPartName_en")) {
					udid = val.toUpperCase();
				}
				// The flag is set inside the column loop, but its value is the same for every
				// column of the pass, so each row of this section gets 0.
				isFinal = 0;
			}
			itemList.add(new City(serial, city, code, name, quanpin, udid, initial, isFinal));
		}
		c1.close();
		// This filter also matches rows with map_order 0 or above, so the hot rows from the first
		// query are listed again here.
		Cursor c2 = database.query("airport_home", null, "map_order != ?",
				new String[] { "-1" }, null, null, "city_pinyin asc");
		int size = c2.getCount();
		for (int i = 0; i < size; i++) {
			c2.moveToPosition(i);
			for (int j = 0; j < c2.getColumnCount(); j++) {
				String colname = c2.getColumnName(j);
				String val = c2.getString(j);
				if (colname.equals("serial")) {
					serial = val;
				} else if (colname.equals(cn)) {
					city = val;
				}else if (colname.equals("airPortName_code")) {
					code = val.toUpperCase();
				} else if (colname.equals(airport)) {
					name = val;
				}else if (colname.equals("city_pinyin")) {
					quanpin = val.toUpperCase();
					initial = val.substring(0, 1).toUpperCase();
				}else if (colname.equals("airPartName_en")) {
					udid = val.toUpperCase();
				}
				// Every row from the alphabetical section is flagged 1, which tells it apart from
				// the hot section above.
				isFinal = 1;
			}
			itemList.add(new City(serial, city, code, name, quanpin, udid, initial, isFinal));
		}
		c2.close();
		return itemList;
	}

	/**
	 * Builds a two-section city list from the airport table for the current locale: rows with
	 * hot_order above 0 in hot_order order flagged 0, then every row of the table flagged 1. A
	 * locale other than English, simplified or traditional Chinese matches no branch and gets an
	 * empty list.
	 */
	public ArrayList<City> queryHkCityList() {
		String serial = null;
		String city = null;
		String code = null;
		String name = null;
		String jianpin = null;
		String quanpin = null;
		String initial = null;
		String nation = null;
		String cityUdid = null;
		// Every field variable persists across rows and both passes, and each row overwrites
		// whichever columns it has.
		int isFinal = 1;
		ArrayList<City> itemList = new ArrayList<City>();
		if (getLocale().equals(Locale.ENGLISH)) {
			Cursor c1 = database.query("hx_airport_en", null, "hot_order > ?",
					new String[] { "0" }, null, null, "hot_order asc");
			int count = c1.getCount();
			for (int i = 0; i < count; i++) {
				c1.moveToPosition(i);
				for (int j = 0; j < c1.getColumnCount(); j++) {
					String colname = c1.getColumnName(j);
					String val = c1.getString(j);
					if (colname.equals("_id")) {
						serial = val;
					} else if (colname.equals("city")) {
						city = val;
					} else if (colname.equals("code")) {
						code = val.toUpperCase();
					} else if (colname.equals("name")) {
						// The English table has no jianpin column, so the uppercased airport name
						// stands in as both the abbreviation and the source of the index letter.
						jianpin = val.toUpperCase();
						initial = val.substring(0, 1).toUpperCase();
						name = val;
					} else if (colname.equals("quanpin")) {
						quanpin = val.toUpperCase();
					} else if (colname.equals("country")) {
						nation = val;
					} else if (colname.equals("city_en")) {
						cityUdid = val;
					}
					isFinal = 0;
				}
				// This constructor overload also takes the English city and the country, which
				// queryHkMapCityList does not pass.
				itemList.add(new City(serial, city, cityUdid, code, name, jianpin, quanpin,
						initial, isFinal, nation));
			}
			c1.close();
			// No filter here, so hot airports appear both in the hot section and in this full
			// alphabetical list.
			Cursor c2 = database.query("hx_airport_en", null, null,
					null, null, null, "name asc");
			int size = c2.getCount();
			for (int i = 0; i < size; i++) {
				c2.moveToPosition(i);
				for (int j = 0; j < c2.getColumnCount(); j++) {
					String colname = c2.getColumnName(j);
					String val = c2.getString(j);
					if (colname.equals("_id")) {
						serial = val;
					} else if (colname.equals("city")) {
						city = val;
					} else if (colname.equals("code")) {
						code = val.toUpperCase();
					} else if (colname.equals("name")) {
						jianpin = val.toUpperCase();
						initial = val.substring(0, 1).toUpperCase();
						name = val;
					} else if (colname.equals("quanpin")) {
						quanpin = val.toUpperCase();
					} else if (colname.equals("country")) {
						nation = val;
					} else if (colname.equals("city_en")) {
						cityUdid = val;
					}
					isFinal = 1;
				}
				itemList.add(new City(serial, city, cityUdid, code, name, jianpin, quanpin,
						initial, isFinal, nation));
			}	
			c2.close();
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			Cursor c1 = database.query("hx_airport_zh_cn", null, "hot_order > ?",
					new String[] { "0" }, null, null, "hot_order asc");
			int count = c1.getCount();
			for (int i = 0; i < count; i++) {
				c1.moveToPosition(i);
				for (int j = 0; j < c1.getColumnCount(); j++) {
					String colname = c1.getColumnName(j);
					String val = c1.getString(j);
					if (colname.equals("_id")) {
						serial = val;
					} else if (colname.equals("city")) {
						city = val;
					} else if (colname.equals("code")) {
						code = val.toUpperCase();
					} else if (colname.equals("name")) {
						name = val;
					} else if (colname.equals("jianpin")) {
						jianpin = val.toUpperCase();
						initial = val.substring(0, 1).toUpperCase();
					} else if(colname.equals("quanpin")){
						quanpin = val.toUpperCase();
					}else if (colname.equals("country")) {
						nation = val;
					} else if (colname.equals("city_en")) {
						cityUdid = val;
					}
					isFinal = 0;
				}
				itemList.add(new City(serial, city, cityUdid, code, name, jianpin, quanpin,
						initial, isFinal, nation));
			}
			c1.close();
			// The full section is sorted by jianpin, which keeps the list in order of the index
			// letter derived below.
			Cursor c2 = database.query("hx_airport_zh_cn", null, null,
					null, null, null, "jianpin asc");
			int size = c2.getCount();
			for (int i = 0; i < size; i++) {
				c2.moveToPosition(i);
				for (int j = 0; j < c2.getColumnCount(); j++) {
					String colname = c2.getColumnName(j);
					String val = c2.getString(j);
					if (colname.equals("_id")) {
						serial = val;
					} else if (colname.equals("city")) {
						city = val;
					} else if (colname.equals("code")) {
						code = val.toUpperCase();
					} else if (colname.equals("name")) {
						name = val;
					} else if (colname.equals("jianpin")) {
						jianpin = val.toUpperCase();
						initial = val.substring(0, 1).toUpperCase();
					} else if(colname.equals("quanpin")){
						quanpin = val.toUpperCase();
					}else if (colname.equals("country")) {
						nation = val;
					} else if (colname.equals("city_en")) {
						cityUdid = val;
					}
					isFinal = 1;
				}
				itemList.add(new City(serial, city, cityUdid, code, name, jianpin, quanpin,
						initial, isFinal, nation));
			}
			c2.close();
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			Cursor c1 = database.query("hx_airport_zh_tw", null, "hot_order > ?",
					new String[] { "0" }, null, null, "hot_order asc");
			int count = c1.getCount();
			for (int i = 0; i < count; i++) {
				c1.moveToPosition(i);
				for (int j = 0; j < c1.getColumnCount(); j++) {
					String colname = c1.getColumnName(j);
					String val = c1.getString(j);
					if (colname.equals("_id")) {
						serial = val;
					} else if (colname.equals("city")) {
						city = val;
					} else if (colname.equals("code")) {
						code = val.toUpperCase();
					} else if (colname.equals("name")) {
						name = val;
					} else if (colname.equals("jianpin")) {
						jianpin = val.toUpperCase();
						initial = val.substring(0, 1).toUpperCase();
					} else if (colname.equals("quanpin")) {
						quanpin = val.toUpperCase();
					} else if (colname.equals("country")) {
						nation = val;
					} else if (colname.equals("city_en")) {
						cityUdid = val;
					}
					isFinal = 0;
				}
				itemList.add(new City(serial, city, cityUdid, code, name, jianpin, quanpin,
						initial, isFinal, nation));
			}
			c1.close();
			Cursor c2 = database.query("hx_airport_zh_tw", null, null,
					null, null, null, "jianpin asc");
			int size = c2.getCount();
			for (int i = 0; i < size; i++) {
				c2.moveToPosition(i);
				for (int j = 0; j < c2.getColumnCount(); j++) {
					String colname = c2.getColumnName(j);
					String val = c2.getString(j);
					if (colname.equals("_id")) {
						serial = val;
					} else if (colname.equals("city")) {
						city = val;
					} else if (colname.equals("code")) {
						code = val.toUpperCase();
					} else if (colname.equals("name")) {
						name = val;
					} else if (colname.equals("jianpin")) {
						jianpin = val.toUpperCase();
						initial = val.substring(0, 1).toUpperCase();
					} else if (colname.equals("quanpin")) {
						quanpin = val.toUpperCase();
					} else if (colname.equals("country")) {
						nation = val;
					} else if (colname.equals("city_en")) {
						cityUdid = val;
					}
					isFinal = 1;
				}
				itemList.add(new City(serial, city, cityUdid, code, name, jianpin, quanpin,
						initial, isFinal, nation));
			}
			c2.close();

		}
		return itemList;
	}

	/**
	 * Maps each uppercased airport code to a display string from the locale's table; later rows
	 * with the same code overwrite earlier ones, and the jianpin order decides which one survives.
	 */
	public HashMap<String, String> queryAirportMap() {
		HashMap<String, String> airport = null;
		// A locale other than the three matched below falls back to the simplified table.
		String table = "hx_airport_zh_cn";
		// the English table maps codes to city names instead of airport names
		String nameColumn = "name";
		if (getLocale().equals(Locale.ENGLISH)) {
			table = "hx_airport_en";
			nameColumn = "city";
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			table = "hx_airport_zh_cn";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			table = "hx_airport_zh_tw";
		}
		airport = new HashMap<String, String>();
		Cursor cursor = database.query(table, null, null, null, null, null,
				"jianpin asc");
		int count = cursor.getCount();
		String code = null;
		String name = null;
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String colname = cursor.getColumnName(j);
				String val = cursor.getString(j);
				if (colname.equals("code")) {
					// Codes are uppercased so lookups must use uppercase keys, for example "pek"
					// is stored as "PEK".
					code = val.toUpperCase();
				} else if (colname.equals(nameColumn)) {
					name = val;
				}
			}
			// If a code is null the map stores it under the null key, which HashMap permits.
			airport.put(code, name);
		}
		return airport;
	}

	/**
	 * Same table choice as queryAirportMap, but the value is always the city column in every
	 * locale, giving a code to city-name map.
	 */
	public HashMap<String, String> queryCityMap() {
		HashMap<String, String> cityMap = null;
		String table = "hx_airport_zh_cn";
		if (getLocale().equals(Locale.ENGLISH)) {
			table = "hx_airport_en";
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			table = "hx_airport_zh_cn";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			table = "hx_airport_zh_tw";
		}
		cityMap = new HashMap<String, String>();
		Cursor cursor = database.query(table, null, null, null, null, null,
				"jianpin asc");
		int count = cursor.getCount();
		String code = null;
		String name = null;
		for (int i = 0; i < count; i++) {
			cursor.moveToPosition(i);
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String colname = cursor.getColumnName(j);
				String val = cursor.getString(j);
				if (colname.equals("code")) {
					code = val.toUpperCase();
				} else if (colname.equals("city")) {
					name = val;
				}
			}
			cityMap.put(code, name);
		}
		return cityMap;
	}

	/**
	 * method function : get airline list
	 * 
	 * @return
	 */
	public ArrayList<AirLine> queryAirLineList() {
		// Reads every airline row unfiltered, in whatever order the database returns them.
		ArrayList<AirLine> itemList = new ArrayList<AirLine>();
		Cursor nationCursor = database.query("airline", null,
				null, null, null, null, null);
		int count = nationCursor.getCount();
		for (int i = 0; i < count; i++) {
			nationCursor.moveToPosition(i);
			// A fresh AirLine per row means a missing column leaves that field at its default
			// instead of carrying over the previous row's value.
			AirLine line = new AirLine();
			for (int j = 0; j < nationCursor.getColumnCount(); j++) {
				String colname = nationCursor.getColumnName(j);
				String val = nationCursor.getString(j);
				if (colname.equals("code")) {
					line.code = val;
				} else if (colname.equals("name")) {
					line.name = val;
				}

			}
			itemList.add(line);
		}
		nationCursor.close();

		return itemList;
	}
	/**
	 * method function : get meal list
	 * 
	 * @return
	 */
	public ArrayList<SpecialMeal> queryMealList() {
		// Reads all special meal rows, keeping only the code and sc_name columns.
		ArrayList<SpecialMeal> itemList = new ArrayList<SpecialMeal>();
		Cursor mCursor = database.query("special_meal_code_list", null,
				null, null, null, null, null);
		int count = mCursor.getCount();
		for (int i = 0; i < count; i++) {
			mCursor.moveToPosition(i);
			SpecialMeal meal = new SpecialMeal();
			for (int j = 0; j < mCursor.getColumnCount(); j++) {
				String colname = mCursor.getColumnName(j);
				String val = mCursor.getString(j);
				if (colname.equals("code")) {
					meal.code = val;
				} else if (colname.equals("sc_name")) {
					meal.sc_name = val;
				}

			}
			itemList.add(meal);
		}
		mCursor.close();

		return itemList;
	}

	/**
	 * Same rows as queryMealList but keyed by code; unlike the airport maps the code is stored
	 * as-is, not uppercased.
	 */
	public HashMap<String, String> queryMealMap() {
		HashMap<String, String> mealMap = new HashMap<String, String>();
		Cursor mCursor = database.query("special_meal_code_list", null,
				null, null, null, null, null);
		int count = mCursor.getCount();
		String code = null;
		String sc_name = null;
		for (int i = 0; i < count; i++) {
			mCursor.moveToPosition(i);
			for (int j = 0; j < mCursor.getColumnCount(); j++) {
				String colname = mCursor.getColumnName(j);
				String val = mCursor.getString(j);
				if (colname.equals("code")) {
					code = val;
				} else if (colname.equals("sc_name")) {
					sc_name = val;
				}

			}
			// A repeated code keeps the sc_name of the last row read.
			mealMap.put(code, sc_name);
		}
		mCursor.close();

		return mealMap;
	}

	/**
	 * Returns the direct children of one suitcase row in _id order; each map holds only the "name"
	 * key, so status, flag and path are not available from this call.
	 */
	public ArrayList<HashMap<String, String>> querySuitcaseList(String pid) {
		ArrayList<HashMap<String, String>> topList = new ArrayList<HashMap<String, String>>();
		// Passing "0" as pid gives the top-level categories inserted by initSuitcaseList.
		Cursor top = database.query("suitcase", null,
				"pid = ?", new String[] { pid }, null,
				null, "_id asc");
		int topCount = top.getCount();
		for (int i = 0; i < topCount; i++) {
			top.moveToPosition(i);
			HashMap<String, String> item = new HashMap<String, String>();
			for (int j = 0; j < top.getColumnCount(); j++) {
				String colname = top.getColumnName(j);
				String val = top.getString(j);
				if (colname.equals("name")) {
					item.put("name", val);
				}
			}
			topList.add(item);
		}
		top.close();
		return topList;
	}

	/**
	 * Builds a list of lists: one outer entry per top-level row with pid 0, in _id order, each
	 * holding the maps of that row's direct children. Outer index i thus matches position i of
	 * querySuitcaseList("0").
	 */
	public ArrayList<ArrayList<HashMap<String, String>>> querySuitcaseNestList() {
		ArrayList<ArrayList<HashMap<String, String>>> nestList = new ArrayList<ArrayList<HashMap<String, String>>>();
		Cursor top = database.query("suitcase", null,
				"pid = ?", new String[] { "0" }, null,
				null, "_id asc");
		int topCount = top.getCount();
		for (int i = 0; i < topCount; i++) {
			// Reset for each top-level row so a missing _id queries with an empty pid rather than
			// the previous row's id.
			String topId = "";
			top.moveToPosition(i);
			for (int j = 0; j < top.getColumnCount(); j++) {
				String colname = top.getColumnName(j);
				String val = top.getString(j);
				if (colname.equals("_id")) {
					topId = val;
				}
			}
			ArrayList<HashMap<String, String>> nestInfoListList = new ArrayList<HashMap<String, String>>();
			// One extra query runs per top-level row, so a checklist with 5 categories costs 6
			// queries in all.
			Cursor n = database.query("suitcase", null,
					"pid = ?",
					new String[] { topId }, null, null,
					"_id asc");
			int nestCount = n.getCount();
			for (int k = 0; k < nestCount; k++) {
				n.moveToPosition(k);
				HashMap<String, String> nestInfolist = new HashMap<String, String>();
				for (int j = 0; j < n.getColumnCount(); j++) {
					String colname = n.getColumnName(j);
					String val = n.getString(j);
					if (colname.equals("name")) {
						nestInfolist.put("name", val);
					} else if (colname.equals("_id")) {
						// The child's _id is exposed under "id", which is the key callers need for
						// updateSuitcaseNestList.
						nestInfolist.put("id", val);
					} else if (colname.equals("status")) {
						nestInfolist.put("status", val);
					} else if (colname.equals("flag")) {
						nestInfolist.put("flag", val);
					} else if (colname.equals("path")) {
						nestInfolist.put("path", val);
					}
				}
				nestInfoListList.add(nestInfolist);
			}
			// The outer list gets an entry even for a category with no children, keeping indexes
			// aligned with the top-level rows.
			nestList.add(nestInfoListList);
			n.close();
		}
		top.close();

		return nestList;
	}

	/**
	 * Updates only the columns whose argument is non-null, so passing null leaves that column
	 * unchanged; returns the number of rows updated, 0 when no row has that _id.
	 */
	public int updateSuitcaseNestList(String id, String status, String flag,
			String path) {
		ContentValues values = new ContentValues();
		// If status, flag and path are all null the values set stays empty, and
		// SQLiteDatabase.update rejects empty values with IllegalArgumentException.
		if (status != null) {
			values.put("status", status);
		}
		if (flag != null) {
			values.put("flag", flag);
		}
		if (path != null) {
			values.put("path", path);
		}
		return database.update("suitcase", values, "_id = ?", new String[] { id });
	}

	/**
	 * Counts every suitcase row, top-level and nested alike.
	 */
	public int countSuitcase() {
		Cursor top = database.query("suitcase", null, null, null,
				null, null, null);
		return top.getCount();
	}

	/**
	 * Parses the JSON with Gson and writes a two-level tree: each top item becomes a row with pid
	 * 0, and each of its nest items a row whose pid is that new row's id. Each call appends rows
	 * and clears nothing first.
	 */
	public void initSuitcaseList(String jsonStr) {
		Gson gson = new Gson();
		SuitcaseList topList = gson.fromJson(jsonStr, SuitcaseList.class);
		int topLen = topList.suitcase_list.size();
		SuitcaseInfo top;
		NestItem nest;
		ArrayList<NestItem> nestList;
		for (int i = 0; i < topLen; i++) {
			top = topList.suitcase_list.get(i);
			ContentValues values = new ContentValues();
			values.put("name", top.top_item);
			values.put("pid", 0);
			// insert returns the new row id, which links the children to their parent; it returns
			// -1 on failure, and that value would then be stored as the children's pid.
			long topId = database.insert("suitcase", null, values);
			nestList = top.nest_item_list;
			int nestLen = nestList.size();
			// For example, two top items with three nest items each produce eight rows, the six
			// children pointing at the two returned ids.
			for (int j = 0; j < nestLen; j++) {
				nest = nestList.get(j);
				ContentValues nestValues = new ContentValues();
				nestValues.put("name", nest.nest_item);
				nestValues.put("pid", topId);
				database.insert("suitcase", null, nestValues);
			}
		}
	}

	/**
	 * Appends one row per call; nothing checks for an existing trip with the same email and date.
	 */
	public void insertCustomTrip(String email, String date, String content) {
		ContentValues values = new ContentValues();
		values.put("email", email);
		values.put("date", date);
		values.put("content", content);
		database.insert("custom_trip", null, values);
	}

	/**
	 * Returns only the trips stored for the given email, newest first by the date column; only
	 * date and content are copied into each result.
	 */
	public ArrayList<CustomTripInfo> queryCustomTripList(String email) {
		ArrayList<CustomTripInfo> retList = new ArrayList<CustomTripInfo>();
		Cursor c = database.query("custom_trip", null
				, "email = ?", new String[]{email}, null, null, "date desc");
		int count = c.getCount();
		CustomTripInfo info;
		for (int i = 0; i < count; i++) {
			c.moveToPosition(i);
			info = new CustomTripInfo();
			for (int j = 0; j < c.getColumnCount(); j++) {
				String colname = c.getColumnName(j);
				String val = c.getString(j);
				if (colname.equals("date")) {
					info.date = val;
				} else if (colname.equals("content")) {
					info.content = val;
				}
			}
			retList.add(info);
		}
		c.close();
		return retList;
	}
	/**
	 * Always reads the simplified Chinese table whatever the locale, and returns a city only when
	 * exactly one row has the code; no match or several matches give null.
	 */
	public String getCNCityName(String code) {
		Cursor cursor = database.query("hx_airport_zh_cn", null,
				"code = ?", new String[] { code }, null,
				null, null);
		String city = null;
		// Codes are matched exactly, so an uppercased code will not match a row stored in
		// lowercase.
		if (cursor.getCount() == 1) {
			cursor.moveToPosition(0);
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				String colName = cursor.getColumnName(i);
				String val = cursor.getString(i);
				if (colName.equals("city")) {
					city = val;
				}
			}
		}
		return city;
	}
	/**
	 * Description 根据城市中文名称在城市融合库查询对应的英文城市名称，查不到时返回传入的名称
	 */
	public  String selectEnNameFromHotel(String cityName){
		// An exact match on cityName; several matching rows are all visited and the last one's
		// cityEName is returned.
		Cursor c= database.query("hotel", null, "cityName=?", new String[]{cityName}, null, null, null);
		int count=c.getCount();
		String eName=null;
		if (count<=0) {
			// Prints a marker to standard output when no row matches.
			System.out.println("eName1");
			eName=cityName;
		}
		
	for(int i=0;i<count;i++){
		c.moveToPosition(i);
		for(int j=0;j<c.getColumnCount();j++){
			String colName=c.getColumnName(j);
			// Despite its name this variable holds every column's value in turn; only the
			// cityEName column's value is kept.
			String cityEName=c.getString(j);
			if(colName.equals("cityEName")){
				System.out.println("eName2");
				eName=cityEName;
			}
		}
	}
		c.close();
		return eName;
	}
	/**
	 * Inverse of selectEnNameFromHotel: finds rows by English city name and returns the last
	 * match's cityName, or the input itself when nothing matches.
	 */
	public String selectCnNameFromHotel(String cityEname){
		Cursor a=database.query("hotel", null, "cityEName=?", new String[]{cityEname}, null, null, null);
		int count = a.getCount();
		String cnName=null;
		if(count<=0) cnName=cityEname;
		for(int i=0;i<count;i++){
			a.moveToPosition(i);
			for (int j = 0; j <a.getColumnCount();j++){
				String colName=a.getColumnName(j);
				String cityCName=a.getString(j);
				if (colName.equals("cityName"))
					cnName=cityCName;
			}
		}
		a.close();
		return cnName;
	}
	/**
	 * The isOpen check lets this be called more than once; after it, every query method fails
	 * because they all share this handle.
	 */
	public void closeDB() {
		if (database.isOpen()) {
			database.close();
		}
	}

}
