/*
 * Turns the text body of one HTTP response into the app's entity objects. A caller stores the body
 * with setResult and the request address with setUrl, then calls the getter that matches the
 * endpoint. Most getters first check that the stored url contains the expected endpoint path. They
 * then read a status field from the JSON envelope ("retcode" equal to 0, or "code" equal to 1000),
 * take the payload from "data" or "beans", and map it with fastjson, or with Gson in two places. A
 * getter returns null when its url check fails, the status is not success, or parsing throws, so
 * callers must check for null; the getters keep no parsed state and re-read result on each call.
 */
package com.zentevio.apps.yizhouyou.request;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.zentevio.apps.home.bean.GbsAreaBean;
import com.zentevio.apps.home.bean.GbsCityQueryBean;
import com.zentevio.apps.international.bean.IntenrnationalBean;
import com.zentevio.apps.yizhouyou.entity.Account;
import com.zentevio.apps.yizhouyou.entity.AccountDetail;
import com.zentevio.apps.yizhouyou.entity.ActivityTitle;
import com.zentevio.apps.yizhouyou.entity.Banner;
import com.zentevio.apps.yizhouyou.entity.Card;
import com.zentevio.apps.yizhouyou.entity.City;
import com.zentevio.apps.yizhouyou.entity.Comment;
import com.zentevio.apps.yizhouyou.entity.Contact;
import com.zentevio.apps.yizhouyou.entity.DatePrice;
import com.zentevio.apps.yizhouyou.entity.DomesticHotel;
import com.zentevio.apps.yizhouyou.entity.DomesticHotelDetail;
import com.zentevio.apps.yizhouyou.entity.DomesticRoom;
import com.zentevio.apps.yizhouyou.entity.Equipment;
import com.zentevio.apps.yizhouyou.entity.Food;
import com.zentevio.apps.yizhouyou.entity.FoodDetail;
import com.zentevio.apps.yizhouyou.entity.Friend;
import com.zentevio.apps.yizhouyou.entity.GbsCityItemType;
import com.zentevio.apps.yizhouyou.entity.Good;
import com.zentevio.apps.yizhouyou.entity.History;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.entity.HotelDetail;
import com.zentevio.apps.yizhouyou.entity.HotelOrder;
import com.zentevio.apps.yizhouyou.entity.HotelReserveInfo;
import com.zentevio.apps.yizhouyou.entity.OrderBase;
import com.zentevio.apps.yizhouyou.entity.Picture;
import com.zentevio.apps.yizhouyou.entity.Reserveinfo;
import com.zentevio.apps.yizhouyou.entity.Room;
import com.zentevio.apps.yizhouyou.entity.Sale;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.entity.Ticket;
import com.zentevio.apps.yizhouyou.entity.TicketOrder;
import com.zentevio.apps.yizhouyou.entity.TicketScenic;
import com.zentevio.apps.yizhouyou.entity.ToComment;
import com.zentevio.apps.yizhouyou.entity.Type;
import com.zentevio.apps.yizhouyou.entity.User;
import com.zentevio.apps.yizhouyou.hotel.beans.InternalHotelRoom;
import com.lidroid.xutils.util.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CityComparator;
import unnamed.InternalHotelRoomListType;

/**
 * 请求响应信息
 *
 */
public class ResponseInfo {
    /**
     * Tag for the error logs written when a url check or a status check fails.
     */
    private String logTag = "ResponseInfo";
    /**
     * Response body, with any leading BOM already removed by setResult. The parsing getters read
     * this field, so it must be set before any of them is called.
     */
    private String result;
    /**
     * Whether the body came from a cache rather than the network. It is false until a caller sets
     * it, and no getter here reads it.
     */
    private boolean fromCache = false;
    /**
     * Address of the request. The guarded getters test it with contains before their try block, so
     * it must be set and non-null before those getters are called.
     */
    private String url;
    /**
     * Free-form label kept for the caller; nothing in this class reads it.
     */
    private String mark;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Creates an empty holder with result, url and mark all null, so setResult and setUrl must be
     * called before the getters are used.
     */
    public ResponseInfo() {

    }

