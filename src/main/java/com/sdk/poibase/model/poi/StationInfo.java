package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The station the poi page shows.
 */
public class StationInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
