package com.zentevio.apps;

/**
 * Each constant is an int handle to a string resource, not the text itself. Every value must match
 * the id of the same name in the compiled resource table, or a lookup returns a different string
 * or fails to resolve.
 */
public final class R$string {

    /**
     * The member_home_tongtu ids do not follow their declaration order either. 2131165640,
     * 2131165644, 2131165642 and 2131165641 are all assigned out of sequence.
     */
    public static final int member_home_tongtu_requests = 2131165640;
    public static final int member_home_tongtu_request_sent = 2131165644;
    public static final int member_home_user = 2131165642;
    public static final int member_home_vipcard = 2131165641;
    public static final int member_home_user_no_warn = 2131165921;
    /**
     * These four card ids and the four coupon ids that follow are separate resources. A card and
     * the coupon of the same kind have different values, such as 2131165882 and 2131165857.
     */
    public static final int member_priority_boarding_card=2131165882;
    public static final int member_upgrade_card=2131165880;
    public static final int member_lengthened_seat_card=2131165884;
    public static final int member_vip_waiting_card=2131165883;
    public static final int member_priority_boarding_coupons=2131165857;
    public static final int member_upgrades_coupons=2131165856;
    public static final int member_lengthened_seat_coupons=2131165860;
    public static final int member_vip_waiting_coupons=2131165858;
    public static final int member_use_condition=2131165863;
    public static final int member_use_object=2131165864;
    public static final int member_use_time_limit=2131165865;
    public static final int member_select_flight=2131165869;
    public static final int member_select_flight_hint=2131165872;
    public static final int member_select_passenger=2131165870;
    public static final int member_select_passenger_hint=2131165873;
    public static final int member_query_flight_no_data=2131165871;
    public static final int mynews=2131167956;

    public static final int member_unregistered = 2131165592;
    public static final int mes_fri = 2131167553;
    public static final int mes_tx = 2131167579;
    /**
     * The extra space after "static final" in this group has no effect. These are the same kind of
     * int constant as the rest of the class.
     */
    public static final  int my_fav_txt=2131167608;
    public static final  int my_ticket=2131167552;
    public static final  int my_score=2131167582;
    public static final  int my_order=2131167551;
    public static final  int my_fav=2131167550;
    public static final  int my_act=2131167560;
    public static final  int my_acttx=2131167561;
    public static final  int my_fri=2131167559;
    public static final  int my_newacttx=2131167562;
    public static final  int my_bag=2131167558;
    public static final  int my_fans=2131167557;
    public static final  int my_tax_free=2131165225;
    public static final int member_register_free = 2131165591;

    public static final int member_login_title = 2131165565;
    public static final int member_register_title = 2131165569;
    public static final int member_register_title2 = 2131165570;
    public static final int member_ticketorder_title = 2131165571;
    public static final int member_title = 2131165575;
    public static final int member_setting=2131165563;
    public static final int member_setting_switch = 2131165705;
    public static final int member_setting_switch_ticket = 2131165706;
    public static final int member_setting_switch_flight = 2131165707;
    public static final int member_setting_switch_djk = 2131165708;
    public static final int member_setting_switch_zj = 2131165709;
    public static final int member_setting_switch_flightinfo = 2131165710;
    public static final int member_setting_switch_hotel = 2131165711;

    public static final int member_login = 2131165589;
    public static final int member_register = 2131165590;
    /**
     * member_register1 has its own id, 2131165607, which differs from member_register, 2131165590.
     * The two names cannot be swapped.
     */
    public static final int member_register1 = 2131165607;

    public static final int member_password = 2131165574;
    public static final int member_refemail = 2131165582;
    public static final int member_saveemail = 2131165593;
    public static final int member_signin_t1 = 2131167314;
    public static final int member_singin_t2 = 2131167315;
    public static final int member_protocol = 2131167863;
    public static final int member_price = 2131165867;
    public static final int member_use = 2131165866;
    public static final int member_note = 2131167869;
    public static final int member_myaccount = 2131167865;
    public static final int member_myeaccount = 2131167866;
    public static final int member_myaccount_detail = 2131167867;
    public static final int member_is_accept_email = 2131165598;
    public static final int member_is_accept_email_hint = 2131165599;
    public static final int member_note_language = 2131165600;
    public static final int member_international = 2131165594;
    public static final int member_matching_address_book = 2131165596;
    public static final int member_matching_address_book_hint = 2131165597;