    public String getResult() {
        return result;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public void setFromCache(boolean isFromCache) {
        fromCache = isFromCache;
    }

    /**
     * Only one leading U+FEFF is removed, so org.json sees the opening brace first and can read
     * the text as an object. A second BOM would stay in place. A null body is stored unchanged.
     */
    public void setResult(String result) {
        // 去除bom
        if (result != null && result.startsWith("\uFEFF")) {
            result = result.substring(1);
        }
        this.result = result;
    }

    /**
     * Success value of the "retcode" envelope field. The endpoints that use a "code" field instead
     * compare against 1000 inline.
     */
    public static final int RET_OK = 0;

    /**
     * Returns the envelope's "retcode", or -1 when the body is null, is not a JSON object, or
     * lacks the key. org.json's getInt also accepts a numeric string, so "0" reads as 0.
     */
    public int getRetCode() {
        int retCode = -1;
        try {
            JSONObject obj = new JSONObject(result);
            retCode = obj.getInt("retcode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retCode;
    }

    /**
     * Returns the envelope's "msg" text, or the empty string when the body does not parse or has
     * no "msg". The exception is only printed, so this can safely follow a getter that returned
     * null.
     */
    public String getErrMsg() {
        String msg = "";
        try {
            JSONObject obj = new JSONObject(result);
            msg = obj.getString("msg");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msg;
    }

    public int getPageNo() {
        return 1;
    }

    public int getPageCount() {
        return 2;
    }

    /**
     * Server time from the current-date endpoint. The "data" string is read with the pattern
     * yyyy-MM-dd HH:mm:ss, in the device's default time zone and locale because SimpleDateFormat
     * is built without either. Text in any other layout makes parse throw, and null is returned.
     */
    public Date getDate() {
        Date date = null;
        String result = this.result;
        // The guard is a substring test, so a url that carries a query string after this path
        // still passes; a url matching nothing is logged and null is returned.
        if (!url.contains("http://trips.example/api/common/currentdate.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String dateString = obj.getString("data");
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    date = df.parse(dateString);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    /**
     * Calendar prices come from two endpoints, the ticket price list and the package sub-calendar,
     * so either path passes the guard. "data" must be an array of objects that fastjson can bind
     * to DatePrice.
     */
    public List<DatePrice> getDatePriceList() {
        List<DatePrice> datePriceList = null;
        String result = this.result;
        if (!url.contains("http://api.trip.example/yizhouyou/ticket/price.json") && !url.contains("http://api.trip.example/yizhouyou//package/getPackgeSubCalendar.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {

            try {
                // Logs the whole body at error level before parsing, whatever its retcode.
                Log.e(logTag, result);
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    // getString returns the array's JSON text, which fastjson parses again into
                    // DatePrice objects. An empty array gives an empty list, not null.
                    String JsonArray = obj.getString("data");
                    List<DatePrice> list = JSON.parseArray(JsonArray, DatePrice.class);
                    if (list != null) {
                        datePriceList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return datePriceList;
    }

    /**
     * User returned by login or by third-party binding. On a non-zero retcode the result stays
     * null, and the reason is left in the body for getErrMsg.
     */
    public User getUser() {
        User user = null;
        String result = this.result;
        if (!url.contains("http://api.trip.example/yizhouyou/account/login.json") && !url.contains("http://api.trip.example/yizhouyou/account/thirdBinding.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    // "data" is read as text and then mapped onto User by fastjson, so keys
                    // missing from the body leave the matching User fields at their defaults.
                    String dataJsonString = obj.getString("data");
                    User tmp = JSON.parseObject(dataJsonString, User.class);
                    if (tmp != null) {
                        user = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    /**
     * Broadcast notes: "data.broadcast" is read as an array. If "data" is not an object or
     * "broadcast" is not an array, getJSONObject or getJSONArray throws and null is returned.
     */
    public List<String> getNoteList() {
        List<String> noteList = null;
        String result = this.result;
        if (!url.contains("http://media.example:20080/common/broadcast.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    JSONArray broadcastJsonArray = data.getJSONArray("broadcast");
                    List<String> list = new ArrayList<String>();
                    // Appends in array order, keeping each element's toString form: strings come
                    // back unchanged, numbers as their text and nested objects as JSON text. An
                    // empty array gives an empty, non-null list.
                    for (int index = 0; index < broadcastJsonArray.length(); index++) {
                        list.add(broadcastJsonArray.get(index).toString());
                    }
                    noteList = list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return noteList;
    }

    /**
     * Banner list from the top-level "data" array, guarded by the banner endpoint path.
     */
    public List<Banner> getBannerList() {
        List<Banner> bannerList = null;
        String result = this.result;
        if (!url.contains("http://api.trip.example/yizhouyou/common/banner.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String dataJsonString = obj.getString("data");
                    List<Banner> list = JSON.parseArray(dataJsonString, Banner.class);
                    if (list != null) {
                        bannerList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bannerList;
    }

    /**
     * 获得城市列表
     *
     * @return
     */
    public List<City> getCityList() {
        // There is no url guard, so any successful retcode envelope whose "data" is an array of
        // City objects is accepted.
        List<City> cityList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String dataJsonString = obj.getString("data");
                List<City> list = JSON.parseArray(dataJsonString, City.class);
                if (list != null) {
                    cityList = list;
                    // The list is sorted in place with the CityComparator built with this instance
                    // before it is returned. Collections.sort is stable, so cities the comparator
                    // ranks equal keep the server's order.
                    Collections.sort(cityList, new CityComparator(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * Scenic tickets sit one level down, in "data.tickets", unlike getDatePriceList, which reads
     * "data" directly.
     */
    public List<TicketScenic> getTicketScenicList() {
        List<TicketScenic> scenicList = null;
        String result = this.result;
        if (!url.contains("http://media.example:20080/ticket/scenic.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("tickets");
                    List<TicketScenic> list = JSON.parseArray(JsonArray, TicketScenic.class);
                    if (list != null) {
                        scenicList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return scenicList;
    }

    /**
     * Same "data.tickets" layout as getTicketScenicList, but the items bind to Ticket and a
     * different endpoint path is required. The wrong-interface log prints the url twice.
     */
    public List<Ticket> getTicketList() {
        List<Ticket> ticketList = null;
        if (!url.contains("http://travel.example/app/ticket/list.json")) {
            Log.e(logTag, url + ": wrong interface!" + url);
        } else {
            String result = this.result;
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("tickets");
                    List<Ticket> list = JSON.parseArray(JsonArray, Ticket.class);
                    if (list != null) {
                        ticketList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ticketList;
    }

    public List<Scenic> getScenicList() {
        // No url guard: any successful envelope carrying "data.scenics" is mapped onto Scenic, and
        // the raw array text is logged at info level first.
        String result = this.result;
        List<Scenic> scenicList = null;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject data = obj.getJSONObject("data");
                String JsonArray = data.getString("scenics");
                Log.i("TAG", JsonArray);
                List<Scenic> list = JSON.parseArray(JsonArray, Scenic.class);
                if (list != null) {
                    scenicList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scenicList;
    }

    public List<Scenic> getCollecctScenicList() {
        // Same parsing as getScenicList without the info log, so a body either method accepts
        // gives the same list from both.
        String result = this.result;
        List<Scenic> scenicList = null;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject data = obj.getJSONObject("data");
                String JsonArray = data.getString("scenics");
                List<Scenic> list = JSON.parseArray(JsonArray, Scenic.class);
                if (list != null) {
                    scenicList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scenicList;
    }

    /**
     * 获得自选-类目的列表
     *
     * @return
     */
    public List<Type> getTypesList() {
        // Category list: "data" itself is the array here, mapped onto Type, with no url guard.
        String result = this.result;
        List<Type> typesList = null;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getString("data");
                List<Type> list = JSON.parseArray(JsonArray, Type.class);
                if (list != null) {
                    typesList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typesList;
    }
    /**
     * Uses the "code" envelope, where success is 1000. The payload is the top-level "beans" array
     * rather than anything under "data", and a failure logs the code under the label "code".
     */
    public List<GbsCityItemType> getTypesInternationList() {
        String result = this.result;
        List<GbsCityItemType> typesList = null;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("code");
            if (retCode != 1000) {
                Log.e(logTag, "code = " + retCode);
            } else {
                String JsonArray = obj.getString("beans");
                // fastjson's JSONArray is written out in full because the imported org.json
                // JSONArray has the same simple name; the parsed list is logged at verbose level
                // through LogUtils.
                List<GbsCityItemType> list = com.alibaba.fastjson.JSONArray.parseArray(JsonArray, GbsCityItemType.class);
                LogUtils.v("scenics = " + list);
                if (list != null) {
                    typesList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return typesList;
    }

    /**
     * 获得一条景点详情
     *
     * @return
     */
    public ScenicDetail getScenicDetail() {
        // Returns the parsed detail from inside the try. Every other path, including a non-zero
        // retcode or a parse failure, falls through to the null at the end.
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getString("data");
                ScenicDetail tmp = JSON.parseObject(JsonArray,
                        ScenicDetail.class);
                if (tmp != null) {
                    return tmp;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获得优惠项列表
     *
     * @return
     */
    public List<Sale> getSaleList() {
        // Sale items from "data.sales", with no url guard.
        String result = this.result;
        List<Sale> saleList = null;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject data = obj.getJSONObject("data");
                String JsonArray = data.getString("sales");
                List<Sale> list = JSON.parseArray(JsonArray, Sale.class);
                if (list != null) {
                    saleList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saleList;
    }


    /**
     * 周边美食
     *
     * @return
     */
    public List<Food> getNearFoodList() {
        // Nearby foods are read from "data" used directly as an array. getFoodsList and
        // getArroundFoodList, by contrast, read "data.foods".
        List<Food> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getString("data");
                List<Food> list = JSON.parseArray(JsonArray, Food.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 附近酒店
     *
     * @return
     */
    public List<Hotel> getNearHotelList() {
        // Nearby hotels from "data.hotels" under the retcode envelope, with no url guard.
        // getHotelsList reads the same key but needs code 1000.
        List<Hotel> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject jsonObject = obj.getJSONObject("data");
                String JsonArray = jsonObject.getString("hotels");
                List<Hotel> list = JSON.parseArray(JsonArray, Hotel.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 装备列表
     *
     * @return
     */
    public List<Equipment> getNeedingList() {
        // Equipment list from "data.equipments"; a "data" that is not an object throws in
        // getJSONObject, and null is returned.
        List<Equipment> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject jsonObject = obj.getJSONObject("data");
                String JsonArray = jsonObject.getString("equipments");
                List<Equipment> list = JSON.parseArray(JsonArray, Equipment.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }


    /**
     * 账户额度
     *
     * @return
     */
    public Account getMyAccount() {
        // Account amount read from "data" as one object and returned straight from the try; a
        // failed status or a parse error ends in null.
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                Account account = null;
                String JsonArray = obj.getString("data");
                account = JSON.parseObject(JsonArray, Account.class);
                if (account != null) {
                    return account;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 商品列表
     *
     * @return
     */
    public List<Good> getGoodsList() {
        // Goods from "data.goods", with no url guard.
        List<Good> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject jsonObject = obj.getJSONObject("data");
                String JsonArray = jsonObject.getString("goods");
                List<Good> list = JSON.parseArray(JsonArray, Good.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }


    /**
     * 账户明细列表
     *
     * @return
     */
    public List<AccountDetail> getAccountDetailList() {
        // Account detail rows from "data.details", with no url guard.
        List<AccountDetail> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject jsonObject = obj.getJSONObject("data");
                String JsonArray = jsonObject.getString("details");
                List<AccountDetail> list = JSON.parseArray(JsonArray, AccountDetail.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }


    /**
     * 卡券列表
     *
     * @return
     */
    public List<Card> getCardsList() {
        // getJSONArray requires "data" to be an array; an object or a string there throws and null
        // is returned. The array is then turned back into text for fastjson.
        List<Card> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getJSONArray("data").toString();
                List<Card> list = JSON.parseArray(JsonArray, Card.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 酒店、景点点评列表
     *
     * @return
     */
    public List<Comment> getCommentsList() {
        // Hotel and scenic comments from "data.comments", with no url guard.
        List<Comment> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                JSONObject jsonObject = obj.getJSONObject("data");
                String JsonArray = jsonObject.getString("comments");
                List<Comment> list = JSON.parseArray(JsonArray, Comment.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 历史订单列表
     *
     * @return
     */
    public List<History> getHistoryList() {
        // Order history from the top-level "data" array, read as text.
        List<History> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getString("data");
                List<History> list = JSON.parseArray(JsonArray, History.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 待点评订单列表
     *
     * @return
     */
    public List<ToComment> getToCommentsList() {
        // As in getCardsList, "data" must be a real JSON array or the call throws and null is
        // returned.
        List<ToComment> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getJSONArray("data").toString();
                List<ToComment> list = JSON.parseArray(JsonArray, ToComment.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 联系人列表
     *
     * @return
     */
    public List<Contact> getContactsList() {
        // Contacts use the same array-only read of "data" as getCardsList and getToCommentsList.
        List<Contact> datePriceList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getJSONArray("data").toString();
                List<Contact> list = JSON.parseArray(JsonArray, Contact.class);
                if (list != null) {
                    datePriceList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datePriceList;
    }

    /**
     * 获得酒店列表
     *
     * @return
     */
    public List<Hotel> getHotelsList() {
        // Any of three endpoint paths passes the guard, which is tested before the try. A url
        // matching none skips parsing, and the else branch near the end logs it.
        List<Hotel> hotelList = null;
        String result = this.result;
        if (url.contains("http://booking.example/rest/ehotel/list") || url.contains("http://api.trip.example/yizhouyou/personal/hotel.json?") || url.contains("http://travel-api.example/app/hotel/search.json")) {

            try {
                JSONObject obj = new JSONObject(result);
                // This method reads "code" rather than "retcode"; as in the other "code" envelopes
                // (getDomesticHotelsList too), success is 1000.
                int retCode = obj.getInt("code");

                if (retCode != 1000) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("hotels");
                    // Logs the raw hotels array at verbose level under the tag "list" before
                    // mapping.
                    Log.v("list",""+JsonArray);
                    List<Hotel> list = JSON.parseArray(JsonArray, Hotel.class);
                    if (list != null) {
                        hotelList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(logTag, url + ": wrong interface!");
        }
        return hotelList;
    }

    /**
     * 获得酒店订单列表
     *
     * @return
     */
    public List<HotelOrder> getHotelOrdersList() {
        // Hotel orders from "data.hotels", guarded only by the room-orders endpoint path; a
        // mismatch is handled by the else branch.
        List<HotelOrder> hotelList = null;
        String result = this.result;
        if (url
                .contains("http://api.trip.example/yizhouyou/personal/roomorders.json")) {

            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("hotels");
                    List<HotelOrder> list = JSON.parseArray(JsonArray, HotelOrder.class);
                    if (list != null) {
                        hotelList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(logTag, url + ": wrong interface!");
        }
        return hotelList;
    }

    /**
     * 获得门票订单列表
     *
     * @return
     */
    public List<TicketOrder> getTicketOrdersList() {
        // Ticket orders from "data.tickets", guarded by the ticket-orders endpoint path.
        List<TicketOrder> ticketList = null;
        String result = this.result;
        if (!url
                .contains("http://api.trip.example/yizhouyou/personal/ticketorders.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("tickets");
                    List<TicketOrder> list = JSON.parseArray(JsonArray, TicketOrder.class);
                    if (list != null) {
                        ticketList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ticketList;
    }

    /**
     * 获得一条门票订单详情
     *
     * @return
     */
    public TicketOrder getTicketOrder() {
        // One ticket order read from "data" as a single object rather than an array.
        TicketOrder ticketOrder = null;
        String result = this.result;
        if (!url
                .contains("http://travel.example/travel/ticket/orderinfo.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    TicketOrder tmp = JSON.parseObject(JsonArray,
                            TicketOrder.class);
                    if (tmp != null) {
                        ticketOrder = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ticketOrder;
    }

    /**
     * 获得一条酒店订单详情
     *
     * @return
     */
    public HotelOrder getHotelOrder() {
        // One hotel order read from "data" as a single object, guarded by the hotel order-info
        // path.
        HotelOrder hotelOrder = null;
        String result = this.result;
        if (!url
                .contains("http://travel.example/travel/hotel/orderinfo.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    HotelOrder tmp = JSON.parseObject(JsonArray,
                            HotelOrder.class);
                    if (tmp != null) {
                        hotelOrder = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotelOrder;
    }

    /**
     * 获得组团票订单列表
     *
     * @return
     */
    public List<OrderBase> getOrdersList() {
        // Package orders: the response holds separate "tickets" and "hotels" arrays under "data",
        // which are merged into one list.
        List<OrderBase> ordersList = null;
        String result = this.result;
        if (!url
                .contains("http://api.trip.example/yizhouyou/packageorder/list.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");

                    // Both keys are required. If either is missing, getString throws and the whole
                    // method returns null, even when the other array parsed.
                    String JsonArrayTickets = data.getString("tickets");
                    List<TicketOrder> listTickets = JSON.parseArray(
                            JsonArrayTickets, TicketOrder.class);

                    String JsonArrayHotels = data.getString("hotels");
                    List<HotelOrder> listHotels = JSON.parseArray(
                            JsonArrayHotels, HotelOrder.class);

                    // The merged list holds every ticket order first and then every hotel order,
                    // each in server order. For example, 2 tickets and 3 hotels give five entries,
                    // with the tickets at indexes 0 and 1. This only compiles because TicketOrder
                    // and HotelOrder are both subtypes of OrderBase.
                    List<OrderBase> list = new ArrayList<OrderBase>();
                    list.addAll(listTickets);
                    list.addAll(listHotels);
                    if (list != null) {
                        ordersList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ordersList;
    }

    /**
     * 获得附近美食的列表
     *
     * @return
     */
    public List<Food> getFoodsList() {
        // Foods from either of two endpoint paths, read from "data.foods". The raw array is logged
        // at info level before mapping.
        List<Food> FoodList = null;
        String result = this.result;
        if (url
                .contains("http://api.example/yizhouyou/food/list.json")
                || url.contains("http://api.trip.example/yizhouyou/personal/food.json?")) {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("foods");
                    Log.i("TAG", "----foodsdata---->" + JsonArray);
                    List<Food> list = JSON.parseArray(JsonArray, Food.class);
                    if (list != null) {
                        FoodList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(logTag, url + ": wrong interface!");
        }
        return FoodList;
    }

    /**
     * 国际酒店列表
     *
     * @return
     */
    public List<IntenrnationalBean> getInterNationalList() {
        // International list from the top-level "beans" array under the "code" envelope.
        List<IntenrnationalBean> FoodList = null;
        String result = this.result;
        if (url
                .contains("http://booking.example/rest/cityCollection/getItems")) {
            try {
                JSONObject obj = new JSONObject(result);
                // The code is read as a string, and org.json turns a numeric 1000 into "1000", so
                // the numeric and the string form both pass the equals check below.
                String retCode = obj.getString("code");
                if (retCode == null || !retCode.equals("1000")) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("beans");
                    Log.i("TAG", "----foodsdata---->" + JsonArray);
                    List<IntenrnationalBean> list = JSON.parseArray(JsonArray, IntenrnationalBean.class);
                    if (list != null) {
                        FoodList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(logTag, url + ": wrong interface!");
        }
        return FoodList;

    }
    /**
     * 获得一条美食详情
     *
     * @return
     */
    public FoodDetail getFoodDetail() {
        // Food detail read from "data" as one object, guarded by the food-detail endpoint path.
        FoodDetail FoodDetail = null;
        String result = this.result;
        if (!url
                .contains("http://travel.example/trip/food/detail.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    FoodDetail tmp = JSON.parseObject(JsonArray,
                            FoodDetail.class);
                    if (tmp != null) {
                        FoodDetail = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return FoodDetail;
    }

    /**
     * 获得图片列表
     *
     * @return
     */
    public List<Picture> getPictureList() {
        // Picture list from the top-level "data" array, guarded by the personal picture endpoint
        // path.
        List<Picture> pictureList = null;
        String result = this.result;
        if (!url
                .contains("http://media.example:20080/personal/picture.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    List<Picture> list = JSON.parseArray(JsonArray,
                            Picture.class);
                    if (list != null) {
                        pictureList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return pictureList;
    }

    /**
     * 获得一条酒店详情
     *
     * @return
     */
    public HotelDetail getHotelDetail() {
        // Hotel detail. fastjson maps "data" first, and then four string lists are filled
        // separately.
        HotelDetail hotelDetail = null;
        String result = this.result;
        if (!url
                .contains("http://api.travel.example/app/hotel/detail.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    HotelDetail tmp = JSON.parseObject(JsonArray,
                            HotelDetail.class);
                    // The same "data" text is parsed again with org.json so that "images",
                    // "location", "bus" and "railway" can each be read as a list of strings. If
                    // any of them is missing or not an array, getJSONArray throws before
                    // hotelDetail is assigned, and null is returned.
                    JSONObject jsonObj = new JSONObject(JsonArray);
                    tmp.setImagesList(JSON.parseArray(jsonObj.getJSONArray("images").toString(),String.class));
                    tmp.setLocationList(JSON.parseArray(jsonObj.getJSONArray("location").toString(),String.class));
                    tmp.setBusList(JSON.parseArray(jsonObj.getJSONArray("bus").toString(),String.class));
                    tmp.setRailwayList(JSON.parseArray(jsonObj.getJSONArray("railway").toString(), String.class));
                    if (tmp != null) {
                        hotelDetail = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotelDetail;
    }

    /**
     * 获得一条国际酒店详情
     */
    public HotelDetail getHotelInternalDetail() {
        // International hotel detail. It uses optInt and optString, so a missing "retcode" becomes
        // -1 and is logged instead of throwing.
        HotelDetail hotelDetail = null;
        String result = this.result;
        if (!url
                .contains("http://api.travel.example/rest/ghotel/detail")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
               JSONObject obj = new JSONObject(result);
                int retCode = obj.optInt("retcode",-1);
                if (retCode != 0) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    // A missing "data" falls back to "{}", which Gson maps to a HotelDetail whose
                    // fields keep their default values, so this path gives a non-null object
                    // rather than null.
                    String JsonArray = obj.optString("data","{}");
                   // Gson does the mapping here in one pass; the separate list-filling steps of
                   // getHotelDetail are not repeated.
                   hotelDetail = new Gson().fromJson(JsonArray,HotelDetail.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotelDetail;
    }
    /**
     * 获得房型列表
     *
     * @return
     */
    public List<Room> getRoomList() {
        // Domestic room types from the top-level "data" array, guarded by the rooms endpoint path.
        List<Room> roomList = null;
        String result = this.result;
        if (!url
                .contains("http://api.travel.example/app/hotel/rooms.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    List<Room> list = JSON.parseArray(JsonArray, Room.class);
                    if (list != null) {
                        roomList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return roomList;
    }

    /**
     * 国际房型列表
     * @return
     */
    public List<InternalHotelRoom> getInternalRoomList() {
        // International room types under the retcode envelope, read with the opt methods so that
        // missing keys do not throw.
        List<InternalHotelRoom> roomList = null;
        String result = this.result;
        if (!url
                .contains("http://tbs.booking.example/rest/ghotel/rooms")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.optInt("retcode",-1);
                if (retCode != 0) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    // optString already returns "[]" when "data" is absent, so an absent key gives
                    // an empty array text.
                    String JsonArray = obj.optString("data","[]") !=null?
                            obj.optString("data","[]") : "[]" ;
                    // Gson needs the full generic Type from InternalHotelRoomListType to build a
                    // list of InternalHotelRoom, because a plain List class carries no element
                    // type. With the "[]" default the result is an empty list.
                    List<InternalHotelRoom> list = new Gson().fromJson(JsonArray,new InternalHotelRoomListType(this).getType());
                    if (list != null) {
                        roomList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return roomList;
    }
    /**
     * 获得预存订单信息
     *
     * @return
     */
    public Reserveinfo getReserveinfo() {
        // Ticket reservation info read from "data" as one object, guarded by the reserve-info
        // endpoint path.
        Reserveinfo reserveinfo = null;
        String result = this.result;
        if (!url
                .contains("http://api.travel.example/yizhouyou/ticket/reserveinfo.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    Reserveinfo tmp = JSON.parseObject(JsonArray,
                            Reserveinfo.class);
                    if (tmp != null) {
                        reserveinfo = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reserveinfo;
    }

    /**
     * 获得预存订单信息
     *
     * @return
     */
    public HotelReserveInfo getHotelReserveinfo() {
        // Hotel reservation info read from "data" as one object, guarded by a different
        // reserve-info path than getReserveinfo.
        HotelReserveInfo reserveinfo = null;
        String result = this.result;
        if (!url
                .contains("http://booking.example/trip/hotel/reserveinfo.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    HotelReserveInfo tmp = JSON.parseObject(JsonArray,
                            HotelReserveInfo.class);
                    if (tmp != null) {
                        reserveinfo = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return reserveinfo;
    }

    /**
     * 获得亿起购伙伴列表
     *
     * @return
     */
    public List<Friend> getYiqigouFriendsList() {
        // Partner list from the top-level "data" array, with no url guard.
        List<Friend> yiqigouFriendList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode != RET_OK) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String JsonArray = obj.getString("data");
                List<Friend> list = JSON.parseArray(JsonArray, Friend.class);
                if (list != null) {
                    yiqigouFriendList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return yiqigouFriendList;
    }

    /**
     * 获得周边景点列表
     *
     * @return
     */
    public List<Scenic> getArroundScenicList() {
        // One around-list endpoint feeds three getters, which read "data.scenics", "data.foods"
        // and "data.hotels" from the same body, so a single response can be read by all three.
        List<Scenic> distanceScenicsList = null;
        String result = this.result;
        if (!url.contains("http://api.example/yizhouyou/around/list.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {

            // Logs the whole body at info level before parsing, only on this scenic path.
            Log.i("TAG", "----身边列表的数据---->" + result);
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject jsonObj = obj.getJSONObject("data");
                    String JsonArray = jsonObj.getString("scenics");
                    List<Scenic> list = JSON.parseArray(JsonArray, Scenic.class);
                    if (list != null) {
                        distanceScenicsList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return distanceScenicsList;
    }

    /**
     * 获得周边美食列表
     *
     * @return
     */
    public List<Food> getArroundFoodList() {
        // Reads the "foods" array of the shared around-list response; a body without "foods"
        // throws in getString, and null is returned.
        List<Food> distanceFoodsList = null;
        String result = this.result;
        if (!url.contains("http://api.example/yizhouyou/around/list.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject jsonObj = obj.getJSONObject("data");
                    String JsonArray = jsonObj.getString("foods");
                    List<Food> list = JSON.parseArray(JsonArray, Food.class);
                    if (list != null) {
                        distanceFoodsList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return distanceFoodsList;
    }

    /**
     * 获得周边酒店列表
     *
     * @return
     */
    public List<Hotel> getArroundHotelList() {
        // Reads the "hotels" array of the shared around-list response, under the same guard as the
        // scenic and food variants.
        List<Hotel> distanceHotelsList = null;
        String result = this.result;
        if (!url.contains("http://api.example/yizhouyou/around/list.json")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("retcode");
                if (retCode != RET_OK) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject jsonObj = obj.getJSONObject("data");
                    String JsonArray = jsonObj.getString("hotels");
                    List<Hotel> list = JSON.parseArray(JsonArray, Hotel.class);
                    if (list != null) {
                        distanceHotelsList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return distanceHotelsList;
    }

    /**
     * True only when retcode is 0 and "data.pageno" is less than "data.pagecount". For example,
     * pageno 2 with pagecount 3 gives true, while 3 with 3 gives false. A missing field, bad JSON
     * or any other retcode gives false.
     */
    public boolean hasMorePage() {
        boolean hasMore = false;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("retcode");
            if (retCode == RET_OK) {
                JSONObject jsonObj = obj.getJSONObject("data");
                int pageNo = jsonObj.getInt("pageno");
                int pageCount = jsonObj.getInt("pagecount");
                if (pageNo < pageCount)
                    hasMore = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasMore;
    }

    /**
     * 获得活动标题
     *
     * @return
     */
    public ActivityTitle getActivityTitle() {
        // No envelope or url check: the whole body is mapped onto ActivityTitle, and any parse
        // failure gives null.
        String result = this.result;
        ActivityTitle at = null;
        try {
            at = JSON.parseObject(result, ActivityTitle.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return at;
    }

    /**
     * 获得攻略-全部-地区
     *
     * @return
     */
    public List<GbsAreaBean> getAreaList() {
        // Area list under the "code" envelope, where success is 1000. The top-level "beans" array
        // is mapped onto GbsAreaBean.
        List<GbsAreaBean>  AreaList = null;
        String result = this.result;
        try {
            JSONObject obj = new JSONObject(result);
            int retCode = obj.getInt("code");
            if (retCode != 1000) {
                Log.e(logTag, "code = " + retCode);
            } else {
                String JsonArray = obj.getString("beans");
                List<GbsAreaBean> list = JSON.parseArray(JsonArray, GbsAreaBean.class);
                if (list != null) {
                    AreaList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AreaList;
    }
    /**
     * 获得地区下的城市
     *
     * @return
     */
    public List<GbsCityQueryBean> getCityOfAreaList() {
        List<GbsCityQueryBean> citysList = null;
        String result = this.result;
        // Logs the whole body with a fixed prefix through LogUtils before parsing.
        LogUtils.d("GONGLUE" + result);
        try {
            JSONObject obj = new JSONObject(result);
            // Same "code" 1000 envelope and "beans" payload as getAreaList, with the items mapped
            // onto GbsCityQueryBean.
            int retCode = obj.getInt("code");
            if (retCode != 1000) {
                Log.e(logTag, "retcode = " + retCode);
            } else {
                String dataJsonString = obj.getString("beans");
                List<GbsCityQueryBean> list = JSON.parseArray(dataJsonString, GbsCityQueryBean.class);
                if (list != null) {
                    citysList = list;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return citysList;
    }

    /**
     * 国内酒店列表
     *
     * @return
     */
    public List<DomesticHotel> getDomesticHotelsList() {
        // The three accepted paths differ from getHotelsList's, though the payload also sits under
        // "data.hotels". A mismatch is handled by the else branch at the end.
        List<DomesticHotel> hotelList = null;
        String result = this.result;
        if (url.contains("http://hotel-api.example/rest/ehotel/list") || url.contains("http://api.trip.example/yizhouyou/personal/hotel.json?") || url.contains("http://api.trip.example/yizhouyou/hotel/search.json")) {
            try {
                JSONObject obj = new JSONObject(result);
                // Success here is code 1000 and items map to DomesticHotel.
                int retCode = obj.getInt("code");
                if (retCode != 1000) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    JSONObject data = obj.getJSONObject("data");
                    String JsonArray = data.getString("hotels");
                    Log.v("list",""+JsonArray);
                    List<DomesticHotel> list = JSON.parseArray(JsonArray, DomesticHotel.class);
                    if (list != null) {
                        hotelList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Log.e(logTag, url + ": wrong interface!");
        }
        return hotelList;
    }
    /**
     * 获得一条国内酒店详情
     *
     * @return
     */
    public DomesticHotelDetail getDomesticHotelDetail() {
        // Domestic hotel detail under the "code" envelope, where success is 1000, read from "data"
        // as one object.
        DomesticHotelDetail hotelDetail = null;
        String result = this.result;
        if (!url
                .contains("http://booking.example/rest/ehotel/detail")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("code");
                if (retCode != 1000) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    DomesticHotelDetail tmp = JSON.parseObject(JsonArray,
                            DomesticHotelDetail.class);
                    if (tmp != null) {
                        hotelDetail = tmp;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return hotelDetail;
    }
    /**
     * 获得国内房型列表
     *
     * @return
     */
    public List<DomesticRoom> getDomesticRoomList() {
        // Domestic room list under the "code" envelope, where success is 1000, read from the
        // top-level "data" array.
        List<DomesticRoom> roomList = null;
        String result = this.result;
        if (!url
                .contains("http://booking.example/rest/ehotel/rooms")) {
            Log.e(logTag, url + ": wrong interface!");
        } else {
            try {
                JSONObject obj = new JSONObject(result);
                int retCode = obj.getInt("code");
                if (retCode != 1000) {
                    Log.e(logTag, "retcode = " + retCode);
                } else {
                    String JsonArray = obj.getString("data");
                    List<DomesticRoom> list = JSON.parseArray(JsonArray, DomesticRoom.class);
                    if (list != null) {
                        roomList = list;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return roomList;
    }
}
