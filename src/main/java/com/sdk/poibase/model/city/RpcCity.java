package com.sdk.poibase.model.city;

import java.io.Serializable;

/**
 * A city a poi belongs to.
 */
public class RpcCity implements Serializable {
    private static final long serialVersionUID = 1L;
}
