// Stand-in for the Apollo remote-toggle SDK: the parameter bag of one toggle.
package com.didichuxing.apollo.sdk;

/**
 * Typed reads of a toggle's parameters. A missing key, or a value that does not fit the type of
 * the default, gives the default.
 */
public interface IExperiment {

    <T> T getParam(String key, T defaultValue);

    int getInt(String key, int defaultValue);

    <T> T hundredseventytwojlkiekcw(String key, T defaultValue);
}
