/*
 * Click handler that hands a back press on a WebViewPage to that page's static callHandleBack
 * helper.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.WebViewPage;

public class BackClickListener5 implements View.OnClickListener
{
	final WebViewPage page;

	public BackClickListener5(WebViewPage page)
	{
		super();
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		WebViewPage.callHandleBack(page);
	}
}
