/*
 * Reads localized city, airport, airline, country, meal and baggage reference data from one SQLite
 * database and turns the rows into City, AreaCode and AirLine beans or code-to-name HashMaps. It
 * also writes to the suitcase and custom_trip tables. Every query runs on the single
 * SQLiteDatabase opened in the constructor. Most methods first call getLocale, which reads a
 * stored index from the default SharedPreferences, to pick the table or column for simplified
 * Chinese, traditional Chinese or English. Rows are read by walking each column and matching its
 * name, so holder variables declared before a row loop carry values from one row to the next.
 * closeDB releases the shared database, so it belongs after the last query.
 */
package com.zentevio.apps.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;

import com.zentevio.apps.checkin.bean.AreaCode;
import com.zentevio.apps.member.bean.Bank;
import com.zentevio.apps.schedule.bean.AirLine;
import com.zentevio.apps.schedule.bean.City;
import com.zentevio.apps.traveltools.utils.MySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 操作数据库
 */
public class FlightDB {

	/**
	 * Helper built from the context in the constructor; its getFlightDatabase supplies the
	 * database that every method here uses.
	 */
	private MySQLiteOpenHelper openHelper = null;
	/**
	 * One handle shared by every query, update and insert in this class. Once closeDB has closed
	 * it, those methods have no open database to work on.
	 */
	private SQLiteDatabase database = null;
	private Context context = null;
	/**
	 * Default SharedPreferences of the context. getLocale reads it on each call, so a changed
	 * language setting applies to the next query without building a new FlightDB.
	 */
	private SharedPreferences preferences = null;
	public static final String TAG = "FlightDB";
	// 简体中文，繁体中文
	private Locale[] locales = new Locale[] { Locale.SIMPLIFIED_CHINESE,
			Locale.TRADITIONAL_CHINESE };

	/**
	 * Opens the database once and caches it along with the preferences, so both are ready before
	 * any query method runs.
	 */
	public FlightDB(Context context) {
		openHelper = new MySQLiteOpenHelper(context);
		database = openHelper.getFlightDatabase();
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
	}

	// 获取语言
	public Locale getLocale() {
		// The stored int is an index into locales. 0, which is also the default when nothing is
		// stored, selects simplified Chinese; 1 selects traditional Chinese.
		int localeDefault = preferences.getInt(LocaleUtils.LOCALE_DEFAULT, 0);
		return locales[localeDefault];
	}

	/**
	 * 查询三字码状态机 city hashTable
	 */
	public HashMap<String, String> queryHkStatusCityMap() {

		// 中文,或者繁中
		String cityName = null;
		// Picks the column that supplies the map values: cityName_sim for simplified Chinese,
		// cityName_tra for traditional Chinese.
		if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			cityName = "cityName_sim";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			cityName = "cityName_tra";
		}