    public static final int member_select_country = 2131165584;
    public static final int member_select_country_name = 2131165585;
    public static final int member_select_depart_airport = 2131165586;
    public static final int member_telno = 2131165587;

    public static final int member_login_accounttip = 2131165610;

    public static final int member_login_news = 2131165611;

    public static final int member_logout_confirm_tip = 2131165612;

    public static final int member_non_member_order = 2131165609;
    public static final int member_invite_friend_content = 2131165830;
    public static final int member_invite = 2131165664;
    public static final int member_invite_smscontent = 2131165671;
    public static final int member_invite_smscontent_start = 2131165672;
    public static final int member_invite_smscontent_mid = 2131165673;
    public static final int member_invite_smscontent_last = 2131165674;

    public static final int member_non_member_book_order = 2131165909;

    public static final int member_home_version = 2131165913;
    public static final int member_home_user_no = 2131165915;
    public static final int member_hotline_time = 2131165924;
    public static final int member_hotline_hongkong = 2131165925;
    public static final int member_hotline_mainland = 2131165926;
    public static final int member_hotline_24hour = 2131165927;
    public static final int member_hotline_info = 2131165923;

    public static final int member_home_username_no_hint = 2131165917;
    public static final int member_login_title_sina = 2131165566;
    public static final int member_login_title_qq = 2131165567;
    public static final int member_login_title_weixin = 2131165568;
    public static final int member_login_other_mode = 2131165836;
    public static final int member_login_sina_weibo = 2131165837;
    public static final int member_login_qq = 2131165838;
    public static final int member_login_qq_weibo = 2131165839;
    public static final int member_new_account = 2131165890;
    public static final int member_new_contact = 2131165892;
    public static final int member_new_setting = 2131165894;
    public static final int member_new_triper = 2131165891;

    public static final int member_refresh = 2131165666;
    public static final int member_search = 2131165667;

    public static final int member_send = 2131165659;
    public static final int member_submit = 2131165658;
    public static final int member_update = 2131165662;
    public static final int member_telno_hint = 2131165577;
    public static final int member_pwd = 2131165576;
    public static final int member_pwd_hint = 2131165579;
    public static final int member_nickname_hint = 2131165580;
    public static final int member_new_card = 2131165893;
    /**
     * member_pwd1 has its own id, 2131165908, which differs from member_pwd, 2131165576.
     */
    public static final int member_pwd1 = 2131165908;

    public static final int member_mybank_selectbank = 2131165887;
    public static final int member_select_bank_name = 2131165888;

    public static final int member_mycomment = 2131167877;
    public static final int member_mycomment_note1 = 2131167878;
    public static final int member_mycomment_note2 = 2131167879;

    public static final int member_mycard = 2131167870;

    public static final int member_index_notification = 2131167276;
    public static final int member_index_attention = 2131167277;
    public static final int member_index_fans = 2131167278;
    public static final int member_index_friends = 2131167279;
    public static final int member_index_person_signature = 2131167280;
    public static final int member_index_edit01 = 2131167281;
    public static final int member_index_edit02 = 2131167282;
    public static final int member_index_order = 2131167283;
    public static final int member_index_integral = 2131167284;
    public static final int member_integral_store = 2131167285;
    public static final int member_index_coupon = 2131167286;
    public static final int member_index_mybonus = 2131167287;
    public static final int member_index_card = 2131167288;
    public static final int member_index_pay = 2131167289;
    public static final int member_index_trip = 2131167290;
    public static final int member_index_allorder = 2131167291;
    public static final int member_index_t1 = 2131167292;
    public static final int member_index_t3 = 2131167293;
    public static final int member_index_bind = 2131167294;
    public static final int member_index_buy = 2131167295;
    public static final int member_index_cardserve = 2131167296;
    public static final int member_index_mybankcard = 2131167323;

