/*
 * Auto-advance loop: each message shows the next screen, wrapping back to the first, then posts
 * the next message after the flow's auto-scroll delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.zentevio.apps.widget.ViewFlow;

public class ViewFlowAutoScrollHandler extends Handler
{

    final ViewFlow flow;

    public ViewFlowAutoScrollHandler(ViewFlow viewFlow)
    {
        flow = viewFlow;
    }

    public void handleMessage( Message msg )
    {
        // With 3 children and screen 2 showing, (2 + 1) % 3 gives 0. The child count must be
        // non-zero.
        com.zentevio.apps.widget.ViewFlow.showScreen(flow, (com.zentevio.apps.widget.ViewFlow.getCurrentScreen(flow) + 1)
                % (flow.getChildCount()));

        // delay
        sendMessageDelayed(com.zentevio.apps.widget.ViewFlow.getAutoScrollHandler(flow).obtainMessage(0), com.zentevio.apps.widget.ViewFlow.getAutoScrollDelay(flow));
    }
}
