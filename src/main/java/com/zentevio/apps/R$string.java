/*
 * Gives each piece of the app's display and configuration text an int ID, so that code can pick a
 * string by field name instead of by a bare number. The class has no methods and no state beyond
 * these fields, which callers only read. Every field is a public static final int set from a
 * literal. That makes it a compile-time constant that javac copies into each class reading it, so
 * a changed value reaches a caller only once that caller is recompiled. Fields are grouped by name
 * prefix per feature area, and the order of declaration has no effect on any value.
 */
package com.zentevio.apps;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but an instance carries
 * nothing because every member is static; final blocks subclassing. The dollar sign is legal in an
 * identifier, so source names fields as R$string.app_name. The class file is R$string.class, which
 * is also the file name a nested class string inside a class R in this package would get, so the
 * two cannot be compiled into one output.
 */
public final class R$string
{
  /**
   * Cancel and the lowercase cancel (2131167183) differ only in the case of one letter, yet they
   * hold different IDs. Java treats them as two names, so a reference with the wrong case still
   * compiles and silently resolves to the other entry.
   */
  public static final int Cancel = 2131167988;
  /**
   * Ensure and the lowercase ensure (2131167775) are likewise separate entries. The Ensure and
   * Cancel values sit right beside confirm_install (2131167986), while the lowercase pair sit
   * among unrelated neighbours.
   */
  public static final int Ensure = 2131167987;
  /**
   * From the top down to home_highest_air_temperature the names run in plain character-code order,
   * where any capital letter sorts before any lowercase one, which is why these capitalised names
   * come first. Keeping new fields in that order lets a reader find a name by scanning. The
   * position of a field still has no bearing on its value.
   */
  public static final int Scheduled = 2131167322;
  /**
   * The UM-prefixed names reappear further down with the same suffix after a lowercase prefix
   * ending in fb_, but the twins carry other numbers. This one is 2131167528 while its fb_ twin is
   * 2131167429. Each is its own entry, so editing the text behind one leaves the other unchanged.
   */
  public static final int UMAppUpdate = 2131167528;
  public static final int UMBreak_Network = 2131167520;
  public static final int UMContentTooLong = 2131167370;
  public static final int UMDeleteFeedback = 2131167391;
  public static final int UMDeleteMsg = 2131167393;
  public static final int UMDeleteThread = 2131167389;
  public static final int UMDialog_InstallAPK = 2131167532;
  public static final int UMEmptyFbNotAllowed = 2131167369;
  /**
   * Value order differs from listing order here. ReSend is 2131167371, Sending 2131167372,
   * Resending 2131167373 and Fail 2131167374, while the fields are listed Fail, ReSend, Resending,
   * Sending. Code that maps a state to its label should name the field rather than add an offset
   * to a neighbour's value.
   */
  public static final int UMFbList_ListItem_State_Fail = 2131167374;
  public static final int UMFbList_ListItem_State_ReSend = 2131167371;
  public static final int UMFbList_ListItem_State_Resending = 2131167373;
  public static final int UMFbList_ListItem_State_Sending = 2131167372;
  /**
   * The Atom states run Fail 2131167375, Sending 2131167376 and Resend 2131167377. They are
   * distinct from the ListItem states above even where the state word matches:
   * UMFb_Atom_State_Sending is 2131167376 against 2131167372 for UMFbList_ListItem_State_Sending.
   */
  public static final int UMFb_Atom_State_Fail = 2131167375;
  public static final int UMFb_Atom_State_Resend = 2131167377;
  public static final int UMFb_Atom_State_Sending = 2131167376;
  /**
   * These nine feedback fields fill 2131167378 through 2131167386 with no value repeated and none
   * skipped. They are listed alphabetically, so the last one listed (the title ending in
   * UmengTitle) holds the lowest value and UMFeedbackSeeDetail the highest.
   */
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
  /**
   * The reply, view, delete and resend names occupy 2131167387 to 2131167396 across this list.
   * UMViewThread is 2131167387, UMNewReplyAlertTitle 2131167388 and UMNewReplyHint 2131167396, so
   * value order again follows neither the alphabet nor the order of use.
   */
  public static final int UMNewReplyAlertTitle = 2131167388;
  public static final int UMNewReplyFlick = 2131167394;
  public static final int UMNewReplyHint = 2131167396;
  public static final int UMNewReplyTitle = 2131167395;
  /**
   * The update-prompt names are scattered through this alphabetical run yet hold the fourteen
   * consecutive values 2131167520 to 2131167533. UMBreak_Network is the lowest, UMUpdateTitle
   * 2131167521, this field 2131167522, and UMUpdateCheck is the highest at 2131167533.
   */
  public static final int UMNewVersion = 2131167522;
  public static final int UMNotNow = 2131167529;
  /**
   * Three resend-named entries exist with separate IDs: this one at 2131167392,
   * UMFbList_ListItem_State_ReSend at 2131167371 and UMFb_Atom_State_Resend at 2131167377.
   * Choosing among them by name alone is not enough; the caller must pick the one whose text fits
   * its context.
   */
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
   * about_zx and about_zx1 hold 2131167580 and 2131167581. The trailing 1 makes a second entry,
   * not a variant of the first, so each must be referenced on its own.
   */
  public static final int about_weibo = 2131167540;
  public static final int about_weixin = 2131167539;
  public static final int about_zx = 2131167580;
  public static final int about_zx1 = 2131167581;
  /**
   * The profile labels sit close together by value: gender 2131167299, birthday 2131167302, tel
   * 2131167303, email 2131167304 and account 2131167305. They are listed far apart here because of
   * the alphabetical order.
   */
  public static final int account = 2131167305;
  public static final int action_select = 2131167352;
  /**
   * Values here run on across names that are listed far apart. activity_shake_now is 2131167953,
   * this field 2131167954 and activity_ranking 2131167955. Then come mynews 2131167956,
   * topic_title 2131167957, topic_map 2131167958, arround 2131167959, the two arround_no_ tips and
   * the card_ group up to card_bindcard at 2131167967.
   */
  public static final int activity_invitation_friend = 2131167954;
  public static final int activity_ranking = 2131167955;
  public static final int activity_shake_now = 2131167953;
  /**
   * The name must be typed exactly as declared here. Its value 2131167267 sits among the hint_ and
   * password entries (hint_force 2131167262, hint_send_code 2131167270) rather than near the
   * activity_ names it sorts beside.
   */
  public static final int activtecode_error = 2131167267;
  public static final int acttion_tx = 2131167577;
  public static final int agree_time = 2131167597;
  /**
   * airline_info (2131167615), airline_food_info (2131167616), airline_people_info (2131167617)
   * and distribution_info (2131167618) are consecutive by value, though airline_info is listed
   * second.
   */
  public static final int airline_food_info = 2131167616;
  public static final int airline_info = 2131167615;
  public static final int airline_people_info = 2131167617;
  /**
   * The two airlines_no_ fields (2131165377 and 2131165378) lie nowhere near airline_info
   * (2131167615) despite the similar names. Their neighbours by value are assistant_flight_state1
   * at 2131165379 and assistant_airport_select at 2131165380, so name likeness says nothing about
   * value closeness.
   */
  public static final int airlines_no_arr = 2131165377;
  public static final int airlines_no_dep = 2131165378;
  /**
   * airport_service (2131167223) falls inside the flight_ block by value. flight_seat is
   * 2131167222 and flight_dynamic 2131167224, continuing to flight_dynamic_query at 2131167231.
   */
  public static final int airport_service = 2131167223;
  /**
   * This _url field, like getlatestappurl, sms_api, dcs_url and the config_ apikey field, holds
   * only an int. The address or key text it names is not stored in this class. Together these five
   * fill 2131165382 to 2131165386, with this one at 2131165383.
   */
  public static final int alipay_url = 2131165383;
  /**
   * app_name is 2131167149. The next values are share_in_hkairlines at 2131167150 and then the
   * tab_ labels starting with tab_home at 2131167151.
   */
  public static final int app_name = 2131167149;
  public static final int arround = 2131167959;
  public static final int arround_no_hotel_info_tip = 2131167961;
  public static final int arround_no_secnic_info_tip = 2131167960;
  /**
   * The assistant_ values begin at 2131165184 and interleave with other prefixes. goods_hot
   * (2131165220), goods_type1 to goods_type4 (2131165221 to 2131165224) and my_tax_free
   * (2131165225) fall between assistant_goods at 2131165219 and assistant_goods_add_success at
   * 2131165227.
   */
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
   * The url-named assistant_ fields are ints like the rest. assistant_trip_url (2131165185) and
   * assistant_trip_baseurl (2131165193) are separate entries, so a base and a full address are
   * looked up independently.
   */
  public static final int assistant_city_around_url = 2131165190;
  public static final int assistant_city_detail_url = 2131165189;
  public static final int assistant_city_navigator = 2131165346;
  public static final int assistant_city_search = 2131165188;
  public static final int assistant_city_url = 2131165186;
  /**
   * The four entry hints are consecutive: assistant_dep_date_hint is 2131165356, between
   * assistant_lastname_hint at 2131165355 and assistant_mobile_hint at 2131165357.
   * assistant_firstname_hint begins the run at 2131165354.
   */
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
  public static final int assistant_flight_state1 = 2131165379;
  public static final int assistant_flyCityAll_null = 2131165255;
  public static final int assistant_flyCityArr_null = 2131165257;
  public static final int assistant_flyCityDep_null = 2131165256;
  public static final int assistant_flyID_null = 2131165258;
  public static final int assistant_fly_id = 2131165252;
  public static final int assistant_fly_null = 2131165254;
  public static final int assistant_fly_search = 2131165253;
  public static final int assistant_fly_search_today = 2131165251;
  /**
   * assistant_flyid (2131165218) and assistant_fly_id (2131165252) differ only by an underscore.
   * They are separate entries, and the underscore decides which text a reference gets.
   */
  public static final int assistant_flyid = 2131165218;
  public static final int assistant_get_hongkong_type = 2131165192;
  public static final int assistant_get_periphery_type = 2131165191;
  /**
   * assistant_godds_help (2131165239) and assistant_goods_help (2131165233) differ by one letter
   * and hold different IDs. The spelling used in a reference selects between them.
   */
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
   * The 44 weather condition fields from here to assistant_weather_tropical_storm hold the 44
   * values 2131165301 to 2131165344, one field per value. A value minus 2131165301 gives a 0-based
   * position in that range: tornado is 0, hurricane 2, this field 23 and not_available 43. Listing
   * order starts with this capitalised name instead, and assistant_weather_error, _future, _now
   * and _quering lie outside the range.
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
   * These fields use the assistatn_ prefix, so a search for assistant_ will not find them. Their
   * values (2131165240 to 2131165250 and 2131165283 to 2131165286) sit inside the assistant_ range
   * all the same.
   */
  public static final int assistatn_airlines_city_search = 2131165249;
  public static final int assistatn_airlines_fly_search = 2131165250;
  public static final int assistatn_city_by_bar = 2131165284;
  public static final int assistatn_city_by_food = 2131165283;
  public static final int assistatn_city_by_ktv = 2131165285;
  public static final int assistatn_city_by_view = 2131165286;
  /**
   * Each help heading is paired with a body whose value is one higher. after_buy is 2131165244
   * with its _text at 2131165245, general is 2131165240/2131165241 and payment is
   * 2131165242/2131165243.
   */
  public static final int assistatn_help_after_buy = 2131165244;
  public static final int assistatn_help_after_buy_text = 2131165245;
  public static final int assistatn_help_general = 2131165240;
  public static final int assistatn_help_general_text = 2131165241;
  public static final int assistatn_help_payment = 2131165242;
  public static final int assistatn_help_payment_text = 2131165243;
  public static final int birthday = 2131167302;
  /**
   * The camel-case Hint fields form a block with their neighbours by value: subjectHint
   * 2131167979, bodyHint 2131167980, total_feeHint 2131167981, charsetHint 2131167983 and
   * signTypeHint 2131167984. Then come confirm_install_hint 2131167985, confirm_install
   * 2131167986, Ensure 2131167987, Cancel 2131167988 and check_sign_failed 2131167989.
   */
  public static final int bodyHint = 2131167980;
  /**
   * book_flight_error holds 2131166640, far from any other flight or booking entry listed here.
   * Nothing about its value can be inferred from nearby names.
   */
  public static final int book_flight_error = 2131166640;
  /**
   * The booker_ fields are consecutive in value: name 2131167162, mail 2131167163, phone
   * 2131167164, input 2131167165, linkwords 2131167166 and button_refer 2131167167. sim_tra,
   * hkareacode and cnareacode follow at 2131167168 to 2131167170.
   */
  public static final int booker_button_refer = 2131167167;
  public static final int booker_input = 2131167165;
  public static final int booker_linkwords = 2131167166;
  public static final int booker_mail = 2131167163;
  public static final int booker_name = 2131167162;
  public static final int booker_phone = 2131167164;
  public static final int booking = 2131167190;
  /**
   * The calendar_ day names run Monday 2131167682 through Sunday 2131167688 in weekday order,
   * followed by calendar_today 2131167689, calendar_play 2131167690, calendar_stay_in 2131167691
   * and calendar_leave 2131167692. They are separate from the plain day names such as monday at
   * 2131167202.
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
  /**
   * Four cancel entries coexist with different IDs: this one at 2131167183, Cancel at 2131167988,
   * common_cancel at 2131166983 and home_cancel at 2131165411.
   */
  public static final int cancel = 2131167183;
  /**
   * The two cancel_install_ fields (2131167782 and 2131167781) follow download (2131167779) and
   * download_fail (2131167780) by value. confirm_title (2131167774) and ensure (2131167775) sit
   * just below them.
   */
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
  /**
   * The city selection labels are consecutive: cityselect_search 2131167833, cityselect_hotcity
   * 2131167834, cityselect_allcity 2131167835 and city_search_header 2131167836.
   */
  public static final int city_search_header = 2131167836;
  public static final int cityselect_allcity = 2131167835;
  public static final int cityselect_hotcity = 2131167834;
  public static final int cityselect_search = 2131167833;
  public static final int cnareacode = 2131167170;
  public static final int com_facebook_loading = 2131167519;
  public static final int comment = 2131167852;
  /**
   * A value run here crosses prefixes. member_new_account is 2131165890, member_new_triper
   * 2131165891, member_new_contact 2131165892, member_new_card 2131165893, member_new_setting
   * 2131165894, contact_add_text 2131165895 and commonPassenger_add_text 2131165896, with the
   * three add_note fields at 2131165897 to 2131165899.
   */
  public static final int commonPassenger_add_note = 2131165897;
  public static final int commonPassenger_add_note1 = 2131165898;
  public static final int commonPassenger_add_note2 = 2131165899;
  public static final int commonPassenger_add_text = 2131165896;
  public static final int common_cancel = 2131166983;
  /**
   * The common_ names split into separate value blocks. collection through charge run 2131167621
   * to 2131167628, the _tip fields 2131167755 to 2131167758, common_delete is 2131167974, and
   * common_depart with common_return are 2131166254 and 2131166255.
   */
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
  public static final int config_mapabc_apikey = 2131165384;
  public static final int confirm_install = 2131167986;
  public static final int confirm_install_hint = 2131167985;
  public static final int confirm_title = 2131167774;
  public static final int contact_add_text = 2131165895;
  public static final int contact_fri = 2131167575;
  public static final int contact_list = 2131167195;
  public static final int content_description_icon = 2131167776;
  public static final int continu = 2131167345;
  /**
   * The crop__ names use a double underscore, which a reference must repeat exactly. They run
   * saving 2131167347, wait 2131167348, pick_error 2131167349, done 2131167350 and cancel
   * 2131167351, with action_select next at 2131167352.
   */
  public static final int crop__cancel = 2131167351;
  public static final int crop__done = 2131167350;
  public static final int crop__pick_error = 2131167349;
  public static final int crop__saving = 2131167347;
  public static final int crop__wait = 2131167348;
  public static final int cur_version = 2131167554;
  public static final int custom = 2131167171;
  public static final int date_picker = 2131167172;
  /**
   * day_after_tomorrow (2131167211) and the_day_after_tomorrow (2131167346) are separate entries
   * with similar names. today (2131167209) and tomorrow (2131167210) sit just below this one.
   */
  public static final int day_after_tomorrow = 2131167211;
  public static final int day_ago = 2131167197;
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
  /**
   * The short _tx, _fri and _fir labels are close by value across prefixes. weixin_fri-style
   * friend labels fill 2131167573 to 2131167576, acttion_tx is 2131167577, this field 2131167578,
   * mes_tx 2131167579 and about_zx 2131167580.
   */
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
   * friday is 2131167206 and sunday 2131167208, in a run of plain day names that begins with
   * monday at 2131167202. today follows at 2131167209.
   */
  public static final int friday = 2131167206;
  public static final int fromcamera = 2131167308;
  public static final int fromlocal = 2131167309;
  public static final int gender = 2131167299;
  public static final int getback_pwd = 2131167236;
  public static final int getlatestappurl = 2131165382;
  public static final int goods_hot = 2131165220;
  /**
   * The number in a goods_type name is not an offset. goods_type1 to goods_type4 are 2131165221 to
   * 2131165224, but goods_type5 is 2131165368 and goods_type12 is 2131165375. goods_type10 also
   * sorts before goods_type2 here because the names are compared as text.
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
  /**
   * The hint_ names are not grouped by value. hint itself is 2131167253 among the login hints up
   * to hint_send_code at 2131167270, while the hint_*_empty fields lie far higher, from
   * hint_scenics_empty at 2131167990 to hint_message_empty at 2131167996.
   */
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
  /**
   * The hk_ labels hold 2131165387 to 2131165400: hk_home is the lowest, hk_login 2131165388,
   * hk_logout 2131165390 and hk_product_info the highest. hkareacode belongs to a different block
   * at 2131167169.
   */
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
  /**
   * home_activity is 2131165912, apart from the other home_ values, which lie between home_cancel
   * at 2131165411 and home_annual_ticket at 2131165545.
   */
  public static final int home_activity = 2131165912;
  public static final int home_air_temperature_degree = 2131165483;
  public static final int home_annual_ticket = 2131165545;
  public static final int home_arrival_city = 2131165499;
  public static final int home_browse = 2131165542;
  /**
   * The business-text fields are consecutive but listed alphabetically: content 2131165420, title
   * 2131165421, howto 2131165422, bonus 2131165423, rules 2131165424, contact 2131165425 and
   * detail 2131165426.
   */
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
  /**
   * Departure city (2131165498), arrival city (2131165499) and departure date (2131165500) are
   * consecutive by value, with home_flight_info at 2131165502.
   */
  public static final int home_depart_city = 2131165498;
  public static final int home_depart_date = 2131165500;
  public static final int home_flight_booking = 2131165543;
  public static final int home_flight_info = 2131165502;
  public static final int home_highest_air_temperature = 2131165482;



