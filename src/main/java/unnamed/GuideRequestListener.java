/*
 * Abstract IRequestListener bound to a guide. Each of the eight typed failure callbacks forwards
 * its exception unchanged to the one abstract handleException, so a subclass handles every failure
 * kind in one place.
 */
package unnamed;

import com.tencent.open.TaskGuide;
import com.tencent.tauth.IRequestListener;
import com.tencent.utils.HttpUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

/**
 * 	IRequestListener的默认实现 
 */
public abstract class GuideRequestListener implements IRequestListener{

	final TaskGuide guide;
	/**
	 * Package-private, so every subclass must live in this package to bind a guide.
	 */
	GuideRequestListener(TaskGuide guide) {
		this.guide = guide;
	}

	@Override
	public void onIOException(IOException e) {
		this.handleException(e);
	}

	@Override
	public void onMalformedURLException(MalformedURLException e) {
		this.handleException(e);
	}

	@Override
	public void onJSONException(JSONException e) {
		this.handleException(e);
	}

	@Override
	public void onConnectTimeoutException(ConnectTimeoutException e) {
		this.handleException(e);
	}

	@Override
	public void onSocketTimeoutException(SocketTimeoutException e) {
		this.handleException(e);
	}

	@Override
	public void onNetworkUnavailableException(HttpUtils.NetworkUnavailableException e) {
		this.handleException(e);
	}

	@Override
	public void onHttpStatusException(HttpUtils.HttpStatusException e) {
		this.handleException(e);
	}

	@Override
	public void onUnknowException(Exception e) {
		this.handleException(e);
	}
	
	/**
	 * Receives the exception from every failure callback. Since all of them funnel here, the
	 * exception's runtime type is the only way left to tell a timeout from a JSON or HTTP status
	 * failure.
	 */
	protected abstract void handleException(Exception e);
	
}
