/*
 * Empties the given field on any click of the view this listener is attached to.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

public class ClearTextOnClickListener implements View.OnClickListener {

    private final EditText inputField;

    public ClearTextOnClickListener(EditText inputField) {
        this.inputField = inputField;
    }

    @Override
    public void onClick(View view) {
        // setText notifies the field's TextWatchers, just as typing does.
        inputField.setText("");
    }

}
