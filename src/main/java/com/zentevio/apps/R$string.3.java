package com.zentevio.apps;

/**
 * String resource ID constants, covering share, tickets, tips, tongtu, umeng and user
 * text among others.
 */
public final class R$string {
    /**
     * Each value is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. For example, 2131167071 is 0x7F07075F, which is package 0x7F, type 0x07
     * and entry 0x075F. Pass these to Resources.getString or Context.getString rather than
     * treating them as text or doing arithmetic on them.
     */
    public static final int share_friends_search_map=2131167071;
    public static final int share_friends_tongtu=2131167068;
    public static final int share_friends_xiuhou=2131167066;
    public static final int share_in_hkairlines=2131167150;
    public static final int share_like=2131167059;
    public static final int share_message=2131167039;
    public static final int share_more=2131167042;
    public static final int share_myattshares=2131167053;
    public static final int share_mycomments=2131167058;
    public static final int share_myinfo=2131167035;
    public static final int share_myshares=2131167052;
    public static final int share_pms=2131167040;
    public static final int share_post=2131167045;
    public static final int share_process_failed=2131167119;
    public static final int share_process_success=2131167118;
    public static final int share_processing=2131167117;
    public static final int share_sblikeshares=2131167056;
    public static final int share_sbshares=2131167055;
    public static final int share_search=2131167037;
    public static final int share_search_all=2131167038;
    public static final int share_search_shares=2131167029;
    public static final int share_search_tip=2131167031;
    public static final int share_search_users=2131167030;
    public static final int share_select_city=2131167114;
    public static final int share_send=2131167046;
    public static final int share_send_success=2131167047;
    public static final int share_shares=2131167033;
    public static final int share_text_fri=2131167614;
    public static final int share_tip_addattention_failed=2131167127;
    public static final int share_tip_addattention_success=2131167126;
    public static final int share_tip_addblacklist_failed=2131167131;
    public static final int share_tip_addblacklist_success=2131167130;
    public static final int share_tip_choose=2131167050;
    public static final int share_tip_del=2131167060;
    public static final int share_tip_delattention_failed=2131167129;
    public static final int share_tip_delattention_success=2131167128;
    public static final int share_tip_delblacklist_failed=2131167133;
    public static final int share_tip_delblacklist_success=2131167132;
    public static final int share_tip_invalid=2131167051;
    public static final int share_tip_invalid_nickname=2131167137;
    public static final int share_tip_locating=2131167049;
    public static final int share_tip_post_failed=2131167065;
    public static final int share_tip_post_input=2131167061;
    public static final int share_tip_post_success=2131167064;
    public static final int share_tip_posting_comment=2131167063;
    public static final int share_tip_posting_share=2131167062;
    public static final int share_tip_searching=2131167048;
    public static final int share_tip_sendpm_inblacklist=2131167135;
    public static final int share_tip_sendpm_notfriend=2131167134;
    public static final int share_tip_update_failed=2131167140;
    public static final int share_tip_update_success=2131167139;
    public static final int share_tip_updating=2131167138;
    public static final int share_tongtu_zhiji_fail=2131167032;
    public static final int share_tongtusearch=2131167074;
    public static final int share_tongtusearch_cabin=2131167081;
    public static final int share_tongtusearch_carrier=2131167082;
    /**
     * The mixed-case name share_tongtusearch_fligtNo must be referenced exactly as spelled. Field
     * names are case-sensitive, and renaming it breaks every caller.
     */
    public static final int share_tongtusearch_fligtNo=2131167085;
    public static final int share_tongtusearch_fromdate=2131167077;
    public static final int share_tongtusearch_fromlocation=2131167075;
    public static final int share_tongtusearch_orderbnumber=2131167083;
    public static final int share_tongtusearch_pnr=2131167079;
    public static final int share_tongtusearch_ticketno=2131167080;
    public static final int share_tongtusearch_todate=2131167078;
    public static final int share_tongtusearch_tolocation=2131167076;
    public static final int share_tongtusearch_triptype=2131167084;
    public static final int share_update_failed=2131167122;
    public static final int share_update_success=2131167121;
    public static final int share_updating=2131167120;
    public static final int share_userinfo=2131167036;
    public static final int share_userinfo_activate=2131167115;
    public static final int share_userinfo_addblacklist=2131167107;
    public static final int share_userinfo_at=2131167109;
    public static final int share_userinfo_ather=2131167112;
    public static final int share_userinfo_athim=2131167111;
    public static final int share_userinfo_attentions=2131167100;
    /**
     * share_userinfo_birthday and share_userinfo_brithday are separate constants with different
     * IDs (2131167089 and 2131167099). Code using one does not pick up the text behind the other.
     */
    public static final int share_userinfo_birthday=2131167089;
    public static final int share_userinfo_blacklist=2131167106;
    public static final int share_userinfo_brithday=2131167099;
    public static final int share_userinfo_city=2131167090;
    public static final int share_userinfo_college=2131167091;
    public static final int share_userinfo_company=2131167094;
    public static final int share_userinfo_delblacklist=2131167108;
    public static final int share_userinfo_education=2131167092;
    public static final int share_userinfo_fans=2131167101;
    public static final int share_userinfo_favors=2131167105;
    public static final int share_userinfo_friends=2131167104;
    public static final int share_userinfo_gender=2131167087;
    public static final int share_userinfo_interests=2131167097;
    public static final int share_userinfo_likes=2131167103;
    public static final int share_userinfo_nickname=2131167086;
    public static final int share_userinfo_occupation=2131167096;
    public static final int share_userinfo_phone=2131167095;
    public static final int share_userinfo_pm=2131167110;
    public static final int share_userinfo_profession=2131167093;
    public static final int share_userinfo_required=2131167098;
    public static final int share_userinfo_shares=2131167102;
    public static final int share_userinfo_signature=2131167088;
    public static final int share_userinfo_unattention=2131167113;
    public static final int share_userinfo_update_profile=2131167116;
    public static final int share_write_message=2131167136;
    public static final int signTypeHint=2131167984;
    public static final int sim_tra=2131167168;
    public static final int sina_fri=2131167574;
    /**
     * sms_api and the tip_none_* and tongtu_* entries sit in a lower ID block (around 2131165385
     * to 2131165744) than most entries here. They are still the same type byte 0x07: 2131165385 is
     * 0x7F0700C9.
     */
    public static final int sms_api=2131165385;
    public static final int spec=2131167194;
    public static final int special_ticket=2131167219;
    /**
     * The str_* entries occupy IDs 2131168001 to 2131168010, in an order that differs from their
     * alphabetical order. str_go_on has the lowest ID and str_pay_money the highest.
     */
    public static final int str_all_point_list=2131168007;
    public static final int str_des_is_stay=2131168003;
    public static final int str_go_on=2131168001;
    public static final int str_pay_money=2131168010;
    public static final int str_pinyin_hanzi=2131168009;
    public static final int str_point_list=2131168008;
    public static final int str_sopt_desc=2131168005;
    public static final int str_sopt_ticket=2131168006;
    public static final int str_update=2131168002;
    public static final int str_walk_distance=2131168004;
    public static final int strategy_trip=2131167192;
    public static final int subjectHint=2131167979;
    public static final int sunday=2131167208;
    public static final int sure_query=2131167188;
    public static final int tab_account=2131167155;
    public static final int tab_add_mytrip=2131167156;
    public static final int tab_assistant=2131167344;
    public static final int tab_buddyclub=2131167160;
    public static final int tab_flight=2131167342;
    public static final int tab_home=2131167151;
    public static final int tab_more=2131167158;
    public static final int tab_mytrip=2131167343;
    public static final int tab_mytrip_edit=2131167157;
    public static final int tab_mytrip_view=2131167161;
    public static final int tab_order=2131167153;
    public static final int tab_plan=2131167152;
    public static final int tab_trip=2131167154;
    public static final int tab_user=2131167159;
    public static final int tax_priace_tx=2131167600;
    public static final int tel=2131167303;
    public static final int tel_24h=2131167571;
    public static final int tel_ch=2131167565;
    public static final int tel_email=2131167566;
    public static final int tel_hk=2131167564;
    public static final int tel_more=2131167570;
    public static final int tel_title=2131167563;
    public static final int tel_zj_ch=2131167567;
    public static final int tel_zj_email=2131167569;
    public static final int tel_zj_hk=2131167568;
    public static final int ten_fir=2131167576;
    public static final int text=2131167971;
    public static final int the_day_after_tomorrow=2131167346;
    public static final int thursday=2131167205;
    public static final int ticket_price=2131167599;
    public static final int tickets=2131167695;
    public static final int tickets_address_book=2131167711;
    public static final int tickets_check_order_info=2131167707;
    public static final int tickets_friend_name=2131167742;
    public static final int tickets_friend_name_tip=2131167743;
    public static final int tickets_friend_phone_num=2131167744;
    public static final int tickets_friend_tip=2131167747;
    public static final int tickets_id_tip=2131167712;
    public static final int tickets_input_contact_info=2131167710;
    public static final int tickets_invitation_friend=2131167718;
    public static final int tickets_name_content=2131167740;
    public static final int tickets_name_member=2131167741;
    public static final int tickets_name_tip=2131167713;
    public static final int tickets_nofriend_tip=2131167748;
    public static final int tickets_order=2131167699;
    public static final int tickets_order_info=2131167702;
    public static final int tickets_package_characteristic=2131167728;
    public static final int tickets_package_chargeurl=2131167731;
    public static final int tickets_package_detail=2131167726;
    public static final int tickets_package_detail_info=2131167719;
    public static final int tickets_package_hotelname=2131167725;
    public static final int tickets_package_index=2131167720;
    public static final int tickets_package_order_choose_date=2131167737;
    public static final int tickets_package_order_choose_place_date=2131167739;
    public static final int tickets_package_order_date=2131167736;
    public static final int tickets_package_order_info=2131167734;
    public static final int tickets_package_order_num=2131167735;
    public static final int tickets_package_order_place_date=2131167738;
    public static final int tickets_package_product_name=2131167721;
    public static final int tickets_package_program=2131167724;
    public static final int tickets_package_reserveurl=2131167729;
    public static final int tickets_package_retail_price=2131167722;
    public static final int tickets_package_scenicname=2131167727;
    public static final int tickets_package_score=2131167732;
    public static final int tickets_package_score_str=2131167733;
    public static final int tickets_package_trafficurl=2131167730;
    public static final int tickets_package_yizhouyou_price=2131167723;
    public static final int tickets_paytype1=2131167705;
    public static final int tickets_paytype2=2131167706;
    public static final int tickets_phone_tip=2131167714;
    public static final int tickets_price_info=2131167701;
    public static final int tickets_product_info=2131167700;
    public static final int tickets_save_contact=2131167746;
    public static final int tickets_scenic_order_info=2131167708;
    public static final int tickets_search=2131167697;
    public static final int tickets_search_arround=2131167696;
    public static final int tickets_search_no_res_tip=2131167698;
    public static final int tickets_secnic_info=2131167704;
    public static final int tickets_select_date=2131167709;
    public static final int tickets_traffic_info=2131167703;
    public static final int tickets_type_a=2131167715;
    public static final int tickets_type_b=2131167716;
    public static final int tickets_type_c=2131167717;
    public static final int tickets_yiqigou_invitation_tip=2131167745;
    public static final int tip_none_attentions=2131165549;
    public static final int tip_none_blacklist=2131165551;
    public static final int tip_none_bs_requests=2131165562;
    public static final int tip_none_fans=2131165548;
    public static final int tip_none_flight_points=2131165554;
    public static final int tip_none_friends=2131165547;
    public static final int tip_none_latestcontacts=2131165552;
    public static final int tip_none_pms=2131165560;
    public static final int tip_none_recommend_points=2131165555;
    public static final int tip_none_shareats=2131165557;
    public static final int tip_none_sharecmts=2131165559;
    public static final int tip_none_sharetext=2131165558;
    public static final int tip_none_shop_points=2131165553;
    public static final int tip_none_tongtu_requests=2131165561;
    public static final int tip_none_used_points=2131165556;
    public static final int tip_none_users_found=2131165550;
    public static final int today=2131167209;
    public static final int tomorrow=2131167210;
    public static final int tongtu_invite=2131165741;
    public static final int tongtu_invite_agree=2131165743;
    public static final int tongtu_invite_refuse=2131165744;
    public static final int tongtu_invite_viewprofile=2131165742;
    public static final int tongtu_request_editor=2131165740;
    public static final int topic_map=2131167958;
    public static final int topic_title=2131167957;
    public static final int total_feeHint=2131167981;
    public static final int trip_embassy_phone=2131167320;
    public static final int trip_help=2131167317;
    public static final int trip_query_rate=2131167321;
    public static final int trip_subway=2131167319;
    public static final int trip_weather_now=2131167318;
    public static final int tuesday=2131167203;
    /**
     * The umeng_* names are looked up by name from their own code as well as by field. Renaming
     * one can leave a lookup returning 0 instead of failing at compile time.
     */
    public static final int umeng_common_action_cancel=2131167358;
    public static final int umeng_common_action_continue=2131167357;
    public static final int umeng_common_action_info_exist=2131167354;
    public static final int umeng_common_action_pause=2131167356;
    public static final int umeng_common_download_failed=2131167364;
    public static final int umeng_common_download_finish=2131167365;
    public static final int umeng_common_download_notification_prefix=2131167359;
    public static final int umeng_common_icon=2131167368;
    public static final int umeng_common_info_interrupt=2131167355;
    public static final int umeng_common_network_break_alert=2131167363;
    public static final int umeng_common_patch_finish=2131167366;
    public static final int umeng_common_pause_notification_prefix=2131167360;
    public static final int umeng_common_silent_download_finish=2131167367;
    public static final int umeng_common_start_download_notification=2131167361;
    public static final int umeng_common_start_patch_notification=2131167362;
    public static final int umeng_example_home_btn_plus=2131167512;
    public static final int umeng_fb_UMAppUpdate=2131167429;
    public static final int umeng_fb_UMBreak_Network=2131167424;
    public static final int umeng_fb_UMContentTooLong=2131167398;
    public static final int umeng_fb_UMDeleteFeedback=2131167418;
    public static final int umeng_fb_UMDeleteMsg=2131167420;
    public static final int umeng_fb_UMDeleteThread=2131167416;
    public static final int umeng_fb_UMDialog_InstallAPK=2131167433;
    public static final int umeng_fb_UMEmptyFbNotAllowed=2131167397;
    public static final int umeng_fb_UMFbList_ListItem_State_Fail=2131167401;
    public static final int umeng_fb_UMFbList_ListItem_State_ReSend=2131167399;
    public static final int umeng_fb_UMFbList_ListItem_State_Resending=2131167404;
    public static final int umeng_fb_UMFbList_ListItem_State_Sending=2131167400;
    public static final int umeng_fb_UMFb_Atom_State_Resend=2131167403;
    public static final int umeng_fb_UMFb_Atom_State_Sending=2131167402;
    public static final int umeng_fb_UMFeedbackContent=2131167409;
    public static final int umeng_fb_UMFeedbackConversationTitle=2131167407;
    public static final int umeng_fb_UMFeedbackGoBack=2131167411;
    public static final int umeng_fb_UMFeedbackGotIt=2131167412;
    public static final int umeng_fb_UMFeedbackListTitle=2131167406;
    public static final int umeng_fb_UMFeedbackSeeDetail=2131167413;
    public static final int umeng_fb_UMFeedbackSummit=2131167410;
    public static final int umeng_fb_UMFeedbackTitle=2131167408;
    public static final int umeng_fb_UMFeedbackUmengTitle=2131167405;
    public static final int umeng_fb_UMGprsCondition=2131167427;
    public static final int umeng_fb_UMNewReplyAlertTitle=2131167415;
    public static final int umeng_fb_UMNewReplyFlick=2131167421;
    public static final int umeng_fb_UMNewReplyHint=2131167423;
    public static final int umeng_fb_UMNewReplyTitle=2131167422;
    public static final int umeng_fb_UMNewVersion=2131167426;
    public static final int umeng_fb_UMNotNow=2131167431;
    public static final int umeng_fb_UMResendFeedback=2131167419;
    public static final int umeng_fb_UMToast_IsUpdating=2131167432;
    public static final int umeng_fb_UMUpdateNow=2131167428;
    public static final int umeng_fb_UMUpdateTitle=2131167425;
    public static final int umeng_fb_UMUpdatingNow=2131167430;
    public static final int umeng_fb_UMViewFeedback=2131167417;
    public static final int umeng_fb_UMViewThread=2131167414;
    public static final int umeng_share_oauth_linkserver=2131167452;
    public static final int umeng_share_renr=2131167457;
    public static final int umeng_share_shareto_renr=2131167435;
    public static final int umeng_share_shareto_sina=2131167436;
    public static final int umeng_share_shareto_tenc=2131167437;
    public static final int umeng_share_shareto_top=2131167434;
    public static final int umeng_share_sina=2131167458;
    public static final int umeng_share_snsservice_linkServer=2131167453;
    public static final int umeng_share_snsservice_noNetwork=2131167456;
    public static final int umeng_share_snsservice_oauthFailed=2131167455;
    public static final int umeng_share_snsservice_oauthSuccessed=2131167454;
    public static final int umeng_share_tenc=2131167459;
    public static final int umeng_share_update_appBlocked=2131167451;
    public static final int umeng_share_update_contentEmpty=2131167441;
    public static final int umeng_share_update_edittext_hint=2131167438;
    public static final int umeng_share_update_extendsSendLimit=2131167449;
    public static final int umeng_share_update_fileNotExist=2131167446;
    public static final int umeng_share_update_fileToLarge=2131167445;
    public static final int umeng_share_update_imgLoadFailed=2131167440;
    public static final int umeng_share_update_msgLengthExtendsLimit=2131167447;
    public static final int umeng_share_update_networkUnavailable=2131167448;
    public static final int umeng_share_update_repeated=2131167444;
    public static final int umeng_share_update_send=2131167439;
    public static final int umeng_share_update_uidNotExist=2131167450;
    public static final int umeng_share_update_uneditTopic=2131167442;
    public static final int umeng_share_update_updated=2131167443;
    public static final int umeng_socialize_back=2131167467;
    public static final int umeng_socialize_cancel_btn_str=2131167515;
    public static final int umeng_socialize_comment=2131167465;
    public static final int umeng_socialize_comment_detail=2131167466;
    public static final int umeng_socialize_content_hint=2131167514;
    public static final int umeng_socialize_friends=2131167469;
    public static final int umeng_socialize_img_des=2131167517;
    public static final int umeng_socialize_login=2131167480;
    public static final int umeng_socialize_login_qq=2131167479;
    public static final int umeng_socialize_msg_hor=2131167475;
    public static final int umeng_socialize_msg_min=2131167474;
    public static final int umeng_socialize_msg_sec=2131167473;
    public static final int umeng_socialize_near_At=2131167468;
    public static final int umeng_socialize_network_break_alert=2131167464;
    public static final int umeng_socialize_send=2131167470;
    public static final int umeng_socialize_send_btn_str=2131167516;
    public static final int umeng_socialize_share=2131167518;
    public static final int umeng_socialize_share_content=2131167478;
    public static final int umeng_socialize_text_add_custom_platform=2131167511;
    public static final int umeng_socialize_text_authorize=2131167482;
    public static final int umeng_socialize_text_choose_account=2131167481;
    public static final int umeng_socialize_text_comment_hint=2131167486;
    public static final int umeng_socialize_text_douban_key=2131167508;
    public static final int umeng_socialize_text_friend_list=2131167487;
    public static final int umeng_socialize_text_loading_message=2131167502;
    public static final int umeng_socialize_text_login_fail=2131167485;
    public static final int umeng_socialize_text_qq_key=2131167505;
    public static final int umeng_socialize_text_qq_zone_key=2131167506;
    public static final int umeng_socialize_text_renren_key=2131167507;
    public static final int umeng_socialize_text_sina_key=2131167504;
    public static final int umeng_socialize_text_tencent_key=2131167503;
    public static final int umeng_socialize_text_tencent_no_connection=2131167489;
    public static final int umeng_socialize_text_tencent_no_install=2131167492;
    public static final int umeng_socialize_text_tencent_oauth_login_fail=2131167490;
    public static final int umeng_socialize_text_tencent_version_no_match=2131167491;
    public static final int umeng_socialize_text_ucenter=2131167484;
    public static final int umeng_socialize_text_unauthorize=2131167483;
    public static final int umeng_socialize_text_visitor=2131167488;
    public static final int umeng_socialize_text_waitting=2131167493;
    public static final int umeng_socialize_text_waitting_message=2131167501;
    public static final int umeng_socialize_text_waitting_qq=2131167498;
    public static final int umeng_socialize_text_waitting_qzone=2131167499;
    public static final int umeng_socialize_text_waitting_redirect=2131167500;
    public static final int umeng_socialize_text_waitting_share=2131167513;
    public static final int umeng_socialize_text_waitting_weixin=2131167494;
    public static final int umeng_socialize_text_waitting_weixin_circle=2131167495;
    public static final int umeng_socialize_text_waitting_yixin=2131167496;
    public static final int umeng_socialize_text_waitting_yixin_circle=2131167497;
    public static final int umeng_socialize_text_weixin_circle_key=2131167510;
    public static final int umeng_socialize_text_weixin_key=2131167509;
    public static final int umeng_socialize_tip_blacklist=2131167471;
    public static final int umeng_socialize_tip_loginfailed=2131167472;
    public static final int umeng_socialize_ucenter_login_title_guide=2131167476;
    public static final int umeng_socialize_ucenter_login_title_platform=2131167477;
    public static final int usecar=2131167193;
    public static final int user_index=2131167548;
    public static final int user_login=2131167232;
    public static final int user_name_or_pwd_error=2131167173;
    public static final int user_score=2131167585;
    public static final int user_set=2131167536;
    public static final int warn=2131167180;
    public static final int watch=2131167331;
    public static final int wednesday=2131167204;
    public static final int weibo_tex=2131167610;
    public static final int weixin_fri=2131167573;
    public static final int weixin_num=2131167541;
    /**
     * weixin_num comes before weixin_1 to weixin_6 in this list, but its ID (2131167541) is lower
     * than all six. weixin_1 to weixin_6 take the consecutive IDs 2131167542 to 2131167547, so the
     * step of 1 holds only within that run.
     */
    public static final int weixin_1=2131167542;
    public static final int weixin_2=2131167543;
    public static final int weixin_3=2131167544;
    public static final int weixin_4=2131167545;
    public static final int weixin_5=2131167546;
    public static final int weixin_6=2131167547;
    public static final int win_score=2131167584;
    public static final int yiqigou_state_common=2131167846;
    public static final int yiqigou_state_denied=2131167847;
    public static final int yiqigou_state_ok=2131167848;
    /**
     * zijin_score (2131167549) directly follows user_index (2131167548) in ID order, even though
     * the two sit far apart in this name-sorted list.
     */
    public static final int zijin_score=2131167549;
}
