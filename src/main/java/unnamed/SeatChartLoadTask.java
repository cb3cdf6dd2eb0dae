/*
 * Fetches the seat chart for the flight on a SeatSelectorPage and builds the seat grid shown
 * there. onPreExecute builds a GET URL from the flight's date, number, cities and class, stores it
 * on the page, and shows the loading layout. doInBackground fetches that URL on a worker thread.
 * onPostExecute parses the JSON, stores the response on the page, loads the seat image, and turns
 * each seat into a map of picture and label for the page's grid adapter. All state lives on the
 * page through its static accessors, and later code reads it from there; for example,
 * CheckInSubmitTask reads the seat chart response.
 */
package unnamed;

import android.os.AsyncTask;
import android.widget.FrameLayout;

import com.zentevio.apps.R;
import com.zentevio.apps.checkin.activity.SeatSelectorPage;
import com.zentevio.apps.checkin.activity.SeatSelectorPage.MySimpleAdapter;
import com.zentevio.apps.checkin.bean.Seat;
import com.zentevio.apps.checkin.utils.GlobalUtils;
import com.zentevio.apps.checkin.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加載seat chart
 * 
 */
public class SeatChartLoadTask extends AsyncTask<String, Void, String>
{
    final SeatSelectorPage seatPage;

    public SeatChartLoadTask(SeatSelectorPage seatPage)
    {
        this.seatPage=seatPage;
        
    }

    @Override
    protected String doInBackground(String... params)
    {
        return fetchSeatChart(params);
    }

    /**
     * 發出get
     * 
     * @param params
     */
    protected String fetchSeatChart(String... params)
    {
        // Reads the URL that onPreExecute stored on the page.
        String response = GlobalUtils.getGlobalUtils().httpGet(SeatSelectorPage.getSeatChartUrl(seatPage));
        System.out.println("結果：" + response);
        return response;
    }

    @Override
    protected void onPostExecute(String result)
    {
        handleSeatChart(result);
    }

