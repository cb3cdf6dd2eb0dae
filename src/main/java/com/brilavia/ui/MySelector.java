/*
 * Builds state-dependent backgrounds and text colours for buttons. StateListDrawable and
 * ColorStateList both pick the first entry whose states all match the view, so the order of
 * entries decides which drawable or colour wins.
 */
package com.brilavia.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class MySelector {
    /** 动态背景 **/
    public static StateListDrawable newSelector(Context context, Drawable idNormal, Drawable idPressed, Drawable idFocused,
            Drawable idUnable) {
        // Each entry is checked in the order it is added. Example: a disabled button in a focused
        // window matches only the state_window_focused entry and gets the unable drawable. A
        // disabled button in an unfocused window falls through to the empty set and gets normal.
        StateListDrawable bg = new StateListDrawable();
        Drawable normal = idNormal == null ? null : idNormal;
        Drawable pressed = idPressed == null ? null : idPressed;
        Drawable focused = idFocused == null ? null : idFocused;
        // Each argument is passed through unchanged, so a null argument leaves that state with no
        // drawable.
        Drawable unable = idUnable == null ? null : idUnable;
        // View.PRESSED_ENABLED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
        // View.ENABLED_FOCUSED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_enabled, android.R.attr.state_focused }, focused);
        // View.ENABLED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_enabled }, normal);
        // View.FOCUSED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_focused }, focused);
        // View.WINDOW_FOCUSED_STATE_SET
        bg.addState(new int[] { android.R.attr.state_window_focused }, unable);
        // View.EMPTY_STATE_SET
        bg.addState(new int[] {}, normal);
        // The empty state set added last matches any view, so it catches every state not matched
        // earlier.
        return bg;
    }

    /***
     * 动态改变彩色 英文字母 red 0xffff0000 blue 0xff0000ff cyan 0xff00ffff darkgray 0xff444444
     * gray 0xff888888 magenta 0xffff00ff green 0xff00ff00 lightgray 0xffcccccc
     * red 0xffff0000 white 0xffffffff yellow 0xffffff00
     */

    public static ColorStateList createColorStateList(int normal, int pressed, int focused, int unable) {
        // Each colour sits at the same index as its state row below. Pressed and enabled comes
        // first, so it wins over plain enabled.
        int[] colors = new int[] { pressed, focused, normal, focused, unable, normal };
        int[][] states = new int[6][];
        states[0] = new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled };
        states[1] = new int[] { android.R.attr.state_enabled, android.R.attr.state_focused };
        states[2] = new int[] { android.R.attr.state_enabled };
        states[3] = new int[] { android.R.attr.state_focused };
        states[4] = new int[] { android.R.attr.state_window_focused };
        states[5] = new int[] {};
        // A disabled view in a focused window gets unable, and any other state left unmatched gets
        // normal from the empty row.
        return new ColorStateList(states, colors);
    }
}