    /**
     * From here the fields are grouped by topic instead of by name, and the extra indentation and
     * the spacing around = do not change anything. member_home_tongtu_requests (2131165640),
     * member_home_vipcard (2131165641) and member_home_user (2131165642) are consecutive.
     */
    public static final int member_home_tongtu_requests = 2131165640;
    public static final int member_home_tongtu_request_sent = 2131165644;
    public static final int member_home_user = 2131165642;
    public static final int member_home_vipcard = 2131165641;
    /**
     * member_home_user_no_warn (2131165921) is a separate entry from member_home_user_no
     * (2131165915) and member_home_username_no_hint (2131165917), despite the shared stem.
     */
    public static final int member_home_user_no_warn = 2131165921;
    /**
     * Each _card field has a _coupons counterpart with a different value. priority boarding is
     * 2131165882 as a card and 2131165857 as a coupon, and upgrade is 2131165880 against
     * 2131165856. Choosing the wrong one compiles but shows the other text.
     */
    public static final int member_priority_boarding_card=2131165882;
    public static final int member_upgrade_card=2131165880;
    public static final int member_lengthened_seat_card=2131165884;
    public static final int member_vip_waiting_card=2131165883;
    public static final int member_priority_boarding_coupons=2131165857;
    public static final int member_upgrades_coupons=2131165856;
    public static final int member_lengthened_seat_coupons=2131165860;
    public static final int member_vip_waiting_coupons=2131165858;
    /**
     * The use-rule labels run member_use_condition 2131165863, member_use_object 2131165864,
     * member_use_time_limit 2131165865, member_use 2131165866 and member_price 2131165867. The
     * flight and passenger selection fields follow from 2131165869 to 2131165873.
     */
    public static final int member_use_condition=2131165863;
    public static final int member_use_object=2131165864;
    public static final int member_use_time_limit=2131165865;
    public static final int member_select_flight=2131165869;
    public static final int member_select_flight_hint=2131165872;
    public static final int member_select_passenger=2131165870;
    public static final int member_select_passenger_hint=2131165873;
    public static final int member_query_flight_no_data=2131165871;
    public static final int mynews=2131167956;

