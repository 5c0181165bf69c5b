/*
 * Carries the many settings of an address-picking screen: scene names, type codes, start, end and
 * waypoint pairs, city list options, display flags and the callbacks the screen calls back into.
 * toParamMap extends the common request parameters with the token and user id from
 * getUserInfoCallback and an optional search flag. clone delegates to copy, which uses the
 * superclass clone. A null result from copy means cloning failed.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.poibase.model.CommonAddressControlType;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.poi.FenceInfo;
import com.sdk.poibase.model.poi.StationInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 地址选点入参数据结构
 *
 */
public class PoiSelectParam<A, C> extends CommonParam implements Cloneable {

    public static final String SCENE_HOMEPAGE = "homepage";
    public static final String SCENE_BABY_CAR = "baby_car";
    public static final String SCENE_HOMEPAGE_NOMAP = "homepage_nomap";
    public static final String SCENE_SMALL_MAP_HOMEPAGE = "smallmaphomepage";
    public static final String SCENE_DISABLE_CAR = "disable_car";
    public static final String SCENE_CALL_CAR = "call_car";
    public static final String SCENE_BUSINESS_CAR = "business_car";
    public static final String SCENE_AIRPORT_DESTINATION = "airport_destination";
    public static final String SCENE_SELECT_DROPOFF_MAP = "select_dropoff_map";
    public static final String SCENE_DROPOFF_CONFIRM = "dropoff_confirm";
    public static final String SCENE_DROPOFF_CONFIRM_LIST = "dropoff_confirm_list";
    public static final String SCENE_TRIP_ASSISTANT = "trip_assistant";
    public static final String SCENE_HOME = "home";
    public static final String SCENE_BOOK = "book";

    /**
     * Several type constants share values across groups (for example ADDRESS_TYPE_FOUR and
     * ENTRANCE_TYPE_FOUR are both 4, and BOOK_TYPE, PICK_AIRPORT_TYPE and SMALL_MAP_HOMEPAGE_TYPE
     * are all 3), so compare them only against the field they belong to.
     */
    public static final int ADDRESS_TYPE_FOUR = 4;
    public static final int ENTRANCE_TYPE_FOUR = 4;
    public static final int DESTINATION_TYPE_TWO = 2;

    public static final String SCENE_DROP_AIRPORT = "drop_ariport";

    public static final String SCENE_WAYPOINT = "waypoint";
    public static final String SCENE_PINCHECHE = "pincheche";
    public static final String SCENE_YUEGANG = "yuegang";
    public static final String SCENE_PICKUP_CONFIRM = "pickupconfirm";
    public static final String SCENE_PICKUP_CONFIRM_LIST = "pickupconfirm_list";
    public static final String SCENE_PICK_AIRPORT = "pick_airport";
    public static final String SCENE_INTERCITY_CARPOOL = "intercity_carpool";
    public static final String SCENE_INDV_PICKUP = "indvpickup";
    public static final String SCENE_INDV_DESTINATION = "indvdestination";
    public static final String SCENE_CHANGE = "change";
    public static final String SCENE_ADDRESS = "address";
    public static final String SCENE_CONFIRM_PAGE = "confirmpage";
    public static final String SCENE_COMPANY = "company";

    public static final int SELECT_DROPOFF_MAP_TYPE = 1;
    public static final int DROPOFF_CONFIRM_TYPE = 0;
    public static final int DROPOFF_CONFIRM_LIST_TYPE = 5;

    public static final int PICK_AIRPORT_TYPE = 3;
    public static final int PLACE_TYPE_DEFAULT = 8;
    public static final int HOME_SOURCE_TYPE = 4;
    public static final int BOOK_TYPE = 3;
    public static final int INDV_PICKUP_TYPE = 2;
    public static final int INDV_DESTINATION_TYPE = 1;
    public static final int SMALL_MAP_HOMEPAGE_TYPE = 3;
    public static final int SEARCH_TYPE = 2;
    public static final int ALT_TYPE = 1;
    public static final int SOURCE_TYPE_ONE = 1;
    public static final int SOURCE_TYPE_TWO = 2;
    public static final int CITY_TYPE_TWO = 2;
    public static final int ADDRESS_TYPE_ONE = 1;
    public static final int ENTRANCE_TYPE_ONE = 1;

