/*
 * Closes the stored AlertDialog when the clicked view fires, whichever view that is.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.brilavia.ui.MyErrorDialog;

public class DialogDismissListener2 implements View.OnClickListener {
    final MyErrorDialog owner;
    private final AlertDialog dialog;

    public DialogDismissListener2(MyErrorDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissing from a click needs no check of the clicked view.
        dialog.dismiss();
    }

}