    /**
     * 解析並顯示座位圖
     * 
     * @param result
     */
    protected void handleSeatChart(String result)
    {
        super.onPostExecute(result);
        // The parsed response, or null, is stored on the page before it is checked, so a failed
        // parse leaves null on the page.
        SeatSelectorPage.setSeatChartResponse(seatPage, JsonUtils.parseScResponse(result));
        if (SeatSelectorPage.getSeatChartResponse(seatPage) == null)
        {
            seatPage.toastShort(R.string.string_connect_failure);
        }
        else
        {
            // Code "1000" means the chart can be drawn. Any other code shows the server's message
            // and closes the page.
            if (SeatSelectorPage.getSeatChartResponse(seatPage).code.equals("1000"))
            {
                GlobalUtils.loadImage(SeatSelectorPage.getImageHandler(seatPage), SeatSelectorPage.getSeatChartResponse(seatPage).seatImg,
                        SeatSelectorPage.getSeatImageView(seatPage));
                // The rebuilt seat list is fed to the grid in order, one cell per seat.
                SeatSelectorPage.setSeatList(seatPage, GlobalUtils.rebuildSeatListHorizontal( SeatSelectorPage.getSeatChartResponse(seatPage)));
                if (SeatSelectorPage.getSeatList(seatPage) != null && SeatSelectorPage.getSeatList(seatPage).size() > 0)
                {
                    System.out.println("宽度1：" + SeatSelectorPage.getSeatLayout(seatPage).getMeasuredWidth());
                    // The grid gets one column per entry in seatRowList, each 120 pixels wide; for
                    // example, 30 rows give a layout 3600 pixels wide.
                    int layoutWidth = (SeatSelectorPage.getSeatChartResponse(seatPage).seatRowList.size() * 120);
                    System.out.println("宽度1：" + layoutWidth);
                    SeatSelectorPage.getSeatLayout(seatPage).setLayoutParams(
                            new FrameLayout.LayoutParams(layoutWidth, FrameLayout.LayoutParams.MATCH_PARENT));
                    SeatSelectorPage.getSeatGridView(seatPage).setNumColumns(SeatSelectorPage.getSeatChartResponse(seatPage).seatRowList.size());

                    SeatSelectorPage.setSeatMaps(seatPage, new ArrayList<>());
                    int index = 0;
                    // isFlips at each aisle seat across the whole list and is not reset at the
                    // start of each grid row.
                    boolean isFirst = true;
                    // size is the column count, so index % size gives a seat's column within its
                    // grid row.
                    int size = SeatSelectorPage.getSeatChartResponse(seatPage).seatRowList.size();
                    for (Seat seat : SeatSelectorPage.getSeatList(seatPage))
                    {
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // attr picks the picture: "0" and "2" use the plain seat, "1" the blue
                        // seat, and "4" alternates between two aisle pictures. "3" and "window"
                        // add no picture but may replace the label.
                        if (seat.attr.equals("0") )
                        {
                            map.put("ivSeat", R.drawable.seat);
                        }
                        else if (seat.attr.equals("1") )
                        {
                            map.put("ivSeat", R.drawable.seat_blue);
                        }else if (seat.attr.equals("2"))
                        {
                            map.put("ivSeat", R.drawable.seat);
                        }
                        else if (seat.attr.equals("3"))
                        {
                            // The exit label is applied only in columns 2 and size-3, or at
                            // overall index size/2. For example, with 10 columns that means
                            // columns 2 and 7, or index 5, which falls in the first grid row only.
                            if (index % size == 2 || index % size == size - 3 || index==size/2)
                            {
                                seat.seatNum=seatPage.getString(R.string.string_emergency_exit);
                            }
                        }
                        else if (seat.attr.equals("window"))
                        {
                            // Uses the same column rule as the exit case, applying the window
                            // label.
                            if (index % size == 2 || index % size == size - 3 || index==size/2)
                            {
                                seat.seatNum=seatPage.getString(R.string.string_window);

                            }

                        }
                        else if (seat.attr.equals("4"))
                        {
                            // 走道圖片交替顯示
                            if (isFirst)
                            {
                                map.put("ivSeat", R.drawable.aisle);
                                isFirst=false;
                            }
                            
                            else
                            {
                                map.put("ivSeat", R.drawable.aisle1);
                                isFirst=true;
                            }
                            
                        }
                        // Every seat adds exactly one item, even when no picture was set, so the
                        // grid cells stay aligned with index.
                        map.put("tvSeat", seat.seatNum);
                        SeatSelectorPage.getSeatItems(seatPage).add(map);
                        index++;
                        
                    }// end of for
                    
                    // The adapter binds each item into grid_seat_item through the key and view-id
                    // arrays that the page supplies.
                    SeatSelectorPage.setSeatAdapter(seatPage,new MySimpleAdapter(seatPage, seatPage, SeatSelectorPage.getSeatItems(seatPage),
                            R.layout.grid_seat_item, SeatSelectorPage.getSeatMapKeys(seatPage), SeatSelectorPage.getSeatViewIds(seatPage)));
                    SeatSelectorPage.getSeatGridView(seatPage).setAdapter(SeatSelectorPage.getSeatAdapter(seatPage));
                    
                    
                }// end of if size>0
                
            }// end of if code==1000
            else
            {
                seatPage.toastShort(SeatSelectorPage.getSeatChartResponse(seatPage).message);
                seatPage.finish();
            }
        }// end of else
        // Runs on every branch, including after finish, to hide the loading layout shown in
        // onPreExecute.
        seatPage.dismissLoadingLayout();
    }
    
    
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // The flight number is the airline code followed by the number, as in the check-in
        // request. The query values are joined into the URL exactly as the flight holds them.
        SeatSelectorPage.setSeatChartUrl(seatPage,"https://tbs.checkin-service.example/rest/checkin/querySeatChart?flightDate=" + SeatSelectorPage.getCheckInFlight(seatPage).tourDate + "&flightNo="
                + SeatSelectorPage.getCheckInFlight(seatPage).airlineCode + SeatSelectorPage.getCheckInFlight(seatPage).flightNumber
                + "&fromCity=" + SeatSelectorPage.getCheckInFlight(seatPage).fromCity + "&toCity=" + SeatSelectorPage.getCheckInFlight(seatPage).toCity + "&flightClass="
                + SeatSelectorPage.getCheckInFlight(seatPage).tourClass);
        System.out.println("請求：" + SeatSelectorPage.getSeatChartUrl(seatPage));
        seatPage.showLoadingLayout();
    }

}
