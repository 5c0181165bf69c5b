package com.lorretro.libdynamic.casper

import com.didi.casper.core.base.protocol.CasperBaseProtocol
import com.lorretro.libdynamic.KfDynamicConfig

/**
 * The host's base abilities for Casper, from the dynamic config.
 */
class KfBaseProtocol(config: KfDynamicConfig) : CasperBaseProtocol
