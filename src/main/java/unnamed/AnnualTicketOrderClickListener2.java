/*
 * Opens the annual ticket order detail page for a tapped order row. The order number comes from
 * the clicked view's tag, which the query callback sets on each row layout.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.member.activity.AnnualTicketOrderDetailPage;

class AnnualTicketOrderClickListener2 implements View.OnClickListener {
    final AnnualTicketOrderQueryCallback owner;
    AnnualTicketOrderClickListener2(AnnualTicketOrderQueryCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.page, AnnualTicketOrderDetailPage.class);
        intent.putExtra("annualOrderNum", (String) v.getTag());
        owner.page.startActivity(intent);
    }

}
