/*
 * Click listener that keeps a reference to its ClickListenerHost and does nothing when clicked.
 */
package unnamed;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

    final ClickListenerHost outer;

    EmptyClickListener(ClickListenerHost host) {
        outer = host;
    }

    @Override
    public void onClick(View v) {

    }
};