    public static final String EXTRA_ADDRESS_PARAM_KEY = "ExtraAddressParam";
    private static final long serialVersionUID = 1743290509223551494L;
    public String primaryId;
    public String order_type = "0";
    public StationInfo stationInfo;
    public PoiSelectPointPair startPoiAddressPair;
    public PoiSelectPointPair endPoiAddressPair;
    public String city_name;
    public int city_id;
    public String wifiInfor;
    public String query;
    /**
     * Defaults to ADDRESS_TYPE_ONE, which is 1.
     */
    public int addressType = ADDRESS_TYPE_ONE;
    public String businessType = "";
    public String currentTraceId = "";
    public String searchHint;
    public String textSearchSessionID = "";
    public LocationPickCallback managerCallback;
    public FenceInfo recFenceInfo;
    /**
     * 城市列表
     */
    private ArrayList<C> cities;
    public CommonAddressCallback commonAddressCallback;
    public String flightNo; // 航班号
    public String departure_time; // 出发时间
    public int selectTime;
    public CommonAddressControlType commonAddressControlType;
    /**
     * 是否显示选择城市入口
     */
    public boolean showSelectCity = true;
    /**
     * 是否可以选择城市
     */
    public boolean canSelectCity = true;
    public String confirmEntrancePage;
    public int entranceDepartureConfirmPageType;
    public boolean isSearchCityMode = false;
    /**
     * 是否显示常用地址
     */
    public boolean showCommonAddress = true;
    public float fontScale = 0.0f;
    /**
     * 是否是跨城模式
     */
    public boolean isCrossCity = false;
    /**
     * 是否展示全部城市列表
     */
    public boolean showAllCity = false;
    public boolean showAddressSwitch = true;
    /**
     * 是否隐藏家公司入口
     */
    public boolean hideHomeCompany = false;
    /**
     * 是否展示常用地址入口
     */
    public boolean isShowCommonAddress = false;
    /**
     * 是否展示当前定位入口，默认不展示
     */
    public boolean isShowLocation = false;
    public ArrayList<RpcPoi> recommends;
    public String requestScene;
    public int requestPageNum;
    public String entrancePageId;
    public UserInfoCallback getUserInfoCallback;
    public String mansearch;
    public SearchTextCallback searchTextCallback;
    /**
     * Defaults to PLACE_TYPE_DEFAULT, which is 8.
     */
    public int placeType = PLACE_TYPE_DEFAULT;
    public String assist;
    public boolean isShowStationInfo;
    /**
     * Stored as an int flag starting at 0, not as a boolean.
     */
    public int isNeedCommon = 0;
    public String is_no_cache;
    public String is_test;

    public boolean isDisplayTrafficReport = true; // 是否显示路况信息
    public boolean isShowCityIndexControlView = true; // 是否显示索引

    public boolean isConfirmed = false;

    /**
     * 途经点集合
     */
    public ArrayList<WayPointDataPair> wayPointDataPairList = new ArrayList<>();

    public boolean isShowWayPointNewGuidebubble = false;

    /**
     * 是否展示途经点的完成按钮
     */
    public boolean isShowWayPointCompleteButton = false;

    public int headerShowType;

    public boolean isNeedEnableClickCityTopTab = false;

    public boolean isShowTipsInDepartureConfirmPage = false;

    public boolean isSupportRespectOldMode = false;

    public boolean isUseStationCardInConfirmPage = true;
    @Deprecated
    public boolean isDispalyDestinationMapEntrance = false;
    public boolean isDispalyDestinationMapEntranceV6 = false;

    public boolean isUseStyleWithV5ForConfirmPage = false;

    /**
     * Only values above zero are sent, as is_search, by toParamMap.
     */
    public int isSearch = 0;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Returns whatever copy returns, so a failed clone gives callers null instead of the
        // declared exception.
        return copy();
    }

    public void setCities(ArrayList<C> list) {
        // Stores the given list itself; getCities returns that same reference, so changes through
        // either side are shared.
        cities = list;
    }

    public ArrayList<C> getCities() {
        return cities;
    }

    public boolean isStartPoiValid() {
        // Valid only when the pair exists and its RpcPoi exists and passes its own isValid check.
        return startPoiAddressPair != null && startPoiAddressPair.isRpcPoiValid();
    }

    public boolean isEndPoiValid() {
        return endPoiAddressPair != null && endPoiAddressPair.isRpcPoiValid();
    }

    public PoiSelectParam copy() {
        PoiSelectParam poiSelectParam;
        try {
            // Goes through the superclass clone; this class implements Cloneable, which
            // Object.clone requires.
            poiSelectParam = (PoiSelectParam) super.clone();
        } catch (CloneNotSupportedException e) {
            // On failure the stack trace is printed and null is returned rather than thrown.
            e.printStackTrace();
            poiSelectParam = null;
        }
        return poiSelectParam;
    }

    public Map<String, Object> toParamMap(Context context) {
        Map<String, Object> params = buildCommonParams(context);
        // Without a user-info callback, no token or user_id is added here.
        if (getUserInfoCallback != null) {
            // getToken is called twice, once for the check and once for the value, so the callback
            // should return the same token on both calls.
            if (!TextUtils.isEmpty(getUserInfoCallback.getToken())) {
                params.put("token", getUserInfoCallback.getToken());
            }
            if (!TextUtils.isEmpty(getUserInfoCallback.getUserId())) {
                params.put("user_id", getUserInfoCallback.getUserId());
            }
        }
        if (isSearch > 0) {
            params.put("is_search", isSearch);
        }
        return params;
    }

    public String getUserId() {
        // Returns whatever the callback gives, which may be null; only the missing-callback case
        // is mapped to an empty string.
        if (getUserInfoCallback != null) {
            return getUserInfoCallback.getUserId();
        }
        return "";
    }

    /**
     * creates a new {@link HashMap}
     */
    public HashMap<String,Object> newParamMap() {
        // Each call returns a new empty map, unlike toParamMap, which starts from the common
        // parameters.
        return new HashMap<String,Object>();
    }

    /**
     * SOURCE retention means this marker is dropped at compile time and cannot be seen by
     * reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ReservedMarker {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ManagerMarker {
    }

    /**
     * Without a Retention annotation this keeps the default CLASS retention, so it is also
     * invisible to reflection at runtime.
     */
    public @interface SceneMarker {
    }
}
