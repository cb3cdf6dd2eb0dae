/*
 * One-shot layout listener that applies the flow's saved selection once the first layout has run.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.zentevio.apps.widget.ViewFlow;

public class ViewFlowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

    final ViewFlow flow;

    public ViewFlowLayoutListener(ViewFlow viewFlow)
    {
        flow = viewFlow;
    }

    @SuppressWarnings("deprecation")
    public void onGlobalLayout() {
        // Removing itself first stops later layout passes from applying the saved selection again.
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(
                com.zentevio.apps.widget.ViewFlow.getLayoutListener(flow));
        flow.setSelection(com.zentevio.apps.widget.ViewFlow.getSelectedIndex(flow));
    }

}
