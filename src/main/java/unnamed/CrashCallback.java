/*
 * Crash-report callback that logs each crash's type, error name, message and stack under the tag
 * "XiaKeXing". It also adds a DEBUG entry with value true to the extra data returned to the crash
 * reporter. The numeric crashType is turned into a label for the log only.
 */
package unnamed;

import android.util.Log;

import com.zentevio.apps.home.activity.HKApplication;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.Map;

public class CrashCallback extends CrashReport.CrashHandleCallback {
    /**
     * Log tag shared by every line this callback writes.
     */
    private final static String TAG = "XiaKeXing";
	
	final HKApplication application;
	
	private CrashCallback(HKApplication application){
		this.application = application;
	}

	public CrashCallback(HKApplication application, CrashCallback other){
		this(application);
	}

    /**
     * 发生Crash时触发，可以在这里增加extraMessage，重写默认行为
     */
    @Override
    public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType,
                                                               String errorMessage, String errorStack) {
        // Values outside 0 to 3 keep "unknown". For example, crashType 2 logs
        // "TypeName:JAVA_NATIVE".
        String crashTypeName = "unknown";
        switch (crashType) {
            case 0: {
            	// Java异常
            	crashTypeName = "JAVA_CRASH";
            }
            break;
            case 1: {
            	// Java Catch异常
            	crashTypeName = "JAVA_CATCH";
            }
            break;
            case 2: {
            	// Native异常
            	crashTypeName = "JAVA_NATIVE";
            }
            break;
            case 3: {
            	// Unity3D异常
                crashTypeName = "JAVA_U3D";
            }
            break;
            default: {
            	// 未知异常类型
            	crashTypeName = "unknown";
            }
        }

        Log.e(TAG, "Crash Happen Type:" + crashType + " TypeName:" + crashTypeName);
        // errorType为异常名字
        Log.e(TAG, "errorType:" + errorType);
        // 异常错误信息
        Log.e(TAG, "errorMessage:" + errorMessage);
        // errorStack为异常堆栈
        Log.e(TAG, "errorStack:" + errorStack);
        
        // Starts from the extras the base callback provides, so its entries stay alongside DEBUG.
        Map<String, String> superExtraMessages = super.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
        // If the base returns null, a new map is made so the put below still has a map to write
        // to.
        if(superExtraMessages == null){
        	//如果空先创建一个
        	superExtraMessages = new HashMap<String, String>();
        }

        // Replaces any DEBUG entry the base callback put in.
        superExtraMessages.put("DEBUG", "true");
        return superExtraMessages;
    }
}