    /**
     * member_register_free (2131165591), this field (2131165592), member_saveemail (2131165593)
     * and member_international (2131165594) are consecutive, though listed far apart.
     */
    public static final int member_unregistered = 2131165592;
    public static final int mes_fri = 2131167553;
    public static final int mes_tx = 2131167579;
    /**
     * The double space in static final  int has no effect. The my_ values span 2131167550 (my_fav)
     * to 2131167562 (my_newacttx), apart from my_tax_free, which lies among the assistant_ values
     * at 2131165225.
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

    /**
     * The login title fields are consecutive: member_login_title 2131165565 and three variants at
     * 2131165566 to 2131165568, then member_register_title 2131165569, member_register_title2
     * 2131165570 and member_ticketorder_title 2131165571.
     */
    public static final int member_login_title = 2131165565;
    public static final int member_register_title = 2131165569;
    public static final int member_register_title2 = 2131165570;
    public static final int member_ticketorder_title = 2131165571;
    public static final int member_title = 2131165575;
    public static final int member_setting=2131165563;
    /**
     * The seven member_setting_switch fields run 2131165705 to 2131165711 in listing order, with
     * the plain switch label first and _hotel last.
     */
    public static final int member_setting_switch = 2131165705;
    public static final int member_setting_switch_ticket = 2131165706;
    public static final int member_setting_switch_flight = 2131165707;
    public static final int member_setting_switch_djk = 2131165708;
    public static final int member_setting_switch_zj = 2131165709;
    public static final int member_setting_switch_flightinfo = 2131165710;
    public static final int member_setting_switch_hotel = 2131165711;

