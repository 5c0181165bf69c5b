package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * How the common-address entry behaves on the poi page.
 */
public class CommonAddressControlType implements Serializable {
    private static final long serialVersionUID = 1L;
}
