/*
 * Keeps the flow's adapter index in step with the visible child when the adapter data changes,
 * then rebuilds the flow's views.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;

import com.zentevio.apps.widget.ViewFlow;

public class ViewFlowDataObserver extends DataSetObserver
{

    final ViewFlow flow;

    public ViewFlowDataObserver(ViewFlow viewFlow)
    {
        flow = viewFlow;
    }

    public void onChanged()
    {
        View view = flow.getChildAt(com.zentevio.apps.widget.ViewFlow.getCurrentBufferIndex(flow));
        if (view != null)
        {
            // The first adapter item equal to the current child sets the index. If the child is
            // null or not found, the old index is kept before refreshViews runs.
            for (int index = 0; index < com.zentevio.apps.widget.ViewFlow.getFlowAdapter(flow).getCount(); index++)
            {
                if (view.equals(com.zentevio.apps.widget.ViewFlow.getFlowAdapter(flow).getItem(index)))
                {
                    com.zentevio.apps.widget.ViewFlow.setCurrentAdapterIndex(flow, index);
                    break;
                }
            }
        }
        com.zentevio.apps.widget.ViewFlow.refreshViews(flow);
    };

    public void onInvalidated()
    {
    }
}