    /**
     * member_register1 (2131165607) is a separate entry from member_register (2131165590); the
     * trailing digit makes a new name, not a variant.
     */
    public static final int member_login = 2131165589;
    public static final int member_register = 2131165590;
    public static final int member_register1 = 2131165607;

    public static final int member_password = 2131165574;
    public static final int member_refemail = 2131165582;
    public static final int member_saveemail = 2131165593;
    /**
     * member_signin_t1 (2131167314) and member_singin_t2 (2131167315) differ in spelling as well
     * as suffix. Each must be referenced exactly as declared.
     */
    public static final int member_signin_t1 = 2131167314;
    public static final int member_singin_t2 = 2131167315;
    /**
     * This member_ block uses much higher values than the ones above, running from 2131167863 to
     * 2131167879. member_myaccount is 2131167865 while member_use_time_limit is 2131165865; the
     * matching final digits do not make the two related.
     */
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
    /**
     * The SMS invite text is held in three separate entries: _start 2131165672, _mid 2131165673
     * and _last 2131165674. member_invite_smscontent itself is 2131165671, and
     * member_invite_friend_content is a different entry at 2131165830.
     */
    public static final int member_invite_friend_content = 2131165830;
    public static final int member_invite = 2131165664;
    public static final int member_invite_smscontent = 2131165671;
    public static final int member_invite_smscontent_start = 2131165672;
    public static final int member_invite_smscontent_mid = 2131165673;
    public static final int member_invite_smscontent_last = 2131165674;

