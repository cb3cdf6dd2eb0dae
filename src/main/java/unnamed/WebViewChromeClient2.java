/*
 * WebChromeClient for WebViewPage. It shows a confirm dialog for page geolocation requests and
 * keeps the page's progress bar in step with loading. JavaScript alerts keep the default
 * behaviour.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zentevio.apps.home.activity.WebViewPage;

// 创建一个ChromeClient
public class WebViewChromeClient2 extends WebChromeClient
{
	final WebViewPage page;
	
	public WebViewChromeClient2(WebViewPage page)
	{
		super();
		this.page = page;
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
		// Only OK grants access, and only for this request since retain is false. Cancel and a
		// dismissed dialog both deny it.
		new AlertDialog.Builder(page)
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
		// A complete load hides the bar; a partial one, e.g. 65, shows the bar if it was hidden
		// and sets it to 65.
		if (newProgress == 100)
		{
			WebViewPage.getProgressBar(page).setVisibility(View.GONE);
		}
		else
		{
			// Re-showing the bar here covers a new load that starts after an earlier one hid it at
			// 100.
			if (WebViewPage.getProgressBar(page).getVisibility() == View.GONE)
				WebViewPage.getProgressBar(page).setVisibility(View.VISIBLE);
			WebViewPage.getProgressBar(page).setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
