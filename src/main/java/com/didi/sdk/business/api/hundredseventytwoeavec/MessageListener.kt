package com.didi.sdk.business.api.hundredseventytwoeavec

/**
 * A push listener whose type argument is the message body type MessageWrapper parses into.
 */
interface MessageListener<T>
