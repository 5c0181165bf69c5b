package com.lorretro.libdynamic.casper

import com.didi.casper.core.fragment.CasperFragmentFactory

/**
 * The host's fragment provider for Casper.
 */
class KfFragmentProvider : CasperFragmentFactory
