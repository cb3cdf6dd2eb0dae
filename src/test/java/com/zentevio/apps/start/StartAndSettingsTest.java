package com.zentevio.apps.start;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.home.activity.TipsActivity;
import com.zentevio.apps.home.activity.WelcomeActivity;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.member.activity.MemberDialog;
import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.setting.activity.AboutPageActivity;
import com.zentevio.apps.setting.activity.FeedbackPage;
import com.zentevio.apps.setting.activity.HotlinePageActivity;
import com.zentevio.apps.setting.activity.MemberWeixinPage;
import com.zentevio.apps.setting.activity.SettingActivity;
import com.zentevio.apps.setting.activity.WeiboWebViewPage;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/** The program's start and the settings tab, against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class StartAndSettingsTest {

	@BeforeClass
	public static void startBackend() {
		// Started before any test, so the network calls made by welcome, settings, feedback and
		// hotline screens get answers.
		StandInServer.start();
	}

	private static SharedPreferences prefs() {
		// Login fields, the saved language and the backend-written member id are all read and
		// written through this one application-wide store.
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Opens the launcher and lets its 5 s splash run out; returns the screen it opens next. */
	private static Intent launch() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The main looper is paused, so the splash's delayed work runs only once its clock is
		// moved on by the full 5 s.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(welcome.isFinishing());
		// The intent the welcome screen started, which the callers check or hand on to the next
		// built activity.
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsTheTipsThenTheTabs() {
		Intent next = launch();
		assertEquals(TipsActivity.class.getName(), next.getComponent().getClassName());
		TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, next).setup().get();
		ViewPager pager = tips.findViewById(R.id.viewPager);
		// Five guide pages, so index 4 is the last one.
		assertEquals(5, pager.getAdapter().getCount());
		// Jumping without animation and then idling lays out page 4, so the view tagged 4 exists
		// before it is looked up.
		pager.setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewWithTag(4).performClick();
		assertEquals(TabMain.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterLaunchGoesStraightToTheTabs() {
		// The first launch within the same test takes the guide path, so only the second one shows
		// where later launches go.
		launch();
		assertEquals(TabMain.class.getName(), launch().getComponent().getClassName());
	}

	private static void saveCredentials(String name, String password) {
		// The member id is removed so that its reappearance marks a finished login, and commit
		// writes at once so the reload below sees the new values.
		prefs().edit().putString("LOGIN_NAME", name).putString("LOGIN_PSW", password)
				.putBoolean("LOGIN_AUTO", true).remove("LOGIN_MEMBERID").commit();
		// The cached member state is reloaded from the preferences written above, or it would keep
		// its older login data.
		MemberState.current(RuntimeEnvironment.getApplication()).loadLoginData(RuntimeEnvironment.getApplication());
	}

	@Test
	public void savedCredentialsLogInAutomatically() throws Exception {
		saveCredentials("13800138000", "abc123");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// The login runs off the main thread, so this polls until the member id, here equal to the
		// login name, is stored.
		waitFor(() -> "13800138000".equals(prefs().getString("LOGIN_MEMBERID", null)));
		assertEquals("13800138000", MemberState.current(RuntimeEnvironment.getApplication()).getGbsUserBean().getMemberId());
	}

	@Test
	public void wrongSavedPasswordShowsTheMessage() throws Exception {
		saveCredentials("13800138000", "wrong123");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refused login leaves no member id behind.
		assertTrue(prefs().getString("LOGIN_MEMBERID", "").isEmpty());
		// a password the rules refuse is not sent at all
		saveCredentials("13800138000", "ab");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		// No wait here: the toast must already be shown once setup returns, which only holds if
		// the password check ran before any request.
		assertEquals("密码须为6-15位字母或数字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void languageChoiceIsSavedAndTheTabsReopen() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// With the ids as they stand, this button opens the language chooser; item 1 is its second
		// entry.
		settings.findViewById(R.id.btnRateInUM).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, prefs().getInt(SettingActivity.LOCALE_DEFAULT, 0));
		assertEquals(TabMain.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		// Restores the default of 0 so the saved language does not reach other tests.
		prefs().edit().remove(SettingActivity.LOCALE_DEFAULT).commit();
	}

	@Test
	public void updateCheckAnswersNoUpdate() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btnUpdate).performClick();
		// Lets the update answer's toast, posted to the main looper, be shown.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsSent() throws Exception {
		FeedbackPage page = Robolectric.buildActivity(FeedbackPage.class).setup().get();
		TextView send = page.findViewById(R.id.common_top_right_word);
		((EditText) page.findViewById(R.id.txtEmail)).setText("user@");
		// "user@" has no domain part and must be refused before the content is checked.
		send.performClick();
		assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.txtEmail)).setText("user@example.com");
		send.performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.txtContext)).setText("改签入口不好找");
		send.performClick();
		// The page closes only after the backend has answered the submission.
		waitFor(page::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		// The backend stored the text under desc, keyed by the email sent.
		assertEquals("改签入口不好找",
				StandInServer.state().first("feedbacks", "email", "user@example.com").get("desc").getAsString());
	}

	@Test
	public void aboutPageOpensTheHotlineWechatAndWeiboPages() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btnAbout).performClick();
		Intent about = shadowOf(settings).getNextStartedActivity();
		AboutPageActivity page = Robolectric.buildActivity(AboutPageActivity.class, about).setup().get();
		// With the ids as they stand, the statement button opens the WeChat page, the guide button
		// the Weibo page and the update button the hotline page.
		page.findViewById(R.id.btnShowStatement).performClick();
		assertEquals(MemberWeixinPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.btnGuideIntroduction).performClick();
		assertEquals(WeiboWebViewPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.btnCheckUpdate).performClick();
		Intent hotline = shadowOf(page).getNextStartedActivity();
		HotlinePageActivity lines = Robolectric.buildActivity(HotlinePageActivity.class, hotline).setup().get();
		ListView list = lines.findViewById(R.id.hotlineList);
		// The list fills from a backend answer, so this waits for all three rows before reading
		// them.
		waitFor(() -> list.getAdapter().getCount() == 3);
		assertTrue(StandInServer.httpsRequests().contains("GET api.service.example/rest/cstmService/getContactInfo"));
		TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.member_hotline_item_tv);
		assertTrue(first.getText().toString().contains("400-000-0000"));
		// Row 2 starts an intent carrying a mailto address as its data.
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		assertEquals("mailto:support@travel.example", shadowOf(lines).getNextStartedActivity().getDataString());
	}

	/**
	 * On a phone of 360 by 740 dp, from the launcher by touch: the guide, the five tabs, the login page and the
	 * sign-in dialog. Every control and text shown has a size, lies on its screen (or in a list or scroll view),
	 * and a touch at a control's centre reaches it.
	 */
	@Test
	@Config(qualifiers = "w360dp-h740dp")
	public void screensFitAPhoneAndTouchesReachTheirControls() throws Exception {
		// This is the first launch of the test, so the intent leads to the guide.
		TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, launch()).setup().get();
		ViewPager pager = tips.findViewById(R.id.viewPager);
		pager.setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		touch(pager.findViewWithTag(4));
		TabMain tabs = Robolectric.buildActivity(TabMain.class, shadowOf(tips).getNextStartedActivity()).setup().get();
		assertFits(tabs.findViewById(android.R.id.content));
		// Order matters: the i-th id must select tab i.
		int[] tabIds = { R.id.discovertab, R.id.plantab, R.id.triptab, R.id.accounttab, R.id.moretab };
		Activity account = null;
		for (int i = 0; i < tabIds.length; i++) {
			touch(tabs.findViewById(tabIds[i]));
			assertEquals(i, tabs.getTabHost().getCurrentTab());
			// Robolectric starts no tab content: the tab's activity is laid out in the tab host's content area
			TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getCurrentTabSpec();
			// The tab's content is held as an intent on the shadow of its spec, which is how the
			// tab's activity class is found.
			Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
			Activity page = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			settle();
			View area = tabs.findViewById(android.R.id.tabcontent);
			View content = page.findViewById(android.R.id.content);
			// Measured and laid out at exactly the tab content area's size, so the page is checked
			// as if shown inside the tab host.
			content.measure(View.MeasureSpec.makeMeasureSpec(area.getWidth(), View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(area.getHeight(), View.MeasureSpec.EXACTLY));
			content.layout(content.getLeft(), content.getTop(), content.getLeft() + area.getWidth(), content.getTop() + area.getHeight());
			assertFits(content);
			// Index 3 is the account tab; its page is kept for the login steps below.
			account = i == 3 ? page : account;
		}
		touch(account.findViewById(R.id.member_main_login_id));
		LoginPage login = Robolectric.buildActivity(LoginPage.class, shadowOf(account).getNextStartedActivity()).setup().get();
		assertFits(login.findViewById(android.R.id.content));
		// The top-right word on the account page opens the sign-in dialog, which is checked within
		// its own window.
		touch(account.findViewById(R.id.common_top_right_word));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof MemberDialog);
		assertFits(dialog.getWindow().getDecorView());
	}

	/** Lets the page's first answers from the stand-in backend arrive. */
	private static void settle() throws InterruptedException {
		// Ten rounds of idling plus 100 ms sleeps give about a second of real time for backend
		// answers to be posted and run.
		for (int i = 0; i < 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/** Taps the view's centre on its window, as a finger does. */
	private static void touch(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Centre in window coordinates; for a 100 by 40 view at (20, 300) the tap lands at (70,
		// 320).
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// Sent to the root view, so ordinary touch dispatch, not the view itself, decides which
		// view gets the tap.
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// The click a completed tap produces is posted, so the looper is idled to run it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Each control and text shown within the area has a size, lies within the area and takes the touches at its centre. */
	private static void assertFits(View area) {
		int[] box = new int[2];
		area.getLocationInWindow(box);
		assertTrue("area laid out", area.getWidth() > 0 && area.getHeight() > 0);
		// The area's window box becomes the bounds that every view under it is checked against.
		check(area, box[0], box[1], box[0] + area.getWidth(), box[1] + area.getHeight());
	}

	private static void check(View view, int left, int top, int right, int bottom) {
		if (view.getVisibility() != View.VISIBLE) {
			// Returning here also skips the whole subtree of a hidden view.
			return;
		}
		// Controls are clickable views or editable fields; other text views are checked only when
		// they show text.
		boolean control = view.isClickable() || view instanceof EditText;
		if (control || view instanceof TextView && ((TextView) view).getText().length() > 0) {
			String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
			int[] at = new int[2];
			view.getLocationInWindow(at);
			assertTrue(name + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
			TextView text = view instanceof TextView ? (TextView) view : null;
			// Text is cut when its laid-out height exceeds the inner height, with 2 px slack; a 40
			// px tall view with 8 px padding at top and bottom allows a layout up to 26 px.
			assertTrue(name + " cuts its text", text == null || text.getLayout() == null || text.getLayout().getHeight()
					<= text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom() + 2);
			// Each axis passes on its own: the view lies within the bounds or has an ancestor that
			// scrolls along that axis.
			assertTrue(name + " lies off the screen", (at[0] >= left && at[0] + view.getWidth() <= right || scrolled(view, true))
					&& (at[1] >= top && at[1] + view.getHeight() <= bottom || scrolled(view, false)));
			int x = at[0] + view.getWidth() / 2;
			int y = at[1] + view.getHeight() / 2;
			View reached = reached(view.getRootView(), x, y);
			// Only controls whose centre lies inside the area must receive the tap, either
			// themselves or through a child.
			assertTrue(name + " is covered", !control || x < left || x >= right || y < top || y >= bottom
					|| reached == view || contains(view, reached));
		}
		// Children of list-type views are not walked; their rows are checked only as the list
		// itself.
		for (int i = 0; view instanceof ViewGroup && !(view instanceof AdapterView) && i < ((ViewGroup) view).getChildCount(); i++) {
			check(((ViewGroup) view).getChildAt(i), left, top, right, bottom);
		}
	}

	/** In a list, pager or scroll view that brings it into sight across or down the screen. */
	private static boolean scrolled(View view, boolean across) {
		// Any ancestor counts, not just the direct parent.
		for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
			if (across ? parent instanceof HorizontalScrollView || parent instanceof ViewPager
					: parent instanceof AdapterView || parent instanceof ScrollView) {
				return true;
			}
		}
		return false;
	}

	private static boolean contains(View group, View view) {
		// Strict descendants only; a null view, as when nothing takes the tap, yields false.
		for (Object parent = view == null ? null : view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
			if (parent == group) {
				return true;
			}
		}
		return false;
	}

	/** The view a touch at (x, y) reaches: the last-drawn child under it first, then the first one that takes clicks. */
	private static View reached(View view, int x, int y) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// Bounds are half-open, so a point on the right or bottom edge lies outside the view.
		if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
			return null;
		}
		// Children are tried from the last index down, as later children draw on top; for (100,
		// 200) under a non-clickable overlay added after a button, the overlay gives null and the
		// button is found next.
		for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
			View child = reached(((ViewGroup) view).getChildAt(i), x, y);
			if (child != null) {
				return child;
			}
		}
		// A view with no child to take the touch keeps it only if it takes clicks or long clicks.
		return view.isClickable() || view.isLongClickable() ? view : null;
	}
}