		HashMap<String, String> hashMapStatusCity = new HashMap<String, String>();
		String airPortName_code = null, city = null;
		// Reads every airport_home row with no filter and no ordering; each row adds one entry
		// keyed by its airport code.
		Cursor cursor = database.query("airport_home", null, null, null, null,
				null, null);
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);
				// Codes are upper-cased before use as keys, so rows stored as 'pek' and 'PEK'
				// share one key and the later row replaces the earlier one.
				if (columnName.equals("airPortName_code")) {
					airPortName_code = value.toUpperCase();

				} else if (columnName.equals(cityName)) {
					city = value;
				}
			}
			// HashMap.put keeps the last row for a repeated code. The two holders are declared
			// outside the row loop and are overwritten column by column for each row.
			hashMapStatusCity.put(airPortName_code, city);
		}
		return hashMapStatusCity;
	}

	/**
	 * 查询三字码状态机 airport hashTable
	 */
	public HashMap<String, String> queryHkStatusAirportMap() {

		String name = null;
		// Same walk as queryHkStatusCityMap, but the value is the airport name: the airPartName
		// column for simplified Chinese and airPartName_tra for traditional Chinese.
		if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			name = "airPartName";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			name = "airPartName_tra";
		}

		HashMap<String, String> hashMapStatusCity = new HashMap<String, String>();
		String airPortName_code = null, airPartName = null;
		Cursor cursor = database.query("airport_home", null, null, null, null,
				null, null);
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);

				if (columnName.equals("airPortName_code")) {
					airPortName_code = value.toUpperCase();
				} else if (columnName.equals(name)) {
					airPartName = value;
				}
			}
			// One entry per row, keyed by the upper-cased code; a later row with the same code
			// overwrites the earlier name.
			hashMapStatusCity.put(airPortName_code, airPartName);
		}
		return hashMapStatusCity;
	}

	/**
	 * 查询三字码状态机 cityList
	 */
	public ArrayList<City> queryHkStatusCityList() {
		// These holders are declared once and overwritten column by column for each row, in both
		// passes below.
		String serial = null, cityName = null, airPortName_code = null, airPartName = null, city_pinyin = null, city_pinyin_first = null, airPartName_en = null;
		// 状态机
		int status_order = 0;
		ArrayList<City> cityList = new ArrayList<City>();
		// 简体中文还是 繁体中文
		String name = null;
		String status_order_field = null;
		// name selects the localized airport-name column, and status_order_field selects the
		// localized city-name column that fills cityName.
		if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			name = "airPartName";
			status_order_field = "cityName_sim";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			name = "airPartName_tra";
			status_order_field = "cityName_tra";
		}

		// 先得到状态机的数据
		Cursor cursor = database.query("airport_home", null,
				"status_order > ?", new String[] { "0" }, null, null,
				"status_order asc");
		// First pass: only rows with status_order above 0, in ascending status_order, so the
		// featured cities lead the list in their configured order.
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);

				if (columnName.equals("serial")) {
					serial = value;
				} else if (columnName.equals(status_order_field)) {
					cityName = value;
				} else if (columnName.equals("airPortName_code")) {
					airPortName_code = value.toUpperCase();
				} else if (columnName.equals(name)) {
					airPartName = value;
				} else if (columnName.equals("city_pinyin")) {
					city_pinyin = value.toUpperCase();
					// Only the first character of the pinyin is kept, upper-cased, as the index
					// letter. For example 'beijing' gives city_pinyin 'BEIJING' and
					// city_pinyin_first 'B'.
					city_pinyin_first = value.substring(0, 1).toUpperCase();
				} else if (columnName.equals("airPartName_en")) {
					airPartName_en = value.toUpperCase();
				}
				// The City built from each row of this pass gets status_order 1, whatever number
				// the table holds, so callers can tell the featured section from the full list.
				status_order = 1;
			}
			cityList.add(new City(serial, cityName, airPortName_code, airPartName, city_pinyin, airPartName_en, city_pinyin_first, status_order));
		}
		cursor.close(); // 关闭cursor，为下一个阶段的遍历做准备

		// 从airport_home表中，拿出全部的城市，根据拼音排序
		cursor = database.query("airport_home", null, null,
				null, null, null, "city_pinyin asc");
		// Second pass: all airport_home rows, including the featured ones already added, sorted by
		// city_pinyin ascending. A city stored with status_order 2 therefore appears twice, once
		// tagged 1 and once tagged 0.
		cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);

				if (columnName.equals("serial")) {
					serial = value;
				} else if (columnName.equals(status_order_field)) {
					cityName = value;
				} else if (columnName.equals("airPortName_code")) {
					airPortName_code = value.toUpperCase();
				} else if (columnName.equals(name)) {
					airPartName = value;
				} else if (columnName.equals("city_pinyin")) {
					city_pinyin = value.toUpperCase();
					city_pinyin_first = value.substring(0, 1).toUpperCase();
				} else if (columnName.equals("airPartName_en")) {
					airPartName_en = value.toUpperCase();
				}
				// Rows of the full list are tagged status_order 0.
				status_order = 0;
			}
			cityList.add(new City(serial, cityName, airPortName_code, airPartName, city_pinyin, airPartName_en, city_pinyin_first, status_order));
		}
		cursor.close(); // 关闭cursor，释放资源
		// Resulting order: featured rows (tag 1) by status_order, then every row (tag 0) by
		// pinyin.
		return cityList;
	}

	/**
	 * 查询所有的城市，先热门城市，再全部城市
	 */
	public ArrayList<City> queryHkCityList() {

		// Holders reused across rows and across both passes of whichever locale branch runs.
		String id = null;
		String city = null;
		String city_en = null; //英文名
		String code = null;
		String name = null;
		String jianpin = null;
		String quanpin = null;
		String jianpin_f = null;
		String country = null;
		int hot_order = 0;
		ArrayList<City> cityList = new ArrayList<City>();

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {

			// 先排序热门城市
			Cursor cursor = database.query("hx_airport_en", null,
					"hot_order > ?", new String[] { "0" }, null, null,
					"hot_order asc");
			// The English branch reads hx_airport_en in two passes: first the rows with hot_order
			// above 0 in ascending hot_order, then every row ordered by name.
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value; // 城市名称，用于显示
						// The Chinese tables have their own city_en column. Here the single city
						// column fills both fields.
						city_en = value; //城市英文名，用于查询数据库
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						// hot_order is parsed from text with Integer.parseInt, so the stored value
						// must be a plain integer string such as '3'; anything else throws
						// NumberFormatException.
						hot_order = Integer.parseInt(value);
					}
				}
				// Each hot row is added with its stored hot_order, so the caller can tell which
				// entries form the hot section.
				cityList.add(new City(id, city, city_en, code, name, jianpin, quanpin, jianpin_f, hot_order, country));
			}
			cursor.close();

			// 再排序非热门城市
			cursor = database.query("hx_airport_en", null, null, null, null, null, "name asc");
			// The second pass re-reads the whole table with the hot rows included. A city with
			// hot_order 2 therefore appears once in the hot section and again in its alphabetical
			// place.
			cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
						city_en = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, city_en, code, name, jianpin, quanpin, jianpin_f, hot_order, country));
			}
			cursor.close();
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			// 先排序热门城市
			Cursor cursor = database.query("hx_airport_zh_cn", null,
					"hot_order > ?", new String[] { "0" }, null, null,
					"hot_order asc");

			// Simplified Chinese reads hx_airport_zh_cn in the same two passes, but the full list
			// is sorted by jianpin instead of name.
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("city_en")) {
						city_en = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						// jianpin_f is the upper-cased first character of the abbreviation; for
						// example 'bj' yields 'B'. It serves as the index letter.
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, city_en, code, name, jianpin,
						quanpin, jianpin_f, hot_order, country));
			}

			cursor.close();

			// 再排序非热门城市
			cursor = database.query("hx_airport_zh_cn", null, null, null, null,
					null, "jianpin asc");

			// Full list ordered by jianpin ascending; hot rows appear here again with their stored
			// hot_order.
			cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("city_en")) {
						city_en = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, city_en, code, name, jianpin, quanpin, jianpin_f, hot_order, country));
			}
			cursor.close();
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {

			// 先排序热门城市
			int i = 0;
			// Traditional Chinese reads hx_airport_zh_tw in the same hot-then-all order; i is
			// declared once and reused by both loops.
			Cursor cursor = database.query("hx_airport_zh_tw", null,
					"hot_order > ?", new String[] { "0" }, null, null,
					"hot_order asc");
			int cursorCount = cursor.getCount();
			for (i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("city_en")) {
						city_en = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, city_en, code, name, jianpin, quanpin, jianpin_f, hot_order, country));
			}
			cursor.close();

			// 再排序非热门城市
			cursor = database.query("hx_airport_zh_tw", null, null, null, null,
					null, "jianpin asc");
			// All rows sorted by jianpin, with the hot cities included again.
			cursorCount = cursor.getCount();

			for (i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("city_en")) {
						city_en = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, city_en, code, name, jianpin, quanpin, jianpin_f, hot_order, country));
			}
			cursor.close();
		}
		// A locale that matches none of the three branches returns an empty list.
		return cityList;
	}

	/**
	 * 查询InlandHotCity的中国热门城市
	 */
	public ArrayList<City> queryHotInlandCityList() {
		// Holders for one InlandHotCity row. domestic becomes 1 as soon as a column is read, so
		// each database row is built as domestic.
		String id = null;
		String city = null;
		String code = null;
		String name = null;
		String jianpin = null;
		String jianpin_f = null;
		String quanpin = null;
		String country = null;
		int domestic = 0;

		ArrayList<City> cityList = new ArrayList<City>();

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {

			// The English branch reads InlandHotCity ordered by AIRPORT_PINYIN and takes the
			// traditional-Chinese _TW columns for the city and airport names.
			Cursor cursor = database.query("InlandHotCity", null, null, null,
					null, null, "AIRPORT_PINYIN asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				// 把香港放在第一位
				if (i == 0) {
					// A fixed Hong Kong entry with code HKG is added just before the first
					// database row, so it heads the list. The check sits inside the loop, so an
					// empty table yields an empty list without this entry.
					cityList.add(new City("25", "香港",
							"HKG", "香港國際機場", "XG",
							"XIANGGANG", "X", 1, "中國", true));
				}

				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals("AIRPORT_CITY_TW")) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals("AIRPORT_FULL_NAME_TW")) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						// jianpin_f keeps only the first letter of AIRPORT_SZM, upper-cased; for
						// example 'sh' gives 'S'.
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					}

					domestic = 1;
				}
				// Table rows keep the query's pinyin order after the fixed entry. They pass false
				// as the last argument, while the fixed entry passes true.
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, domestic, country, false));
			}
			cursor.close();
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			// 排序热门城市
			Cursor cursor = database.query("InlandHotCity", null, null, null,
					null, null, "AIRPORT_PINYIN asc");

			// Simplified Chinese uses the AIRPORT_CITY and AIRPORT_FULL_NAME columns, and the
			// fixed entry carries simplified-script names.
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				// 把香港放在第一位
				if (i == 0) {
					cityList.add(new City("25", "香港",
							"HKG", "香港国际机场", "XG",
							"XIANGGANG", "X", 1, "中国", true));
				}

				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals("AIRPORT_CITY")) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals("AIRPORT_FULL_NAME")) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					}

					domestic = 1;
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, domestic, country, false));
			}

			cursor.close();
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			// Traditional Chinese reads the same _TW columns as the English branch, and the fixed
			// entry is in traditional script.
			Cursor cursor = database.query("InlandHotCity", null, null, null,
					null, null, "AIRPORT_PINYIN asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				// 把香港放在第一位
				if (i == 0) {
					cityList.add(new City("25", "香港",
							"HKG", "香港國際機場", "XG",
							"XIANGGANG", "X", 1, "中國", true));
				}

				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals("AIRPORT_CITY_TW")) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals("AIRPORT_FULL_NAME_TW")) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					}

					domestic = 1;
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, domestic, country, false));
			}
			cursor.close();
		}
		// Empty when the locale matches no branch or when InlandHotCity has no rows.
		return cityList;
	}

	/**
	 * 查询InlandCity表中 国内 机场的 城市 城市代码 机场等
	 */
	public ArrayList<City> queryInlandCityList() {

		String id = null;
		String city = null;
		String code = null;
		String name = null;
		String jianpin = null;
		String jianpin_f = null;
		String quanpin = null;
		String country = null;
		// Unlike in the hot-city query, domestic is never assigned here. Each InlandCity row is
		// built with domestic 0, while the fixed HKG entry passes 1.
		int domestic = 0;

		ArrayList<City> cityList = new ArrayList<City>();

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {
			// English branch: InlandCity ordered by AIRPORT_PINYIN with the _TW name columns,
			// preceded by the fixed HKG entry.
			Cursor cursor = database.query("InlandCity", null, null, null,
					null, null, "AIRPORT_PINYIN asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				// The fixed entry is added once, just before row 0; if the table has zero rows it
				// is not added.
				if (i == 0) {
					cityList.add(new City("25", "香港",
							"HKG", "香港國際機場", "XG",
							"XIANGGANG", "X", 1, "中國", true));
				}

				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);
					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals("AIRPORT_CITY_TW")) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals("AIRPORT_FULL_NAME_TW")) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					}
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, domestic, country, false));
			}
			cursor.close();
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			// Simplified Chinese uses the AIRPORT_CITY and AIRPORT_FULL_NAME columns.
			Cursor cursor = database.query("InlandCity", null, null, null,
					null, null, "AIRPORT_PINYIN asc");

			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {

				if (i == 0) {
					cityList.add(new City("25", "香港",
							"HKG", "香港国际机场", "XG",
							"XIANGGANG", "X", 1, "中国", true));
				}

				cursor.moveToPosition(i);
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals("AIRPORT_CITY")) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals("AIRPORT_FULL_NAME")) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					}
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, domestic, country, false));
			}

			cursor.close();
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			// Traditional Chinese uses the _TW columns, as the English branch does.
			Cursor cursor = database.query("InlandCity", null, null, null,
					null, null, "AIRPORT_PINYIN asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				if (i == 0) {
					cityList.add(new City("25", "香港",
							"HKG", "香港國際機場", "XG",
							"XIANGGANG", "X", 1, "中國", true));
				}

				cursor.moveToPosition(i);
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals("AIRPORT_CITY_TW")) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals("AIRPORT_FULL_NAME_TW")) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					}
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, domestic, country, false));
			}
			cursor.close();
		}
		return cityList;
	}

	/**
	 * 酬宾城市简码、全拼查询判断城市 Hx_airport_zh_cn 只是比国内机场表多了个国家
	 */

	public ArrayList<City> queryCityList() {

		// Default table name; each branch below sets its own before querying.
		String table = "hx_airport_zh_cn";
		ArrayList<City> cityList = new ArrayList<City>();
		String id = null, city = null, code = null, name = null, jianpin = null, quanpin = null, jianpin_f = null, country = null;
		int hot_order = 0;

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {
			table = "hx_airport_en";
			// 查询全部城市
			Cursor cursor = database.query(table, null, null, null, null, null,
					null);
			// No ORDER BY is given, so the list follows whatever order SQLite returns the rows in.
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						// 英文表中简拼取自机场名称
						jianpin = value.toUpperCase();
						// This branch uses no separate abbreviation column: the whole upper-cased
						// airport name becomes jianpin and its first letter becomes jianpin_f. For
						// example a name 'abc' gives 'ABC' and 'A'.
						jianpin_f = value.substring(0, 1).toUpperCase();
						name = value;
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, hot_order, country, true));
			}
			cursor.close();

		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			// Simplified Chinese reads hx_airport_zh_cn and takes jianpin from its own column.
			table = "hx_airport_zh_cn";
			// 查询全部城市
			Cursor cursor = database.query(table, null, null, null, null, null,
					null);
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, hot_order, country, true));
			}
			cursor.close();
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			// Traditional Chinese reads hx_airport_zh_tw in the same way.
			table = "hx_airport_zh_tw";
			// 查询全部城市
			Cursor cursor = database.query(table, null, null, null, null, null,
					null);
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("_id")) {
						id = value;
					} else if (columnName.equals("city")) {
						city = value;
					} else if (columnName.equals("code")) {
						code = value.toUpperCase();
					} else if (columnName.equals("name")) {
						name = value;
					} else if (columnName.equals("jianpin")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("quanpin")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("country")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						hot_order = Integer.parseInt(value);
					}
				}
				cityList.add(new City(id, city, code, name, jianpin, quanpin,
						jianpin_f, hot_order, country, true));
			}
			cursor.close();
		}

		// Empty for a locale that matches none of the branches.
		return cityList;
	}

	/**
	 * 查询Hx_airport_en 生成国内机场hashTable
	 */
	public HashMap<String, String> queryAirportMap() {

		// Keyed by upper-cased code. The value column depends on the language: city for English,
		// name for Chinese.
		HashMap<String, String> hashMapAirport;
		String airportTableName = "hx_airport_zh_cn"; // 默认
		String airportCode = null, airportName = null;

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {
			// English maps each code to the city column of hx_airport_en.
			airportTableName = "hx_airport_en";
			hashMapAirport = new HashMap<String, String>();
			Cursor cursor = database.query(airportTableName, null, null, null,
					null, null, "jianpin asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("code")) {
						airportCode = value.toUpperCase();
					} else if (columnName.equals("city")) {
						airportName = value;
					}
				}
				// Rows come in jianpin order, and a later row with the same code overwrites the
				// earlier value.
				hashMapAirport.put(airportCode, airportName);
			}
		} else {

			// The Chinese branches map each code to the name column. A locale that matches neither
			// keeps the default table hx_airport_zh_cn.
			if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
				airportTableName = "hx_airport_zh_cn";
			} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
				airportTableName = "hx_airport_zh_tw";
			}
			hashMapAirport = new HashMap<String, String>();
			Cursor cursor = database.query(airportTableName, null, null, null,
					null, null, "jianpin asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("code")) {
						airportCode = value.toUpperCase();
					} else if (columnName.equals("name")) {
						airportName = value;
					}
				}
				hashMapAirport.put(airportCode, airportName);
			}
		}
		return hashMapAirport;
	}

	/**
	 * 查询InlandCity(国内机场)与Hx_airport_en表(国内城市) 生成国内机场hashTable
	 */
	public HashMap<String, String> queryInlandAirportMap() {
		// Builds a code-to-airport-name map. For English it reads codes and city names from
		// hx_airport_en; for Chinese it merges InlandCity and InlandHotCity.
		HashMap<String, String> hashMapAirport = null;
		String airportTableName = null; // hx_airport_en
		String airportCode = null;
		String airportName = null;
		String airportField = null; // InlandCity AIRPORT_FULL_NAME or
		// AIRPORT_FULL_NAME_TW
		String inlandCityTableName = null; // InlandCity or InlandHotCity

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {
			airportTableName = "hx_airport_en";
			hashMapAirport = new HashMap<String, String>();
			Cursor cursor = database.query(airportTableName, null, null, null,
					null, null, "jianpin asc");
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("code")) {
						airportCode = value.toUpperCase();
					} else if (columnName.equals("city")) {
						airportName = value;
					}
				}
				hashMapAirport.put(airportCode, airportName);
			}
		} else {

			// airportField picks the localized full-name column. The final else falls back to the
			// simplified column on InlandCity.
			if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
				airportField = "AIRPORT_FULL_NAME";
				inlandCityTableName = "InlandCity";
			} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
				airportField = "AIRPORT_FULL_NAME_TW";
				inlandCityTableName = "InlandCity";
			} else {
				inlandCityTableName = "InlandCity";
				airportField = "AIRPORT_FULL_NAME";
			}

			// 汉语
			hashMapAirport = new HashMap<String, String>();
			// First pass fills the map from InlandCity.
			Cursor cursor = database.query(inlandCityTableName, null, null,
					null, null, null, null);
			int cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("AIRPORT_CODE")) {
						airportCode = value.toUpperCase();
					} else if (columnName.equals(airportField)) {
						airportName = value;
					}
				}
				hashMapAirport.put(airportCode, airportName);
			}

			// The second pass reads InlandHotCity into the same map, so for a code present in both
			// tables the hot-city name replaces the InlandCity name. With neither Chinese locale
			// these names are not reassigned, so InlandCity is simply read again.
			if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
				inlandCityTableName = "InlandHotCity";
				airportField = "AIRPORT_FULL_NAME";
			} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
				inlandCityTableName = "InlandHotCity";
				airportField = "AIRPORT_FULL_NAME_TW";
			}

			cursor = database.query(inlandCityTableName, null, null, null,
					null, null, null);
			cursorCount = cursor.getCount();
			for (int i = 0; i < cursorCount; i++) {
				cursor.moveToPosition(i);
				int columnCount = cursor.getColumnCount();
				for (int j = 0; j < columnCount; j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);

					if (columnName.equals("AIRPORT_CODE")) {
						airportCode = value.toUpperCase();
					} else if (columnName.equals(airportField)) {
						airportName = value;
					}
				}
				hashMapAirport.put(airportCode, airportName);
			}
		}
		return hashMapAirport;
	}

	/**
	 * 查询Hx_airport_en 生成国内城市的代码和名称的hashTable
	 */
	public HashMap<String, String> queryCityMap() {
		// Maps each upper-cased code to the city column of the locale's airport table, read in
		// jianpin order; a repeated code keeps the last row's city.
		HashMap<String, String> hashMapCity;
		String cityTableName = "hx_airport_zh_cn"; // 默认
		String cityCode = null, cityName = null;

		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {
			cityTableName = "hx_airport_en";
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			cityTableName = "hx_airport_zh_cn";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			cityTableName = "hx_airport_zh_tw";
		}
		hashMapCity = new HashMap<String, String>();
		Cursor cursor = database.query(cityTableName, null, null, null, null,
				null, "jianpin asc");
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);

				if (columnName.equals("code")) {
					cityCode = value.toUpperCase();
				} else if (columnName.equals("city")) {
					cityName = value;
				}
			}
			hashMapCity.put(cityCode, cityName);
		}

		return hashMapCity;
	}

	/**
	 * 查询 InlandHotCity 和 InlandCity表生成国内城市的代码和名称的hashTable
	 */
	public HashMap<String, String> queryInlandCityMap() {
		// Builds a code-to-city map. English reads code and city from hx_airport_en. Chinese reads
		// InlandCity and then InlandHotCity, taking AIRPORT_CITY or AIRPORT_CITY_TW as the name.
		HashMap<String, String> hashMapCity = new HashMap<String, String>();
		// 默认
		String inlandCityTableName = null;
		// Column names to match; they are overwritten per locale below.
		String cityCode = "AIRPORT_CODE";
		String cityName = "AIRPORT_CITY";

		Cursor cursor;
		// 英文
		if (getLocale().equals(Locale.ENGLISH)) {
			inlandCityTableName = "hx_airport_en";
			cityCode = "code";
			cityName = "city";
			cursor = database.query(inlandCityTableName, null, null, null,
					null, null, "jianpin asc");
		} else if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			inlandCityTableName = "InlandCity";
			cityCode = "AIRPORT_CODE";
			cityName = "AIRPORT_CITY";
			cursor = database.query(inlandCityTableName, null, null, null,
					null, null, null);
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			inlandCityTableName = "InlandCity";
			cityCode = "AIRPORT_CODE";
			cityName = "AIRPORT_CITY_TW";
			cursor = database.query(inlandCityTableName, null, null, null,
					null, null, null);
		} else {
			cursor = null;
		}

		// Holders shared by both passes.
		String cityTemp = null, cityCodeTemp = null;
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);
				if (columnName.equals(cityCode)) {
					cityCodeTemp = value.toUpperCase();
				} else if (columnName.equals(cityName)) {
					cityTemp = value;
				}
			}
			// One entry per row; a later row with a repeated code replaces the earlier one.
			hashMapCity.put(cityCodeTemp, cityTemp);
		}

		// 先判断，再添加InlandHotCity表中的热门城市
		if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			// InlandHotCity entries are merged after InlandCity, so a code found in both tables
			// ends with the hot-city name.
			inlandCityTableName = "InlandHotCity";
			cityCode = "AIRPORT_CODE";
			cityName = "AIRPORT_CITY";
			cursor = database.query(inlandCityTableName, null, null, null,
					null, null, null);
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			inlandCityTableName = "InlandHotCity";
			cityCode = "AIRPORT_CODE";
			cityName = "AIRPORT_CITY_TW";
			cursor = database.query(inlandCityTableName, null, null, null,
					null, null, null);
		}

		// For English neither branch above reassigns cursor, so this loop re-reads the same
		// hx_airport_en rows and writes identical entries back.
		cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			int columnCount = cursor.getColumnCount();
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);
				if (columnName.equals(cityCode)) {
					cityCodeTemp = value.toUpperCase();
				} else if (columnName.equals(cityName)) {
					cityTemp = value;
				}
			}
			hashMapCity.put(cityCodeTemp, cityTemp);
		}

		return hashMapCity;
	}

	// 乘机人验证--查询出餐食信息
	public HashMap<String, String> queryMealMap() {
		// Maps each special_meal_code_list code to its sc_name. Codes are kept as stored rather
		// than upper-cased, and a repeated code keeps the last row.
		HashMap<String, String> hashMapSuitcase = new HashMap<String, String>();
		String code = null;
		String sc_name = null;
		Cursor cursor = database.query("special_meal_code_list", null, null, null,
				null, null, null);
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i); // 把游标移到第i行
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String columnName = cursor.getColumnName(j); // 列名
				String value = cursor.getString(j); // 对应列的值

				if (columnName.equals("code")) { // code 取得code对应的值。
					code = value;
				} else if (columnName.equals("sc_name")) {
					sc_name = value;
				}
			}
			hashMapSuitcase.put(code, sc_name);
		}
		cursor.close();
		return hashMapSuitcase;
	}

	// 根据类型查询行李品目
	public ArrayList<HashMap<String, String>> querySuitcaseList(String pid) {
		// Returns the children of one suitcase category: rows whose pid equals the argument, in
		// _id order, each as a map that holds only the name key.
		ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();
		Cursor cursor = database.query("suitcase", null, "pid = ?",
				new String[] { pid }, null, null, "_id asc");
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i); // 把游标移到第i行
			HashMap<String, String> hashMapSuitcase = new HashMap<String, String>();
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String columnName = cursor.getColumnName(j); // 列名
				String value = cursor.getString(j); // 对应列的值

				if (columnName.equals("name")) { // name 取得name对应的值。
					hashMapSuitcase.put("name", value);
				}
			}
			arrayList.add(hashMapSuitcase);
		}
		cursor.close();
		return arrayList;
	}

	// 根据类型查询行李品目(嵌套报文)
	public ArrayList<ArrayList<HashMap<String, String>>> querySuitcaseNestList() {

		// Two-level list: the outer list has one entry per top-level row (pid 0) in _id order, and
		// each inner list holds that row's children.
		ArrayList<ArrayList<HashMap<String, String>>> arrayList = new ArrayList<ArrayList<HashMap<String, String>>>();
		Cursor cursor = database.query("suitcase", null, "pid = ?",
				new String[] { "0" }, null, null, "_id asc");
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			// Reset for each parent; the parent's _id read below becomes the pid that selects its
			// children.
			String pid = "";
			cursor.moveToPosition(i); // 把游标移到第i行
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String columnName = cursor.getColumnName(j); // 列名
				String value = cursor.getString(j); // 对应列的值
				if (columnName.equals("_id")) { // _id 取得_id对应的值。
					pid = value;
				}
			}
			ArrayList<HashMap<String, String>> childList = new ArrayList<HashMap<String, String>>();
			// For a parent with _id 5 this selects the rows with pid 5, ordered by _id. A parent
			// with no children still adds an empty inner list, which keeps the outer indexes
			// aligned with the parents.
			Cursor cursor2 = database.query("suitcase", null, "pid = ?",
					new String[] { pid }, null, null, "_id asc");
			int cursorCountChild = cursor2.getCount();
			for (int h = 0; h < cursorCountChild; h++) {
				cursor2.moveToPosition(h); // 把游标移到第h行
				// Each child map uses the keys name, id (taken from _id), status, flag and path.
				HashMap<String, String> hashMapSuitcaseChild = new HashMap<String, String>();
				for (int r = 0; r < cursor2.getColumnCount(); r++) {
					String columnNameChild = cursor2.getColumnName(r); // 列名
					String valueChild = cursor2.getString(r); // 对应列的值

					if (columnNameChild.equals("name")) { // name 取得name对应的值。
						hashMapSuitcaseChild.put("name", valueChild);
					} else if (columnNameChild.equals("_id")) {
						hashMapSuitcaseChild.put("id", valueChild);
					} else if (columnNameChild.equals("status")) {
						hashMapSuitcaseChild.put("status", valueChild);
					} else if (columnNameChild.equals("flag")) {
						hashMapSuitcaseChild.put("flag", valueChild);
					} else if (columnNameChild.equals("path")) {
						hashMapSuitcaseChild.put("path", valueChild);
					}

				}
				childList.add(hashMapSuitcaseChild);
			}
			arrayList.add(childList);
			cursor2.close();
		}

		cursor.close();
		return arrayList;
	}

	// 根据ID 更新suitcase状态
	public int updateSuitcaseNestList(String id, String status, String flag,
			String path) {
		// Only non-null arguments are written, so a null argument leaves that column unchanged.
		// With all three null the ContentValues is empty, which SQLiteDatabase.update rejects with
		// IllegalArgumentException.
		ContentValues cv = new ContentValues();
		if (status != null) {
			cv.put("status", status);
		}
		if (flag != null) {
			cv.put("flag", flag);
		}
		if (path != null) {
			cv.put("path", path);
		}
		// Returns the number of rows changed, which is 0 when no row has that _id.
		return database.update("suitcase", cv, "_id = ?",
				new String[] { id });
	}

	// 统计行李件数
	public int countSuitcase() {
		// Counts rows by querying the whole suitcase table and taking the cursor's row count.
		Cursor cursor = database.query("suitcase", null, null, null, null, null,
				null);
		return cursor.getCount(); // 表中的记录数
	}

	// 添加【个人定制】
	public void insertCustomTrip(String email, String date, String contents) {
		ContentValues cv = new ContentValues(); // 实例化ContentValues
		cv.put("email", email);
		cv.put("date", date);
		// The contents argument is stored in the column named content.
		cv.put("content", contents);
		database.insert("custom_trip", null, cv);
	}

	// 根据城市名称获得hotel表中cityEName字段
	public String selectEnNameFromHotel(String cityName) {
		String cityEName = null;
		// Projects only cityEName and filters on an exact cityName match. With several matches the
		// last row's value is returned; with none the result stays null.
		Cursor cursor = database.query("hotel", new String[] { "cityEName" },
				"cityName=?", new String[] { cityName }, null, null, null);
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i); // 把游标移到第i行
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String columnName = cursor.getColumnName(j); // 列名
				String value = cursor.getString(j); // 对应列的值

				if (columnName.equals("cityEName")) {
					cityEName = value;
				}
			}
		}
		cursor.close();
		return cityEName;
	}

	// 关闭数据库
	public void closeDB() {
		// The isOpen guard lets closeDB be called more than once. Afterwards the query methods of
		// this instance have no open database, so it belongs after the last call.
		if (database.isOpen()) {
			database.close();
		}
	}

	/**
	 * 根据城市名称查询城市：先查hx_airport表的city列，没有再查国内机场表InlandCity，没有找到返回null
	 */
	public City queryCityByName(String 城市英文名orName) {

		// Holders for whichever table supplies the match. They start null, so a found row leaves a
		// field null when its table lacks that column.
		String id = null, city = null, code = null, name = null, jianpin = null, quanpin = null, jianpin_f = null, country = null;
		int hot_order = 0;
		City cityObj = null;

		String tableName;
		String 城市英文名orName_1 = null;
		String AIRPORT_FULL_NAME;
		String AIRPORT_CITY;

		// 上海按上海虹桥查询
		if(城市英文名orName.equalsIgnoreCase("上海")){
			// An input equal to 上海 (compared case-insensitively) is replaced by 上海虹桥 before any
			// lookup, so both queries search for that name instead.
			城市英文名orName = "上海虹桥";
		}

		//如果是繁体中文，查一次繁体表
		if (getLocale().equals(Locale.TRADITIONAL_CHINESE)){
			// Traditional Chinese searches hx_airport_zh_tw and the _TW InlandCity columns. Every
			// other locale uses hx_airport_zh_cn and the simplified columns.
			AIRPORT_FULL_NAME = "AIRPORT_FULL_NAME_TW";
			AIRPORT_CITY = "AIRPORT_CITY_TW";
			tableName = "hx_airport_zh_tw";
		}else {
			//去查一次中文表
			AIRPORT_FULL_NAME = "AIRPORT_FULL_NAME";
			AIRPORT_CITY = "AIRPORT_CITY";
			tableName = "hx_airport_zh_cn";
		}
		// 先根据 city 查一次
		Cursor cursor = database.query(tableName, null, "city=?",
				new String[] { 城市英文名orName }, null, null, null);
		// The first lookup compares the city column exactly against the input.
		int cursorCount = cursor.getCount();
		System.out.println("count1：" + cursorCount);

		// Only the first matching row is used. city is preset to the input and then replaced by
		// the stored value.
		if (cursorCount > 0) {
			cursor.moveToPosition(0);
			city = 城市英文名orName;

			for (int j = 0; j < cursor.getColumnCount(); j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);
				if (columnName.equals("_id")) {
					id = value;
				} else if (columnName.equals("city")) {
					city = value;
				} else if (columnName.equals("code")) {
					code = value.toUpperCase();
				} else if (columnName.equals("name")) {
					name = value;
				} else if (columnName.equals("jianpin")) {
					jianpin = value.toUpperCase();
					jianpin_f = value.substring(0, 1).toUpperCase();
				} else if (columnName.equals("quanpin")) {
					quanpin = value.toUpperCase();
				} else if (columnName.equals("country")) {
					country = value;
				} else if (columnName.equals("hot_order")) {
					hot_order = Integer.parseInt(value);
				}
			}
			// 查到的城市名也用于第二次查询
			城市英文名orName_1 = city;
			// The city name found here also becomes the search value for the InlandCity lookup
			// below.
			cityObj = new City(id, city, code, name, jianpin, quanpin, jianpin_f, hot_order, country);
		} else {
			// 如果没有查到，就把值传给第二次查询
			城市英文名orName_1 = 城市英文名orName;
		}

		//先判断这个对象有没有值，没有再去查国内机场表InlandCity
		if(cityObj == null || cityObj.cityName == null || cityObj.cityName.equals("")){
			// The InlandCity fallback runs when the first lookup found nothing or gave an empty
			// cityName. It matches the localized AIRPORT_CITY column against the found name or the
			// original input.
			String conditions = AIRPORT_CITY + "=?";
			cursor = database.query("InlandCity", null, conditions, new String[] { 城市英文名orName_1 }, null, null, null);
			cursorCount = cursor.getCount();
			System.out.println("count2：" + cursorCount);
			if (cursorCount > 0) {
				cursor.moveToPosition(0);
				for (int j = 0; j < cursor.getColumnCount(); j++) {
					// 列名
					String columnName = cursor.getColumnName(j);
					// 对应列的值
					String value = cursor.getString(j);
					if (columnName.equals("ID")) {
						id = value;
					} else if (columnName.equals(AIRPORT_CITY)) {
						city = value;
					} else if (columnName.equals("AIRPORT_CODE")) {
						code = value.toUpperCase();
					} else if (columnName.equals(AIRPORT_FULL_NAME)) {
						name = value;
					} else if (columnName.equals("AIRPORT_SZM")) {
						jianpin = value.toUpperCase();
						jianpin_f = value.substring(0, 1).toUpperCase();
					} else if (columnName.equals("AIRPORT_PINYIN")) {
						quanpin = value.toUpperCase();
					} else if (columnName.equals("COUNTRY")) {
						country = value;
					} else if (columnName.equals("hot_order")) {
						// hot_order is set only if InlandCity has a hot_order column; otherwise it
						// stays 0.
						hot_order = Integer.parseInt(value);
					}
				}
				cityObj = new City(id, city, code, name, jianpin, quanpin, jianpin_f, hot_order, country);
			}
		}

		cursor.close();
		// Returns null when neither table matched.
		return cityObj;
	}

	// 国家查询表
	public ArrayList<AreaCode> queryHkAreaCodeList() {
		ArrayList<AreaCode> countryList = new ArrayList<AreaCode>();

		Cursor cursor = database.query("country_code", null, null, null, null,
				null, null);
		int cursorCount = cursor.getCount();
		// The column count is read once, because all rows of one cursor share the same columns.
		int columnCount = cursor.getColumnCount();

		String country_en = null, country_tw = null, country = null, country_code = null, first_letter = null, phone = null, time = null;
		
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			for (int j = 0; j < columnCount; j++) {
				// 列名
				String columnName = cursor.getColumnName(j);
				// 对应列的值
				String value = cursor.getString(j);
				// country takes the column that matches the language: country_en, country_tw or
				// country_cn. country_en and country_tw are also stored on each AreaCode whatever
				// the language.
				if (columnName.equals("country_en")) {
					if (getLocale().equals(Locale.ENGLISH)) {
						country = value;
					}
					country_en = value;
				} else if (columnName.equals("country_tw")) {
					if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
						country = value;
					}
					country_tw = value;
				} else if (columnName.equals("country_cn")) {
					if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
						country = value;
					}
				} else if (columnName.equals("country_code")) {
					country_code = value;
				} else if (columnName.equals("first_letter")) {
					first_letter = value;
				} else if (columnName.equals("phone")) {
					phone = value;
				} else if (columnName.equals("time")) {
					time = value;
				}
			}
			AreaCode areaCode = new AreaCode(country, country_code,
					first_letter, phone, time);
			// 英文和繁体中文名称单独设置
			areaCode.country_en = country_en;
			areaCode.country_tw = country_tw;
			countryList.add(areaCode);
		}
		cursor.close();
		return countryList;
	}

	// 根据国家代码查找国家名称
	public String getCountryNmaeByCode(String country_code) {
		// Rebuilds the whole area-code list on each call and scans it in order, returning the
		// first match.
		ArrayList<AreaCode> areaCodes = queryHkAreaCodeList();
		for (AreaCode areaCode : areaCodes) {
			// Codes are compared case-insensitively, so 'hk' finds an entry stored as 'HK'.
			if (country_code.equalsIgnoreCase(areaCode.getCountry_code())) {
				return areaCode.getCountry();
			}
		}

		// With no match the input code comes back unchanged; for example an unknown 'ZZ' returns
		// 'ZZ'.
		return country_code;
	}

	// 根据语言查询航空公司
	public ArrayList<AirLine> queryAirLineList() {
		ArrayList<AirLine> airLinesList = new ArrayList<AirLine>();
		// 删选航空公司语言
		String language = "name";
		AirLine airLine = null;
		// language names the column read for airline names: name for simplified Chinese and any
		// unlisted locale, name_tw for both traditional Chinese and English.
		if (getLocale().equals(Locale.SIMPLIFIED_CHINESE)) {
			language = "name";
		} else if (getLocale().equals(Locale.TRADITIONAL_CHINESE)) {
			language = "name_tw";
		} else if (getLocale().equals(Locale.ENGLISH)) {
			language = "name_tw"; // 英文也用繁体
		} else {
			language = "name";
		}
		Cursor cursor = database.query("airline", null, null, null, null, null,
				null);
		int cursorCount = cursor.getCount();
		for (int i = 0; i < cursorCount; i++) {
			cursor.moveToPosition(i);
			// A new AirLine per row; code is stored as read, without upper-casing.
			airLine = new AirLine();
			for (int j = 0; j < cursor.getColumnCount(); j++) {
				String columnName = cursor.getColumnName(j); // 列名
				String value = cursor.getString(j); // 对应列的值
				if (columnName.equals("code")) {
					airLine.code = value;
				} else if (columnName.equals(language)) {
					airLine.name = value;
				}
			}
			airLinesList.add(airLine);
		}
		cursor.close();

		return airLinesList;
	}

	// 银行列表（固定数据）
	public ArrayList<Bank> queryBankList() {
		// Builds two fixed Bank entries with codes 1 and 2 without touching the database, and
		// returns a new list on each call.
		ArrayList<Bank> airLinesList = new ArrayList<Bank>();
		Bank bank1 = new Bank();
		bank1.setBankName("农行");
		bank1.setBankCode("1");
		airLinesList.add(bank1);

		Bank bank2 = new Bank();
		bank2.setBankCode("2");
		bank2.setBankName("建行");
		airLinesList.add(bank2);

		return airLinesList;
	}
}
