/*
 * Checks that saveLoginData stores the login fields and AppData.memberId, and that loadLoginData
 * restores them after memory is cleared. Also checks that saving an empty member id logs the
 * member out.
 */
package com.zentevio.apps.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zentevio.apps.member.utils.MemberState;
import com.zentevio.apps.utils.SystemUtils;
import com.zentevio.apps.yizhouyou.common.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MemberState keeps a login across a restart: what it saves is what a new process loads.
 */
@RunWith(AppTestRunner.class)
public class MemberStateTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void keepsALoginAcrossARestartAndForgetsItOnLogout() {
		MemberState state = MemberState.current(app);
		state.setLoginName("13800000000");
		state.setLoginPsw("secret");
		state.setAutoLogin(true);
		// The member id is set on AppData, not on the state, because saveLoginData takes it from
		// there.
		AppData.memberId = "M10001";
		// Saved only after memberId is set; a save made earlier would store the old id.
		state.saveLoginData(app);

		// a new process holds nothing in memory; MemberState loads what was saved, as its constructor does
		state.setLoginName(null);
		state.setLoginPsw(null);
		state.setAutoLogin(false);
		AppData.memberId = null;
		// Loading must restore all four values, and the asserts below check each one.
		state.loadLoginData(app);
		assertEquals("13800000000", state.getLoginName());
		assertEquals("secret", state.getLoginPsw());
		assertTrue(state.isAutoLogin());
		assertTrue(state.isLogin(app));
		assertEquals("M10001", state.getMemberID(app));

		// logged out: no member id saved, requests go under the device's id
		AppData.memberId = "";
		state.saveLoginData(app);
		assertFalse(state.isLogin(app));
		assertEquals(SystemUtils.getDeviceUid(app), state.getMemberID(app));
	}
}
