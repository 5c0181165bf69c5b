/*
 * Small helpers for the feedback code: the device SDK level, two-decimal number and byte-size
 * formatting, a short toast, and a host check against a fixed domain list. isValidWebViewUrl reads
 * a WebView's current URL and passes it to isWhitelistedUrl. That method rebuilds the list through
 * loadDomainWhitelist on every call and compares the URL's host with each entry.
 */
package com.didichuxing.afanty.feedback.util;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class SdkUtils {
// -------------------------------- class fields ----------------------------------------------------------------------

    private static List<String> domainWhitelist;

// -------------------------------- methods ---------------------------------------------------------------------------

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String formatDecimal(double value) {
        // Building from value + "" uses Double.toString's short decimal text instead of the exact
        // binary value, so 1.005 rounds to "1.01" rather than "1.00".
        BigDecimal b = new BigDecimal(value+"");
        return b.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static String formatSize(long size){
        // Divides by powers of 1024 and picks the largest unit whose value is at least 1. For
        // example, 1536 gives KB 1.5 and returns "1.50KB", while 500 returns "500B" with no
        // decimals. Negative sizes always fall into the bytes branch.
        double B = size*1.0;
        double KB = B/(1024);
        if (KB < 1)
            return size + "B";
        double MB = B/(1024*1024);
        if (MB < 1)
            return formatDecimal(KB) + "KB";
        double GB = B/(1024*1024*1024);
        if (GB < 1)
            return formatDecimal(MB) + "MB";
        return formatDecimal(GB) + "GB";
    }

    public static void showToast(String msg) {
        // Uses the application from SwarmUtil as the Context; Toast.makeText must run on a thread
        // with a Looper, normally the main thread.
        Toast.makeText(SwarmUtil.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null WebView counts as not valid. The check uses getUrl, the page shown after any redirect.
     */
    public static boolean isValidWebViewUrl(WebView webView) {
        boolean valid = false;
        if (null != webView) {
            String url = webView.getUrl();
            // The raw URL and the result are both logged, so every call leaves two info lines.
            LogUtil.logInfo("validateUrl:" + url);
            if (isWhitelistedUrl(url)) {
                valid = true;
            }
        }
        LogUtil.logInfo("validateUrl:" + valid);
        return valid;
    }

    private static List<String> loadDomainWhitelist() {
        // Each call builds a new list and also stores it in domainWhitelist; a repeated entry only
        // costs one extra comparison.
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("car-community.example");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("common.bike-share.example");
        domainWhitelist.add("short-link.example");
        domainWhitelist.add("food-delivery.example");
        domainWhitelist.add("rides.example");
        domainWhitelist.add("lift-app.example");
        domainWhitelist.add("mobility-corp.example");
        domainWhitelist.add("mobility-global.example");
        domainWhitelist.add("open-api.example");
        domainWhitelist.add("pay-service.example");
        domainWhitelist.add("car-service.example");
        domainWhitelist.add("business-travel.example");
        domainWhitelist.add("static-assets.example");
        domainWhitelist.add("taxi-app.example");
        domainWhitelist.add("dpubstatic.ride-hail.example");
        domainWhitelist.add("toll-service.example");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("ihap-sc.tech-group.example");
        domainWhitelist.add("taxi-hailing.example");
        domainWhitelist.add("partner.bike-share.example");
        domainWhitelist.add("partner.bike-share.example");
        domainWhitelist.add("qa-common.bike-share.example");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("research-lab.example");
        domainWhitelist.add("s.rides.example");
        domainWhitelist.add("tiyan.tech-group.example");
        domainWhitelist.add("ride-hail.example");
        domainWhitelist.add("wallet-service.example");
        domainWhitelist.add("car-care.example");
        domainWhitelist.add("tech-group.example");
        domainWhitelist.add("mini-app.example");
        domainWhitelist.add("shuttle-bus.example");
        domainWhitelist.add("fleet-partner.example");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    public static boolean isWhitelistedUrl(String url) {
        List<String> whitelist = loadDomainWhitelist();
        boolean whitelisted = false;
        for (String domain : whitelist) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    // With no host, no entry can match, so the loop stops and the method returns
                    // false.
                    break;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // Matches the domain itself or any subdomain: "m.rides.example" matches
                // rides.example, while "myrides.example" does not, because the suffix must start
                // with a dot.
                if (host.equals(domain) || host.endsWith("." + domain)) {
                    whitelisted = true;
                    break;
                }
            } catch (Exception e) {
                // an unparsable url is never whitelisted
                break;
            }
        }
        return whitelisted;
    }

}
