/*
 * Text watcher that shows the clear button while the field has text and hides it when the field is
 * empty, unless the mode is 8. It also sets the completion threshold after each edit.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton;

public class ClearButtonTextWatcher implements TextWatcher
{

    final AutoCompleteTextViewWithClearButton button;
    private final int mode;

    public ClearButtonTextWatcher(
            AutoCompleteTextViewWithClearButton clearButtonView,
            int clearButtonMode)
    {
        this.button = clearButtonView;
        mode = clearButtonMode;
    }

    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // With mode 8 the button's visibility is left untouched.
        if (mode != 8) {
            if (s.length() == 0) {
                // Visibility is changed only when it differs from the target, so typing each
                // character does not reset a state that is already correct.
                if (com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton.getClearButton(button).getVisibility() != android.view.View.GONE) {
                    com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton.getClearButton(button).setVisibility(
                            android.view.View.GONE);
                }
            } else {
                if (com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton.getClearButton(button).getVisibility() != android.view.View.VISIBLE) {
                    com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton.getClearButton(button).setVisibility(
                            android.view.View.VISIBLE);
                }
            }
        }
    }

    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    public void afterTextChanged(final Editable editable) {
        // A threshold of 1 lets suggestions appear after a single typed character.
        com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton.getTextView(button).setThreshold(1);
    }
}
