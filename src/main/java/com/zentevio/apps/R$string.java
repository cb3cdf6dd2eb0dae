package com.zentevio.apps;

/**
 * Each field maps a string resource name to the integer ID that Android resource lookups such as
 * getString expect. Every ID here falls in one range. For example, 2131165184 is 0x7F070000: the
 * top byte 0x7F is the app's own package, the next byte 0x07 is the resource type shared by all
 * these strings, and the low 16 bits are the entry index, here 0. Values outside that range would
 * not resolve as entries of this type.
 */
public final class R$string
{
  /**
   * Field names are case-sensitive, so Cancel and cancel further down are separate resources with
   * separate IDs (2131167988 and 2131167183). Swapping one for the other gives a different string
   * with no compile error.
   */
  public static final int Cancel = 2131167988;
  /**
   * Ensure and ensure (2131167775) are also distinct entries. Which one a caller picks decides
   * which text appears.
   */
  public static final int Ensure = 2131167987;
  /**
   * These are static final int fields with constant values, so javac copies each value into every
   * class that reads it. If an ID changes, every class that uses it must be recompiled, or it will
   * keep asking for the old number.
   */
  public static final int Scheduled = 2131167322;
  /**
   * IDs are not assigned in the order fields appear here. For example, UMAppUpdate is 2131167528
   * while UMBreak_Network just below is 2131167520, so code must never step from one ID to the
   * next by arithmetic.
   */
  public static final int UMAppUpdate = 2131167528;
  /**
   * The UM-prefixed names come in groups of nearby IDs (roughly 2131167369 to 2131167396 and
   * 2131167520 to 2131167533). Code elsewhere may use these names to look the entries up, so they
   * should keep their exact spelling.
   */
  public static final int UMBreak_Network = 2131167520;
  public static final int UMContentTooLong = 2131167370;
  public static final int UMDeleteFeedback = 2131167391;
  public static final int UMDeleteMsg = 2131167393;
  public static final int UMDeleteThread = 2131167389;
  public static final int UMDialog_InstallAPK = 2131167532;
  public static final int UMEmptyFbNotAllowed = 2131167369;
  /**
   * The list-item states (Fail, ReSend, Resending, Sending) and the atom states further down are
   * separate entries. They are not interchangeable even where the wording may match.
   */
  public static final int UMFbList_ListItem_State_Fail = 2131167374;
  public static final int UMFbList_ListItem_State_ReSend = 2131167371;
  public static final int UMFbList_ListItem_State_Resending = 2131167373;
  public static final int UMFbList_ListItem_State_Sending = 2131167372;
  public static final int UMFb_Atom_State_Fail = 2131167375;
  public static final int UMFb_Atom_State_Resend = 2131167377;
  public static final int UMFb_Atom_State_Sending = 2131167376;
  public static final int UMFeedbackContent = 2131167382;
  public static final int UMFeedbackConversationTitle = 2131167380;
  public static final int UMFeedbackGoBack = 2131167384;
  public static final int UMFeedbackGotIt = 2131167385;
  public static final int UMFeedbackListTitle = 2131167379;
  public static final int UMFeedbackSeeDetail = 2131167386;
  public static final int UMFeedbackSummit = 2131167383;
  public static final int UMFeedbackTitle = 2131167381;
  public static final int UMFeedbackUmengTitle = 2131167378;
  public static final int UMGprsCondition = 2131167526;
  public static final int UMIgnore = 2131167530;
  public static final int UMNewReplyAlertTitle = 2131167388;
  public static final int UMNewReplyFlick = 2131167394;
  public static final int UMNewReplyHint = 2131167396;
  public static final int UMNewReplyTitle = 2131167395;
  public static final int UMNewVersion = 2131167522;
  public static final int UMNotNow = 2131167529;
  public static final int UMResendFeedback = 2131167392;
  public static final int UMTargetSize = 2131167525;
  public static final int UMToast_IsUpdating = 2131167531;
  public static final int UMUpdateCheck = 2131167533;
  public static final int UMUpdateContent = 2131167523;
  public static final int UMUpdateNow = 2131167527;
  public static final int UMUpdateSize = 2131167524;
  public static final int UMUpdateTitle = 2131167521;
  public static final int UMViewFeedback = 2131167390;
  public static final int UMViewThread = 2131167387;
  /**
   * Names such as about_zx and about_zx1 differ only by a suffix. Each still has its own ID
   * (2131167580 and 2131167581), so callers must use the exact field.
   */
  public static final int about_weibo = 2131167540;
  public static final int about_weixin = 2131167539;
  public static final int about_zx = 2131167580;
  public static final int about_zx1 = 2131167581;
  public static final int account = 2131167305;
  public static final int action_select = 2131167352;
  public static final int activity_invitation_friend = 2131167954;
  public static final int activity_ranking = 2131167955;
  public static final int activity_shake_now = 2131167953;
  public static final int activtecode_error = 2131167267;
  public static final int acttion_tx = 2131167577;
  public static final int agree_time = 2131167597;
  public static final int airline_food_info = 2131167616;
  public static final int airline_info = 2131167615;
  public static final int airline_people_info = 2131167617;
  /**
   * This ID (2131165377) sits in the lower block with the assistant_* entries, while the names
   * around it sit near 2131167xxx. Neighbours in this alphabetical listing need not be neighbours
   * by ID.
   */
  public static final int airlines_no_arr = 2131165377;
  public static final int airlines_no_dep = 2131165378;
  public static final int airport_service = 2131167223;
  /**
   * Entries whose names end in url, apikey or appurl are still plain string resources read through
   * the same lookup. This class holds only their IDs, never their text.
   */
  public static final int alipay_url = 2131165383;
  public static final int app_name = 2131167149;
  public static final int arround = 2131167959;
  public static final int arround_no_hotel_info_tip = 2131167961;
  public static final int arround_no_secnic_info_tip = 2131167960;
  public static final int assistant_addCar = 2131165209;
  public static final int assistant_add_to_my_custom = 2131165271;
  public static final int assistant_address = 2131165281;
  public static final int assistant_airline_by_city = 2131165247;
  public static final int assistant_airline_by_flyid = 2131165248;
  public static final int assistant_airline_title = 2131165246;
  public static final int assistant_airport_bus = 2131165274;
  public static final int assistant_airport_get_phone = 2131165184;
  public static final int assistant_airport_map = 2131165276;
  public static final int assistant_airport_phone = 2131165275;
  public static final int assistant_airport_select = 2131165380;
  public static final int assistant_airport_subway = 2131165273;
  public static final int assistant_airport_title = 2131165272;
  public static final int assistant_airport_weather = 2131165381;
  public static final int assistant_buy_something = 2131165211;
  public static final int assistant_buy_submit = 2131165238;
  public static final int assistant_cart_no_change = 2131165366;
  public static final int assistant_cart_refresh_null = 2131165367;
  /**
   * The assistant_*_url entries and the related type entries (2131165185 to 2131165193) sit next
   * to each other. Callers that build requests read them by these names.
   */
  public static final int assistant_city_around_url = 2131165190;
  public static final int assistant_city_detail_url = 2131165189;
  public static final int assistant_city_navigator = 2131165346;
  public static final int assistant_city_search = 2131165188;
  public static final int assistant_city_url = 2131165186;
  public static final int assistant_dep_date_hint = 2131165356;
  public static final int assistant_email = 2131165216;
  public static final int assistant_family = 2131165214;
  public static final int assistant_firstname_hint = 2131165354;
  public static final int assistant_flight_attr_text = 2131165264;
  public static final int assistant_flight_detail = 2131165261;
  public static final int assistant_flight_detail_date = 2131165262;
  public static final int assistant_flight_gate_title = 2131165263;
  public static final int assistant_flight_list_title = 2131165259;
  public static final int assistant_flight_no_data = 2131165260;
  /**
   * assistant_flight_state1 has a numeric suffix without a matching state0 or state2 here. Callers
   * should refer to it by exact name only.
   */
  public static final int assistant_flight_state1 = 2131165379;
  public static final int assistant_flyCityAll_null = 2131165255;
  public static final int assistant_flyCityArr_null = 2131165257;
  public static final int assistant_flyCityDep_null = 2131165256;
  public static final int assistant_flyID_null = 2131165258;
  public static final int assistant_fly_id = 2131165252;
  public static final int assistant_fly_null = 2131165254;
  public static final int assistant_fly_search = 2131165253;
  public static final int assistant_fly_search_today = 2131165251;
  public static final int assistant_flyid = 2131165218;
  public static final int assistant_get_hongkong_type = 2131165192;
  public static final int assistant_get_periphery_type = 2131165191;
  public static final int assistant_godds_help = 2131165239;
  public static final int assistant_good_order = 2131165206;
  public static final int assistant_goods = 2131165219;
  public static final int assistant_goods_add_failed = 2131165228;
  public static final int assistant_goods_add_success = 2131165227;
  public static final int assistant_goods_already_add = 2131165229;
  public static final int assistant_goods_buyNow = 2131165208;
  public static final int assistant_goods_buy_hint = 2131165352;
  public static final int assistant_goods_cart = 2131165231;
  public static final int assistant_goods_classify = 2131165236;
  public static final int assistant_goods_help = 2131165233;
  public static final int assistant_goods_info = 2131165210;
  public static final int assistant_goods_list = 2131165230;
  public static final int assistant_goods_no = 2131165353;
  public static final int assistant_goods_order = 2131165232;
  public static final int assistant_goods_order_info = 2131165207;
  public static final int assistant_lack_data = 2131165197;
  public static final int assistant_lastname_hint = 2131165355;
  public static final int assistant_login = 2131165364;
  public static final int assistant_mobile_hint = 2131165357;
  public static final int assistant_name = 2131165215;
  public static final int assistant_no_bus_data = 2131165204;
  public static final int assistant_no_classify_list = 2131165202;
  public static final int assistant_no_data = 2131165196;
  public static final int assistant_no_data_you_want = 2131165201;
  public static final int assistant_no_list = 2131165200;
  public static final int assistant_no_more_content = 2131165199;
  public static final int assistant_no_more_data = 2131165361;
  public static final int assistant_no_net = 2131165363;
  public static final int assistant_no_phone = 2131165362;
  public static final int assistant_no_post = 2131165198;
  public static final int assistant_no_product_data = 2131165360;
  public static final int assistant_no_subway_data = 2131165203;
  public static final int assistant_num_too_long = 2131165235;
  public static final int assistant_phone = 2131165217;
  public static final int assistant_predict_arrive_time = 2131165268;
  public static final int assistant_predict_depature_time = 2131165267;
  public static final int assistant_price = 2131165205;
  public static final int assistant_rate = 2131165347;
  /**
   * assistant_rate and assistant_rate_null are separate entries (2131165347 and 2131165365). The
   * _null variant is its own resource, not a derived form of the base name.
   */
  public static final int assistant_rate_null = 2131165365;
  public static final int assistant_rate_updatetime = 2131165234;
  public static final int assistant_rate_warn = 2131165376;
  public static final int assistant_real_arrive_time = 2131165270;
  public static final int assistant_real_depature_time = 2131165269;
  public static final int assistant_search_hint = 2131165277;
  public static final int assistant_search_title = 2131165279;
  public static final int assistant_sex = 2131165213;
  public static final int assistant_standar_arrive_time = 2131165266;
  public static final int assistant_standar_depature_time = 2131165265;
  public static final int assistant_submit = 2131165237;
  public static final int assistant_subway_stops = 2131165349;
  public static final int assistant_subway_time = 2131165348;
  public static final int assistant_tel = 2131165282;
  public static final int assistant_ticket_Inquiry = 2131165299;
  public static final int assistant_ticket_andfrom = 2131165288;
  public static final int assistant_ticket_getcity = 2131165289;
  public static final int assistant_ticket_getdate = 2131165291;
  public static final int assistant_ticket_getdateNum = 2131165292;
  public static final int assistant_ticket_grade = 2131165295;
  public static final int assistant_ticket_gradeselect = 2131165296;
  public static final int assistant_ticket_oneway = 2131165287;
  public static final int assistant_ticket_tocity = 2131165290;
  public static final int assistant_ticket_todate = 2131165293;
  public static final int assistant_ticket_todateNum = 2131165294;
  public static final int assistant_ticket_type = 2131165297;
  public static final int assistant_ticket_typeselect = 2131165298;
  public static final int assistant_traval_product = 2131165300;
  public static final int assistant_trip_baseurl = 2131165193;
  public static final int assistant_trip_title = 2131165278;
  public static final int assistant_trip_url = 2131165185;
  public static final int assistant_type = 2131165280;
  public static final int assistant_type_url = 2131165187;
  public static final int assistant_weather = 2131165345;
  /**
   * The weather names use mixed case (Windy alongside lower-case names). The exact spelling,
   * including case, is the identifier callers must use.
   */
  public static final int assistant_weather_Windy = 2131165324;
  public static final int assistant_weather_blowing_snow = 2131165315;
  public static final int assistant_weather_blustery = 2131165323;
  public static final int assistant_weather_clear_night = 2131165331;
  public static final int assistant_weather_cloudy = 2131165326;
  public static final int assistant_weather_cold = 2131165325;
  public static final int assistant_weather_drizzle = 2131165310;
  public static final int assistant_weather_dust = 2131165319;
  public static final int assistant_weather_error = 2131165194;
  public static final int assistant_weather_fair_day = 2131165334;
  public static final int assistant_weather_fair_night = 2131165333;
  public static final int assistant_weather_foggy = 2131165320;
  public static final int assistant_weather_freezing_drizzle = 2131165309;
  public static final int assistant_weather_freezing_rain = 2131165311;
  public static final int assistant_weather_future = 2131165358;
  public static final int assistant_weather_hail = 2131165317;
  public static final int assistant_weather_haze = 2131165321;
  public static final int assistant_weather_heavy_snow = 2131165340;
  public static final int assistant_weather_hot = 2131165336;
  public static final int assistant_weather_hurricane = 2131165303;
  public static final int assistant_weather_isolated_thunderstorms = 2131165337;
  public static final int assistant_weather_light_snow_showers = 2131165314;
  public static final int assistant_weather_mixed_rain_and_hail = 2131165335;
  public static final int assistant_weather_mixed_rain_and_sleet = 2131165307;
  public static final int assistant_weather_mixed_rain_and_snow = 2131165306;
  public static final int assistant_weather_mixed_snow_and_sleet = 2131165308;
  public static final int assistant_weather_mostly_cloudy_day = 2131165328;
  public static final int assistant_weather_mostly_cloudy_night = 2131165327;
  public static final int assistant_weather_not_available = 2131165344;
  public static final int assistant_weather_now = 2131165351;
  public static final int assistant_weather_partly_cloudy = 2131165342;
  public static final int assistant_weather_partly_cloudy_day = 2131165330;
  public static final int assistant_weather_partly_cloudy_night = 2131165329;
  public static final int assistant_weather_quering = 2131165350;
  public static final int assistant_weather_scattered_showers = 2131165339;
  public static final int assistant_weather_scattered_snow_showers = 2131165341;
  public static final int assistant_weather_scattered_thunderstorms = 2131165338;
  public static final int assistant_weather_search_hint = 2131165195;
  public static final int assistant_weather_severe_thunderstorms = 2131165304;
  public static final int assistant_weather_showers = 2131165312;
  public static final int assistant_weather_sleet = 2131165318;
  public static final int assistant_weather_smoky = 2131165322;
  public static final int assistant_weather_snow = 2131165316;
  public static final int assistant_weather_snow_flurries = 2131165313;
  public static final int assistant_weather_snow_showers = 2131165343;
  public static final int assistant_weather_sunny = 2131165332;
  public static final int assistant_weather_thunderstorms = 2131165305;
  public static final int assistant_weather_tornado = 2131165301;
  public static final int assistant_weather_tropical_storm = 2131165302;
  public static final int assistant_user_info = 2131165212;
  /**
   * Names beginning assistatn_ are spelled that way in this class. References must match that
   * spelling, or the code will not compile.
   */
  public static final int assistatn_airlines_city_search = 2131165249;
  public static final int assistatn_airlines_fly_search = 2131165250;
  public static final int assistatn_city_by_bar = 2131165284;
  public static final int assistatn_city_by_food = 2131165283;
  public static final int assistatn_city_by_ktv = 2131165285;
  public static final int assistatn_city_by_view = 2131165286;
  public static final int assistatn_help_after_buy = 2131165244;
  public static final int assistatn_help_after_buy_text = 2131165245;
  public static final int assistatn_help_general = 2131165240;
  public static final int assistatn_help_general_text = 2131165241;
  public static final int assistatn_help_payment = 2131165242;
  public static final int assistatn_help_payment_text = 2131165243;
  public static final int birthday = 2131167302;
  public static final int bodyHint = 2131167980;
  public static final int book_flight_error = 2131166640;
  public static final int booker_button_refer = 2131167167;
  public static final int booker_input = 2131167165;
  public static final int booker_linkwords = 2131167166;
  public static final int booker_mail = 2131167163;
  public static final int booker_name = 2131167162;
  public static final int booker_phone = 2131167164;
  public static final int booking = 2131167190;
  /**
   * calendar_monday to calendar_sunday are close together but not in weekday order by ID: sunday
   * is 2131167688, after saturday at 2131167687. A weekday index cannot be mapped to an ID by
   * adding an offset.
   */
  public static final int calendar_friday = 2131167686;
  public static final int calendar_hotel_date = 2131167750;
  public static final int calendar_leave = 2131167692;
  public static final int calendar_monday = 2131167682;
  public static final int calendar_play = 2131167690;
  public static final int calendar_saturday = 2131167687;
  public static final int calendar_sienci_date = 2131167749;
  public static final int calendar_stay_in = 2131167691;
  public static final int calendar_sunday = 2131167688;
  public static final int calendar_thursday = 2131167685;
  public static final int calendar_today = 2131167689;
  public static final int calendar_tuesday = 2131167683;
  public static final int calendar_wednesday = 2131167684;
  public static final int cancel = 2131167183;
  public static final int cancel_install_alipay = 2131167782;
  public static final int cancel_install_msp = 2131167781;
  public static final int card = 2131167962;
  public static final int card_bindcard = 2131167967;
  public static final int card_left = 2131167964;
  public static final int card_note_bind = 2131167965;
  public static final int card_note_login = 2131167966;
  public static final int card_num = 2131167583;
  public static final int card_recharge = 2131167963;
  public static final int cell_tx = 2131167604;
  public static final int change_pwd = 2131167307;
  public static final int charsetHint = 2131167983;
  public static final int check_sign_failed = 2131167989;
  public static final int city_search_header = 2131167836;
  public static final int cityselect_allcity = 2131167835;
  public static final int cityselect_hotcity = 2131167834;
  public static final int cityselect_search = 2131167833;
  public static final int cnareacode = 2131167170;
  /**
   * The com_facebook_ and crop__ prefixes follow the naming used by the libraries that read these
   * entries. Renaming one would break those libraries' lookups by name.
   */
  public static final int com_facebook_loading = 2131167519;
  public static final int comment = 2131167852;
  public static final int commonPassenger_add_note = 2131165897;
  public static final int commonPassenger_add_note1 = 2131165898;
  public static final int commonPassenger_add_note2 = 2131165899;
  public static final int commonPassenger_add_text = 2131165896;
  public static final int common_cancel = 2131166983;
  public static final int common_charge = 2131167628;
  public static final int common_checkin = 2131167627;
  public static final int common_collection = 2131167621;
  public static final int common_delete = 2131167974;
  public static final int common_deletemsg_tip = 2131167758;
  public static final int common_depart = 2131166254;
  public static final int common_exit_tip = 2131167755;
  public static final int common_homepage = 2131167623;
  public static final int common_logout_tip = 2131167756;
  public static final int common_member_center = 2131167625;
  public static final int common_message = 2131167624;
  public static final int common_ok = 2131166984;
  public static final int common_order = 2131167622;
  public static final int common_return = 2131166255;
  public static final int common_room_num_tip = 2131167757;
  public static final int common_str_order = 2131167626;
  /**
   * config_mapabc_apikey is just the ID of a string entry. The key text lives in the resource
   * table, not in this class.
   */
  public static final int config_mapabc_apikey = 2131165384;
  public static final int confirm_install = 2131167986;
  public static final int confirm_install_hint = 2131167985;
  public static final int confirm_title = 2131167774;
  public static final int contact_add_text = 2131165895;
  public static final int contact_fri = 2131167575;
  public static final int contact_list = 2131167195;
  public static final int content_description_icon = 2131167776;
  public static final int continu = 2131167345;
  public static final int crop__cancel = 2131167351;
  public static final int crop__done = 2131167350;
  public static final int crop__pick_error = 2131167349;
  public static final int crop__saving = 2131167347;
  public static final int crop__wait = 2131167348;
  public static final int cur_version = 2131167554;
  public static final int custom = 2131167171;
  public static final int date_picker = 2131167172;
  public static final int day_after_tomorrow = 2131167211;
  public static final int day_ago = 2131167197;
  /**
   * day_name_format is a string resource that callers may treat as a format pattern. Its
   * placeholders are defined in the resource text, not here.
   */
  public static final int day_name_format = 2131167214;
  public static final int dcs_url = 2131165386;
  public static final int distribution_info = 2131167618;
  public static final int done = 2131167185;
  public static final int download = 2131167779;
  public static final int download_fail = 2131167780;
  public static final int email = 2131167304;
  public static final int email_txt = 2131167606;
  public static final int ensure = 2131167775;
  public static final int error = 2131167181;
  public static final int fans_tx = 2131167578;
  public static final int female = 2131167312;
  public static final int flight_address = 2131167225;
  public static final int flight_attention = 2131167227;
  public static final int flight_dynamic = 2131167224;
  public static final int flight_dynamic_depart_date = 2131167353;
  public static final int flight_dynamic_query = 2131167231;
  public static final int flight_no = 2131167226;
  public static final int flight_noTitle = 2131167228;
  public static final int flight_remind = 2131167229;
  public static final int flight_remind2 = 2131167230;
  public static final int flight_seat = 2131167222;
  public static final int forget_pwd = 2131167246;
  public static final int free_register = 2131167259;
  /**
   * friday (2131167206) is a separate entry from calendar_friday (2131167686). The two prefixes do
   * not share IDs.
   */
  public static final int friday = 2131167206;
  public static final int fromcamera = 2131167308;
  public static final int fromlocal = 2131167309;
  public static final int gender = 2131167299;
  public static final int getback_pwd = 2131167236;
  public static final int getlatestappurl = 2131165382;
  public static final int goods_hot = 2131165220;
  /**
   * The goods_type numbers are not in ID order. goods_type1 to goods_type4 are 2131165221 to
   * 2131165224, but goods_type5 to goods_type12 start at 2131165368, so an ID cannot be computed
   * from the type number.
   */
  public static final int goods_type1 = 2131165221;
  public static final int goods_type10 = 2131165373;
  public static final int goods_type11 = 2131165374;
  public static final int goods_type12 = 2131165375;
  public static final int goods_type2 = 2131165222;
  public static final int goods_type3 = 2131165223;
  public static final int goods_type4 = 2131165224;
  public static final int goods_type5 = 2131165368;
  public static final int goods_type6 = 2131165369;
  public static final int goods_type7 = 2131165370;
  public static final int goods_type8 = 2131165371;
  public static final int goods_type9 = 2131165372;
  public static final int help_new_tex = 2131167609;
  public static final int hint = 2131167253;
  public static final int hint_food_empty = 2131167992;
  public static final int hint_force = 2131167262;
  public static final int hint_hotels_empty = 2131167991;
  public static final int hint_hotels_order_empty = 2131167994;
  public static final int hint_message_empty = 2131167996;
  public static final int hint_next_check = 2131167251;
  public static final int hint_package_order_empty = 2131167995;
  public static final int hint_pasword = 2131167264;
  public static final int hint_pasword1 = 2131167263;
  public static final int hint_phone = 2131167255;
  public static final int hint_phone_email = 2131167254;
  public static final int hint_register = 2131167256;
  public static final int hint_register_nophone = 2131167341;
  public static final int hint_reset_pwd = 2131167241;
  public static final int hint_reset_pwd_email = 2131167335;
  public static final int hint_scenics_empty = 2131167990;
  public static final int hint_scenics_order_empty = 2131167993;
  public static final int hint_send_code = 2131167270;
  public static final int hk_cheap_flight_button = 2131165393;
  public static final int hk_default_nickname = 2131165396;
  public static final int hk_flight_warn = 2131165398;
  public static final int hk_flight_warn2 = 2131165399;
  public static final int hk_home = 2131165387;
  public static final int hk_login = 2131165388;
  public static final int hk_logout = 2131165390;
  public static final int hk_logout_success = 2131165391;
  public static final int hk_new_button = 2131165392;
  public static final int hk_no_data = 2131165397;
  public static final int hk_periphery_button = 2131165394;
  public static final int hk_product_info = 2131165400;
  public static final int hk_trip_button = 2131165395;
  public static final int hkareacode = 2131167169;
  public static final int home_activity = 2131165912;
  public static final int home_air_temperature_degree = 2131165483;
  public static final int home_annual_ticket = 2131165545;
  public static final int home_arrival_city = 2131165499;
  public static final int home_browse = 2131165542;
  public static final int home_businiess_bonus = 2131165423;
  public static final int home_businiess_contact = 2131165425;
  public static final int home_businiess_content = 2131165420;
  public static final int home_businiess_detail = 2131165426;
  public static final int home_businiess_howto = 2131165422;
  public static final int home_businiess_rules = 2131165424;
  public static final int home_businiess_title = 2131165421;
  public static final int home_cancel = 2131165411;
  public static final int home_cheapflight = 2131165530;
  public static final int home_cheapflight_hk_depart = 2131165531;
  public static final int home_cheapflight_inland_depart = 2131165532;
  public static final int home_check_in = 2131165544;
  public static final int home_depart_city = 2131165498;
  public static final int home_depart_date = 2131165500;
  public static final int home_flight_booking = 2131165543;
  public static final int home_flight_info = 2131165502;
  /**
   * The highest-temperature name is in this block, but any lowest-temperature or degree
   * counterpart has its own unrelated ID. For example, home_air_temperature_degree is 2131165483,
   * one above this entry, only because of how IDs were assigned.
   */
  public static final int home_highest_air_temperature = 2131165482;
}
