/*
 * Shared string constants for the feedback code: the text charset, the log tag, and the short key
 * names used in reported data.
 */
package com.didichuxing.afanty.feedback.util;

public class FeedbackConstants {
// -------------------------------- class fields ----------------------------------------------------------------------
    public static final String charsetName = "UTF-8";

    /**
     * Tag that LogUtil passes to every Log call.
     */
    public static final String logTag = "omegasdk";

    /**
     * Each constant's value is the exact key text, so changing a value changes the key itself for
     * every user of that constant.
     */
    public static final String ntKey = "nt";
    public static final String msgIdKey = "msgid";
    public static final String ptKey = "pt";
    public static final String otKey = "ot";
    public static final String businessIdKey = "businessId";
    public static final String bKey = "b";
    public static final String anKey = "an";
    public static final String avKey = "av";
    public static final String mKey = "m";
    /**
     * Holds the same text as oidKey, so both constants name one and the same key.
     */
    public static final String oidAltKey = "oid";
    public static final String oidKey = "oid";
    public static final String avnKey = "avn";
    public static final String navKey = "nav";
    public static final String ovKey = "ov";
    public static final String langKey = "lang";
    public static final String ovnKey = "ovn";
    public static final String imsiKey = "imsi";
    public static final String seqKey = "seq";
    public static final String uidKey = "uid";
    public static final String fSeqKey = "f_seq";

    public static final String ridKey = "rid";
    public static final String pccKey = "pcc";
    public static final String cityIdKey = "cityId";
    public static final String ssKey = "ss";
    public static final String miKey = "mi";
    public static final String carrierKey = "carrier";
    public static final String siKey = "si";
    public static final String smiKey = "smi";

    public static final String cccKey = "ccc";
    public static final String huiduidKey = "huiduid";
    /**
     * custom_info uses an underscore, unlike camel-case keys such as cityId, so keep the exact
     * spelling when matching it.
     */
    public static final String customInfoKey = "custom_info";

    public static final String logcatKey = "logcat";


    public static final String screenshotsKey = "screenshots";
    public static final String isDebugKey = "isDebug";

    public static final String fileProviderSuffix = ".mas.feedback.fileProvider";

}
