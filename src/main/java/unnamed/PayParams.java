/*
 * Holds the parameter key names used to build payment service requests, together with the update
 * action value, the separator placed between parameters, and the AlixPay name.
 */
package unnamed;

final class PayParams {
    /**
     * These are compile-time constants, so code using them has the values inlined; changing one
     * requires rebuilding those users.
     */
    public static final String KEY_ACTION = "action";
    public static final String ACTION_UPDATE = "update";
    public static final String KEY_DATA = "data";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_DEVICE = "device";
    public static final String KEY_SID = "sid";
    public static final String KEY_IMEI = "imei";
    public static final String KEY_IMSI = "imsi";
    public static final String KEY_PARTNER = "partner";
    public static final String KEY_CHARSET = "charset";
    public static final String KEY_SIGN_TYPE = "sign_type";
    public static final String KEY_SIGN = "sign";
    public static final String KEY_USER_AGENT = "user_agent";
    public static final String KEY_VERSION = "version";
    public static final String KEY_URL = "URL";
    public static final String KEY_KEY = "key";
    public static final String PARAM_SEPARATOR = "&";
    public static final String ALIXPAY_NAME = "AlixPay";
}
