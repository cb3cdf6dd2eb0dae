/*
 * Walks from the manifest's launcher activity through whatever screen each one starts until
 * TabMain, then selects each of its five tabs, calling show on every screen on the way. settle
 * pumps the main looper between steps so that posted work and server answers land before a screen
 * is read, and show both prints a screen's visible texts and renders it to a numbered PNG.
 */
package com.zentevio.apps.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.home.activity.TabMain;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StandInServer;

/**
 * The README's start command (not a test; `mvn -q test -Dtest=StartApp`): boots the app from the
 * manifest (its Application class, then its launcher activity) with the stand-in backend running,
 * follows it to TabMain and its five tabs, and prints each screen's visible texts, with a PNG per
 * screen under target/screens.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		StandInServer.start();
		// The launcher query is limited to the app's own package; the first matching activity is
		// the start screen.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
		settle(3);
		show(screen);
		// Advances the main looper clock by 5 s so the launcher's delayed step runs and starts the
		// next screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		while (!(screen instanceof TabMain)) {
			Intent next = shadowOf(screen).getNextStartedActivity();
			screen = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			settle(1);
			show(screen);
			// Only a screen with R.id.viewPager is paged: pages 1 to count-1 are shown in turn,
			// then the last page, found by its tag, is clicked to go on.
			ViewPager pager = screen.findViewById(R.id.viewPager);
			if (pager != null) {
				// the guide pages: swipe to the last and tap it
				for (int i = 1; i < pager.getAdapter().getCount(); i++) {
					pager.setCurrentItem(i, false);
					settle(0);
				}
				pager.findViewWithTag(pager.getAdapter().getCount() - 1).performClick();
			}
		}
		TabMain tabs = (TabMain) screen;
		// The labels are only printed; their order follows the indexes passed to selectTab.
		String[] labels = { "发现", "计划", "旅途", "账户", "更多" };
		for (int i = 0; i < labels.length; i++) {
			tabs.selectTab(i);
			settle(2);
			System.out.println("-- tab " + labels[i] + " --");
			Activity child = tabs.getCurrentActivity();
			if (child == null) {
				// Robolectric starts no LocalActivityManager children: open the tab's own intent
				TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getCurrentTabSpec();
				Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
				// A tab whose activity fails to build is reported and skipped, so one failing tab
				// does not stop the rest.
				try {
					child = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
							.asSubclass(Activity.class), intent).setup().get();
				} catch (RuntimeException e) {
					System.out.println("(tab not shown: " + e + ")");
					continue;
				}
				settle(2);
			}
			show(child);
		}
	}

	/** Lets the stand-ins' answers arrive on the main looper. */
	private static void settle(int seconds) throws InterruptedException {
		// Runs seconds*10+1 rounds of idle and a 100 ms sleep: settle(0) idles once, settle(2) 21
		// times, about 2.1 s.
		for (int i = 0; i <= seconds * 10; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(100);
		}
	}

	/**
	 * Counts screenshots across all show calls so the files sort in the order the screens were
	 * visited.
	 */
	private static int shots = 0;

	private static void show(Activity a) {
		// Texts are collected from the whole decor view, the window's frame as well as its
		// content.
		View root = a.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collect(root, texts);
		System.out.println("== " + a.getClass().getSimpleName() + ": " + String.join(" | ", texts));
		try {
			// The decor view is laid out at a fixed 480 by 800 pixels before drawing, whatever the
			// configuration's screen size.
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
			Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
			root.draw(new android.graphics.Canvas(bitmap));
			File dir = new File("target/screens");
			dir.mkdirs();
			// The name is the running count and the activity's simple name, for example
			// 3-TabMain.png for the third screen shown.
			File png = new File(dir, (++shots) + "-" + a.getClass().getSimpleName() + ".png");
			try (FileOutputStream out = new FileOutputStream(png)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		} catch (Throwable e) {
			System.out.println("(no screenshot: " + e + ")");
		}
	}

	private static void collect(View v, List<String> texts) {
		// Views not VISIBLE are left out with all their children; line breaks inside a text become
		// spaces so each screen prints on one line.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			texts.add(((TextView) v).getText().toString().replace('\n', ' '));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), texts);
			}
		}
	}
}
