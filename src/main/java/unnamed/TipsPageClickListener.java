/*
 * Click listener on the last tip page that calls TipsActivity.triggerGoToMain for the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.home.activity.TipsActivity;

class TipsPageClickListener implements View.OnClickListener
{
	final TipsPagerAdapter adapter;
	TipsPageClickListener(TipsPagerAdapter adapter)
	{
		this.adapter =adapter;
	}
	
	@Override
	public void onClick(View v)
	{
		TipsActivity.triggerGoToMain(adapter.activity);
	}
	
}
