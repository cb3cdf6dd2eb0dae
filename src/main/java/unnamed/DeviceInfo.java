/*
 * Captures device and app properties once, at construction, and writes them into a JSON object
 * under short keys. Values come from Build, the default Locale and TimeZone, and from
 * StatCommonHelper and StatConfig. addToJson only copies those stored values, so a change on the
 * device afterwards is not seen; string fields go through StatCommonHelper.jsonPut.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tencent.stat.StatConfig;
import com.tencent.stat.common.StatCommonHelper;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo
{

  String manufacturer;
  String timeZone;
  String channel;
  String appVersion;
  String language;
  String model;
  String sdkVersion;
  /**
   * Set from hasRootAccess; stays 0 when that returns 0.
   */
  int rootFlag;
  String simOperator;
  DisplayMetrics displayMetrics;
  String storageInfo;
  int sdkInt;

  private DeviceInfo(Context paramContext)
  {
    this.rootFlag = 0;
    // A fixed string, not read from the device, and sent under key sv.
    this.sdkVersion = "1.0.0";
    // Android API level, which addToJson sends as a string under ov.
    this.sdkInt = Build.VERSION.SDK_INT;
    this.model = Build.MODEL;
    this.manufacturer = Build.MANUFACTURER;
    this.language = Locale.getDefault().getLanguage();
    this.displayMetrics = StatCommonHelper.getDisplayMetrics(paramContext);
    this.appVersion = StatCommonHelper.getCurAppVersion(paramContext);
    this.channel = StatConfig.getInstallChannel(paramContext);
    this.simOperator = StatCommonHelper.getSimOperator(paramContext);
    this.timeZone = TimeZone.getDefault().getID();
    this.rootFlag = StatCommonHelper.hasRootAccess(paramContext);
    this.storageInfo = StatCommonHelper.getExternalStorageInfo(paramContext);
  }

  /**
   * Delegates to the private constructor, so every property is read right here.
   */
  public DeviceInfo(Context paramContext, DeviceInfoAccess paramAccess)
  {
    this(paramContext);
  }

  public void addToJson(JSONObject paramJSONObject)
    throws JSONException
  {
    // Key sr is the screen size as width*height in pixels, e.g. 1080*1920; this line needs
    // displayMetrics to be non-null.
    paramJSONObject.put("sr", this.displayMetrics.widthPixels + "*" + this.displayMetrics.heightPixels);
    StatCommonHelper.jsonPut(paramJSONObject, "av", this.appVersion);
    StatCommonHelper.jsonPut(paramJSONObject, "ch", this.channel);
    StatCommonHelper.jsonPut(paramJSONObject, "mf", this.manufacturer);
    StatCommonHelper.jsonPut(paramJSONObject, "sv", this.sdkVersion);
    StatCommonHelper.jsonPut(paramJSONObject, "ov", Integer.toString(this.sdkInt));
    // Key os is the constant 1 for every device.
    paramJSONObject.put("os", 1);
    StatCommonHelper.jsonPut(paramJSONObject, "op", this.simOperator);
    StatCommonHelper.jsonPut(paramJSONObject, "lg", this.language);
    StatCommonHelper.jsonPut(paramJSONObject, "md", this.model);
    StatCommonHelper.jsonPut(paramJSONObject, "tz", this.timeZone);
    // Key jb is written only when the root flag is non-zero, so it is absent when hasRootAccess
    // gave 0.
    if (this.rootFlag != 0)
      paramJSONObject.put("jb", this.rootFlag);
    StatCommonHelper.jsonPut(paramJSONObject, "sd", this.storageInfo);
  }
}
