/*
 * Shared compile-time constants: cache sizing multipliers and entry indexes, error codes, string
 * keys, the user-agent tag, HTTP header names and values, and event and attribute names for
 * reporting. Every member is a top-level const, so each use is inlined where it is compiled, and a
 * changed value reaches only code that is recompiled.
 */
package com.didi.onehybrid.business

const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM_VALUE = 11
/**
 * Evaluates to 150 × 1024 × 1024 = 157,286,400. The shifts run on Int, which can hold this value,
 * and only the result is widened to Long.
 */
const val MAX_DIR_LEN = (150.shl(10) shl 10).toLong()
const val MAX_SIZE_MULTIPLIER = 0.2f
const val LOW_MEMORY_MAX_SIZE_MULTIPLIER = 0.1f
/**
 * SYSTEM, DISK, HTTP and OFFLINE take the distinct Int values 1 to 4, so a single Int is enough to
 * tell them apart.
 */
const val SYSTEM = 1
const val DISK = 2
const val HTTP = 3

const val OFFLINE = 4

/**
 * 每个缓存实体的数据内容的描述
 */
const val ENTRY_METADATA = 0
const val ENTRY_BODY = 1
/**
 * The two entry indexes, 0 and 1, come before this count, so any new index would require this
 * count to be raised to match.
 */
const val ENTRY_COUNT = 2
const val ACTIVE = 1
const val VERSION = 202206
const val HYBRID_DIR = "cache"

/**
 * Fusion 的错误码
 */
const val ERROR_CODE_NO_MODULE = "400"
/**
 * These codes are Strings, so they are compared as text and not as numbers.
 */
const val ERROR_CODE_INVALID_ARGUMENTS = "401"
const val ERROR_CODE_CALLBACK = "402"
const val ERROR_CODE_NO_INTERFACE = "403"
const val WEB_DELEGATE = "webDelegate"
const val WHITE_CHECKER = "whiteChecker"
const val WEB_ASSEMBLER = "webAssembler"

/**
 * UserAgent 标识
 */
const val FUSION_UA = "FusionKit/2.0.0"

/**
 * HTTPHeader 专区
 */
const val FUSION_HEADER_KEY = "fusion_source"
const val FUSION_HEADER_SOURCE_CACHE = "fusioncache"
const val FUSION_HEADER_SOURCE_OFFLINE = "offline"
const val FUSION_HEADER_SOURCE_NET = "net"
/**
 * This is the standard CORS response header name.
 */
const val FUSION_HEADER_ACCESS_ORIGIN = "Access-Control-Allow-Origin"

/**
 * Fusion 上报的各种事件
 */
const val DEBUG_MONITOR_ENABLE = "webview_debug_monitor_enable"
const val FUSION_WEB_PERFORMANCE_EVENT = "tech_fusion_web_performace"
const val FUSION_OFFLINE_EVENT_BROADCAST_RECEIVER = "fusion_offline_event"
const val FUSION_OFFLINE_EVENT_TYPE = "fusion_offline_event_type"
/**
 * The event type values are the Strings "0" and "1". They are kept apart from the Int
 * FUSION_OFFLINE_DOWNLOAD_EVENT_MSG.
 */
const val FUSION_OFFLINE_DEF_EVENT = "0"
const val FUSION_OFFLINE_DOWNLOAD_EVENT = "1"
const val FUSION_OFFLINE_DOWNLOAD_EVENT_MSG = 10023
const val FUSION_URL_SENSITIVE_PARAM = "fusion_url_sensitive_param"
const val FUSION_URL_SENSITIVE_KRY="param_key"
const val FUSION_URL_SENSITIVE_VALUE="param_value"
const val OMEGA_EVENT_SENSITIVE_PARAM_MONITOR = "tech_sensitive_param_monitor"
const val ATTRS_SENSITIVE_PARAM_MONITOR_FROM = "from"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PATH = "path"
const val ATTRS_SENSITIVE_PARAM_MONITOR_PARAM = "param"

/**
 * TraceId 的长度
 */
const val TRACE_ID_LENGTH = 5

/**
 * 向页面注入性能指标的脚本模板
 */
const val UPLOAD_JS = "javascript:(function () { \n" +
        "                             window.FKMetrics={}; \n" +
        "                              window.FKMetrics.webviewLoadTime = %s;\n" +
        "                               window.FKMetrics.behavior_id='%s'; \n" +
        "                               window.FKMetrics.launch_state='%s'; \n" +
        "                               window.FKMetrics.net_state='%s'; \n" +
        "                               window.FKMetrics.brand='%s'; \n" +
        "                               window.FKMetrics.async_load='%s'; \n" +
        "                               window.FKMetrics.login_state='%s'; \n" +
        "                               window.FKMetrics.prior_start_web='%s'; \n" +
        "                              })();"
