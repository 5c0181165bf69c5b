package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The fence a recommended poi lies in.
 */
public class FenceInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