    public static final int member_non_member_book_order = 2131165909;

    /**
     * The hotline labels are consecutive but listed out of order: member_hotline_info 2131165923,
     * _time 2131165924, _hongkong 2131165925, _mainland 2131165926 and _24hour 2131165927.
     * member_home_version sits below at 2131165913.
     */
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
    public static final int member_pwd1 = 2131165908;

    public static final int member_mybank_selectbank = 2131165887;
    public static final int member_select_bank_name = 2131165888;

    public static final int member_mycomment = 2131167877;
    public static final int member_mycomment_note1 = 2131167878;
    public static final int member_mycomment_note2 = 2131167879;

    public static final int member_mycard = 2131167870;

    /**
     * From member_person_title00 at 2131167273, through the three title fields and this run to
     * member_index_cardserve at 2131167296, the values go up by one per field with no gaps.
     * member_integral_store (2131167285) sits inside the run without the index_ segment, and
     * member_index_mybankcard stands apart at 2131167323.
     */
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
     * The prefix here is memeber_, so a search for member_ will not find this field. Its value
     * 2131167298 sits just after member_index_cardserve at 2131167296.
     */
    public static final int memeber_account_information = 2131167298;
    /**
     * The status suffix is not an offset. Statuses 0, 1 and 2 are 2131165736 to 2131165738, and
     * status 9 is simply the next value, 2131165739.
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

    /**
     * The ticket-order fields up to member_ticket_contact_island fill 2131165787 to 2131165828,
     * starting with member_ticket_order_sort_by_time. member_ticket_order_info is 2131165798 and
     * member_ticket_contact_island is 2131165828, while the spacing before = varies without
     * effect.
     */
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
    /**
     * Each rule's description is three above its condition. refuse is 2131165809 against
     * 2131165812, change 2131165810 against 2131165813 and modify 2131165811 against 2131165814,
     * with member_ticket_change_or_modify at 2131165808.
     */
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


