/*
 * Orders FlightOrder items by the date in their orderTime, and the order page's first-sort counter
 * sets the direction. An even count sorts oldest first and an odd count newest first. Equal dates,
 * and any pair where either time fails to parse, compare as 0.
 */
package unnamed;

import com.zentevio.apps.member.activity.DomesticTicketOrderPage;
import com.zentevio.apps.member.bean.FlightOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public class OrderDateComparator implements Comparator
{
	final DomesticTicketOrderPage page;
  
	public OrderDateComparator(DomesticTicketOrderPage activity) {
	  page = activity;
	}
  
  public int compare(Object leftHandSide, Object rightHandSide)
  {
    return compareOrderDates((FlightOrder)leftHandSide, (FlightOrder)rightHandSide);
  }
  
  public int compareOrderDates(FlightOrder a, FlightOrder b)
  {
    int rSet = -1;
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
    String adate = a.orderTime;
    String aDate = b.orderTime;
    try
    {
      Date aTime = dateFormatter.parse(adate);
      Date aDateTime = dateFormatter.parse(aDate);
      if (aTime.getTime() < aDateTime.getTime())
      {
    	// Example: if a is earlier than b and the count is 3, the result is 1, which places a
    	// after b. With a count of 2, rSet stays -1.
    	if (DomesticTicketOrderPage.getFirstSortCount(page) % 2 != 0) {
    	  rSet = 1;
    	}
      }
      else if (aTime.getTime() > aDateTime.getTime())
      {
    	  if (DomesticTicketOrderPage.getFirstSortCount(page) % 2 == 0) {
          rSet = 1;
        }
      }
      else {
        rSet = 0;
      }
    }
    catch (ParseException ex) {
      ex.printStackTrace();
      rSet = 0;
    }
    return rSet;
  }
}
