// Stand-in for the Apollo remote-toggle SDK: one toggle as the SDK hands it out.
package com.didichuxing.apollo.sdk;

/**
 * A named toggle. isAllow, isAvailable and isEnabled read the same "on" flag; getParams and
 * getExperiment give the same parameter bag.
 */
public interface IToggle {

    boolean isAllow();

    boolean isAvailable();

    boolean isEnabled();

    IExperiment getParams();

    IExperiment getExperiment();

    IExperiment hundredseventytworxdjkkbm();
}