    public static final int member_tongtu_invitor = 2131165732;
    public static final int member_tongtu_receiver = 2131165733;
    public static final int member_tongtu_message = 2131165734;
    public static final int member_tongtu_result = 2131165735;
    /**
     * This name is spelled memeber. Code must refer to it by that exact spelling, because a
     * corrected spelling does not resolve to any field.
     */
    public static final int memeber_account_information = 2131167298;
    /**
     * Only the suffixes 0, 1, 2 and 9 exist for member_tongtu_status. A status value with any
     * other suffix has no constant here.
     */
    public static final int member_tongtu_status_0 = 2131165736;
    public static final int member_tongtu_status_1 = 2131165737;
    public static final int member_tongtu_status_2 = 2131165738;
    public static final int member_tongtu_status_9 = 2131165739;
    public static final int member_privilege_coupons = 2131165848;
    public static final int member_my_privilege_coupons = 2131165849;
    public static final int member_my_privilege_coupons_no_data = 2131165850;
    public static final int member_privilege_coupons_weixin=2131165851;
    public static final int member_privilege_coupons_daily_attendance=2131165852;
    public static final int member_privilege_coupons_buy = 2131165853;
    public static final int member_privilege_coupons_use_record = 2131165854;
    public static final int member_privilege_coupons_use_record_no_data = 2131165868;
    public static final int member_product_desc = 2131165862;

    public static final int member_ticket_order_info = 2131165798;
    public static final int member_ticket_order_status = 2131165799;
    public static final int member_ticket_order_num = 2131165800;
    public static final int member_ticket_order_date=2131165801;

    public static final int member_ticket_go=2131165802;
    public static final int member_ticket_airline_info=2131165803;
    public static final int member_ticket_airline=2131165804;
    public static final int member_ticket_depart_place=2131165805;
    public static final int member_ticket_arrival_place=2131165806;

    public static final int member_ticket_back=2131165807;
    public static final int member_ticket_change_condition=2131165810;
    public static final int member_ticket_modify_condition=2131165811;
    public static final int member_ticket_refuse_condition=2131165809;
    public static final int member_ticket_change_description=2131165813;
    public static final int member_ticket_modify_description=2131165814;
    public static final int member_ticket_refuse_description=2131165812;
    public static final int member_ticket_change_or_modify=2131165808;
    public static final int member_ticket_traveller_info =2131165815;
    public static final int member_ticket_register_people =2131165816;
    public static final int member_ticket_contact_people   =2131165817;
    public static final int member_ticket_contact_hk =2131165827;
    public static final int member_ticket_contact_island   =2131165828;
    public static final int member_ticket_special_service =2131165818;
    public static final int member_ticket_no_special_service =2131165819;
    public static final int member_ticket_total_price=2131165821;
    public static final int member_ticket_iss_num   =2131165822;
    public static final int member_ticket_iss_num_no =2131165823;
    public static final int member_ticket_iss_amount=2131165824;
    public static final int member_ticket_ecash_amount=2131165826;
    public static final int member_ticket_actual_amounte =2131165825;
    public static final int member_ticket_to_pay =2131165820;

    public static final int member_ticket_default_food = 2131165792;
    public static final int member_ticket_no_pay = 2131165793;
    public static final int member_ticket_paied = 2131165794;
    public static final int member_ticket_oneway = 2131165795;
    public static final int member_ticket_roundway = 2131165796;
    public static final int member_ticket_hongkong_airline = 2131165797;
    public static final int member_ticket_passport = 2131165790;
    public static final int member_ticket_identity_card=2131165791;
    public static final int member_ticket_order_title = 2131165789;
    public static final int member_ticket_order_sort_by_time = 2131165787;
    public static final int member_ticket_order_sort_by_price = 2131165788;


    public static final int member_points_about = 2131165785;
    public static final int member_points_about_detail = 2131165786;

    public static final int member_points_recommends = 2131165690;
    public static final int member_points_flights = 2131165691;
    public static final int member_points_tip_loading = 2131165698;
    public static final int member_points_myconsumes = 2131165692;
    public static final int member_points_recconsumes = 2131165693;
    public static final int member_points_shopping = 2131165694;
    public static final int member_points_others = 2131165695;

    public static final int member_points_used = 2131165696;
    public static final int member_points_expired = 2131165697;

    public static final int member_points_tip_how = 2131165699;