    /**
     * The points labels continue from member_points_about (2131165785) and its detail
     * (2131165786). The listing-tab fields follow at 2131165690 to 2131165699: recommends is the
     * lowest of those, member_points_tip_loading 2131165698 and member_points_tip_how 2131165699.
     */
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

    /**
     * The tip_ fields hold 2131165745 to 2131165784 by value. Pull-to-load (2131165745) is below
     * click-to-load (2131165746), and the status, validation and login tips follow in roughly
     * listing order.
     */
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
     * The reason suffix is not an offset. 2131165572 plus the suffix gives the right value for 205
     * to 209 (2131165777 to 2131165781), but for 211 it gives 2131165783, which is reason_212.
     * Reason 211 is actually 2131165782, so code mapping an error number to its text must name the
     * field.
     */
    public static final int member_tip_fail_reason_205 = 2131165777;
    public static final int member_tip_fail_reason_206 = 2131165778;
    public static final int member_tip_fail_reason_207 = 2131165779;
    public static final int member_tip_fail_reason_208 = 2131165780;
    public static final int member_tip_fail_reason_209 = 2131165781;

    public static final int member_tip_fail_reason_211 = 2131165782;
    public static final int member_tip_fail_reason_212 = 2131165783;
    public static final int member_tip_fail_reason_213 = 2131165784;

    /**
     * The recommend tips hold 2131165724 to 2131165731, and the via_ channel labels just below
     * hold 2131165717 to 2131165723. member_recommends_via_sms is 2131165718, lower than via_email
     * at 2131165719 even though email is listed first.
     */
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


    /**
     * The four invite states run not_invited 2131165831, invited 2131165832, accepted 2131165833
     * and registered 2131165834, with member_recommend itself at 2131165835 and
     * member_recommend_sns_content at 2131165829.
     */
    public static final int member_recommend = 2131165835;
    public static final int member_recommend_sns_content = 2131165829;
    public static final int member_recommend_not_invited = 2131165831;
    public static final int member_recommend_invited = 2131165832;
    public static final int member_recommend_accepted = 2131165833;
    public static final int member_recommend_registered = 2131165834;


    /**
     * The remove-order fields run warn1 2131165841, warn2 2131165842, _not 2131165843, _success
     * 2131165844 and member_remove_order itself 2131165845. member_share_default sits just below
     * at 2131165840.
     */
    public static final int member_remove_order_warn1 = 2131165841;
    public static final int member_remove_order_warn2 = 2131165842;
    public static final int member_remove_order_not = 2131165843;
    public static final int member_remove_order_success = 2131165844;
    public static final int member_remove_order = 2131165845;

    public static final int member_view_annual_ticket_manual = 2131165886;


    public static final int member_share_default = 2131165840;

    public static final int member_order_manage = 2131165903;
    /**
     * The uup fields run 2131165682 to 2131165688 in listing order, and member_sif_tip_searching
     * (2131165689) follows them directly. The old- and new-password labels are the two lowest.
     */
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

    /**
     * The numbered warn fields are not in value order: warn1 to warn4 are 2131165933 to 2131165936
     * and warn0 comes after them at 2131165937. member_recommend_warn is 2131165938, and
     * select_fail to hint continue up to 2131165944.
     */
    public static final int member_recommend_warn = 2131165938;
    public static final int member_recommend_select_fail = 2131165939;
    public static final int member_recommend_select_success = 2131165940;
    public static final int member_recommend_contact_size = 2131165941;
    public static final int member_recommend_upload = 2131165942;
    public static final int member_recommend_uploading_contact = 2131165943;
    public static final int member_recommend_hint = 2131165944;


    public static final int member_recommend_warn0 = 2131165937;
    public static final int member_recommend_warn1 = 2131165933;

    public static final int member_recommend_warn2 = 2131165934;

    public static final int member_recommend_warn3 = 2131165935;
    public static final int member_recommend_warn4 = 2131165936;

    public static final int member_recommends_fail = 2131165929;
    public static final int member_recommends_success = 2131165928;
    public static final int member_recommends_recommending = 2131165930;

    /**
     * member_tip_input_pwd_length1 (2131165931) and member_tip_input_pwd_length (2131165756) are
     * separate entries; the trailing 1 does not mark a variant of the other.
     */
    public static final int member_tip_input_pwd_length1 = 2131165931;


