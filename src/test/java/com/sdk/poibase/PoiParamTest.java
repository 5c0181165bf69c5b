/*
 * Checks how PoiDeleteParam and PoiSelectParam build request maps with toParamMap, including where
 * user id and token come from. It also checks how clone and point-pair copy share references, and
 * how start and end validity follow the current state of the poi.
 */
package com.sdk.poibase;

import static org.junit.Assert.*;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PoiParamTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deleteParam_userIdFallsBackToPassengerId() {
        PoiDeleteParam param = new PoiDeleteParam();
        param.passengerId = "p1";
        param.cityId = 7;
        param.poiId = "poi";
        Map<String, Object> map = param.toParamMap(context);
        // The delete request carries a fixed api version.
        assertEquals("1.0.1", map.get("api_version"));
        assertEquals("p1", map.get("passenger_id"));
        // With userId unset, user_id falls back to passengerId.
        assertEquals("p1", map.get("user_id"));
        assertEquals("poi", map.get("poiid"));
        // cityId is set but not sent for a delete.
        assertFalse(map.containsKey("city_id"));

        param.userId = "u9";
        assertEquals("u9", param.toParamMap(context).get("user_id"));
        param.userId = null;
        param.passengerId = "";
        // A null userId together with an empty passengerId leaves user_id out.
        assertFalse(param.toParamMap(context).containsKey("user_id"));
    }

    private static UserInfoCallback user(String token, String userId) {
        return new UserInfoCallback() {
            @Override public String getToken() { return token; }
            @Override public String getUserId() { return userId; }
        };
    }

    @Test
    public void selectParam_takesUserFromCallbackAndSearchFlagWhenSet() {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        // With no callback the user id is empty, and is_search stays out while isSearch keeps its
        // default.
        assertEquals("", param.getUserId());
        assertFalse(param.toParamMap(context).containsKey("is_search"));

        param.getUserInfoCallback = user("t", "u");
        param.isSearch = 1;
        Map<String, Object> map = param.toParamMap(context);
        assertEquals("t", map.get("token"));
        assertEquals("u", map.get("user_id"));
        // Token and user id come from the callback, and getUserId returns the callback's value
        // too.
        assertEquals(1, map.get("is_search"));
        assertEquals("u", param.getUserId());

        // An empty callback value leaves the common user id in place.
        param.userId = "common";
        param.getUserInfoCallback = user("", "");
        map = param.toParamMap(context);
        assertEquals("common", map.get("user_id"));
        // An empty token is left out rather than sent empty.
        assertFalse(map.containsKey("token"));
    }

    @Test
    public void selectParam_copyIsShallowAndPoiValidityFollowsThePoi() throws Exception {
        RpcPoi poi = new RpcPoi();
        poi.displayName = "机场";
        poi.lat = 39.9;
        poi.lng = 116.3;
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.startPoiAddressPair = new PoiSelectPointPair(poi);
        // The start is valid with non-zero coordinates, and the end is not, because no end pair is
        // set.
        assertTrue(param.isStartPoiValid());
        assertFalse(param.isEndPoiValid());

        PoiSelectParam<?, ?> copy = (PoiSelectParam<?, ?>) param.clone();
        assertNotSame(param, copy);
        // clone is shallow: the point pairs and the waypoint list are the same objects.
        assertSame(param.startPoiAddressPair, copy.startPoiAddressPair);
        assertSame(param.wayPointDataPairList, copy.wayPointDataPairList);
        PoiSelectPointPair pairCopy = param.startPoiAddressPair.copy();
        assertNotSame(param.startPoiAddressPair, pairCopy);
        // copy makes a new pair that still points at the same poi.
        assertSame(poi, pairCopy.rpcPoi);

        poi.lat = 0;
        poi.lng = 0;
        // Validity is read from the poi on each call, so zeroing its coordinates makes the start
        // invalid; an empty pair is invalid too.
        assertFalse(param.isStartPoiValid());
        param.endPoiAddressPair = new PoiSelectPointPair();
        assertFalse(param.isEndPoiValid());
    }
}
