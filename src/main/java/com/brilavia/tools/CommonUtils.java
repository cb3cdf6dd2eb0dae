/*
 * Static helpers shared across the app: date and string formatting, exact decimal arithmetic
 * through BigDecimal, masking of bank card and phone numbers, flattening XML into a map, and
 * builders for dialogs and a clearable input field. Several methods read or write static state in
 * FusionField and GlobalData. initCommonData must run first, because getInputEditText reads the
 * screen size and resource path it sets. initBankInfo fills the bank name maps that
 * getFormatedCardInfo reads. saveUserInfo and getUserInfoByKey keep user records in preferences,
 * and isNewUser and initCommonRequestData use those records to fill in the current user and
 * outgoing requests.
 */
package com.brilavia.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.brilavia.BaseRequest;
import com.brilavia.GlobalData;
import com.brilavia.bean.CardInfo;
import com.brilavia.bean.ComparatorCard;
import com.brilavia.bean.UserInfo;
import com.brilavia.interfaceVo.comm.MessageDevice;
import com.brilavia.interfaceVo.querybankbind.BankBindResponse;
import com.brilavia.tools.log.LogUtil;
import com.brilavia.tools.orgss.Base64;
import com.brilavia.ui.MyGetPicture;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.StringReader;
import java.lang.Character.UnicodeBlock;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.ClearButtonTextWatcher2;
import unnamed.ClearButtonFocusListener;
import unnamed.ClearButtonClickListener2;

public class CommonUtils {

	private static final String TAG = CommonUtils.class.getSimpleName();

	private static final String DEBUG_TAG_FRAME = ">>>>>CommonUtils<<<<<";

	public static final String PACKAGENAME = "com.annto.view";

	private static final String CHECK_CODE_PATTERN = "[xX|0-9]";
	
	/**
	 * Matches either 15 digits, or 17 digits followed by one digit or x/X (18 characters in all);
	 * any other length fails.
	 */
	private static final String ID_CARD_PATTERN = "^\\d{15}(\\d{2}[0-9xX])?$";

	private static SimpleDateFormat compactTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	private static SimpleDateFormat showTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Returns false for null or the empty string without compiling the pattern; otherwise the
	 * whole string must match ID_CARD_PATTERN.
	 */
	public static boolean isIdentity(String idNo) {
		if (idNo != null && !idNo.equals("")){
			Pattern pattern = Pattern.compile(ID_CARD_PATTERN);
        	Matcher matcher = pattern.matcher(idNo);
			return matcher.matches();
		} else {
			return false;
		}
		
	}

	/**
	 * 获得当前时间
	 * 
	 * @return 形如“20120911145623”
	 */
	public static String getTimeNow() {
		Date date = new Date();
		// Formats with the device's default time zone; initCommonRequestData uses this value as
		// the request time.
		return CommonUtils.compactTimeFormat.format(date);
	}

