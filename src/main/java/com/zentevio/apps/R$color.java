/*
 * Holds the integer IDs of the app's color resources as plain constants, with no methods or state.
 * Every value has 0x7f as the package byte and 0x08 as the type byte, and the 212 constants fill
 * entry indexes 0x0000 through 0x00d3 with no gap. The lines are sorted by name, capitalised names
 * first, so a name's position says nothing about its value. As compile-time constants, the values
 * are copied into every class that reads them, so a changed ID only takes effect where that class
 * is compiled again.
 */
package com.zentevio.apps;

public final class R$color {
    /**
     * The capitalised names from here down to Yellow_Light all lie in 0x63–0x79. The only other
     * entry in that range is light_blue_adjust at 0x75.
     */
    public static final int AppBackgroundColor=0x7f080063;
    public static final int BackgroundColor=0x7f080079;
    /**
     * Blue (0x7f080074) and blue (0x7f080003) are separate resources because Java names and
     * resource names are case-sensitive. The same holds for Red (0x72) and red (0x0a), so a change
     * of case selects a different color.
     */
    public static final int Blue=0x7f080074;
    public static final int BorderColor=0x7f080077;
    public static final int ForegroundColor=0x7f080078;
    public static final int Red=0x7f080072;
    public static final int SelectedColor=0x7f080076;
    public static final int TextColorAuthor=0x7f080065;
    public static final int TextColorBlack=0x7f08006b;
    public static final int TextColorBlue=0x7f08006e;
    public static final int TextColorBlueGray=0x7f080071;
    public static final int TextColorCard=0x7f080068;
    public static final int TextColorGray=0x7f08006f;
    public static final int TextColorList=0x7f08006a;
    public static final int TextColorNormal=0x7f080066;
    public static final int TextColorRed=0x7f080070;
    public static final int TextColorSilverCard=0x7f080069;
    public static final int TextColorSmall=0x7f080067;
    public static final int TextColorTitle=0x7f080064;
    public static final int TextColorWhite=0x7f08006d;
    public static final int TextCountColor=0x7f08006c;
    public static final int Yellow_Light=0x7f080073;
    /**
     * activeColor (0x13) and inactiveColor (0x14) share their names with the attribute IDs
     * 0x7f010001 and 0x7f010002. The type byte, 0x08 here against 0x01 there, keeps the numbers
     * distinct, so the class a name is read from decides which resource it refers to.
     */
    public static final int activeColor=0x7f080013;
    public static final int all_bg=0x7f08000d;
    public static final int background_color=0x7f08008f;
    public static final int bgcolor=0x7f08008d;
    /**
     * white, black, light_red, blue, dark_blue, light_blue, transparent, dark_gray and gray take
     * entries 0x00–0x08, the lowest values in this table.
     */
    public static final int black=0x7f080001;
    public static final int black_333_color=0x7f080053;
    public static final int black_666_color=0x7f080054;
    public static final int black_aaa_color=0x7f080055;
    public static final int blue=0x7f080003;
    /**
     * The calendar_ colors form two runs, 0x32–0x52 and 0xc1–0xc9, and calendar_text_selector
     * follows at 0xca. The prefix alone therefore does not place a color near its relatives in
     * value.
     */
    public static final int calendar_active_month_bg=0x7f080032;
    public static final int calendar_between_bg=0x7f08004c;
    public static final int calendar_between_text=0x7f08004d;
    public static final int calendar_bg=0x7f080033;
    public static final int calendar_date_normal_text=0x7f080052;
    public static final int calendar_day_after_tomorrow_bg=0x7f080045;
    public static final int calendar_day_after_tomorrow_text=0x7f080046;
    public static final int calendar_day_color=0x7f0800c7;
    public static final int calendar_depart_bg=0x7f080047;
    public static final int calendar_depart_date_selected_text=0x7f080050;
    public static final int calendar_depart_text=0x7f080049;
    public static final int calendar_disable_olor=0x7f0800c5;
    public static final int calendar_divider=0x7f080034;
    public static final int calendar_festival_text=0x7f08004f;
    public static final int calendar_inactive_month_bg=0x7f080035;
    public static final int calendar_lunar_text=0x7f08004e;
    public static final int calendar_month_title_bg=0x7f08003e;
    public static final int calendar_month_title_text=0x7f08003d;
    public static final int calendar_price_color=0x7f0800c8;
    public static final int calendar_return_bg=0x7f080048;
    public static final int calendar_return_date_selected_text=0x7f080051;
    public static final int calendar_return_text=0x7f08004a;
    public static final int calendar_select_background_color=0x7f0800c9;
    public static final int calendar_select_color=0x7f0800c6;
    public static final int calendar_selected_day_bg=0x7f080036;
    public static final int calendar_selected_range_bg=0x7f080037;
    public static final int calendar_sunday_saturday_color=0x7f0800c3;
    public static final int calendar_text_active=0x7f080039;
    public static final int calendar_text_inactive=0x7f080038;
    public static final int calendar_text_normal=0x7f08003a;
    public static final int calendar_text_selected=0x7f08003b;
    public static final int calendar_text_selector=0x7f0800ca;
    public static final int calendar_text_unselectable=0x7f08003c;
    public static final int calendar_title_color=0x7f0800c1;
    public static final int calendar_today_bg=0x7f080041;
    public static final int calendar_today_color=0x7f0800c4;
    public static final int calendar_today_text=0x7f080042;
    public static final int calendar_tomorrow_bg=0x7f080043;
    public static final int calendar_tomorrow_text=0x7f080044;
    public static final int calendar_week_title_bg=0x7f080040;
    public static final int calendar_week_title_text=0x7f08003f;
    public static final int calendar_weekend_bg=0x7f08004b;
    public static final int calendar_weekname_color=0x7f0800c2;
    /**
     * common_transparent, common_white, common_bold, common_bg and common_item run from 0xbc to
     * 0xc0, directly ahead of the second calendar run.
     */
    public static final int common_bg=0x7f0800bf;
    public static final int common_bold=0x7f0800be;
    /**
     * The names ending in selector, together with common_tabhost_text_color, hold the top ten
     * values, 0xca–0xd3. The highest entry in the table is order_red_btn_text_selector at
     * 0x7f0800d3.
     */
    public static final int common_button_redtext_selector=0x7f0800cb;
    public static final int common_button_text_normal=0x7f080020;
    public static final int common_button_text_pressed=0x7f08001f;
    public static final int common_button_text_selector=0x7f0800cc;
    public static final int common_button_text_selector_inverse=0x7f0800cd;
    public static final int common_item=0x7f0800c0;
    public static final int common_item_line_color=0x7f080025;
    public static final int common_line_color=0x7f080057;
    public static final int common_tabhost_text_color=0x7f0800ce;
    public static final int common_transparent=0x7f0800bc;
    public static final int common_white=0x7f0800bd;
    public static final int content_color=0x7f08008c;
    /**
     * The crop__ entries keep their double underscore as declared and sit at 0x5b–0x5e. In value,
     * pressed (0x5d) comes before focused (0x5e), the reverse of their listing order.
     */
    public static final int crop__button_bar=0x7f08005b;
    public static final int crop__button_text=0x7f08005c;
    public static final int crop__selector_focused=0x7f08005e;
    public static final int crop__selector_pressed=0x7f08005d;
    public static final int dark_blue=0x7f080004;
    public static final int dark_gray=0x7f080007;
    public static final int download_progress_color=0x7f08008b;
    public static final int e_green=0x7f08008e;
    /**
     * The flight_ colors sit at 0x1a–0x1e and 0x21–0x22, and the flight_dynamic_ ones at
     * 0x5f–0x62. common_button_text_pressed and common_button_text_normal take the 0x1f–0x20 gap
     * between the first two groups.
     */
    public static final int flight_booking_item_text_color=0x7f08001e;
    public static final int flight_dynamic_border_gray=0x7f080062;
    public static final int flight_dynamic_btn_blue=0x7f080060;
    public static final int flight_dynamic_btn_gray=0x7f08005f;
    public static final int flight_dynamic_gray=0x7f080061;
    public static final int flight_item_pressed_bg=0x7f080021;
    public static final int flight_price_color=0x7f080022;
    public static final int flight_tab_text_normal=0x7f08001d;
    public static final int flight_tab_text_selected=0x7f08001c;
    public static final int flight_top_tab_text_normal=0x7f08001b;
    public static final int flight_top_tab_text_selected=0x7f08001a;
    public static final int gray=0x7f080008;
    public static final int gray_efeff0_color=0x7f080056;
    public static final int gray_line=0x7f080009;
    public static final int header_btn=0x7f080099;
    public static final int header_name=0x7f080098;
    public static final int home_text_color=0x7f080012;
    /**
     * The homepage_ colors span 0x90–0xa4. header_name, header_btn and star_num take 0x98–0x9a
     * inside that span.
     */
    public static final int homepage_btn_item=0x7f080096;
    public static final int homepage_city_color=0x7f080093;
    public static final int homepage_cityselect_centertitlebg=0x7f08009c;
    public static final int homepage_cityselect_item=0x7f08009d;
    public static final int homepage_cityselect_itemtext=0x7f08009e;
    public static final int homepage_cityselect_selectedcity=0x7f08009b;
    public static final int homepage_item_normal=0x7f080090;
    public static final int homepage_item_press=0x7f080091;
    public static final int homepage_item_press2=0x7f080092;
    public static final int homepage_sale_item_featuree=0x7f0800a0;
    public static final int homepage_sale_item_name=0x7f08009f;
    public static final int homepage_sale_item_special=0x7f0800a1;
    public static final int homepage_shoppingtog_content=0x7f0800a4;
    public static final int homepage_shoppingtog_name=0x7f0800a3;
    public static final int homepage_shoppingtog_title=0x7f0800a2;
    public static final int homepage_tab=0x7f080097;
    public static final int homepage_tip_msg=0x7f080095;
    public static final int homepage_title=0x7f080094;
    public static final int inactiveColor=0x7f080014;
    public static final int light_blue=0x7f080005;
    public static final int light_blue_adjust=0x7f080075;
    public static final int light_red=0x7f080002;
    public static final int line_bg=0x7f080010;
    public static final int low_gray=0x7f08000b;
    public static final int maintab_button_text=0x7f08007a;
    public static final int maintab_button_text_sel=0x7f08007b;
    public static final int member_index_setting_text=0x7f08005a;
    public static final int ok_dialog=0x7f080030;
    public static final int orange=0x7f080011;
    public static final int orange2=0x7f080026;
    public static final int order_blue_btn_text_selector=0x7f0800cf;
    public static final int order_category_item_text_dark_selector=0x7f0800d0;
    public static final int order_category_item_text_selector=0x7f0800d1;
    public static final int order_detail_nodata_text_color=0x7f08007c;
    /**  订单相关
             */
    public static final int order_list_button_green_corner_bg=0x7f08002c;
    /**
     * The order_list_ entries and order_page_bg fill 0x27–0x2f, with
     * order_list_button_green_corner_bg, declared just above, at 0x2c. ok_dialog takes 0x30, and
     * order_list_red_pocket follows at 0x31.
     */
    public static final int order_list_dark_text=0x7f08002d;
    public static final int order_list_item_bg=0x7f080027;
    public static final int order_list_item_header=0x7f08002b;
    public static final int order_list_item_line=0x7f080029;
    public static final int order_list_item_text=0x7f08002a;
    public static final int order_list_price_text=0x7f08002f;
    public static final int order_list_red_pocket=0x7f080031;
    public static final int order_list_top_tab_normal=0x7f08002e;
    public static final int order_page_bg=0x7f080028;
    public static final int order_radiobtn_blue_text_selector=0x7f0800d2;
    public static final int order_red_btn_text_selector=0x7f0800d3;
    public static final int red=0x7f08000a;
    /**
     * scenic_away (0xb6) and the other scenic_ colors, including scenic_bg at 0xaf below the note
     * on scenic colors, fill the block 0xa8–0xbb, 20 values, with no other name inside it.
     */
    public static final int scenic_away=0x7f0800b6;
    /**  景点相关
             */
    public static final int scenic_bg=0x7f0800af;
    public static final int scenic_buttom_condition=0x7f0800ac;
    public static final int scenic_category_normal=0x7f0800a8;
    public static final int scenic_category_selected=0x7f0800a9;
    public static final int scenic_comment_line=0x7f0800b8;
    public static final int scenic_common_note=0x7f0800b4;
    public static final int scenic_common_notification=0x7f0800ad;
    public static final int scenic_common_price=0x7f0800b7;
    public static final int scenic_info_blank=0x7f0800b3;
    public static final int scenic_info_phone=0x7f0800b2;
    public static final int scenic_item_name=0x7f0800aa;
    public static final int scenic_item_normal=0x7f0800ab;
    public static final int scenic_map_loc=0x7f0800ba;
    public static final int scenic_map_note=0x7f0800b9;
    public static final int scenic_nearfood_text=0x7f0800b5;
    public static final int scenic_notification=0x7f0800ae;
    public static final int scenic_shopping_price=0x7f0800bb;
    public static final int scenic_text=0x7f0800b0;
    public static final int scenic_text1=0x7f0800b1;
    public static final int schedule_order_confirm_item_title_bg=0x7f080059;
    public static final int schedule_order_confirm_item_title_text=0x7f080058;
    public static final int star_num=0x7f08009a;
    public static final int text_color_darkblue=0x7f08007d;
    public static final int theme_color_1=0x7f08000e;
    public static final int theme_color_2=0x7f08000f;
    public static final int title_bg=0x7f08000c;
    public static final int top_tab_bg=0x7f080015;
    public static final int top_tab_normal=0x7f080019;
    public static final int top_tab_selected=0x7f080018;
    public static final int top_tab_text_normal=0x7f080016;
    public static final int top_tab_text_selected=0x7f080017;
    public static final int transparent=0x7f080006;
    public static final int transparent_background=0x7f080023;
    public static final int transparent_background2=0x7f080024;
    /**
     * The thirteen entries sharing this prefix fill 0x7e–0x8a without a gap, in an order unrelated
     * to their listing; umeng_socialize_comments_bg opens the run at 0x7e.
     */
    public static final int umeng_socialize_color_group=0x7f08007f;
    public static final int umeng_socialize_comments_bg=0x7f08007e;
    public static final int umeng_socialize_divider=0x7f080082;
    public static final int umeng_socialize_edit_bg=0x7f080089;
    public static final int umeng_socialize_grid_divider_line=0x7f08008a;
    public static final int umeng_socialize_list_item_bgcolor=0x7f080081;
    public static final int umeng_socialize_list_item_textcolor=0x7f080080;
    public static final int umeng_socialize_text_friends_list=0x7f080085;
    public static final int umeng_socialize_text_share_content=0x7f080086;
    public static final int umeng_socialize_text_time=0x7f080083;
    public static final int umeng_socialize_text_title=0x7f080084;
    public static final int umeng_socialize_text_ucenter=0x7f080088;
    public static final int umeng_socialize_ucenter_bg=0x7f080087;
    /**
     * white holds entry 0x0000, the lowest color ID. common_white (0xbd) and TextColorWhite (0x6d)
     * are separate resources, so the name alone decides which one code receives.
     */
    public static final int white=0x7f080000;
    /**
     * The three yiqigou_state_ colors sit at 0xa5–0xa7, between the last homepage_ entry and the
     * start of the scenic run.
     */
    public static final int yiqigou_state_common=0x7f0800a5;
    public static final int yiqigou_state_denied=0x7f0800a6;
    public static final int yiqigou_state_ok=0x7f0800a7;
}
