/*
 * Passes a jump configuration reply body, with the stored context, to the receiver's
 * handleJumpConfig. A null body or a failed request only produces a log line.
 */
package unnamed;

import android.content.Context;

import com.zentevio.apps.jpush.util.MyReceiver;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

public class JumpConfigCallback extends RequestCallBack<String> {

	final MyReceiver receiver;
	private final Context context;

	public JumpConfigCallback(MyReceiver receiver, Context context) {
		this.receiver = receiver;
		this.context = context;
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtils.e("arg0.resul1t");
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		LogUtils.e("arg0.result-----1-------"+responseInfo.result);
			// Only null is filtered here; an empty string is still passed on.
			if(responseInfo.result!=null ){
				MyReceiver.handleJumpConfig(receiver, context, responseInfo.result);
			}
	}
}