    public static final int member_weather_info1 = 2131165651;
    public static final int member_weather_info2 = 2131165652;

    public static final int member_tip_findingpwd = 2131165774;
    public static final int member_tip_findingpwd_success = 2131165775;

    /**
     * The sign-in names are spread across three ranges. member_sign_bt is 2131165889,
     * member_sign_msg 2131167022, and member_register_active, _msg, _detail and _text sit at
     * 2131167324, 2131167325, 2131167326 and 2131167329.
     */
    public static final int member_register_msg = 2131167325;
    public static final int member_sign_msg = 2131167022;
    public static final int member_sign_bt = 2131165889;
    public static final int member_sign_detail = 2131167326;
    public static final int member_sign_text = 2131167329;
    public static final int member_register_active = 2131167324;
    /**
     * The member_system_ fields from here to member_openaccount_note go up by one per line in
     * listing order, from 2131167917 to 2131167949. Their final digits overlap the
     * member_recommend_ values near 2131165933, but the numbers differ in full and the entries are
     * unrelated.
     */
    public static final int member_system_title = 2131167917;
    public static final int member_system_bindaccount = 2131167918;
    public static final int member_system_weibo = 2131167919;
    public static final int member_system_tenxun = 2131167920;
    public static final int member_system_renren = 2131167921;
    public static final int member_system_chinaface = 2131167922;
    public static final int member_system_security = 2131167923;
    public static final int member_system_paypswd = 2131167924;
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
      * The order-status suffix is not an offset. status_00 to status_11 are 2131165948 to
      * 2131165959, and status_24 is the very next value, 2131165960, not 13 further on. unpaid,
      * paid and paid_fail sit just below at 2131165945 to 2131165947.
      */
     public static final int member_order_unpaid = 2131165945;
     public static final int member_order_paid = 2131165946;
     public static final int member_order_paid_fail = 2131165947;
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
     * The dom_ statuses run 0 to 19 as 2131165964 to 2131165983, then dom_22 is 2131165984. dom_24
     * here (2131165986) and member_order_order_status_24 (2131165960) share a suffix but hold
     * different IDs. The product statuses 0 to 3 continue at 2131165990 to 2131165993.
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
    public static final int member_product_order_status_0 = 2131165990;
    public static final int member_product_order_status_1= 2131165991;
    public static final int member_product_order_status_2 = 2131165992;
    public static final int member_product_order_status_3 = 2131165993;
    /**
     * The three person titles are 2131167273 to 2131167275 and lead straight into the
     * member_index_ run at 2131167276.
     */
    public static final int member_person_title00 = 2131167273;
    public static final int member_person_title01 = 2131167274;
    public static final int member_person_title02 = 2131167275;

    public static final int message_delete = 2131168011;
    /**
     * A value chain runs across prefixes here. The hint_*_empty fields fill 2131167990 to
     * 2131167996, then message_go_now 2131167997 and message_gps_isclose 2131167998. message_yes
     * is 2131167999 and message_no 2131168000, the reverse of listing order, and the str_ fields
     * follow from str_go_on 2131168001 to str_pay_money 2131168010, with message_delete at
     * 2131168011.
     */
    public static final int message_go_now = 2131167997;
    public static final int message_gps_isclose = 2131167998;
    public static final int message_no = 2131168000;
    public static final int message_yes = 2131167999;
    /**
     * minute (2131167213), day_name_format (2131167214) and month_name_format (2131167215) are
     * consecutive. The _ago fields sit lower, with month_ago at 2131167196, day_ago at 2131167197
     * and minute_ago at 2131167199.
     */
    public static final int minute = 2131167213;
    public static final int minute_ago = 2131167199;
    public static final int monday = 2131167202;
    public static final int month_ago = 2131167196;
    public static final int month_name_format = 2131167215;

    /**
     * String resource ID constants, covering share, tickets, tips, tongtu, umeng and user
     * text among others.
     */

