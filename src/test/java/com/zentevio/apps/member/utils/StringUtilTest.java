/*
 * Checks that StringUtil.checkNull reports whether a required field is blank and, only when it is,
 * shows the given message as a toast; Robolectric's toast shadow records what was shown.
 */
package com.zentevio.apps.member.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.zentevio.apps.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class StringUtilTest {

    @Test
    public void blankRequiredFieldShowsItsMessage() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(StringUtil.checkNull(app, "请输入姓名", "张三"));
        // A filled-in value returns false and leaves no toast at all.
        assertNull(ShadowToast.getLatestToast());
        // A value of only spaces still counts as blank, so the call returns true and the message
        // becomes the latest toast.
        assertTrue(StringUtil.checkNull(app, "请输入姓名", "  "));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
    }
}