    public static final int member_tip_click_to_loading_more = 2131165746;
    public static final int member_tip_pull_to_loading_more = 2131165745;
    public static final int member_tip_loaded = 2131165747;
    public static final int member_tip_loading = 2131165748;
    public static final int member_tip_sending = 2131165749;
    public static final int member_tip_refreshing = 2131165750;

    public static final int member_tip_saving = 2131165751;
    public static final int member_tip_doing = 2131165752;
    public static final int member_tip_unlogin = 2131165753;
    public static final int member_tip_input_email = 2131165754;
    public static final int member_tip_input_pwd = 2131165755;
    public static final int member_tip_input_pwd_length = 2131165756;
    public static final int member_tip_input_pwd_confirm = 2131165757;
    public static final int member_tip_pwd_confirm = 2131165758;

    public static final int member_tip_invalid_refemail = 2131165759;
    public static final int member_tip_invalid_telno = 2131165760;
    public static final int member_tip_invalid_areaCode = 2131165761;
    public static final int member_tip_invalid_firstname = 2131165762;
    public static final int member_tip_invalid_lastname = 2131165763;


    public static final int member_tip_logining = 2131165764;
    public static final int member_tip_autologining = 2131165765;
    public static final int member_tip_registering = 2131165766;
    public static final int member_tip_login_cancelled = 2131165767;
    public static final int member_tip_login_fail = 2131165768;
    public static final int member_tip_login_success = 2131165769;
    public static final int member_tip_register_fail = 2131165770;
    public static final int member_tip_register_success = 2131165771;
    public static final int member_tip_register_cancelled = 2131165772;

    public static final int member_tip_fail = 2131165773;
    public static final int member_tip_fail_reason_unknown = 2131165776;
    /**
     * The fail-reason suffixes are 205 to 209 and 211 to 213. There is no constant for 210. Any
     * other code should use member_tip_fail_reason_unknown.
     */
    public static final int member_tip_fail_reason_205 = 2131165777;
    public static final int member_tip_fail_reason_206 = 2131165778;
    public static final int member_tip_fail_reason_207 = 2131165779;
    public static final int member_tip_fail_reason_208 = 2131165780;
    public static final int member_tip_fail_reason_209 = 2131165781;

    public static final int member_tip_fail_reason_211 = 2131165782;
    public static final int member_tip_fail_reason_212 = 2131165783;
    public static final int member_tip_fail_reason_213 = 2131165784;

    public static final int member_recommends_tip = 2131165728;
    public static final int member_recommends_tip_invalid_user = 2131165724;
    public static final int member_recommends_tip_invalid_email = 2131165725;
    public static final int member_recommends_tip_sending_email = 2131165726;
    public static final int member_recommends_tip_send_email_success = 2131165727;

    public static final int member_recommends_invited_title = 2131165730;
    public static final int member_recommends_invited_none = 2131165731;

    public static final int member_recommends_email_dialog_title = 2131165729;

    public static final int member_recommends_via_email = 2131165719;
    public static final int member_recommends_via_sms = 2131165718;
    public static final int member_recommends_via_fb = 2131165723;
    public static final int member_recommends_via_tenc = 2131165722;
    public static final int member_recommends_via_sina = 2131165721;
    public static final int member_recommends_via_contacts = 2131165720;
    public static final int member_recommends_recommended = 2131165717;


    public static final int member_recommend = 2131165835;
    public static final int member_recommend_sns_content = 2131165829;
    public static final int member_recommend_not_invited = 2131165831;
    public static final int member_recommend_invited = 2131165832;
    public static final int member_recommend_accepted = 2131165833;
    public static final int member_recommend_registered = 2131165834;


    public static final int member_remove_order_warn1 = 2131165841;
    public static final int member_remove_order_warn2 = 2131165842;
    public static final int member_remove_order_not = 2131165843;
    public static final int member_remove_order_success = 2131165844;
    public static final int member_remove_order = 2131165845;

    public static final int member_view_annual_ticket_manual = 2131165886;


    public static final int member_share_default = 2131165840;

    public static final int member_order_manage = 2131165903;
    public static final int member_uup_oripwd = 2131165682;
    public static final int member_uup_newpwd = 2131165683;
    public static final int member_uup_tip_checking = 2131165684;
    public static final int member_uup_tip_updating = 2131165685;
    public static final int member_uup_tip_checking_fail = 2131165686;
    public static final int member_uup_tip_updating_fail = 2131165687;
    public static final int member_uup_tip_updating_success = 2131165688;
    public static final int member_sif_tip_searching = 2131165689;


