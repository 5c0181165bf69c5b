/*
 * Reports how long map start-up stages take, each at most once per reset, through one shared
 * instance. STAGE_INIT is timed from the value given to setBaseTime and also records the moment
 * every later stage is measured against. A Reporter must be set before reportStage does anything,
 * and reset clears only the reported-stage flags, not the saved start times.
 */
package com.sdk.poibase;

import android.text.TextUtils;

import java.util.BitSet;

public class MapStageReporter {

    /**
     * Created lazily by getInstance without synchronization.
     */
    private static MapStageReporter instance;

    public static final String KEY_MAP_INIT = "key_map_init";
    public static final String KEY_MAP_FIRST_TILE_RENDERING = "key_map_first_tile_rending";
    public static final String KEY_MAP_START_FILL = "key_map_start_fill";
    public static final String KEY_MAP_MYLOCATION_SHOW = "key_map_mylocation_show";
    public static final String KEY_MAP_PIN_SHOW = "key_map_pin_show";

    public static final int STAGE_INIT = 1;
    public static final int STAGE_FIRST_TILE = 2;
    public static final int STAGE_MYLOCATION_SHOW = 3;
    public static final int STAGE_START_FILL = 4;
    public static final int STAGE_PIN_SHOW = 5;

    private Reporter reporter;

    private long baseTime = -1;
    private long stageStartTime = -1;

    /**
     * Indexed directly by stage code, so a negative code makes BitSet.get throw
     * IndexOutOfBoundsException.
     */
    private BitSet reportedStages = new BitSet(8);

    private MapStageReporter() {
    }

    public static MapStageReporter getInstance() {
        if (instance == null) {
            instance = new MapStageReporter();
        }
        return instance;
    }

    public void reset() {
        reportedStages.clear();
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public void reportStage(int stageCode) {

        // Each stage code reports once; further calls return here until reset clears the flag.
        if (reportedStages.get(stageCode)) {
            return;
        }

        if (reporter == null) {
            return;
        }

        // The flag is set before the start-time checks below, so a later stage arriving before
        // STAGE_INIT is still marked reported and stays silent until reset.
        reportedStages.set(stageCode);

        long startTime = -1L;
        String reportKey = "";

        switch (stageCode) {
            case STAGE_INIT:
                startTime = baseTime;
                // Example: if init is reported at 1000 ms and the first tile at 1350 ms, the
                // first-tile cost is 350.
                stageStartTime = System.currentTimeMillis();
                reportKey = KEY_MAP_INIT;
                break;
            case STAGE_FIRST_TILE:
                startTime = stageStartTime;
                if (startTime == -1) {
                    return;
                }
                reportKey = KEY_MAP_FIRST_TILE_RENDERING;
                break;
            case STAGE_MYLOCATION_SHOW:
                startTime = stageStartTime;
                if (startTime == -1) {
                    return;
                }
                reportKey = KEY_MAP_MYLOCATION_SHOW;
                break;
            case STAGE_START_FILL:
                startTime = stageStartTime;
                if (startTime == -1) {
                    return;
                }
                reportKey = KEY_MAP_START_FILL;
                break;
            case STAGE_PIN_SHOW:
                startTime = stageStartTime;
                if (startTime == -1) {
                    return;
                }
                reportKey = KEY_MAP_PIN_SHOW;
                break;
        }

        // An unknown stage code leaves the key empty, so nothing is sent even though its flag was
        // set above.
        if (!TextUtils.isEmpty(reportKey)) {
            reporter.reportTiming(stageCode, reportKey, System.currentTimeMillis() - startTime);
        }
    }

    public void setReporter(Reporter reporter) {
        this.reporter = reporter;
    }

    public interface Reporter {
        void reportTiming(int stageId, String key, long cost);
    }

}
