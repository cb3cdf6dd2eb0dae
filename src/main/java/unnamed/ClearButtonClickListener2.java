/*
 * Empties the bound EditText on tap. setText("") also runs any TextWatcher attached to the field,
 * so a watcher such as ClearButtonTextWatcher2 sees the empty text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * Empties the input field of a CommonUtils input row when its clear button is tapped.
 */
public class ClearButtonClickListener2 implements View.OnClickListener {
    private final EditText inputField;

    public ClearButtonClickListener2(EditText inputField) {
        this.inputField = inputField;
    }

    @Override
    public void onClick(View v) {
        inputField.setText("");
    }
}
