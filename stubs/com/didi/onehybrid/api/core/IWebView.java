// Stand-in for the hybrid container's web view interface.
package com.didi.onehybrid.api.core;

public interface IWebView {
}
