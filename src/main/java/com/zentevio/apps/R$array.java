/*
 * Holds the integer IDs of the app's array resources as constants, with no behavior of its own.
 * Every value carries 0x7f as the package byte and 0x06 as the type byte, so no ID here can equal
 * an ID from the other resource tables, whose type bytes differ.
 */
package com.zentevio.apps;

public final class R$array {
    /**
     * Entries are sorted by name, capitalised names first, not by value. For example,
     * order_category_list_new holds entry 0x0000 although it appears further down. The 26 entries
     * fill 0x0000 through 0x0019 with no gap.
     */
    public static final int UMageList=0x7f060014;
    public static final int UMgenderList=0x7f060015;
    public static final int alipay_types=0x7f06000a;
    public static final int fly_spiner=0x7f060006;
    public static final int idCard_type_list_item=0x7f060013;
    public static final int idCard_type_list_value=0x7f060012;
    public static final int jinpengcards=0x7f060008;
    public static final int month_name=0x7f060018;
    public static final int order_category_icon_list=0x7f060004;
    public static final int order_category_icon_list_new=0x7f060001;
    public static final int order_category_icon_list_new2=0x7f060002;
    public static final int order_category_list=0x7f060003;
    public static final int order_category_list_new=0x7f060000;
    public static final int pic_type=0x7f06000e;
    public static final int sex_spiner=0x7f060005;
    public static final int share_comment_optypes=0x7f06000f;
    public static final int share_mycomment_optypes=0x7f060010;
    public static final int share_tongtu_optypes=0x7f06000b;
    public static final int share_tongtusearch_cabin=0x7f06000d;
    public static final int share_tongtusearch_triptype=0x7f06000c;
    public static final int share_types=0x7f060009;
    public static final int spinner_distance=0x7f060007;
    public static final int supported_langs=0x7f060011;
    public static final int umeng_fb_UMageList=0x7f060016;
    public static final int umeng_fb_UMgenderList=0x7f060017;
    public static final int week_name=0x7f060019;
}
