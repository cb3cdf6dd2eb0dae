/*
 * Click listener for one bank row in the 480x854 card-choice layout: on click it forwards the row
 * view and its BankInfo to that layout's click listener.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.brilavia.bean.BankInfo;
import com.brilavia.ui.layout480_854.ChooseCardLayout;

public class BankItemClickListener implements View.OnClickListener {
	final ChooseCardLayout chooseCardLayout;
	private final BankInfo bankInfo;
	private final LinearLayout ll;
	
	public BankItemClickListener(ChooseCardLayout chooseCardLayout, LinearLayout ll, BankInfo bankInfo) {
		this.chooseCardLayout = chooseCardLayout;
		this.ll = ll;
		this.bankInfo = bankInfo;
	}

	public void onClick(View v) {
		// The click is ignored while the layout has no listener.
		if (ChooseCardLayout.getClickListener(chooseCardLayout) != null)
			ChooseCardLayout.getClickListener(chooseCardLayout).doClick(ll, bankInfo);
	}
}
