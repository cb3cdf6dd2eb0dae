/*
 * Click handler for the car page's back control: it logs the URL currently shown, then passes
 * navigation to WebViewPageForCar.goBackStatic.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.zentevio.apps.home.activity.WebViewPageForCar;

public class CarUrlClickListener implements View.OnClickListener {
	final WebViewPageForCar carPage;

	public CarUrlClickListener(WebViewPageForCar carPage) {
		this.carPage = carPage;
	}

	@Override
	public void onClick(View view) {
		Log.v("car_url", WebViewPageForCar.getCurrentUrl(carPage));
		WebViewPageForCar.goBackStatic(carPage);
	}
}
