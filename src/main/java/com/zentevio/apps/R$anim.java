/*
 * Holds the integer IDs of the app's animation resources as compile-time constants, one public
 * static final int per resource, with no methods or state. Each value follows Android's
 * package-type-entry layout: 0x7f in the top byte for the application package, 0x04 as the type
 * byte shared by every constant here, and a 16-bit entry index below that.
 */
package com.zentevio.apps;

public final class R$anim {
    /**
     * The 24 entry indexes run without a gap from 0x0000 to 0x0017, and here alphabetical order
     * matches value order. Because these are constant variables, javac copies each value into the
     * classes that read it, so a changed value only reaches classes that are compiled again.
     */
    public static final int activity_anim_close=0x7f040000;
    public static final int activity_anim_open=0x7f040001;
    public static final int anim_stay=0x7f040002;
    public static final int dialog_enter=0x7f040003;
    public static final int dialog_exit=0x7f040004;
    public static final int progress_layout_loading=0x7f040005;
    public static final int progress_round=0x7f040006;
    public static final int pubblico_activity_anim_left_in=0x7f040007;
    public static final int pubblico_activity_anim_left_out=0x7f040008;
    public static final int pubblico_activity_anim_right_in=0x7f040009;
    public static final int pubblico_activity_anim_right_out=0x7f04000a;
    public static final int slide_in_from_bottom=0x7f04000b;
    public static final int slide_in_from_top=0x7f04000c;
    public static final int slide_out_to_bottom=0x7f04000d;
    public static final int slide_out_to_top=0x7f04000e;
    public static final int umeng_share_popup_enter=0x7f04000f;
    public static final int umeng_share_popup_exit=0x7f040010;
    public static final int umeng_socialize_fade_in=0x7f040011;
    public static final int umeng_socialize_fade_out=0x7f040012;
    public static final int umeng_socialize_shareboard_animation_in=0x7f040013;
    public static final int umeng_socialize_shareboard_animation_out=0x7f040014;
    public static final int umeng_socialize_slide_in_from_bottom=0x7f040015;
    public static final int umeng_socialize_slide_out_from_bottom=0x7f040016;
    public static final int zoom_out=0x7f040017;
}
