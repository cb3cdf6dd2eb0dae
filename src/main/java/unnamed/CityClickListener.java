/*
 * Click handler that opens a second WebViewPage for picking a city; the "city" flag extra marks
 * this use.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebViewPage;

/**
 * 打开城市选择页面
 */
public class CityClickListener implements View.OnClickListener
{
	final WebViewPage page;

	public CityClickListener(WebViewPage page)
	{
		super();
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this.page, WebViewPage.class);
		intent.putExtra("flag", "city");
		intent.putExtra("URL", "http://htm.portal.example/html/strategy/strategy_city.html");
		intent.putExtra("TITLE", "选择城市");
		// Started for a result, so any result comes back to the launching page's onActivityResult
		// under request code 1.
		page.startActivityForResult(intent, 1);
	}
}
