/*
 * Holds one int constant for each style the app refers to from code, such as dialog, theme,
 * animation, checkbox and text styles, so a style can be passed by a fixed id instead of looked up
 * by name. There are no methods and no mutable state, so nothing has to be called first and the
 * fields can be read in any order. Each value has to match the id of the same style in the app's
 * packaged resources, because the Android framework resolves the id at runtime. If a value stops
 * matching, the code that uses it silently gets another style or none at all.
 */
package com.zentevio.apps;

/**
 * Every member is a static final int with a constant value, so javac copies the number into each
 * class that reads it. A changed value therefore takes effect only after every user of the
 * constant is recompiled. There is nothing to construct or call.
 */
public final class R$style {
    /**
     * Fields are listed in character-code order of their names, with upper-case names first, and
     * not by value: this one is 2131361902 while the next is 2131361925. No constant depends on
     * another, so reordering the lines changes nothing. Editing a single number, however, makes
     * that name point at a different style.
     */
    public static final int ActivtiyMaskDialogFadeStyle = 2131361902;
    public static final int AlertDialog = 2131361925;
    public static final int AnimBottom = 2131361935;
    public static final int AnimationActivity = 2131361931;
    public static final int AppBaseTheme = 2131361924;
    /**
     * AppTheme (2131361808), AppBaseTheme (2131361924), Theme (2131361930) and Theme_AppBaseTheme
     * (2131361809) are four distinct ids. Their similar names do not make them interchangeable, so
     * choose the constant by its exact name.
     */
    public static final int AppTheme = 2131361808;
    public static final int BlueCheckBox = 2131361898;
    public static final int BlueGrayCheckBox = 2131361901;
    public static final int BlueHookCheckBox = 2131361899;
    public static final int BlueSquareCheckBox = 2131361900;
    public static final int CalendarCell = 2131361833;
    /**
     * Java names cannot hold dots, so an underscore here may stand for a dot in the style's
     * resource name, as in CalendarCell.CalendarDate. The constant alone does not show which case
     * applies.
     */
    public static final int CalendarCell_CalendarDate = 2131361835;
    public static final int CalendarCell_DayHeader = 2131361834;
    public static final int CalendarTitle = 2131361832;
    public static final int CommonActivityAnimation = 2131361810;
    public static final int CommonCheckBox = 2131361932;
    public static final int CommonCheckBoxType0 = 2131361933;
    public static final int Crop = 2131361903;
    /**
     * Crop_ActionButtonText_Done (2131361907) and Crop_ActionButtonText_Cancel (2131361908) share
     * the Crop_ActionButtonText prefix, but each has its own id. Styling one button with the
     * other's constant applies the wrong style without any error.
     */
    public static final int Crop_ActionButton = 2131361905;
    public static final int Crop_ActionButtonText = 2131361906;
    public static final int Crop_ActionButtonText_Cancel = 2131361908;
    public static final int Crop_ActionButtonText_Done = 2131361907;
    public static final int Crop_DoneCancelBar = 2131361904;
    public static final int CustomCheckboxTheme = 2131361872;
    public static final int CustomDialog = 2131361936;
    public static final int CustomProgressDialog = 2131361937;
    public static final int EditTextStyle = 2131361796;
    public static final int GrayCheckBox = 2131361894;
    public static final int HalfTransparent = 2131361934;
    public static final int InfoPopAnimation = 2131361909;
    public static final int LoginNormalTextStyle = 2131361807;
    public static final int MemberAuthorTextStyle = 2131361797;
    public static final int MemberInputLabel = 2131361794;
    public static final int MemberMenuTextStyle = 2131361798;
    public static final int MemberMenuTextStyleNoMargin = 2131361799;
    public static final int MemberNewTextStyle = 2131361795;
    public static final int MemberNormalTextStyle = 2131361793;
    public static final int MemberNotificationTextStyle = 2131361792;
    public static final int MemberSmallTextStyle = 2131361806;
    public static final int MemberTabTextStyle = 2131361801;
    public static final int MemberTitleStyle = 2131361800;
    public static final int MyRatingBar = 2131361927;
    public static final int MyRatingBarNew = 2131361928;
    public static final int RedCheckBox = 2131361896;
    public static final int SwitchCheckBox = 2131361897;
    public static final int Theme = 2131361930;
    public static final int Theme_AppBaseTheme = 2131361809;
    public static final int Theme_IOSched = 2131361910;
    public static final int Theme_UMDefault = 2131361920;
    public static final int Theme_UMDialog = 2131361919;
    /**
     * Transparent (2131361826) and Transparent2 (2131361827) are two separate ids, and applying
     * one does not bring in the other.
     */
    public static final int Transparent = 2131361826;
    public static final int Transparent2 = 2131361827;
    /**
     * Names starting with a lower-case letter sort after every upper-case name, which is why this
     * group begins after Transparent2. They are read exactly like the constants above.
     */
    public static final int btn_text_22_black_sdw_b = 2131361871;
    public static final int customerDialog = 2131361929;
    public static final int dialog = 2131361926;
    /**
     * The count, title and title2 entries of this group each carry their own id (2131361804,
     * 2131361802, 2131361803), so each view has to use the constant matching its role.
     */
    public static final int member_homne_panel_textview_count = 2131361804;
    public static final int member_homne_panel_textview_title = 2131361802;
    public static final int member_homne_panel_textview_title2 = 2131361803;
    public static final int passenger_check = 2131361895;
    public static final int red_star = 2131361882;
    public static final int share_tab_bottom = 2131361805;
    /**
     * The digits in names like textView16 and textView30_black are part of the name and say
     * nothing about the value; textView16, for example, is 2131361943.
     */
    public static final int textView16 = 2131361943;
    public static final int textView17_white = 2131361938;
    public static final int textView21 = 2131361940;
    public static final int textView22 = 2131361939;
    public static final int textView30_black = 2131361942;
    public static final int textViewStyle_balck = 2131361941;
    /**
     * The text_ group holds many near-twins, such as text_14_g6 and text_14_g6_b, or text_black_15
     * and text_black_15_blod. Each suffix names a distinct style with its own id, so dropping or
     * adding _b or _blod changes which style is applied.
     */
    public static final int text_12_black = 2131361879;
    public static final int text_13_g6 = 2131361887;
    public static final int text_13sp_dark_gray = 2131361824;
    public static final int text_13sp_green = 2131361823;
    public static final int text_14_black = 2131361878;
    public static final int text_14_black_b = 2131361873;
    public static final int text_14_g6 = 2131361875;
    public static final int text_14_g6_b = 2131361876;
    public static final int text_14sp_blue_press_selector = 2131361822;
    public static final int text_14sp_dark = 2131361818;
    public static final int text_14sp_dark_gray = 2131361820;
    public static final int text_14sp_dark_gray_blue_checked_selector = 2131361821;
    public static final int text_15sp_dark = 2131361816;
    public static final int text_15sp_dark_gray = 2131361815;
    public static final int text_15sp_dark_gray_selector = 2131361814;
    public static final int text_15sp_light_red = 2131361817;
    public static final int text_15sp_white = 2131361825;
    public static final int text_16_black = 2131361884;
    public static final int text_16_black_b = 2131361888;
    public static final int text_16_black_gray = 2131361885;
    public static final int text_16_black_sdw_b = 2131361881;
    public static final int text_16_g6 = 2131361886;
    public static final int text_16_white_b = 2131361880;
    public static final int text_16sp_dark_gray = 2131361811;
    public static final int text_16sp_orange = 2131361812;
    public static final int text_18_black_gray = 2131361889;
    public static final int text_18_blue_dark_b = 2131361890;
    public static final int text_18_g6_b = 2131361892;
    public static final int text_18_gary = 2131361893;
    public static final int text_18_white_sdg5 = 2131361883;
    public static final int text_18sp_dark = 2131361819;
    public static final int text_18sp_orange = 2131361813;
    public static final int text_20_orange_b = 2131361891;
    public static final int text_24_black = 2131361877;
    public static final int text_24_g6_b = 2131361874;
    public static final int text_black_15 = 2131361836;
    public static final int text_black_15_blod = 2131361837;
    public static final int text_black_18 = 2131361838;
    public static final int text_black_18_blod = 2131361839;
    public static final int text_black_20 = 2131361840;
    public static final int text_black_20_blod = 2131361841;
    public static final int text_blue_16 = 2131361829;
    public static final int text_blue_18 = 2131361828;
    public static final int text_dark_gray_12 = 2131361855;
    public static final int text_dark_gray_12_blod = 2131361856;
    public static final int text_dark_gray_15 = 2131361857;
    public static final int text_dark_gray_15_blod = 2131361858;
    public static final int text_dark_gray_18 = 2131361859;
    public static final int text_dark_gray_18_blod = 2131361860;
    public static final int text_dark_gray_20 = 2131361861;
    public static final int text_dark_gray_20_blod = 2131361862;
    public static final int text_darkgrey_17 = 2131361830;
    public static final int text_lightgrey_13 = 2131361831;
    public static final int text_orange_13 = 2131361842;
    public static final int text_orange_13_blod = 2131361843;
    public static final int text_orange_15 = 2131361844;
    public static final int text_orange_15_blod = 2131361845;
    public static final int text_orange_18 = 2131361846;
    public static final int text_orange_18_blod = 2131361847;
    public static final int text_red_12 = 2131361863;
    public static final int text_red_12_blod = 2131361864;
    public static final int text_red_15 = 2131361865;
    public static final int text_red_15_blod = 2131361866;
    public static final int text_red_18 = 2131361867;
    public static final int text_red_18_blod = 2131361868;
    public static final int text_red_20 = 2131361869;
    public static final int text_red_20_blod = 2131361870;
    public static final int text_white_12 = 2131361849;
    public static final int text_white_15 = 2131361848;
    public static final int text_white_15_blod = 2131361850;
    public static final int text_white_18 = 2131361851;
    public static final int text_white_18_blod = 2131361852;
    public static final int text_white_20 = 2131361853;
    public static final int text_white_20_blod = 2131361854;
    /**
     * The closing eleven constants share one prefix. Their ids fall between 2131361911 and
     * 2131361923, interleaved with Theme_UMDialog (2131361919) and Theme_UMDefault (2131361920),
     * and they are passed around like any other style id.
     */
    public static final int umeng_socialize_action_bar_item_im = 2131361912;
    public static final int umeng_socialize_action_bar_item_tv = 2131361913;
    public static final int umeng_socialize_action_bar_itemlayout = 2131361911;
    public static final int umeng_socialize_dialog_anim_fade = 2131361917;
    public static final int umeng_socialize_dialog_animations = 2131361916;
    public static final int umeng_socialize_divider = 2131361921;
    public static final int umeng_socialize_edit_padding = 2131361923;
    public static final int umeng_socialize_list_item = 2131361922;
    public static final int umeng_socialize_popup_dialog = 2131361915;
    public static final int umeng_socialize_popup_dialog_anim = 2131361914;
    public static final int umeng_socialize_shareboard_animation = 2131361918;
}
