/*
 * Fetches input tips for a keyword and city code on its own thread by building a k from an l over
 * those two strings and e.a(Inputtips.a(inputtips)). It then posts the List from getData through
 * the Inputtips handler field a. what is 0 on success or the failure's error code.
 */
package unnamed;

import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.e;
import com.amap.api.services.core.k;
import com.amap.api.services.core.l;
import com.amap.api.services.help.Inputtips;

import java.util.List;

public class InputtipsThread extends Thread
{
  final Inputtips inputtips;
  final String keyword;
  final String cityCode;

  public InputtipsThread(Inputtips inputtips, String keyword, String cityCode)
  {
    this.inputtips = inputtips;
    this.keyword = keyword;
    this.cityCode = cityCode;
  }

  public void run()
  {
    k task = new k(new l(this.keyword, this.cityCode), e.a(Inputtips.a(this.inputtips)));

    Message message = new Message();
    try {
      List tips = (List)task.getData();
      message.obj = tips;
      message.what = 0;
    } catch (AMapException ex) {
      message.what = ex.getErrorCode();
      // The finally block still sends after this return, so the failure message carries a null
      // obj.
      return;
    }
    finally {
      this.inputtips.a.sendMessage(message);
    }
  }
}