    public static final int share_friends_search_map=2131167071;
    /**
     * The share_friends_ fields are not consecutive: xiuhou is 2131167066, tongtu 2131167068 and
     * search_map 2131167071. The share_ names from here to share_write_message are in character
     * order again, unlike the member_ block above.
     */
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
    /**
     * The attention and blacklist tips come in success/failed pairs whose failed value is one
     * higher. addattention is 2131167126/2131167127, delattention 2131167128/2131167129,
     * addblacklist 2131167130/2131167131 and delblacklist 2131167132/2131167133.
     */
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
    /**
     * The tongtu search labels follow the value order tongtusearch 2131167074, fromlocation
     * 2131167075, tolocation 2131167076, fromdate 2131167077, todate 2131167078, pnr 2131167079,
     * ticketno 2131167080 and so on to fligtNo at 2131167085. Listing order is alphabetical
     * instead.
     */
    public static final int share_tongtusearch=2131167074;
    public static final int share_tongtusearch_cabin=2131167081;
    public static final int share_tongtusearch_carrier=2131167082;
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
     * share_userinfo_birthday (2131167089) and share_userinfo_brithday (2131167099) are separate
     * entries whose names differ only in letter order. The spelling in a reference decides which
     * text it gets.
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
    public static final int sms_api=2131165385;
    public static final int spec=2131167194;
    public static final int special_ticket=2131167219;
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
    /**
     * The tab_ labels split into two value blocks. tab_home to tab_mytrip_view are 2131167151 to
     * 2131167161, while tab_flight, tab_mytrip and tab_assistant are 2131167342 to 2131167344. So
     * tab_mytrip is not adjacent to tab_mytrip_edit (2131167157) or tab_mytrip_view (2131167161).
     */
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
    /**
     * The tel_ labels run tel_title 2131167563, tel_hk 2131167564, tel_ch 2131167565, tel_email
     * 2131167566, the three tel_zj_ fields 2131167567 to 2131167569, tel_more 2131167570 and
     * tel_24h 2131167571. That is a different order from the listing, where tel_24h sorts first
     * because a digit precedes any letter.
     */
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
    /**
     * The tickets_ fields from tickets at 2131167695 to tickets_nofriend_tip at 2131167748 leave
     * no value unused. tickets_order_info (2131167702) and tickets_package_order_info (2131167734)
     * are separate entries, as are tickets_secnic_info (2131167704) and tickets_scenic_order_info
     * (2131167708).
     */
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
    /**
     * These sixteen tip_none_ fields hold the sixteen values 2131165547 to 2131165562, one each.
     * friends is the lowest, bs_requests the highest and this field is third, so listing order and
     * value order differ.
     */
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
    /**
     * The tongtu invite fields continue the tip run: tongtu_request_editor is 2131165740,
     * tongtu_invite 2131165741, _viewprofile 2131165742, _agree 2131165743 and _refuse 2131165744,
     * right before member_tip_pull_to_loading_more at 2131165745.
     */
    public static final int tongtu_invite=2131165741;
    public static final int tongtu_invite_agree=2131165743;
    public static final int tongtu_invite_refuse=2131165744;
    public static final int tongtu_invite_viewprofile=2131165742;
    public static final int tongtu_request_editor=2131165740;
    public static final int topic_map=2131167958;
    public static final int topic_title=2131167957;
    public static final int total_feeHint=2131167981;
    /**
     * The trip_ labels run help 2131167317, weather_now 2131167318, subway 2131167319,
     * embassy_phone 2131167320 and query_rate 2131167321, followed by Scheduled at 2131167322.
     */
    public static final int trip_embassy_phone=2131167320;
    public static final int trip_help=2131167317;
    public static final int trip_query_rate=2131167321;
    public static final int trip_subway=2131167319;
    public static final int trip_weather_now=2131167318;
    public static final int tuesday=2131167203;
    /**
     * The next fifteen fields, whose names share a common_ segment, hold 2131167354 through
     * 2131167368 with none repeated. info_exist is the lowest, icon the highest, and the two
     * _notification_prefix fields sit at 2131167359 and 2131167360.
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
    /**
     * The fb_ twins of the UM fields keep a different internal order, so no fixed offset maps one
     * set onto the other. ReSend is 2131167371 and its twin 2131167399, a gap of 28, but Fail is
     * 2131167374 against 2131167401, a gap of 27, and Resending is 2131167373 against 2131167404.
     */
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
    /**
     * Two entries with similar names exist for each share target, such as the plain form at
     * 2131167457 against the shareto_ form at 2131167435. umeng_share_oauth_linkserver
     * (2131167452) and the snsservice_linkServer field (2131167453) also differ in the case of one
     * letter.
     */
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
    /**
     * The three message-time labels are listed hor, min, sec, but their values run sec 2131167473,
     * min 2131167474 and hor 2131167475.
     */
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
    /**
     * These _key fields are ints like the rest; the key text each names is not held here. They
     * fill 2131167503 to 2131167510, followed by the add_custom_platform label at 2131167511.
     */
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
    /**
     * The user_ labels are far apart by value: user_login is 2131167232, user_set 2131167536,
     * user_index 2131167548 and user_score 2131167585. usecar is 2131167193.
     */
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
    /**
     * This field and the six numbered _1 to _6 after it hold 2131167541 to 2131167547 in listing
     * order. Under character order the numbered names would sort before the _fri and _num names,
     * since a digit precedes any letter. The tail from share_ onward is otherwise in character
     * order.
     */
    public static final int weixin_num=2131167541;
    public static final int weixin_1=2131167542;
    public static final int weixin_2=2131167543;
    public static final int weixin_3=2131167544;
    public static final int weixin_4=2131167545;
    public static final int weixin_5=2131167546;
    public static final int weixin_6=2131167547;
    /**
     * win_score (2131167584), card_num (2131167583), my_score (2131167582) and user_score
     * (2131167585) are consecutive by value, while zijin_score stands apart at 2131167549.
     */
    public static final int win_score=2131167584;
    /**
     * The three yiqigou_state_ fields run common 2131167846, denied 2131167847 and ok 2131167848.
     * Any code choosing among them needs to name the field, as nothing here ties a state to these
     * values.
     */
    public static final int yiqigou_state_common=2131167846;
    public static final int yiqigou_state_denied=2131167847;
    public static final int yiqigou_state_ok=2131167848;
    public static final int zijin_score=2131167549;
}
