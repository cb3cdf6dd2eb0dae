/*
 * Loads the next page of annual ticket orders when the lazy scroll view reaches its bottom. The
 * other scroll events only log or do nothing.
 */
package unnamed;

import com.zentevio.apps.R;

import android.util.Log;
import android.view.View;

import com.zentevio.apps.schedule.activity.AnnualTicketOrderListPage;
import com.zentevio.apps.widget.LazyScrollView;

public class AnnualTicketOrderScrollListener implements LazyScrollView.OnScrollListener {

    final AnnualTicketOrderListPage page;

    public AnnualTicketOrderScrollListener(AnnualTicketOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onActionDown() {

    }

    @Override
    public void onActionMove() {

    }

    @Override
    public void onBottom() {
        Log.d("LazyScroll", "Scroll to Bottom");
        if (AnnualTicketOrderListPage.getFooterView(page).getVisibility() == View.VISIBLE) {
            return; // 上一页仍在加载
        }
        // With currentPage 2 and totalPages 3, the page becomes 3 and one request goes out; at 3
        // of 3, nothing happens. The footer is shown before requestOrderList so the visibility
        // check above blocks repeat loads until the callback hides it.
        if (AnnualTicketOrderListPage.getCurrentPage(page) < AnnualTicketOrderListPage.getTotalPages(page)) { // 还有下一页
            AnnualTicketOrderListPage.setCurrentPage(page, AnnualTicketOrderListPage.getCurrentPage(page) + 1);
            // 显示加载中
            AnnualTicketOrderListPage.getProgressBar(page).setVisibility(View.VISIBLE);
            AnnualTicketOrderListPage.getFooterView(page).setVisibility(View.VISIBLE);
            AnnualTicketOrderListPage.getFooterText(page).setText(R.string.loading_job);
            AnnualTicketOrderListPage.requestOrderList(page);
        }

    }

    @Override
    public void onScroll() {
        Log.d("LazyScroll", "onScroll");
    }

    @Override
    public void onScrollStop() {

    }

    @Override
    public void onTop() {
        Log.d("LazyScroll", "Scroll to Top");
    }

}
