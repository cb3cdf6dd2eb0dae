/*
 * Sets a clear button's visibility from the text it watches. Only afterTextChanged does work, so
 * the state is decided once per edit from the final text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

/**
 * Shows the clear button of a CommonUtils input row while the trimmed text is non-empty, and hides
 * it otherwise.
 */
public class ClearButtonTextWatcher2 implements TextWatcher {
    private final ImageButton clearButton;

    public ClearButtonTextWatcher2(ImageButton clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes text such as "   " count as empty. INVISIBLE, unlike GONE, keeps the
        // button's space so the row does not shift.
        clearButton.setVisibility(s.toString().trim().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
