/*
 * Forwards input tip messages to the object from Inputtips.b, passing the List in obj only when
 * what is 0, and always passing what as the code.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.amap.api.services.help.Inputtips;

import java.util.List;

public class InputtipsHandler extends Handler
{
  final Inputtips inputtips;

  public InputtipsHandler(Inputtips inputtips)
  {
    this.inputtips = inputtips;
  }

  public void handleMessage(Message msg) {
    if (Inputtips.b(this.inputtips) != null) {
      List list = null;
      if (msg.what == 0) {
        list = (List)msg.obj;
      }
      Inputtips.b(this.inputtips).onGetInputtips(list, msg.what);
    }
  }
}