	/**
	 * 将“20120911145623”形式的时间，转换成“2012-09-11 14:56:23”样式显示
	 * 
	 * @param paramTime
	 * @return
	 */
	public static String getShowTimeStr(String paramTime) {
		String showTime = "";
		if (!TextUtils.isEmpty(paramTime)) {
			try {
				// Parses the compact form and re-formats it with the display pattern; if parsing
				// fails, the exception is printed and the initial empty string is returned.
				showTime = CommonUtils.showTimeFormat.format(CommonUtils.compactTimeFormat.parse(paramTime));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return showTime;
	}

	/**
	 * xml转换为Map
	 */
	public static Map<String, String> xml2DataMap(String xml) {
		// Builds a flat map: each element's name maps to its text, and the first attribute of each
		// element (only the first) maps its name to its value. For example,
		// <r><code>00</code><msg>ok</msg></r> gives {code=00, msg=ok}.
		StringReader stringReader = null;
		Map<String, String> dataMap = null;
		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XmlPullParser parser = factory.newPullParser();
			stringReader = new StringReader(xml);
			parser.setInput(stringReader);
			int eventType = parser.getEventType();
			String keyOfMap = null;
			// The map is created only after the parser and reader are set up, so an exception
			// before this point (for example a null xml making StringReader throw) returns null; a
			// later exception returns whatever was collected so far.
			dataMap = new HashMap<String, String>();
			while (eventType != XmlPullParser.END_DOCUMENT) { // 文档结束
				if (eventType == XmlPullParser.START_DOCUMENT) { // 文档开始

				} else if (eventType == XmlPullParser.START_TAG) { // 标签开始
					// Remembers the open element so that the next TEXT event is stored under its
					// name; a later element with the same name overwrites the earlier value.
					keyOfMap = parser.getName();
					if (parser.getAttributeCount() > 0) {
						dataMap.put(parser.getAttributeName(0), parser.getAttributeValue(0));
					}
				} else if (eventType == XmlPullParser.END_TAG) { // 标签结束
					// Clearing the key here means text between a closing tag and the next opening
					// tag is not stored. Whitespace between a parent's opening tag and its first
					// child is still stored under the parent's name.
					keyOfMap = null;
				} else if (eventType == XmlPullParser.TEXT) { // 文本
					if (keyOfMap != null) {
						dataMap.put(keyOfMap, parser.getText());
					}
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			LogUtil.e(TAG, e.toString(), e);
		} finally {
			if (stringReader != null) {
				stringReader.close();
			}
		}
		return dataMap;
	}

	/**
	 * 将null转换为空字符串
	 * 
	 * @param obj
	 * @return
	 */
	public static String isNull(Object obj) {
		// Treats both a null reference and an object whose toString is the literal text "null" as
		// empty.
		return obj == null || "null".equals(obj.toString()) ? "" : obj.toString();
	}

	/**
	 * 将Calendar日期转换成
	 * x年x月x日的形式
	 * 
	 * @param calendar
	 * @return
	 */
	public static String dateFormat(Calendar calendar) {
		// A new formatter is made on each call; month and day are printed without leading zeros. A
		// null calendar throws NullPointerException.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		return sdf.format(new Date(calendar.getTimeInMillis()));
	}

	/**
	 * 比较两个日期字符串的大小
	 * 
	 * @param t1
	 * @param t2
	 * @param format
	 * @return
	 */
	public static boolean compare(String t1, String t2, String format) {
		boolean result = false;
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Date date1 = null;
		Date date2 = null;
		try {
			// Both strings must match the given pattern; if either fails to parse, the method logs
			// the error and returns false.
			date1 = sdf.parse(t1);
			date2 = sdf.parse(t2);

		} catch (ParseException e) {
			LogUtil.e(TAG, e.getMessage(), e);
			return result;
		}
		// True when t1 is earlier than or equal to t2, so equal times also give true.
		result = !date1.after(date2);
		return result;
	}

	/**
	 * 判断是否有效
	 * 
	 * @param obj
	 * @return
	 */
	public static boolean isValid(Object obj) {
		// False for null, the literal text "null", or a string that is blank after trimming; true
		// otherwise.
		return obj == null || "null".equals(obj.toString()) || "".equals(obj.toString().trim()) ? false : true;
	}

	/**
	 * 返回app的版本号字符串
	 * 
	 * @param context
	 * 
	 * @return
	 */
	public static String getCurrentVersion(Context context) {
		// Fallback returned when the package named by PACKAGENAME is not installed; the exception
		// is swallowed on purpose.
		String versionName = "1.0";
		PackageManager manager = context.getPackageManager();
		PackageInfo info = null;
		try {
			// Queries the fixed PACKAGENAME rather than context.getPackageName(), unlike
			// getClientVersionName.
			info = manager.getPackageInfo(PACKAGENAME, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		if (info != null) {
			versionName = info.versionName;
		}
		return versionName;
	}

	/**
	 * 随机生成总长度为length的字符串
	 * 
	 * @param length
	 * @return
	 */
	public static String generateString(Integer length) {
		// Each character is drawn independently from a 36-character alphabet of digits and
		// lowercase letters using java.util.Random. A length of 0 gives "", and a null Integer
		// throws NullPointerException when it is unboxed.
		StringBuilder sb = new StringBuilder();
		String str = "0123456789abcdefghijklmnopqrstuvwxyz";
		Random random = new Random();
		for (int i = 0; i < length; i++) {
			char ch = str.charAt(random.nextInt(str.length()));
			sb.append(ch);
		}
		return sb.toString();
	}

	/**
	 * 提供精确的加法运算。
	 * 
	 * @param v1
	 *            被加数
	 * @param v2
	 *            加数
	 * @return 两个参数的和
	 */
	public static double add(double v1, double v2) {
		// Going through Double.toString keeps the short decimal form of each value. For example,
		// add(0.1, 0.2) computes 0.1 + 0.2 = 0.3 exactly, where plain double addition gives
		// 0.30000000000000004.
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	/**
	 * 提供精确的减法运算。
	 * 
	 * @param v1
	 *            被减数
	 * @param v2
	 *            减数
	 * @return 两个参数的差
	 */
	public static double sub(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.subtract(b2).doubleValue();
	}

	/**
	 * 提供精确的乘法运算。
	 * 
	 * @param v1
	 *            被乘数
	 * @param v2
	 *            乘数
	 * @return 两个参数的积
	 */
	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}

	/**
	 * 提供（相对）精确的除法运算，当发生除不尽的情况时，精确到小数点以后6位，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @return 两个参数的商
	 */
	public static double div(double v1, double v2) {
		// Fixes the scale at 6 places, so div(1, 3) returns 0.333333.
		return div(v1, v2, 6);
	}

	/**
	 * 提供（相对）精确的除法运算。 当发生除不尽的情况时，由scale参数指定精度，以后的数字四舍五入。
	 * 
	 * @param v1
	 *            被除数
	 * @param v2
	 *            除数
	 * @param scale
	 *            表示表示需要精确到小数点以后几位。
	 * @return 两个参数的商
	 */
	public static double div(double v1, double v2, int scale) {
		// A zero divisor is not checked here; BigDecimal.divide then throws ArithmeticException.
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		// Rounds half up at the given scale; for example div(2, 3, 2) is 0.666... rounded to 0.67.
		return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 提供精确的小数位四舍五入处理。
	 * 
	 * @param v
	 *            需要四舍五入的数字
	 * @param scale
	 *            小数点后保留几位
	 * @return 四舍五入后的结果
	 */
	public static double round(double v, int scale) {
		if (scale < 0) {
			throw new IllegalArgumentException("The scale must be a positive integer or zero");
		}
		BigDecimal b = new BigDecimal(Double.toString(v));
		BigDecimal one = new BigDecimal("1");
		// Dividing by one at the given scale is what applies the rounding; for example
		// round(2.345, 2) uses the decimal string "2.345" and gives 2.35.
		return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * <li>功能描述：根据字符长度截取字符串，根据字节来确定截取位置</li>
	 * <li>@param origin 原始字符串</li>
	 * <li>@param length 截取的长度</li>
	 * <li>@param overstep 超出原始字符串 长度时显示的字符</li>
	 * <li>@return</li>
	 */
	public static String subStringByByte(String origin, int length, String overstep) {
		// Cuts the string by encoded byte count rather than by character count; a null origin
		// returns "".
		String result = "";
		if (origin == null) {
			return result;
		}
		char[] originArray = origin.toCharArray();
		int currentLength = 0;
		for (int i = 0; i < originArray.length; i++) {
			// Stops as soon as the collected byte count has reached the limit, so the last
			// character added may push the count past it.
			if (length <= currentLength) {
				break;
			}
			// Counts bytes with the platform default charset, where a CJK character is several
			// bytes. For example, "abcdef" with length 3 collects "abc" (3 bytes) and stops.
			currentLength += (String.valueOf(originArray[i])).getBytes().length;
			result += originArray[i];
		}
		// Appends overstep when the count landed exactly on the limit, or one byte over it because
		// of a multibyte character; "abcdef", 3, "..." therefore gives "abc...".
		if (length == currentLength || length == currentLength - 1) {
			result += overstep;
		}
		return result;
	}

	/**
	 * 获取格式化后的银行卡卡号1111 11** **** 1111
	 * 
	 * @param input
	 * @return
	 */
	public static String getFormatedBankCardNumOfInput(String input) {
		// Input shorter than 6 characters, or null, is returned unchanged.
		if (input != null && input.length() >= 6) {
			StringBuffer sb = new StringBuffer(input);
			for (int i = 0; i < sb.length(); i++) {
				// Keeps the first six and the last four characters and replaces every character
				// between them with an asterisk.
				if (i > 5 && i < sb.length() - 4) {
					sb.replace(i, i + 1, "*");
				}
			}
			int n = 0;
			for (int i = 0; i < input.length(); i++) {
				// Inserts a space before every fourth original character. n counts the spaces
				// already added, so each insert index shifts right by n. For example,
				// "1234567812345678" becomes "1234 56** **** 5678".
				if (i % 4 == 0 && i != 0) {
					sb.insert(n + i, " ");
					n++;
				}
			}
			input = sb.toString();
		}
		return input;
	}

	/**
	 * 获取格式化后的银行卡卡号1111 11** **** 1111
	 * 
	 * @param input
	 * @return
	 */
	public static String getFormatedBankCardNum(String input) {
		// Expects the short 6+4 form. For example, "1234565678" becomes "1234 56** ****5678": the
		// mask is inserted after the sixth character and the remaining characters are appended
		// with no space. Null or shorter input is returned unchanged.
		if (input != null && input.length() >= 10) {
			StringBuffer sb = new StringBuffer();
			sb.append(input.substring(0, 4)).append(" ").append(input.substring(4, 6)).append("** ****")
					.append(input.substring(6));
			input = sb.toString();
		}
		return input;
	}

	/**
	 * 获取服务器上送的6位+4位的银行卡卡号
	 * 
	 * @param input
	 * @return
	 */
	public static String getShortBankCardNum(String input) {
		// The length test runs before spaces are removed. For example, "1234 5678 1234 5678" is
		// stripped to 16 digits, and its first six and last four are kept, giving "1234565678".
		if (input != null && input.length() >= 10) {
			input = input.replace(" ", "");
			StringBuffer sb = new StringBuffer();
			sb.append(input.substring(0, 6)).append(input.substring(input.length() - 4, input.length()));
			input = sb.toString();
		}
		return input;
	}

	/**
	 * 获取脱敏的手机号码
	 * 
	 * @param input
	 * @return
	 */
	public static String getFormatedPhoneNum(String input) {
		String formatedPhoneNum = "";
		// Keeps the first three and last four characters around a fixed mask. For example,
		// "12345678901" gives "123 **** 8901". Input shorter than 4 characters gives "".
		if (input != null && input.length() >= 4 && !TextUtils.isEmpty(input)) {
			StringBuffer sb = new StringBuffer();
			sb.append(input.substring(0, 3)).append(" **** ").append(input.substring(input.length() - 4));
			formatedPhoneNum = sb.toString();
		}
		return formatedPhoneNum;
	}

	/**
	 * Chooses a resource directory and wheel-picker sizes from the first size band that fits,
	 * checking the bands from smallest to largest. Display width and height follow the current
	 * orientation, so the band chosen can change between portrait and landscape.
	 */
	public static void initCommonData(Activity mActivity) {
		if (mActivity != null) {
			FusionField.mScreenWidth = mActivity.getWindowManager().getDefaultDisplay().getWidth();
			FusionField.mScreenHeight = mActivity.getWindowManager().getDefaultDisplay().getHeight();
			// Each band is an upper bound on both dimensions. For example, 720x1280 fails every
			// earlier band and lands in the 720*1280 branch, while 1080x1920 reaches the final
			// else branch.
			if (FusionField.mScreenWidth <= 240 && FusionField.mScreenHeight <= 320) {
				// qvga
				FusionField.mResPath = Common.dir320_480;
				applyWheelSizes(14, 110, 8, 14, 60, 32, 14);
			} else if (FusionField.mScreenWidth <= 320 && FusionField.mScreenHeight <= 480) {
				// hvga
				FusionField.mResPath = Common.dir320_480;

				applyWheelSizes(14, 120, 10, 14, 70, 52, 12);
			} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 800) {
				// wvga
				FusionField.mResPath = Common.dir480_800;

				applyWheelSizes(22, 160, 10, 16, 96, 55, 14);
			} else if (FusionField.mScreenWidth <= 480 && FusionField.mScreenHeight <= 854) {
				// 480*854
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(24, 200, 15, 16, 96, 55, 14);
			} else if (FusionField.mScreenWidth <= 540 && FusionField.mScreenHeight < 960) {
				// 540*960
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(24, 200, 15, 16, 100, 55, 14);
			} else if (FusionField.mScreenWidth <= 640 && FusionField.mScreenHeight <= 960) {
				// 640*960
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(24, 200, 15, 16, 110, 65, 12);
			} else if (FusionField.mScreenWidth <= 600 && FusionField.mScreenHeight <= 1024) {
				// 600*1024
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(24, 200, 15, 18, 100, 55, 14);
			} else if (FusionField.mScreenWidth <= 720 && FusionField.mScreenHeight <= 1280) {
				// 720*1280
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(28, 256, 25, 24, 160, 100, 14);
			} else if (FusionField.mScreenWidth <= 800 && FusionField.mScreenHeight <= 1280) {
				// 800*1280
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(28, 256, 25, 24, 160, 100, 14);
			} else {
				// 更大的屏幕
				FusionField.mResPath = Common.dir800_1280;

				applyWheelSizes(36, 296, 25, 20, 180, 110, 14);
			}
			// Set on every call with a non-null activity, regardless of which size band was
			// chosen; initCommonRequestData later copies it into each request.
			FusionField.APP_VERSION = "MP_AND_APP_S1_99bill_04_01_14041618_01";

		}
	}

	/**
	 * 得到版本名称
	 * 
	 * @param context
	 * @return
	 */
	public static String getClientVersionName(Context context) {
		String version = "";
		PackageManager manager = context.getPackageManager();
		try {
			// Unlike getCurrentVersion, this reads the running app's own package and returns "" if
			// the lookup fails.
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * Holds only the most recently created waiting dialog, so closeDialog can reach only that one.
	 */
	private static ProgressDialog waitingDialog = null;

	public static ProgressDialog getWaitingDialog(Context context, String msg) {
		// Each call replaces the stored reference. The dialog cannot be dismissed by touching
		// outside it or by the back key, so it must be closed in code, for example through
		// closeDialog.
		waitingDialog = new ProgressDialog(context);
		waitingDialog.setMessage(msg);
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.setCancelable(false);
		return waitingDialog;
	}

	private static AlertDialog alertDialog = null;

	/**
	 * 获取通用的Dialog
	 * 
	 * @param context
	 * @return
	 */
	public static AlertDialog getAlertDialog(Context context, String title, String msg, DialogInterface.OnClickListener okListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(msg);
		builder.setNeutralButton("确定", okListener);
		// Overwrites the stored alert dialog for closeDialog; an alert created earlier is no
		// longer reachable from here.
		alertDialog = builder.create();
		return alertDialog;
	}

	/**
	 * 关闭dialog
	 */
	public static void closeDialog() {
		// Dismisses only the last alert dialog and the last waiting dialog created through this
		// class, and only if they are showing.
		if (alertDialog != null) {
			if (alertDialog.isShowing()) {
				alertDialog.dismiss();
			}
		}
		if (waitingDialog != null) {
			if (waitingDialog.isShowing()) {
				waitingDialog.dismiss();
			}
		}
	}

	/**
	 * 得到带清除按钮的EditText
	 * 
	 * @param context
	 * @param inputFilters
	 *            EditText的输入过滤器
	 * @param editid
	 *            EditText的id
	 * @param clearBtnId
	 *            清除按钮的id
	 * @param inputType
	 *            EditText输入类型
	 * @param hint
	 *            EditText的hint
	 * @param keyListener
	 *            键盘监听
	 * @param backgroundDrawable
	 *            EditText的背景图片（可为空）
	 * @return
	 */
	public static RelativeLayout getInputEditText(Context context, InputFilter[] inputFilters, int editid, int clearBtnId, int inputType, String hint,
			DigitsKeyListener keyListener, String backgroundDrawable) {
		// 整个容器
		RelativeLayout regLay = new RelativeLayout(context);
		if (!TextUtils.isEmpty(backgroundDrawable)) {
			// Reads FusionField.mResPath, so initCommonData must have run before this method;
			// otherwise the path prefix is unset.
			regLay.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + backgroundDrawable));
		}
		// add 清除按钮
		ImageButton clearBtn = new ImageButton(context);
		clearBtn.setId(clearBtnId);
		clearBtn.setBackgroundDrawable(MyGetPicture.getDrawablePicture(context, FusionField.mResPath + "a00000input_box_clear_btn"));
		// The clear button starts hidden; the three listeners attached at the end receive it.
		clearBtn.setVisibility(Button.INVISIBLE);
		// The square button side is 5% of the screen width, rounded by adding 0.5 before
		// truncating. For example, a width of 720 gives 36.5, so 36 px, and a right margin of 3%
		// gives 22 px.
		LayoutParams clearBtnLay = new LayoutParams((int) (FusionField.mScreenWidth * 0.05F + 0.5F),
				(int) (FusionField.mScreenWidth * 0.05F + 0.5F));
		clearBtnLay.rightMargin = (int) (FusionField.mScreenWidth * 0.03F + 0.5F);
		clearBtnLay.addRule(RelativeLayout.CENTER_VERTICAL);
		clearBtnLay.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		regLay.addView(clearBtn, clearBtnLay);
		// add 输入框
		EditText editText = new EditText(context);
		editText.setId(editid);
		editText.setBackgroundColor(Color.TRANSPARENT);
		editText.setSingleLine(true);
		editText.setPadding(8, 8, 0, 8);
		editText.setTextSize(14.0F);
		// Disabling long-click removes the paste menu, so text can only be typed.
		editText.setLongClickable(false);// 长按无粘贴提示，直接去掉粘贴的功能
		// The size set just above is replaced here in every case: 16 for exactly 320x480, 16 for a
		// width of exactly 480 with a height of at least 800, and 18 otherwise.
		if (FusionField.mScreenWidth == 320 && FusionField.mScreenHeight == 480) {
			editText.setTextSize(16.0F);
		} else if (FusionField.mScreenWidth == 480 && FusionField.mScreenHeight >= 800) {
			// wvga 480*854
			editText.setTextSize(16.0F);
		} else {
			editText.setTextSize(18.0F);
		}

		LayoutParams editTextlay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		editTextlay.addRule(RelativeLayout.CENTER_VERTICAL);
		// Places the edit text to the left of the clear button, which is why the button's id is
		// set first and must be unique inside this layout.
		editTextlay.addRule(RelativeLayout.LEFT_OF, clearBtnId);
		regLay.addView(editText, editTextlay);
		// 添加数据的过滤
		if (inputFilters != null) {
			editText.setFilters(inputFilters);
		}
		// 输入框文本的类型
		if (-1 != inputType) {
			editText.setInputType(inputType);
		}
		// 输入框的说明内容
		if (!TextUtils.isEmpty(hint)) {
			editText.setHint(hint);
			editText.setHintTextColor(0xFFA6A6A6);
		}
		// 添加键盘监听事件
		if (keyListener != null) {
			editText.setKeyListener(keyListener);
		}
		// 添加点击事件
		editText.addTextChangedListener(new ClearButtonTextWatcher2(clearBtn));
		editText.setOnFocusChangeListener(new ClearButtonFocusListener(clearBtn, editText));
		clearBtn.setOnClickListener(new ClearButtonClickListener2(editText));
		return regLay;
	}

	/**
	 * 对金额进行格式化，分转元
	 * 
	 * @param amt
	 * @return
	 */
	public static String formatAmt(String amt) {
		if (!TextUtils.isEmpty(amt)) {
			// Treats amt as a count of cents and divides it by 100 to two places with half-even
			// rounding. For example, "12345" gives "123.45元". Rounding matters only for fractional
			// input, such as "0.5", which gives 0.00. Non-numeric text throws
			// NumberFormatException.
			return (new BigDecimal(amt).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_EVEN)) + "元";
		} else {
			return "";
		}
	}

	/**
	 * 判断（GPRS或者WIFI）网络是否可用
	 * 
	 * @param context
	 * @return true网络可用,false网络不可用
	 */
	public static boolean isNetAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netinfo = cm.getActiveNetworkInfo();
		// Returns true for any active network that reports itself available; roaming does not
		// change the result.
		if (netinfo != null && netinfo.isAvailable()) {
			if (netinfo.isRoaming()) {
				// 漫游
				return true;
			} else {
				// 非漫游
				return true;
			}
		}
		return false;
	}

	/**
	 * 添加绑定的卡列表
	 */
	public static void initBankInfo(BankBindResponse bankBindResponse) {
		// Fills shared FusionField state from the response. Every card field is a '#'-separated
		// list, and index i of each list is read as describing the same card.
		FusionField.mBankCheckListMap = bankBindResponse.getBankCheckInfosMap();
		// 获得已绑定银行卡的数据
		String bindCardIds = bankBindResponse.getCardIds();
		// An empty field gives a null array rather than an array holding one empty string.
		String[] cardIds = TextUtils.isEmpty(bindCardIds) ? null : bindCardIds.split("#");

		String bindCardBankIds = bankBindResponse.getBankIds();
		String[] bankIds = TextUtils.isEmpty(bindCardBankIds) ? null : bindCardBankIds.split("#");

		String bindCardTypes = bankBindResponse.getCardTypes();
		String[] cardTypes = TextUtils.isEmpty(bindCardTypes) ? null : bindCardTypes.split("#");

		String bindCardShortPans = bankBindResponse.getShortPans();
		String[] cardShortPans = TextUtils.isEmpty(bindCardShortPans) ? null : bindCardShortPans.split("#");

		String bindCardPhones = bankBindResponse.getShortPhones();
		String[] cardPhones = TextUtils.isEmpty(bindCardPhones) ? null : bindCardPhones.split("#");

		String bindCardLastUsedTimes = bankBindResponse.getLastUsedTimes();
		String[] cardLastUsedTimes = TextUtils.isEmpty(bindCardLastUsedTimes) ? null : bindCardLastUsedTimes.split("#");

		// 获得银行卡授权的银行ID
		String mCreditBankIdsStr = bankBindResponse.getAuthBankIds();
		FusionField.mCreditBankIds = TextUtils.isEmpty(mCreditBankIdsStr) ? null : mCreditBankIdsStr.split("#");
		String mDebitBankIdsStr = bankBindResponse.getAuthDebitBankIds();
		FusionField.mDebitBankIds = TextUtils.isEmpty(mDebitBankIdsStr) ? null : mDebitBankIdsStr.split("#");
		// When the response carries no names, the previously stored name arrays are left as they
		// were.
		if (bankBindResponse.getAuthBankNames() != null) {
			String mCreditBankNamesStr = bankBindResponse.getAuthBankNames();
			FusionField.mCreditBankNames = TextUtils.isEmpty(mCreditBankNamesStr) ? null : mCreditBankNamesStr.split("#");
		}
		if (bankBindResponse.getAuthDebitBankNames() != null) {
			String mDebitBankNamesStr = bankBindResponse.getAuthDebitBankNames();
			FusionField.mDebitBankNames = TextUtils.isEmpty(mDebitBankNamesStr) ? null : mDebitBankNamesStr.split("#");

		}

		// Collects every bank id that is authorised for either credit or debit; a card is kept
		// only if its bank id is in this set.
		Set<String> allAuthBankIdSet = new HashSet<String>();
		if (FusionField.mCreditBankIds != null) {
			allAuthBankIdSet.addAll(Arrays.asList(FusionField.mCreditBankIds));
		}
		if (FusionField.mDebitBankIds != null) {
			allAuthBankIdSet.addAll(Arrays.asList(FusionField.mDebitBankIds));
		}

		// 快捷支付的将信用卡ID和借记卡ID存入各自的map中
		if (FusionField.mCreditBankIds != null && FusionField.mCreditBankIds.length > 0) {
			for (int i = 0; i < FusionField.mCreditBankIds.length; i++) {
				// Names are paired with ids by position, so the name list is expected to have at
				// least as many entries as the id list. These maps are not cleared here, so
				// entries from earlier calls remain.
				if (FusionField.mCreditBankNames != null)
					FusionField.mBankNamesCredit.put(FusionField.mCreditBankIds[i], FusionField.mCreditBankNames[i]);
			}
		}
		if (FusionField.mDebitBankIds != null && FusionField.mDebitBankIds.length > 0) {
			for (int i = 0; i < FusionField.mDebitBankIds.length; i++) {
				if (FusionField.mDebitBankNames != null)
					FusionField.mBankNamesDebit.put(FusionField.mDebitBankIds[i], FusionField.mDebitBankNames[i]);
			}
		}

		// 将用户已经绑定的支持快捷的卡挑选出来写入mBindCardInfo变量中
		FusionField.mBindCardInfo.clear();
		// The card list is cleared first and then refilled. For example, cardIds "c1#c2" with
		// bankIds "b1#b2" and only "b1" authorised keeps just c1.
		if (cardIds != null && cardIds.length > 0) {
			for (int i = 0; i < cardIds.length; i++) {
				if (allAuthBankIdSet.contains(bankIds[i])) {
					CardInfo tempCardInfo = new CardInfo();
					tempCardInfo.setCardId(cardIds[i]);
					tempCardInfo.setCardBankId(bankIds[i]);
					tempCardInfo.setCardType(cardTypes[i]);
					tempCardInfo.setCardShortPan(cardShortPans[i]);
					tempCardInfo.setCardShortPhone(cardPhones[i]);
					tempCardInfo.setCardLastUsedTime(cardLastUsedTimes[i]);
					FusionField.mBindCardInfo.add(tempCardInfo);
				}
			}
		}
		ComparatorCard comparator = new ComparatorCard();
		// Sorts the rebuilt card list with ComparatorCard so that later readers see the cards in
		// that order.
		Collections.sort(FusionField.mBindCardInfo, comparator);
	}

	/**
	 * 添加组装请求数据的通用方法
	 */
	public static BaseRequest initCommonRequestData(Context context, String bizType, BaseRequest baseRequest) {
		// A null request is returned as null without changes.
		if (baseRequest != null) {
			MessageDevice device = new MessageDevice();
			device.setImei(BrilaViaHelper.getIMEI(context));
			device.setImsi(BrilaViaHelper.getIMSI(context));
			device.setMac(BrilaViaHelper.getMac(context));
			baseRequest.setDevice(device);

			baseRequest.setBizType(bizType);
			baseRequest.setMebCode(FusionField.mMebCode);
			baseRequest.setReqTime(getTimeNow());
			// Only business type "M056" is sent with an empty sign type and certificate number;
			// every other type uses sign type "1" and the current user's certificate number.
			if ("M056".equals(baseRequest.getBizType())) {
				baseRequest.setSignType("");
				baseRequest.setCertNo("");
			} else {
				baseRequest.setSignType("1");
				// Reads FusionField.mUserInfo on both paths (merchant and partner ids below), so
				// it must be set before any request is built.
				baseRequest.setCertNo(FusionField.mUserInfo.getCertNo());
			}
			baseRequest.setVersion(FusionCode.VERSION);
			baseRequest.setAppVersion(FusionField.APP_VERSION);
			baseRequest.setMerchantId(FusionField.mUserInfo.getMerchantId());
			baseRequest.setPartnerUserId(FusionField.mUserInfo.getPartnerUserId());
		}
		return baseRequest;
	}

	/**
	 * 根据错误码返回错误信息
	 * 
	 * @param code
	 * @return
	 */
	public static String getResponseMsgByCode(String code) {
		String errorMsg = "";
		int responseCode = -1;
		try {
			// A code that is not a plain integer leaves the value at -1, which falls to the
			// default case and returns "". Leading zeros are accepted: "016" parses to 16.
			responseCode = Integer.parseInt(code);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		switch (responseCode) {
		case 10:
			errorMsg = "手机号码格式不正确";
			break;
		case 11:
			errorMsg = "姓名格式不正确";
			break;
		case 12:
			errorMsg = "有效期错误，请核对后重新输入";
			break;
		case 13:
			errorMsg = "身份证号格式不正确";
			break;
		case 14:
			errorMsg = "您填写的银行卡不在受理范围内";
			break;
		case 15:
			errorMsg = "银行卡号、姓名、身份证号或手机号码与银行登记信息不一致";
			break;
		case 16:
			errorMsg = "短信验证码输入错误，请重新输入";
			break;
		case 17:
			errorMsg = "cvv2输入错误，请核对后重新输入";
			break;
		case 18:
			errorMsg = "银行账户余额不足";
			break;
		case 19:
			errorMsg = "验证码已过期，请重新获取";
			break;
		case 30:
			errorMsg = "无效商户";
			break;
		case 31:
			errorMsg = "支付金额超出最大支付额度";
			break;
		case 50:
			errorMsg = "手非法的业务接口";
			break;
		case 51:
			errorMsg = "数据校验失败";
			break;
		case 52:
			errorMsg = "验签失败";
			break;
		case 53:
			errorMsg = "参数不允许为空";
			break;
		case 54:
			errorMsg = "参数长度不合法";
			break;
		case 55:
			errorMsg = "参数格式不合法";
			break;
		case 68:
			errorMsg = "系统繁忙，请稍后查询";
			break;
		case 96:
			errorMsg = "系统异常";
			break;
		case 99:
			errorMsg = "交易失败，银行系统异常";
			break;
		default:
			break;
		}
		return errorMsg;
	}

	/**
	 * 保存用户信息
	 * 
	 * @param context
	 * @param userInfo
	 */
	public static void saveUserInfo(Context context, UserInfo userInfo, String key) {
		// Stores the record under the given key as Base64 text of its Java serialization, in a
		// private preferences file that getUserInfoByKey reads with the same name.
		SharedPreferences sharedPreferences = context.getSharedPreferences("brilavia_userInfos_shared", Context.MODE_PRIVATE);
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		try {
			ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
			// If UserInfo is not serializable, this throws an IOException, which is caught, so
			// nothing is written.
			objectOutputStream.writeObject(userInfo);
			String userInfoComm = new String(Base64.encode(byteArrayOutputStream.toByteArray()));
			SharedPreferences.Editor edit = sharedPreferences.edit();
			edit.putString(key, userInfoComm);
			// commit writes synchronously, so the value is on disk when this method returns.
			edit.commit();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 取得用户信息
	 * 
	 * @param context
	 */
	public static UserInfo getUserInfoByKey(Context context,String key) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("brilavia_userInfos_shared", Context.MODE_PRIVATE);
		// A missing key gives "", which skips decoding and returns null.
		String userinfoString = sharedPreferences.getString(key, "");
		if (!TextUtils.isEmpty(userinfoString)) {
			byte[] base64 = Base64.decode(userinfoString);
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64);
			try {
				ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
				try {
					// Any failure to decode or deserialize is printed and also ends in a null
					// return, so callers cannot tell a missing record from a damaged one.
					return (UserInfo) objectInputStream.readObject();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return null;

	}

	/**
	 * 判断是否为汉字
	 * 
	 * @param ch
	 * @return boolean
	 */
	private static boolean isCjkCharacter(char ch) {
		UnicodeBlock ub = Character.UnicodeBlock.of(ch);
		// Besides ideographs, this also accepts CJK punctuation, general punctuation and
		// half-width/full-width forms, so a full-width comma counts.
		return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION;
	}

	/**
	 * 判断是否为汉字
	 * 
	 * @param str
	 * @return boolean
	 */
	public static boolean isChinese(String str) {
		boolean flag = false;
		// Returns true when at least one character passes isCjkCharacter; an empty string gives
		// false and a null string throws NullPointerException.
		char[] ch = str.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			if (isCjkCharacter(ch[i]) == true) { // 判断是否含有汉字
				flag = true;
				break;
			}
		}
		return flag;
	}

	/**
	 * 获取格式化后的卡信息
	 * 
	 * @param cardInfo
	 * @return
	 */
	public static String getFormatedCardInfo(CardInfo cardInfo) {
		String formattedInfo = "";
		if (cardInfo != null) {
			StringBuffer sb = new StringBuffer();
			// Card type "1" selects the credit-name map and any other value selects the debit map;
			// a bank id missing from the map is appended as the text "null".
			if ("1".equals(cardInfo.getCardType())) {
				sb.append(FusionField.mBankNamesCredit.get(cardInfo.getCardBankId())).append("信用卡");
			} else {
				sb.append(FusionField.mBankNamesDebit.get(cardInfo.getCardBankId())).append("借记卡");
			}
			String shortPan = cardInfo.getCardShortPan();
			// Uses the last four characters of the short number, so the short number must have at
			// least four characters. For example, "1234565678" gives "(尾号5678)".
			sb.append("(尾号%1$s)".replace("%1$s", shortPan.substring(shortPan.length() - 4)));
			formattedInfo = sb.toString();
		}
		return formattedInfo;
	}

	/**
	 * 将Bitmap转换为Drawable
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Drawable bitmapToDrawable(Bitmap bitmap) {
		Drawable result = null;
		// A null bitmap gives a null Drawable.
		if (bitmap != null) {
			result = new BitmapDrawable(bitmap);
		}
		return result;
	}

	/**
	 * 根据屏幕的尺寸分辨率，对滚轮进行调整
	 * 
	 * @param wheelTextSize
	 *            滚轮文字大小
	 * @param WheelHeight
	 *            滚轮的高度
	 * @param wheelItemSpace
	 *            滚轮item之间的距离
	 * @param wheelTigTextSize
	 *            滚轮年份文字的大小
	 * @param wheelOkButtonWidth
	 *            滚轮确定按钮的宽
	 * @param wheelOkButtonHeight
	 *            滚轮确定按钮的高
	 * @param wheelOkButtonTextSize
	 *            滚轮确定按钮的文字大小
	 */
	private static void applyWheelSizes(int wheelTextSize, int WheelHeight, int wheelItemSpace, int wheelTigTextSize, int wheelOkButtonWidth,
			int wheelOkButtonHeight, int wheelOkButtonTextSize) {
		// Writes the seven sizes into shared GlobalData fields that initCommonData chooses per
		// screen band.
		GlobalData.WHEEL_TEXT_SIZE = wheelTextSize;
		GlobalData.WHEEL_HEIGHT = WheelHeight;
		GlobalData.WHEEL_ITEM_SPACE = wheelItemSpace;
		GlobalData.WHEEL_TIG_TEXT_SIZE = wheelTigTextSize;
		GlobalData.WHEEL_OK_BUTTON_WIDTH = wheelOkButtonWidth;
		GlobalData.WHEEL_OK_BUTTON_HEIGHT = wheelOkButtonHeight;
		GlobalData.WHEEL_OK_BUTTON_TEXT_SIZE = wheelOkButtonTextSize;
	}

	/**
	 * 判断是否为新用户
	 * @return
	 */
	public static boolean isNewUser(Activity mActivity) {
		boolean isNewUser = true;
		// The lookup key is the current user's partner user id followed directly by the merchant
		// id, so FusionField.mUserInfo must already be set.
		UserInfo mUserInfo = CommonUtils.getUserInfoByKey(mActivity,(String.valueOf(FusionField.mUserInfo.getPartnerUserId()) + FusionField.mUserInfo.getMerchantId()));
		if (mUserInfo != null) {
			// When a stored record exists, its certificate number and private key are copied into
			// the current user before the method returns false.
			FusionField.mUserInfo.setCertNo(mUserInfo.getCertNo());
			FusionField.mUserInfo.setUserPrivateKeyPrivateKey(mUserInfo.getUserPrivateKeyPrivateKey());
			isNewUser = false;
		}
		return isNewUser;
	}
}
