/*
 * Declares shared constants as interface fields, which makes each one implicitly public, static
 * and final. The integer and string values are compile-time constants, so the compiler copies them
 * into every class that uses them. Changing a value therefore only takes effect in classes that
 * are recompiled. The constants are integer message codes plus string names for URLs, push
 * settings, parameters, actions and a text file.
 */
package com.peltelin.driver.util;

/**
 * 常量定义
 *
 */
public interface Constants {

	String EMPTY_STRING = "";
	
	int MSG_CODE_MINUS_1 = -1;
	
	int MSG_CODE_0 = 0;
	
	int MSG_CODE_1 = 1;
	
	int MSG_CODE_3 = 3;
	
	int MSG_CODE_10 = 10;
	
	int MSG_CODE_100 = 100;

	int MSG_CODE_312 = 312;

	int MSG_CODE_313 = 313;
	
	int MSG_CODE_260 = 260;
	
	int MSG_CODE_276 = 276;

	int MSG_CODE_280 = 280;

	int MSG_CODE_283 = 283;
	
	int MSG_CODE_258 = 258;

	/**
	 * MSG_CODE_1_ALT has the same value as MSG_CODE_1, so an equality check cannot tell them
	 * apart. A switch statement also cannot list both as case labels.
	 */
	int MSG_CODE_1_ALT = 1;

	int MSG_CODE_450 = 450;
	
	String MSG_PAY = "msg_pay";

	String PUSH_IP = "push_ip";

	String PUSH_PORT = "push_port";

	String API_URL = "api_url";

	String SERV_STANDARD_URL = "serv_standard_url";

	String API_V2_URL = "api_v2_url";
	
	String PASSPORT_URL = "passport_url";

	String API_V2_OTHER_URL = "api_v2_other_url";
	
	String PARAM_OID = "params_oid";

	String PARAM_RUNNING_ORDER_RESULT = "param_running_order_result";

	String PARAM_COLLECT_INFO = "param_collect_info";

	String PARAMS_NEW_ORDER = "params_new_order";
	
	String PARAMS_GOPICK_NEW_ORDER = "params_gopick_new_order";
	
	String PARAMS_SCENE = "params_scene";
	
	String PARAMS_MSG = "params_msg";
	
	String PARAMS_END_CHARGE_RESPONSE = "params_end_charge_response";

	String PARAMS_ORDER_TYPE = "params_order_type";
	
	String PARAMS_TTS = "params_tts";
	
	String PARAMS_PAY_STATUS = "params_pay_status";
	
	String PARAMS_PAY_TYPE_TXT = "params_pay_type_txt";
	
	String PARAMS_OIDS = "params_oids";

	String FEE_DETAIL_URL = "fee_detail_url";

	/**
	 * This value is upper case, unlike the other keys. String comparison is case-sensitive, so the
	 * exact spelling must match wherever the key is read.
	 */
	String ACTION_GET_PAYMENT = "ACTION_GET_PAYMENT";

	String ACTION_RUNNING_ORDER_RESULT = "action_running_order_result";

	String UDACHE_DEV_TXT = "udache_dev.txt";

	String MSG_EXTRA_PROTOBUF_BYTES = "msg_extra_protobuf_bytes";

	String SHOW_DIALOG_CARD = "show_dialog_card";

	String MSG_ACTION_ANNOUNCE = "msg_action_announce";
	
}
