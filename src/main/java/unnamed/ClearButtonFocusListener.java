/*
 * Shows the clear button on focus gain only if the field holds non-blank text, and hides it on
 * focus loss.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public class ClearButtonFocusListener implements View.OnFocusChangeListener {
    private final ImageButton clearButton;
    private final EditText inputField;

    public ClearButtonFocusListener(ImageButton clearButton, EditText inputField) {
        this.clearButton = clearButton;
        this.inputField = inputField;
    }

	@Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // INVISIBLE keeps the button's layout space, so the row does not shift.
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            final CharSequence charSequence = inputField.getText().toString().trim();
            // Whitespace-only text leaves the button in whatever state it already had.
            if (charSequence.length() > 0) {
                clearButton.setVisibility(View.VISIBLE);
            }
        }
    }

}