    public static final int member_update_contact_confirm_tip = 2131165911;
    public static final int member_notice = 2131165661;
    public static final int member_home_traveltracks = 2131165622;
    public static final int member_home_used_points = 2131165616;

    public static final int member_recommend_warn = 2131165938;
    public static final int member_recommend_select_fail = 2131165939;
    public static final int member_recommend_select_success = 2131165940;
    public static final int member_recommend_contact_size = 2131165941;
    public static final int member_recommend_upload = 2131165942;
    public static final int member_recommend_uploading_contact = 2131165943;
    public static final int member_recommend_hint = 2131165944;


    /**
     * The member_recommend_warn ids are not in suffix order. warn0 is 2131165937, while warn1 to
     * warn4 run from 2131165933 to 2131165936.
     */
    public static final int member_recommend_warn0 = 2131165937;
    public static final int member_recommend_warn1 = 2131165933;

    public static final int member_recommend_warn2 = 2131165934;

    public static final int member_recommend_warn3 = 2131165935;
    public static final int member_recommend_warn4 = 2131165936;

    public static final int member_recommends_fail = 2131165929;
    public static final int member_recommends_success = 2131165928;
    public static final int member_recommends_recommending = 2131165930;

    /**
     * member_tip_input_pwd_length1 is a different id, 2131165931, from
     * member_tip_input_pwd_length, 2131165756.
     */
    public static final int member_tip_input_pwd_length1 = 2131165931;


    public static final int member_weather_info1 = 2131165651;
    public static final int member_weather_info2 = 2131165652;

    public static final int member_tip_findingpwd = 2131165774;
    public static final int member_tip_findingpwd_success = 2131165775;

    public static final int member_register_msg = 2131167325;
    public static final int member_sign_msg = 2131167022;
    public static final int member_sign_bt = 2131165889;
    public static final int member_sign_detail = 2131167326;
    public static final int member_sign_text = 2131167329;
    public static final int member_register_active = 2131167324;
    public static final int member_system_title = 2131167917;
    public static final int member_system_bindaccount = 2131167918;
    public static final int member_system_weibo = 2131167919;
    public static final int member_system_tenxun = 2131167920;
    public static final int member_system_renren = 2131167921;
    public static final int member_system_chinaface = 2131167922;
    public static final int member_system_security = 2131167923;
    public static final int member_system_paypswd = 2131167924;
    /**
     * Each name ending in 1 in this group has its own id, one above the base name. For example,
     * member_system_paypswd is 2131167924 and member_system_paypswd1 is 2131167925.
     */
    public static final int member_system_paypswd1 = 2131167925;
    public static final int member_system_paypswdsetting = 2131167926;
    public static final int member_system_paypswdagain = 2131167927;
    public static final int member_system_paypswdnote = 2131167928;
    public static final int member_system_paypswdback = 2131167929;
    public static final int member_system_paypswdback1 = 2131167930;
    public static final int member_system_paypswdmodify = 2131167931;
    public static final int member_system_loginaccount = 2131167932;
    public static final int member_system_paypswd_before = 2131167933;
    public static final int member_system_paypswd_new = 2131167934;
    public static final int member_system_loginpswd = 2131167935;
    public static final int member_system_loginpswd1 = 2131167936;
    public static final int member_system_phonenum= 2131167937;
    public static final int member_system_yanzheng= 2131167938;
    public static final int member_system_yanzhenghinit = 2131167939;
    public static final int member_system_pswdbacknote= 2131167940;
    public static final int member_system_newspush= 2131167941;
    public static final int member_system_exit= 2131167942;
    public static final int member_system_entermodify= 2131167943;
    public static final int member_system_enterback= 2131167944;
    public static final int member_system_loginpswdmodify= 2131167945;
    public static final int member_system_loginpswd_before= 2131167946;
    public static final int member_system_loginpswd_new= 2131167947;
    public static final int member_system_loginpswd_again = 2131167948;
    public static final int member_openaccount_note= 2131167949;


