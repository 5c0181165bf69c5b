/*
 * Groups the network endpoints and the preview polling interval. Hosts and paths are fixed
 * defaults. Only the interval is read from remote config, in seconds, and turned into
 * milliseconds, so the default 30 becomes 30000 ms.
 */
package com.didi.casper.core.config

import com.didi.casper.core.base.protocol.CasperConfigProtocol

/**
 * Host and path are kept apart, and the host's comment shows them joined into request URLs. The V2
 * feeds path has its own host instead of casperHost.
 */
class CACasperNetConfig(
    /**
     * 含下列bff接口的预览
     * [agentFeedsPath]、[agentPreviewPath]、[agentFeedsPath]
     *
     * 单位: 毫秒
     * 默认: 30s
     */
    val previewInterval: Long = CasperConfigProtocol.get("casper_sdk_config", "net_preview_interval", 30) * 1000L,
    /**
     * casper域名
     *
     * {casper_host}/agent/v3/feeds?id=xxxx  // 获取
     * {casper_host}/agent/card?id=xxxx      // 获取卡片
     * {casper_host}/agent/v3/preview?id=xxx // 检查预览
     */
    val casperHost: String = "https://ct.example",
    /**
     * 卡片获取接口路径
     */
    val agentFeedsPath: String = "/agent/v3/feeds",
    /**
     * 卡片获取接口路径
     */
    val agentCardPath: String = "/agent/card",
    /**
     * 检查预览接口路径
     */
    val agentPreviewPath: String = "/agent/v3/preview",
    /**
     * 实验V2获取Path
     */
    val agentFeedsV2Path: String = "/resapi/activity/xpget",
    /**
     * 实验V2获取Host
     */
    val agentFeedsV2Host: String = "https://res.example"
)
