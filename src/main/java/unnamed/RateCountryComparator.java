/*
 * Orders RateBean objects by their countryFirstChar field through that field's own compareTo. As a
 * raw Comparator it casts both arguments, so any other element type throws ClassCastException.
 */
package unnamed;

import com.zentevio.apps.traveltools.activity.AssistantRatePage;
import com.zentevio.apps.traveltools.bean.RateBean;

import java.util.Comparator;

public class RateCountryComparator implements Comparator {
	
	final AssistantRatePage.AsyncGetRate task;
	
	public RateCountryComparator(AssistantRatePage.AsyncGetRate task){
		this.task = task;
	}

	@Override
	public int compare(Object rate1, Object rate2) {
		return compareCountryFirstChar((RateBean) rate1, (RateBean) rate2);
	}
	
	public int compareCountryFirstChar(RateBean countryItem1, RateBean countryItem2){
		return countryItem1.countryFirstChar.compareTo(countryItem2.countryFirstChar);
	}
	
}