     /**
      * The extra indentation on these lines has no effect on the constants.
      */
     public static final int member_order_unpaid = 2131165945;
     public static final int member_order_paid = 2131165946;
     public static final int member_order_paid_fail = 2131165947;
     /**
      * Order status suffixes run from 00 to 11, then from 24 to 27. There is no constant for 12 to
      * 23, so a status in that gap has no string here. The suffixes 00 to 09 are two digits.
      */
     public static final int member_order_order_status_00 = 2131165948;
    public static final int member_order_order_status_01 = 2131165949;
    public static final int member_order_order_status_02= 2131165950;
    public static final int member_order_order_status_03 = 2131165951;
    public static final int member_order_order_status_04 = 2131165952;
    public static final int member_order_order_status_05 = 2131165953;
    public static final int member_order_order_status_06 = 2131165954;
    public static final int member_order_order_status_07= 2131165955;
    public static final int member_order_order_status_08 = 2131165956;
    public static final int member_order_order_status_09 = 2131165957;
    public static final int member_order_order_status_10 = 2131165958;
    public static final int member_order_order_status_11 = 2131165959;
    public static final int member_order_order_status_24 = 2131165960;
    public static final int member_order_order_status_25 = 2131165961;
    public static final int member_order_order_status_26 = 2131165962;
    public static final int member_order_order_status_27 = 2131165963;
    /**
     * Domestic order status suffixes have no leading zero and run from 0 to 19, then from 22 to
     * 27. There is no constant for 20 or 21.
     */
    public static final int member_order_dom_order_status_0 = 2131165964;
    public static final int member_order_dom_order_status_1 = 2131165965;
    public static final int member_order_dom_order_status_2 = 2131165966;
    public static final int member_order_dom_order_status_3 = 2131165967;
    public static final int member_order_dom_order_status_4 = 2131165968;
    public static final int member_order_dom_order_status_5 = 2131165969;
    public static final int member_order_dom_order_status_6= 2131165970;
    public static final int member_order_dom_order_status_7 = 2131165971;
    public static final int member_order_dom_order_status_8 = 2131165972;
    public static final int member_order_dom_order_status_9 = 2131165973;
    public static final int member_order_dom_order_status_10 = 2131165974;
    public static final int member_order_dom_order_status_11 = 2131165975;
    public static final int member_order_dom_order_status_12 = 2131165976;
    public static final int member_order_dom_order_status_13 = 2131165977;
    public static final int member_order_dom_order_status_14= 2131165978;
    public static final int member_order_dom_order_status_15 = 2131165979;
    public static final int member_order_dom_order_status_16 = 2131165980;
    public static final int member_order_dom_order_status_17 = 2131165981;
    public static final int member_order_dom_order_status_18 = 2131165982;
    public static final int member_order_dom_order_status_19= 2131165983;
    public static final int member_order_dom_order_status_22 = 2131165984;
    public static final int member_order_dom_order_status_23 = 2131165985;
    public static final int member_order_dom_order_status_24 = 2131165986;
    public static final int member_order_dom_order_status_25 = 2131165987;
    public static final int member_order_dom_order_status_26 = 2131165988;
    public static final int member_order_dom_order_status_27= 2131165989;
    /**
     * Product order status has only the suffixes 0 to 3.
     */
    public static final int member_product_order_status_0 = 2131165990;
    public static final int member_product_order_status_1= 2131165991;
    public static final int member_product_order_status_2 = 2131165992;
    public static final int member_product_order_status_3 = 2131165993;
    /**
     * These three titles keep two-digit suffixes, 00 to 02, and their ids are consecutive.
     */
    public static final int member_person_title00 = 2131167273;
    public static final int member_person_title01 = 2131167274;
    public static final int member_person_title02 = 2131167275;

    public static final int message_delete = 2131168011;
    public static final int message_go_now = 2131167997;
    public static final int message_gps_isclose = 2131167998;
    /**
     * message_no, 2131168000, sits one above message_yes, 2131167999, even though it is declared
     * first.
     */
    public static final int message_no = 2131168000;
    public static final int message_yes = 2131167999;
    public static final int minute = 2131167213;
    public static final int minute_ago = 2131167199;
    public static final int monday = 2131167202;
    public static final int month_ago = 2131167196;
    public static final int month_name_format = 2131167215;
}
