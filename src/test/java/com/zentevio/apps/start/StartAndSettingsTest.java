package com.zentevio.apps.start;

import static com.zentevio.apps.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;
import com.zentevio.apps.home.activity.TipsActivity;
import com.zentevio.apps.home.activity.WelcomeActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;

/** The program's start and the settings tab, against the stand-in backend. */
@RunWith(AppTestRunner.class)
public class StartAndSettingsTest {

	@BeforeClass
	public static void startBackend() {
		StandInServer.start();
	}

	private static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Opens the launcher and lets its 5 s splash run out; returns the screen it opens next. */
	private static Intent launch() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(welcome.isFinishing());
		return shadowOf(welcome).getNextStartedActivity();
	}

	@Test
	public void firstLaunchShowsTheTipsThenTheTabs() {
		Intent next = launch();
		assertEquals(TipsActivity.class.getName(), next.getComponent().getClassName());
		TipsActivity tips = Robolectric.buildActivity(TipsActivity.class, next).setup().get();
		ViewPager pager = tips.findViewById(R.id.viewPager);
		assertEquals(5, pager.getAdapter().getCount());
		pager.setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewWithTag(4).performClick();
		assertEquals(TabMain.class.getName(), shadowOf(tips).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void laterLaunchGoesStraightToTheTabs() {
		launch();
		assertEquals(TabMain.class.getName(), launch().getComponent().getClassName());
	}

	private static void saveCredentials(String name, String password) {
		prefs().edit().putString("LOGIN_NAME", name).putString("LOGIN_PSW", password)
				.putBoolean("LOGIN_AUTO", true).remove("LOGIN_MEMBERID").commit();
		MemberState.current(RuntimeEnvironment.getApplication()).loadLoginData(RuntimeEnvironment.getApplication());
	}

	@Test
	public void savedCredentialsLogInAutomatically() throws Exception {
		saveCredentials("13800138000", "abc123");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		waitFor(() -> "13800138000".equals(prefs().getString("LOGIN_MEMBERID", null)));
		assertEquals("13800138000", MemberState.current(RuntimeEnvironment.getApplication()).getGbsUserBean().getMemberId());
	}

	@Test
	public void wrongSavedPasswordShowsTheMessage() throws Exception {
		saveCredentials("13800138000", "wrong123");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(prefs().getString("LOGIN_MEMBERID", "").isEmpty());
		// a password the rules refuse is not sent at all
		saveCredentials("13800138000", "ab");
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		assertEquals("密码须为6-15位字母或数字", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void languageChoiceIsSavedAndTheTabsReopen() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btnRateInUM).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(dialog).clickOnItem(1);
		assertEquals(1, prefs().getInt(SettingActivity.LOCALE_DEFAULT, 0));
		assertEquals(TabMain.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		prefs().edit().remove(SettingActivity.LOCALE_DEFAULT).commit();
	}

	@Test
	public void updateCheckAnswersNoUpdate() {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btnUpdate).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackIsSent() throws Exception {
		FeedbackPage page = Robolectric.buildActivity(FeedbackPage.class).setup().get();
		TextView send = page.findViewById(R.id.common_top_right_word);
		((EditText) page.findViewById(R.id.txtEmail)).setText("user@");
		send.performClick();
		assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.txtEmail)).setText("user@example.com");
		send.performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		((EditText) page.findViewById(R.id.txtContext)).setText("改签入口不好找");
		send.performClick();
		waitFor(page::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("改签入口不好找",
				StandInServer.state().first("feedbacks", "email", "user@example.com").get("desc").getAsString());
	}

	@Test
	public void aboutPageOpensTheHotlineWechatAndWeiboPages() throws Exception {
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.btnAbout).performClick();
		Intent about = shadowOf(settings).getNextStartedActivity();
		AboutPageActivity page = Robolectric.buildActivity(AboutPageActivity.class, about).setup().get();
		page.findViewById(R.id.btnShowStatement).performClick();
		assertEquals(MemberWeixinPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.btnGuideIntroduction).performClick();
		assertEquals(WeiboWebViewPage.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
		page.findViewById(R.id.btnCheckUpdate).performClick();
		Intent hotline = shadowOf(page).getNextStartedActivity();
		HotlinePageActivity lines = Robolectric.buildActivity(HotlinePageActivity.class, hotline).setup().get();
		ListView list = lines.findViewById(R.id.hotlineList);
		waitFor(() -> list.getAdapter().getCount() == 3);
		TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.member_hotline_item_tv);
		assertTrue(first.getText().toString().contains("400-000-0000"));
		list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
		assertEquals("mailto:support@travel.example", shadowOf(lines).getNextStartedActivity().getDataString());
	}
}
