/*
 * Builds the ticket page address when the strategy icon is clicked and opens WebForTicket, titled
 * with ticket.subject. The device uid and the member id are appended to ticket.jumpUrl, with an
 * empty memberId when no one is logged in. The activity is reached through the SaleSinksCallback
 * that created this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zentevio.apps.home.activity.WebForTicket;
import com.zentevio.apps.home.bean.TicketBean;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.SystemUtils;

class TicketJumpClickListener implements View.OnClickListener {
	final SaleSinksCallback parent;
	private final TicketBean ticket;

	TicketJumpClickListener(SaleSinksCallback saleSinksCallback,
			TicketBean ticket) {
		parent = saleSinksCallback;
		this.ticket = ticket;
	}

	@Override
	public void onClick(View v) {
		String url = "";
		String ticketUrl = ticket.jumpUrl;
		// The separator depends on whether jumpUrl already has a query. For example, "p?a=1"
		// becomes "p?a=1&uuid=U&memberId=M", while "p" logged out becomes "p?uuid=U&memberId=".
		// jumpUrl must not be null.
		if (ticketUrl.contains("?")) {
			if (MemberState.current(parent.activity.getApplicationContext())
					.isLogin(parent.activity)) {
				url = ticketUrl
						+ "&uuid="
						+ SystemUtils.getDeviceUid(parent.activity)
						+ "&memberId="
						+ MemberState.current(
								parent.activity.getApplicationContext())
								.getMemberID(parent.activity);
			} else {
				url = ticketUrl + "&uuid="
						+ SystemUtils.getDeviceUid(parent.activity)
						+ "&memberId=";
			}
		} else {
			if (MemberState.current(parent.activity.getApplicationContext())
					.isLogin(parent.activity)) {
				url = ticketUrl
						+ "?uuid="
						+ SystemUtils.getDeviceUid(parent.activity)
						+ "&memberId="
						+ MemberState.current(
								parent.activity.getApplicationContext())
								.getMemberID(parent.activity);
			} else {
				url = ticketUrl + "?uuid="
						+ SystemUtils.getDeviceUid(parent.activity)
						+ "&memberId=";
			}
		}
		Intent intent = new Intent(parent.activity, WebForTicket.class);
		intent.putExtra("TITLE", ticket.subject);
		intent.putExtra("URL", url);
		parent.activity.startActivity(intent);
	}
}
