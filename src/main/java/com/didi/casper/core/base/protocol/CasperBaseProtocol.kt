package com.didi.casper.core.base.protocol

/**
 * Host base abilities handler, registered under this protocol.
 */
interface CasperBaseProtocol
