/*
 * Focus listener that opens the suggestion dropdown of an autocomplete field as soon as the field
 * gains focus; losing focus does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import com.zentevio.apps.widget.AutoCompleteTextViewWithClearButton;

public class DropDownFocusListener implements View.OnFocusChangeListener
{
    final AutoCompleteTextViewWithClearButton button;

    public DropDownFocusListener(AutoCompleteTextViewWithClearButton autoCompleteTextViewWithClearButton)
    {
        this.button = autoCompleteTextViewWithClearButton;
    }

    public void onFocusChange( View view, boolean hasFocus )
    {
        // The focused view must be an AutoCompleteTextView, or this cast throws
        // ClassCastException.
        AutoCompleteTextView textView = (AutoCompleteTextView) view;
        if ( hasFocus == true )
        {
            textView.showDropDown();
        }
    }
}
