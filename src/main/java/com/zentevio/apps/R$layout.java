/*
 * Maps each layout name to a fixed integer resource ID, so code can hand a layout to Android calls
 * such as Activity.setContentView or LayoutInflater.inflate by field name instead of by a literal
 * number. There are no methods and no mutable state; every member is a public static final int
 * with a literal initializer. All the IDs share the top sixteen bits 0x7f03 and differ only in a
 * sixteen-bit entry index. That index climbs by one from 0x0000 to 0x0193 as the names climb in
 * plain character-code order.
 */
package com.zentevio.apps;

/**
 * Only constants live here, so the class is read and never needs an instance. Each field is a
 * compile-time constant, so Java copies its value into every class that reads it. A class compiled
 * against one set of these numbers therefore keeps those numbers until it is itself recompiled.
 */
public final class R$layout {
    /**
     * An ID splits into three parts: bits 24 to 31 hold the package byte, bits 16 to 23 hold the
     * type byte shared by every layout here, and bits 0 to 15 hold the entry index. For this first
     * field, (id >>> 24) & 0xff = 0x7f, (id >>> 16) & 0xff = 0x03 and id & 0xffff = 0, which is
     * 2130903040 in decimal. The value is non-zero, and Android reserves 0 to mean no resource.
     */
    public static final int acticity_schedule_flight_main=0x7f030000;
    /**
     * The entry index is the name's rank in a sort by raw character code. At the fifth character
     * 'c' (0x63) is lower than 'v' (0x76), so acticity_schedule_flight_main takes 0 and this name
     * takes 1.
     */
    public static final int activity_flight_dynamic_flightno_detail2=0x7f030001;
    public static final int activity_schedule_flight_main_more=0x7f030002;
    /**
     * At the fourth character 'v' is higher than 'i', so actv_clearbutton follows both activity_
     * names at 0x03. Android resource IDs are regenerated on each build and are not stable across
     * builds, so a number stored outside this class can go stale.
     */
    public static final int actv_clearbutton=0x7f030003;
    public static final int add_cash_coupon_dialog=0x7f030004;
    public static final int add_cash_coupon_layout=0x7f030005;
    public static final int add_commonpassenger=0x7f030006;
    public static final int add_contactor_layout=0x7f030007;
    public static final int add_coupon_layout=0x7f030008;
    public static final int around_gaode=0x7f030009;
    /**
     * A bare name sorts before its own longer forms, and 'o' is lower than 'r' at the third
     * character. That gives 0x09 to the 'aro' name, 0x0a to arround and 0x0b to arround_list.
     */
    public static final int arround=0x7f03000a;
    public static final int arround_list=0x7f03000b;
    public static final int assistant_airport=0x7f03000c;
    public static final int assistant_airport_map=0x7f03000d;
    public static final int assistant_buymed_info=0x7f03000e;
    public static final int assistant_rate=0x7f03000f;
    public static final int assistant_spinner_item=0x7f030010;
    public static final int assistant_subway_detail=0x7f030011;
    public static final int assistant_subway_item=0x7f030012;
    /**
     * The underscore (0x5F) is lower than any lowercase letter. So assistant_subway_detail (0x11)
     * and assistant_subway_item (0x12) both come before assistant_subwaydetail_item_layout at
     * 0x13.
     */
    public static final int assistant_subwaydetail_item_layout=0x7f030013;
    public static final int assistant_weather=0x7f030014;
    public static final int autocompletetextviewwithclearbutton=0x7f030015;
    public static final int citysearch=0x7f030016;
    public static final int citysearch_item=0x7f030017;
    public static final int cityselect=0x7f030018;
    public static final int common_add_contact_layout=0x7f030019;
    public static final int common_add_delivery_layout=0x7f03001a;
    public static final int common_add_domestic_passenger_layout=0x7f03001b;
    public static final int common_add_passenger_layout=0x7f03001c;
    public static final int common_bottom=0x7f03001d;
    public static final int common_bottom_index=0x7f03001e;
    public static final int common_bottom_index_internation=0x7f03001f;
    public static final int common_contactor_list_layout=0x7f030020;
    /**
     * Digits sort below the underscore. That gives common_header 0x21, common_header2 0x22 and
     * common_header3 0x23, and only then common_header_hotel 0x24.
     */
    public static final int common_header=0x7f030021;
    public static final int common_header2=0x7f030022;
    public static final int common_header3=0x7f030023;
    public static final int common_header_hotel=0x7f030024;
    public static final int common_leftheader_table=0x7f030025;
    public static final int common_loading_layout=0x7f030026;
    public static final int common_map_item=0x7f030027;
    public static final int common_nodata_layout=0x7f030028;
    public static final int common_order_new_list_item=0x7f030029;
    public static final int common_passenger_list=0x7f03002a;
    public static final int common_picture_view=0x7f03002b;
    public static final int common_room_picture_view=0x7f03002c;
    public static final int common_search=0x7f03002d;
    public static final int common_timepicker_layout=0x7f03002e;
    public static final int common_tip_dialog=0x7f03002f;
    public static final int common_title_layout=0x7f030030;
    public static final int common_title_layout2=0x7f030031;
    public static final int construction_layout=0x7f030032;
    public static final int contact_info=0x7f030033;
    public static final int contact_list=0x7f030034;
    public static final int contact_list_item=0x7f030035;
    public static final int contactor_list_item=0x7f030036;
    /**
     * The double underscore puts crop__layout_done_cancel at 0x37, ahead of crop_activity_crop at
     * 0x38, because '_' (0x5F) is lower than 'a' (0x61).
     */
    public static final int crop__layout_done_cancel=0x7f030037;
    public static final int crop_activity_crop=0x7f030038;
    public static final int custom_text_view=0x7f030039;
    public static final int customprogressdialog=0x7f03003a;
    public static final int default_dialog_layout=0x7f03003b;
    public static final int dialog_layout=0x7f03003c;
    public static final int domestic_common_header=0x7f03003d;
    public static final int domestic_hotel_detail=0x7f03003e;
    public static final int domestic_hotel_order=0x7f03003f;
    public static final int domestic_hotel_order_complete=0x7f030040;
    public static final int dynamic_flight_detail=0x7f030041;
    public static final int dynamic_flight_list=0x7f030042;
    public static final int dynamic_flight_list_item=0x7f030043;
    public static final int dynamic_flight_list_item_layout=0x7f030044;
    public static final int dynamic_flight_list_layout=0x7f030045;
    public static final int dynamic_flightno_detail=0x7f030046;
    /**
     * The same underscore rule puts flight_check_in_page (0x47) before
     * flight_checkin_orther_airlines_list_item_layout (0x48). At the thirteenth character '_' is
     * lower than 'i'.
     */
    public static final int flight_check_in_page=0x7f030047;
    public static final int flight_checkin_orther_airlines_list_item_layout=0x7f030048;
    public static final int flight_dynamic_detail_page=0x7f030049;
    public static final int flight_dynamic_filter_item_layout=0x7f03004a;
    public static final int flight_dynamic_filter_layout=0x7f03004b;
    public static final int flight_dynamic_history_list=0x7f03004c;
    public static final int flight_dynamic_history_listitem=0x7f03004d;
    public static final int flight_dynamic_index=0x7f03004e;
    public static final int flight_dynamic_index_layout=0x7f03004f;
    /**
     * Reading an index back works like this: 0x7f030050 & 0xffff = 0x50 = 80. So food is the
     * eighty-first name in the sorted list when counting from entry 0.
     */
    public static final int food=0x7f030050;
    public static final int food_item=0x7f030051;
    public static final int hk_home=0x7f030052;
    public static final int hk_home_flight=0x7f030053;
    public static final int hk_home_myfav=0x7f030054;
    public static final int hna_award_layout=0x7f030055;
    public static final int home_area_select_item=0x7f030056;
    public static final int home_banner_item=0x7f030057;
    public static final int home_city_item=0x7f030058;
    public static final int home_citys=0x7f030059;
    public static final int home_citys_layout=0x7f03005a;
    public static final int home_citys_select_layout=0x7f03005b;
    /**
     * These fields are compile-time constants, so they can serve as case labels in a switch over a
     * layout ID. Two labels with equal values would fail to compile, and that cannot happen here
     * because no two fields share a value.
     */
    public static final int home_layout=0x7f03005c;
    public static final int home_product_url_page=0x7f03005d;
    public static final int hotel=0x7f03005e;
    public static final int hotel_baseinfo_input=0x7f03005f;
    public static final int hotel_check_in_person=0x7f030060;
    public static final int hotel_check_in_person_item=0x7f030061;
    public static final int hotel_city_layout=0x7f030062;
    public static final int hotel_complete_checkin_item=0x7f030063;
    public static final int hotel_cuarantee_order=0x7f030064;
    public static final int hotel_detail=0x7f030065;
    public static final int hotel_detail_introduction=0x7f030066;
    public static final int hotel_detail_room_info=0x7f030067;
    public static final int hotel_detail_room_info_item=0x7f030068;
    public static final int hotel_detail_room_item_line=0x7f030069;
    public static final int hotel_detail_tab_indicator=0x7f03006a;
    public static final int hotel_detail_traffic_info=0x7f03006b;
    public static final int hotel_dialog_item=0x7f03006c;
    public static final int hotel_dialog_layout=0x7f03006d;
    public static final int hotel_internal_detail=0x7f03006e;
    public static final int hotel_internal_detail_room_info=0x7f03006f;
    public static final int hotel_internal_detail_room_info_item=0x7f030070;
    public static final int hotel_internal_order_complete=0x7f030071;
    public static final int hotel_internal_order_result=0x7f030072;
    public static final int hotel_internal_query_room_layout=0x7f030073;
    public static final int hotel_item=0x7f030074;
    public static final int hotel_keep_time_dialog=0x7f030075;
    public static final int hotel_order_complete=0x7f030076;
    public static final int hotel_order_hostname_item=0x7f030077;
    public static final int hotel_order_success_layout=0x7f030078;
    public static final int hotel_picture_popup_window=0x7f030079;
    public static final int hotel_query_room_item_layout=0x7f03007a;
    public static final int hotel_type_info=0x7f03007b;
    public static final int imageview_item=0x7f03007c;
    /**
     * A name that is a prefix of another always sorts first. Here index_product_list_item sits at
     * 0x7d and its numbered forms item1, item2 and item3 follow at 0x7e to 0x80.
     */
    public static final int index_product_list_item=0x7f03007d;
    public static final int index_product_list_item1=0x7f03007e;
    public static final int index_product_list_item2=0x7f03007f;
    public static final int index_product_list_item3=0x7f030080;
    public static final int international_detail_layout=0x7f030081;
    public static final int international_list_layout=0x7f030082;
    public static final int international_search_layout=0x7f030083;
    public static final int loading_more_layout=0x7f030084;
    /**
     * Comparing these IDs only makes sense for equality. Their order follows the name sort, not
     * screen order, nesting or any other link between layouts, so 0x85 here says nothing beyond
     * the rank of main.
     */
    public static final int main=0x7f030085;
    public static final int map_item=0x7f030086;
    public static final int maplocinfo=0x7f030087;
    public static final int member_about_page=0x7f030088;
    public static final int member_addcreditcard=0x7f030089;
    public static final int member_adddepositcard=0x7f03008a;
    public static final int member_areacode_select_layout=0x7f03008b;
    public static final int member_bank_select_item=0x7f03008c;
    public static final int member_bank_select_layout=0x7f03008d;
    public static final int member_base_notification=0x7f03008e;
    public static final int member_change_dob=0x7f03008f;
    public static final int member_change_gender=0x7f030090;
    public static final int member_change_pic=0x7f030091;
    public static final int member_change_pic_crop=0x7f030092;
    public static final int member_change_pwd=0x7f030093;
    public static final int member_dialog_layout=0x7f030094;
    public static final int member_domestic_flight_order_detail=0x7f030095;
    public static final int member_edit_layout=0x7f030096;
    public static final int member_feedback=0x7f030097;
    public static final int member_hotline=0x7f030098;
    public static final int member_hotline_item_layout=0x7f030099;
    public static final int member_index_new_page=0x7f03009a;
    /**
     * At the fourteenth character 'n' is lower than 'p'. So member_index_new_page takes 0x9a, just
     * before member_index_page at 0x9b.
     */
    public static final int member_index_page=0x7f03009b;
    public static final int member_information_layout=0x7f03009c;
    public static final int member_information_page=0x7f03009d;
    public static final int member_login=0x7f03009e;
    public static final int member_mybankcard=0x7f03009f;
    public static final int member_mybankcard_item=0x7f0300a0;
    public static final int member_newdomestic_flight_order_detail=0x7f0300a1;
    public static final int member_newflightorderdetail=0x7f0300a2;
    public static final int member_newflightorderdetail_specialservice_list_item=0x7f0300a3;
    public static final int member_order_manage=0x7f0300a4;
    public static final int member_other_login_page=0x7f0300a5;
    public static final int member_passenger_insure_layout=0x7f0300a6;
    public static final int member_register_page=0x7f0300a7;
    public static final int member_register_page_dialog=0x7f0300a8;
    public static final int member_reset_pwd=0x7f0300a9;
    public static final int member_reset_pwd_dialog=0x7f0300aa;
    public static final int member_return_ticket_item_layout=0x7f0300ab;
    public static final int member_return_ticket_item_outer_layout=0x7f0300ac;
    public static final int member_return_ticket_layout=0x7f0300ad;
    public static final int member_setting=0x7f0300ae;
    public static final int member_setting_qzone=0x7f0300af;
    public static final int member_sign_detail=0x7f0300b0;
    public static final int member_sign_detial_item=0x7f0300b1;
    public static final int member_sign_page=0x7f0300b2;
    public static final int member_ticketorder=0x7f0300b3;
    public static final int member_ticketorder_new_list_item=0x7f0300b4;
    public static final int member_weixin_page=0x7f0300b5;
    /**
     * 'my_' sorts before 'myo' because '_' is lower than 'o'. That places month and
     * month_picker_layout first, then my_travel_itinerary_flight_detail_layout at 0xb8, ahead of
     * both myorder_ entries.
     */
    public static final int month=0x7f0300b6;
    public static final int month_picker_layout=0x7f0300b7;
    public static final int my_travel_itinerary_flight_detail_layout=0x7f0300b8;
    public static final int myorder_hotel_frag=0x7f0300b9;
    public static final int myorder_hotel_item=0x7f0300ba;
    public static final int order_airport_ticket_list_layout=0x7f0300bb;
    public static final int order_category_item_layout=0x7f0300bc;
    public static final int order_category_layout=0x7f0300bd;
    public static final int order_information_layout=0x7f0300be;
    public static final int order_list_fragment_layout=0x7f0300bf;
    public static final int order_list_item_layout=0x7f0300c0;
    public static final int order_list_item_layout_noflag=0x7f0300c1;
    public static final int order_list_layout=0x7f0300c2;
    public static final int order_travel_information_layout=0x7f0300c3;
    public static final int other_login_check=0x7f0300c4;
    public static final int passenger_list_item=0x7f0300c5;
    public static final int pay_hotels_order=0x7f0300c6;
    public static final int pay_hotels_order_details=0x7f0300c7;
    public static final int pay_list_item=0x7f0300c8;
    public static final int pay_tickets_order=0x7f0300c9;
    public static final int pay_tickets_order_details=0x7f0300ca;
    public static final int pay_tickets_order_secnic_pay_complete=0x7f0300cb;
    public static final int pay_zhifubao_wap_dialog=0x7f0300cc;
    public static final int pay_zhifubao_wap_page=0x7f0300cd;
    public static final int phone_dialog_layout=0x7f0300ce;
    public static final int pop_bomb_box=0x7f0300cf;
    public static final int pop_bomb_box_international=0x7f0300d0;
    public static final int pop_bomb_box_item=0x7f0300d1;
    public static final int pop_bomb_box_item_international=0x7f0300d2;
    public static final int product_info=0x7f0300d3;
    public static final int progress_dialog_layout=0x7f0300d4;
    /**
     * progress_dialog_layout (0xd4) and progressdialog_layout (0xd5) are separate resources with
     * separate IDs. Both are plain ints, so passing one where the other is meant still compiles
     * and simply selects the other layout.
     */
    public static final int progressdialog_layout=0x7f0300d5;
    public static final int progressdialog_send_phone_layout=0x7f0300d6;
    public static final int progressdialog_view=0x7f0300d7;
    public static final int pull_to_refresh_header_horizontal=0x7f0300d8;
    public static final int pull_to_refresh_header_vertical=0x7f0300d9;
    public static final int rate_layout=0x7f0300da;
    public static final int refresh_footer=0x7f0300db;
    public static final int refresh_header=0x7f0300dc;
    public static final int register_agreenment_layout=0x7f0300dd;
    public static final int sale=0x7f0300de;
    /**
     * At the fourth character 'd' is lower than 'n'. So scedule_annual_ticket_rule_layout (0xdf)
     * comes before the scenic entries, which run from 0xe0 to 0xf0. The scenic names come before
     * the schedule_ names because 'e' is lower than 'h' at the third character.
     */
    public static final int scedule_annual_ticket_rule_layout=0x7f0300df;
    public static final int scenic=0x7f0300e0;
    public static final int scenic_calldialog=0x7f0300e1;
    public static final int scenic_common_header2=0x7f0300e2;
    public static final int scenic_common_header3=0x7f0300e3;
    public static final int scenic_detail=0x7f0300e4;
    public static final int scenic_guide_frag=0x7f0300e5;
    public static final int scenic_info_frag=0x7f0300e6;
    public static final int scenic_info_frag_2=0x7f0300e7;
    public static final int scenic_item=0x7f0300e8;
    public static final int scenic_list_map=0x7f0300e9;
    public static final int scenic_map_navigation=0x7f0300ea;
    public static final int scenic_near=0x7f0300eb;
    public static final int scenic_near_food_item=0x7f0300ec;
    public static final int scenic_near_item_detail=0x7f0300ed;
    public static final int scenic_near_map=0x7f0300ee;
    public static final int scenic_near_sleep_item=0x7f0300ef;
    public static final int scenic_traffic_frag=0x7f0300f0;
    /**
     * The schedule_ names start here at 0xf1 and run without a break to
     * schedule_special_ticket_layout at 0x140, which is 80 consecutive entries.
     */
    public static final int schedule_alteration_application=0x7f0300f1;
    public static final int schedule_annual_ticket_add_beneficiary_layout=0x7f0300f2;
    public static final int schedule_annual_ticket_booking_home=0x7f0300f3;
    public static final int schedule_annual_ticket_booking_result=0x7f0300f4;
    public static final int schedule_annual_ticket_detail_layout=0x7f0300f5;
    public static final int schedule_annual_ticket_list_item_layout=0x7f0300f6;
    public static final int schedule_annual_ticket_list_layout=0x7f0300f7;
    public static final int schedule_annual_ticket_order_detail_layout=0x7f0300f8;
    public static final int schedule_annual_ticket_order_list_item_layout=0x7f0300f9;
    public static final int schedule_annual_ticket_order_list_layout=0x7f0300fa;
    public static final int schedule_annual_ticket_order_successs_layout=0x7f0300fb;
    public static final int schedule_annual_ticket_order_using_detail_item_layout=0x7f0300fc;
    public static final int schedule_boarding_pass_page=0x7f0300fd;
    public static final int schedule_cabin_select_activity=0x7f0300fe;
    public static final int schedule_cash_coupon_product_list_item_layout=0x7f0300ff;
    /**
     * This is entry 0x100 = 256. The index has grown past one byte but still sits in the low
     * sixteen bits, so the type byte stays 0x03 and the value is 2130903040 + 256 = 2130903296.
     * Only a count above 0xffff would spill into the type byte.
     */
    public static final int schedule_check_in_item_layout=0x7f030100;
    public static final int schedule_check_in_list_layout=0x7f030101;
    public static final int schedule_check_in_page=0x7f030102;
    public static final int schedule_check_in_seat_item_layout=0x7f030103;
    public static final int schedule_checkin_country_list_layout=0x7f030104;
    public static final int schedule_checkin_instructons_layout=0x7f030105;
    public static final int schedule_checkin_orther_airlines_layout=0x7f030106;
    public static final int schedule_checkin_orther_airlines_list_item_layout=0x7f030107;
    public static final int schedule_checkin_orther_airlines_list_layout=0x7f030108;
    public static final int schedule_city_list_item_city=0x7f030109;
    public static final int schedule_city_list_item_city_index=0x7f03010a;
    public static final int schedule_city_select_layout=0x7f03010b;
    public static final int schedule_city_selector_item=0x7f03010c;
    public static final int schedule_city_selector_layout=0x7f03010d;
    public static final int schedule_citys_list_item_city=0x7f03010e;
    public static final int schedule_citys_list_item_city_index=0x7f03010f;
    public static final int schedule_citys_select_layout=0x7f030110;
    public static final int schedule_conditions_carriage_layout=0x7f030111;
    public static final int schedule_contact_list_item_layout=0x7f030112;
    public static final int schedule_contact_selector_layout=0x7f030113;
    public static final int schedule_coupon_product_list_item_layout=0x7f030114;
    public static final int schedule_delivery_list_item_layout=0x7f030115;
    public static final int schedule_delivery_selector_layout=0x7f030116;
    public static final int schedule_domestic_flight_detail_layout=0x7f030117;
    public static final int schedule_domestic_flight_list_item_layout=0x7f030118;
    public static final int schedule_fill_check_in_info_page=0x7f030119;
    public static final int schedule_filter_item_layout=0x7f03011a;
    public static final int schedule_fist_order_preferential_layout=0x7f03011b;
    public static final int schedule_flight_booking_layout=0x7f03011c;
    public static final int schedule_flight_cabin_list_item_layout=0x7f03011d;
    public static final int schedule_flight_cabin_list_layout=0x7f03011e;
    public static final int schedule_flight_detail_item_layout=0x7f03011f;
    public static final int schedule_flight_detail_layout=0x7f030120;
    public static final int schedule_flight_detail_transit_item_layout=0x7f030121;
    public static final int schedule_flight_filter_layout=0x7f030122;
    public static final int schedule_flight_list_item_layout=0x7f030123;
    public static final int schedule_flight_list_layout=0x7f030124;
    public static final int schedule_flight_list_transit_item_layout=0x7f030125;
    /**
     * 0x126 & 0xffff = 294, so this name ranks 294th from zero. The count 0x127 belongs to the
     * name that follows it in character order.
     */
    public static final int schedule_list_position=0x7f030126;
    public static final int schedule_meituan_cash_coupon_product_list_item_layout=0x7f030127;
    public static final int schedule_new_passenger_item=0x7f030128;
    public static final int schedule_no_adult_dialog_layout=0x7f030129;
    public static final int schedule_no_login_dialog_layout=0x7f03012a;
    public static final int schedule_normal_popup_layout=0x7f03012b;
    public static final int schedule_normal_popup_list_item=0x7f03012c;
    public static final int schedule_order_confirm_flight_item_layout=0x7f03012d;
    public static final int schedule_order_confirm_layout=0x7f03012e;
    public static final int schedule_order_confirm_passenger_item_layout=0x7f03012f;
    public static final int schedule_order_fail=0x7f030130;
    public static final int schedule_order_info=0x7f030131;
    public static final int schedule_passenger_list_item_layout=0x7f030132;
    public static final int schedule_passenger_search_record_item_layout=0x7f030133;
    public static final int schedule_passenger_selector_layout=0x7f030134;
    public static final int schedule_pay=0x7f030135;
    public static final int schedule_pay_type_layout=0x7f030136;
    public static final int schedule_red_pocket_item_layout=0x7f030137;
    public static final int schedule_refund_info_dialog_layout=0x7f030138;
    public static final int schedule_return_ticket=0x7f030139;
    public static final int schedule_return_ticket_dialog_layout=0x7f03013a;
    public static final int schedule_return_ticket_item=0x7f03013b;
    public static final int schedule_return_ticket_rule_dialog_layout=0x7f03013c;
    public static final int schedule_return_ticket_rule_dialog_layout_outer=0x7f03013d;
    public static final int schedule_return_ticket_success_layout=0x7f03013e;
    public static final int schedule_seat_selector_page=0x7f03013f;
    public static final int schedule_special_ticket_layout=0x7f030140;
    public static final int select_date=0x7f030141;
    public static final int setting=0x7f030142;
    public static final int share_window=0x7f030143;
    public static final int spinner_dropdown=0x7f030144;
    public static final int spinner_item=0x7f030145;
    public static final int tab_bottom_nav=0x7f030146;
    public static final int tab_item=0x7f030147;
    public static final int tickets_item=0x7f030148;
    public static final int tickets_list_box=0x7f030149;
    public static final int tickets_list_box_item_a=0x7f03014a;
    public static final int tickets_list_box_item_bottom=0x7f03014b;
    public static final int tickets_order=0x7f03014c;
    public static final int tickets_order_complete=0x7f03014d;
    public static final int tickets_order_list=0x7f03014e;
    public static final int tickets_order_list_item_a=0x7f03014f;
    public static final int tickets_order_list_item_b=0x7f030150;
    public static final int tickets_order_list_item_c=0x7f030151;
    public static final int tickets_order_list_line=0x7f030152;
    public static final int tickets_search=0x7f030153;
    public static final int tickets_search_international=0x7f030154;
    public static final int tips_layout=0x7f030155;
    public static final int toast_layout=0x7f030156;
    public static final int travel_tools=0x7f030157;
    /**
     * From 0x158 to 0x18b there are 52 consecutive entries that share one prefix. They use the
     * same type byte and the same index sequence as every other name here, so nothing in the value
     * tells them apart from the rest.
     */
    public static final int umeng_bak_at_list=0x7f030158;
    public static final int umeng_bak_at_list_item=0x7f030159;
    public static final int umeng_bak_platform_item_simple=0x7f03015a;
    public static final int umeng_bak_platform_selector_dialog=0x7f03015b;
    public static final int umeng_common_download_notification=0x7f03015c;
    public static final int umeng_fb_atom=0x7f03015d;
    public static final int umeng_fb_conversation=0x7f03015e;
    public static final int umeng_fb_conversation_item=0x7f03015f;
    public static final int umeng_fb_conversations=0x7f030160;
    public static final int umeng_fb_conversations_item=0x7f030161;
    public static final int umeng_fb_list_item=0x7f030162;
    public static final int umeng_fb_new_reply_alert_dialog=0x7f030163;
    public static final int umeng_fb_send_feedback=0x7f030164;
    /**
     * Inside that prefix, the _fb_ names (0x15d to 0x164) sort as a whole before the _feedback_
     * names (0x165 to 0x16d), because 'b' is lower than 'e'.
     */
    public static final int umeng_feedback_atom=0x7f030165;
    public static final int umeng_feedback_conversation=0x7f030166;
    public static final int umeng_feedback_conversation_item=0x7f030167;
    public static final int umeng_feedback_conversations=0x7f030168;
    public static final int umeng_feedback_conversations_item=0x7f030169;
    public static final int umeng_feedback_download_notification=0x7f03016a;
    public static final int umeng_feedback_list_item=0x7f03016b;
    public static final int umeng_feedback_new_reply_alert_dialog=0x7f03016c;
    public static final int umeng_feedback_send_feedback=0x7f03016d;
    public static final int umeng_share_shareto=0x7f03016e;
    public static final int umeng_share_update=0x7f03016f;
    public static final int umeng_socialize_actionbar=0x7f030170;
    public static final int umeng_socialize_at_item=0x7f030171;
    public static final int umeng_socialize_at_overlay=0x7f030172;
    public static final int umeng_socialize_at_view=0x7f030173;
    public static final int umeng_socialize_base_alert_dialog=0x7f030174;
    public static final int umeng_socialize_base_alert_dialog_button=0x7f030175;
    public static final int umeng_socialize_bind_select_dialog=0x7f030176;
    public static final int umeng_socialize_comment_detail=0x7f030177;
    public static final int umeng_socialize_comment_detail_nomap=0x7f030178;
    public static final int umeng_socialize_comment_item=0x7f030179;
    public static final int umeng_socialize_comment_more=0x7f03017a;
    public static final int umeng_socialize_comment_view=0x7f03017b;
    public static final int umeng_socialize_composer_header=0x7f03017c;
    public static final int umeng_socialize_failed_load_page=0x7f03017d;
    public static final int umeng_socialize_full_alert_dialog=0x7f03017e;
    public static final int umeng_socialize_full_alert_dialog_item=0x7f03017f;
    public static final int umeng_socialize_full_curtain=0x7f030180;
    public static final int umeng_socialize_oauth_dialog=0x7f030181;
    public static final int umeng_socialize_post_comment=0x7f030182;
    public static final int umeng_socialize_post_comment_platform=0x7f030183;
    public static final int umeng_socialize_post_share=0x7f030184;
    public static final int umeng_socialize_pull_to_refresh_header=0x7f030185;
    public static final int umeng_socialize_shareboard_item=0x7f030186;
    public static final int umeng_socialize_simple_spinner_item=0x7f030187;
    public static final int umeng_socialize_titile_bar=0x7f030188;
    public static final int umeng_socialize_ucenter=0x7f030189;
    public static final int umeng_socialize_ucenter_platform_item=0x7f03018a;
    public static final int umeng_update_dialog=0x7f03018b;
    /**
     * 'us' sorts after 'um', so use_cash_coupon_layout comes at 0x18c, straight after the prefixed
     * run ends.
     */
    public static final int use_cash_coupon_layout=0x7f03018c;
    public static final int use_coupon_layout=0x7f03018d;
    public static final int webview_page=0x7f03018e;
    public static final int webview_page2=0x7f03018f;
    /**
     * webview_page and webview_page2 (0x18e, 0x18f) come before week (0x190) because 'b' is lower
     * than 'e' at the third character. week comes before weibo_page and welcome_layout by the same
     * rule one character later.
     */
    public static final int week=0x7f030190;
    public static final int weibo_page=0x7f030191;
    public static final int welcome_layout=0x7f030192;
    /**
     * This is the last entry: 0x193 = 403, so the class holds 404 layout IDs numbered 0 to 403
     * with no gaps and no repeats. The largest value, 2130903443, is below Integer.MAX_VALUE, so
     * every ID is a positive int.
     */
    public static final int yizhifu_account_dialog=0x7f030193;
}
