/*
 * WebChromeClient for WebForTicket. It asks the user before answering a page's geolocation request
 * and drives the activity's progress bar from the load progress. JavaScript alerts use the default
 * handling.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.home.activity.WebForTicket;

//创建一个WebChromeClient
public class TicketChromeClient extends WebChromeClient
{
	final WebForTicket ticket;
	
	public TicketChromeClient(WebForTicket ticket)
	{
		this.ticket = ticket;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message,
			final JsResult result)
	{
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(final String origin,
			final GeolocationPermissions.Callback callback)
	{
		// OK grants the origin for this request only, since retain is passed as false. Cancel, or
		// dismissing the dialog, denies it.
		new AlertDialog.Builder(ticket)
				.setMessage(origin + " 请求获取您的位置信息")
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								callback.invoke(origin, true, false);
							}
						})
				.setNegativeButton(android.R.string.cancel,
						new DialogInterface.OnClickListener()
						{
							@Override
							public void onClick(DialogInterface dialog, int which)
							{
								callback.invoke(origin, false, false);
							}
						})
				.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						callback.invoke(origin, false, false);
					}
				})
				.show();
		super.onGeolocationPermissionsShowPrompt(origin, callback);
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		// At 100 the bar is hidden; any lower value shows it again if hidden and sets its
		// progress, e.g. 40 gives a visible bar at 40.
		if (newProgress == 100)
		{
			WebForTicket.getProgressBar(ticket).setVisibility(View.GONE);
		}
		else
		{
			// This visibility check lets a later load show the bar again after an earlier load hid
			// it at 100.
			if (WebForTicket.getProgressBar(ticket).getVisibility() == View.GONE)
				WebForTicket.getProgressBar(ticket)
						.setVisibility(View.VISIBLE);
			WebForTicket.getProgressBar(ticket).setProgress(newProgress);
		}
		// The default handling runs after the bar is updated.
		super.onProgressChanged(view, newProgress);
	}
	
}
