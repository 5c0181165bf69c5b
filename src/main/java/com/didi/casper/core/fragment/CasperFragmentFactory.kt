package com.didi.casper.core.fragment

/**
 * Host fragment provider, registered under this protocol.
 */
interface CasperFragmentFactory
