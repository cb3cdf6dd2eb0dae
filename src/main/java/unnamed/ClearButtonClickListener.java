/*
 * Click listener for the clear button that empties the wrapped text field by setting its text to
 * the empty string.
 */
package unnamed;

import android.view.View;

import com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton;

public class ClearButtonClickListener implements View.OnClickListener
{
    final AutoCompleteTextViewWithClearButton button;

    public ClearButtonClickListener(AutoCompleteTextViewWithClearButton autoCompleteTextViewWithClearButton)
    {
        this.button = autoCompleteTextViewWithClearButton;
    }

    public void onClick(final View view) {
        // setText also notifies the field's TextWatchers, so they see the emptied text.
        com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton.getTextView(button).setText("");
    }
}
