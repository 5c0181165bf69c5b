package com.didi.sdk.business.core.home.util;

import com.didi.sdk.business.api.RequestEnvService;

/**
 * Mixes numeric codes, intent and bundle keys, and server addresses. The string literals are
 * compile-time constants and are inlined where used. The apiBaseUrl, apiV2OtherBaseUrl,
 * driverApiBaseUrl, hermesApiBaseUrl, payHost and epassportHost fields are not constants. They are
 * computed by RequestEnvService.buildUrl once, when the interface is first initialized by reading
 * one of them. RequestEnvService must therefore be ready by then, and later environment changes do
 * not alter these values. The passport login addresses and the push host and IP skip buildUrl. The
 * …UrlKey names are keys, not addresses. codeOne and codeOneAlt share the value 1.
 */
public interface ParamConstants {
    int code276 = 276;
    int code280 = 280;
    int code283 = 283;
    int code258 = 258;
    int code10 = 10;
    String ttsParamKey = "params_tts";
    String runningOrderNotifyAction = "action_running_order_result";
    String runningOrderResultParamKey = "param_running_order_result";
    String sceneParamKey = "params_scene";
    String mapObtainedPoiParamKey = "params_poi";
    String openHomeWindowParamKey = "params_go_back";
    String pushTokenKey = "push_token";
    String fromLatParamKey = "params_from_lat";
    String fromLngParamKey = "params_from_lng";
    String extraPhoneKey = "extra_phone";
    String apiBaseUrl = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v1/");
    String apiV2OtherBaseUrl = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v2/other/");
    String driverApiBaseUrl = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v1/driver/");
    String hermesApiBaseUrl = RequestEnvService.getInstance().buildUrl("api.platform.example/biz-api/v1/hermes/");
    String qaPassportLoginUrl = "http://passport.qatest.rides-qa.example:80/passport/login/";
    String qaPrePassportLoginUrl = "https://prepassport.rides-pre.example/passport/login/";
    String payHost = RequestEnvService.getInstance().buildUrl("pay.platform.example");
    String payStatusParamKey = "params_pay_status";
    String oidParamKey = "params_oid";
    String gopickNewOrderParamKey = "params_gopick_new_order";
    String payTypeTxtParamKey = "params_pay_type_txt";
    String newOrderParamKey = "params_new_order";
    String endChargeResponseParamKey = "params_end_charge_response";
    String collectInfoParamKey = "param_collect_info";
    String oidsParamKey = "params_oids";
    String msgParamKey = "params_msg";
    String pushHost = "push.platform.example";
    String pushIpAddress = "203.0.113.3";
    String pushPortKey = "push_port";
    String pushIpKey = "push_ip";
    String apiV2OtherUrlKey = "api_v2_other_url";
    String apiV2UrlKey = "api_v2_url";
    String epassportHost = RequestEnvService.getInstance().buildUrl("epassport.platform.example");
    String servStandardUrlKey = "serv_standard_url";
    String apiUrlKey = "api_url";
    String feeDetailUrlKey = "fee_detail_url";
    String passportUrlKey = "passport_url";
    String devConfigFileName = "udache_dev.txt";
    String pullTypeKey="pull_type";


    //***********************************message*************************************
    int code25443 = 25443;

    String showDialogCardKey = "show_dialog_card";
    String msgPayKey = "msg_pay";
    String msgActionAnnounceKey = "msg_action_announce";
    String extraProtobufBytesKey = "msg_extra_protobuf_bytes";

    String orderTypeParamKey = "params_order_type";
    String getPaymentAction = "ACTION_GET_PAYMENT";

    int codeMinusOne = -1;
    int codeOneAlt = 1;
    int codeOne = 1;
    int code100 = 100;
    int code312 = 312;
    int codeZero = 0;
    int code450 = 450;
    int codeCharge = 3;
    int code260 = 260;
    String emptyString = "";
    int code313 = 313;
}
