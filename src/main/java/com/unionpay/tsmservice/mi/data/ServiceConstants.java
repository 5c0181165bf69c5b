/*
 * Holds the string keys, string values and integer codes shared across the package, as static
 * fields with no behaviour of their own. errorCodeKey, errorDescKey and resultKey are the entry
 * names BundleResultCallback writes into the bundles it hands to callbacks, so changing their
 * values changes what every reader of those bundles must look up. Many fields share a value with
 * another field and are interchangeable at run time, and several values differ in case or spelling
 * from their field names, which matters because string keys and equals comparisons are
 * case-sensitive.
 */
package com.unionpay.tsmservice.mi.data;

import java.nio.charset.Charset;

/**
 * Every field is public static final; the String and int fields with literal initializers are
 * compile-time constants that Java copies into each class that uses them, so a changed value takes
 * effect there only after those classes are recompiled.
 */
public class ServiceConstants
{
  /**
   * Most fields ending in Key hold camel-case strings equal to the field name without the suffix;
   * the exceptions with different spelling, case or underscores are noted where they occur.
   */
  public static final String amountKey = "amount";
  public static final String appAidKey = "appAid";
  public static final String appIconKey = "appIcon";
  public static final String appNameKey = "appName";
  public static final String appVersionKey = "appVersion";
  public static final String callbackFlagKey = "callbackFlag";
  public static final String callbackKey = "callback";
  public static final String doneBgColorKey = "doneBgColor";
  public static final String doneBgNinePatchKey = "doneBgNinePatch";
  public static final String doneRightKey = "doneRight";
  public static final String enableLightStatusBarKey = "enableLightStatusBar";
  public static final String encryptDataKey = "encryptData";
  /**
   * BundleResultCallback writes the service's error code under this name in every bundle it
   * delivers, and the code 010035 when a non-empty result decodes to nothing.
   */
  public static final String errorCodeKey = "errorCode";
  /**
   * BundleResultCallback sets this entry only in its onFailure path, next to the error code.
   */
  public static final String errorDescKey = "errorDesc";
  public static final String expirationDateKey = "expirationDate";
  public static final String fpanKey = "fpan";
  public static final String getCardInfoChannelsKey = "getCardInfoChannels";
  public static final String hostPackageNameKey = "hostPackageName";
  public static final String iccDataKey = "iccData";
  public static final String interfaceIdKey = "interfaceId";
  public static final String isStartInForegroundKey = "isStartInForeground";
  public static final String issuerIdKey = "issuerId";
  public static final String labelKey = "label";
  public static final String lastDigitsKey = "lastDigits";
  public static final String mac = "mac";
  public static final String macKeyIndexKey = "macKeyIndex";
  public static final String messageIdKey = "messageId";
  public static final String numBgColorKey = "numBgColor";
  public static final String opStatusKey = "opStatus";
  public static final String orderNumberKey = "orderNumber";
  public static final String packageNameKey = "packageName";
  /**
   * phoneNumberAltKey and phoneNumberKey hold the same string, so a value stored under one field
   * is read back under the other.
   */
  public static final String phoneNumberAltKey = "phoneNumber";
  public static final String phoneNumberKey = "phoneNumber";
  public static final String queryIdKey = "queryId";
  /**
   * The value is underscore-separated, unlike the camel-case keys around it, and has to be used
   * exactly as written.
   */
  public static final String relValueKey = "rel_value";
  /**
   * Same value as resultKey on the next line, so either field reaches the same entry.
   */
  public static final String resultAltKey = "result";
  /**
   * In BundleResultCallback this one name carries the encoded result string on input and the
   * decoded Parcelable on output.
   */
  public static final String resultKey = "result";
  public static final String secretKeyKey = "secretKey";
  public static final String sessionKey = "sessionKey";
  public static final String signatureKey = "signature";
  public static final String srcPackageNameKey = "srcPackageName";
  public static final String titleBgColorKey = "titleBgColor";
  public static final String transIdKey = "transId";
  public static final String tokenIdKey = "tokenId";
  public static final String tokenKey = "token";
  public static final String verifyMethodKey = "verifyMethod";
  public static final String verifyMsgKey = "verifyMsg";
  public static final String verifyStatusKey = "verifyStatus";
  public static final String walletPhoneNo = "walletPhoneNo";
  public static final String startXKey = "startX";
  public static final String startYKey = "startY";
  public static final String isDefaultPositionKey = "isDefaultPosition";
  public static final String numSizeKey = "numSize";
  public static final String isAudioKey = "isAudio";
  public static final String isVibrateKey = "isVibrate";
  public static final String enableOKBtnKey = "enableOKBtn";
  public static final String secureWidthKey = "secureWidth";
  public static final String secureHeightKey = "secureHeight";
  public static final String titleDrawablePaddingKey = "titleDrawablePadding";
  public static final String titleColorKey = "titleColor";
  public static final String titleSizeKey = "titleSize";
  public static final String numberKeyColorKey = "numberKeyColor";
  public static final String titleFontKey = "titleFont";
  public static final String confirmBtnHeightKey = "confirmBtnHeight";
  public static final String enableDismissOnOutsideTouchKey = "enableDismissOnOutsideTouch";
  public static final String enableDismissOnConfirmClickKey = "enableDismissOnConfirmClick";
  /**
   * Bitmap, colour and nine-patch keys come in parallel sets for the keyboard, title, done, delete
   * and number areas, each value repeating its field name.
   */
  public static final String keyboardBgBitmapKey = "keyboardBgBitmap";
  public static final String titleBgBitmapKey = "titleBgBitmap";
  public static final String titleIconBitmapKey = "titleIconBitmap";
  public static final String titleDropBitmapKey = "titleDropBitmap";
  public static final String doneForeBitmapKey = "doneForeBitmap";
  public static final String doneBgBitmapKey = "doneBgBitmap";
  public static final String delForeBitmapKey = "delForeBitmap";
  public static final String delBgBitmapKey = "delBgBitmap";
  public static final String numBgBitmapKey = "numBgBitmap";
  public static final String numForeBitmapsKey = "numForeBitmaps";
  public static final String keyboardBgColorKey = "keyboardBgColor";
  public static final String delBgColorKey = "delBgColor";
  public static final String keyboardBgNinePatchKey = "keyboardBgNinePatch";
  public static final String delBgNinePatchKey = "delBgNinePatch";
  public static final String numBgNinePatchKey = "numBgNinePatch";
  public static final String titleBgNinePatchKey = "titleBgNinePatch";
  public static final String seIdKey = "seId";
  public static final String isQRCardKey = "isQRCard";
  public static final String mpanStatusKey = "mpanStatus";
  public static final String mpanIdKey = "mpanId";
  public static final String issuerNameKey = "issuerName";
  public static final String cardNumberFromVendorKey = "cardNumberFromVendor";
  public static final String cardNumberKey = "cardNumber";
  public static final String nfcStatusKey = "nfcStatus";
  public static final String accountStatusKey = "accountStatus";
  public static final String unsupportedDescKey = "unsupportedDesc";
  public static final String guideTypeKey = "guideType";
  public static final String vendorPayStatusKey = "vendorPayStatus";
  public static final String vendorPayStatusForBankAppKey = "vendorPayStatusForBankApp";
  public static final String vendorPayAliasTypeKey = "vendorPayAliasType";
  public static final String vendorPayNameKey = "vendorPayName";
  public static final String tagKey = "tag";
  public static final String cardCapabilityKey = "cardCapability";
  public static final String apkSignKey = "apkSign";
  public static final String apkDownloadUrlKey = "apkDownloadUrl";
  public static final String apkPackageNameKey = "apkPackageName";
  public static final String apkNameKey = "apkName";
  public static final String apkIconKey = "apkIcon";
  public static final String websiteKey = "website";
  public static final String emailKey = "email";
  public static final String callCenterNumberKey = "callCenterNumber";
  public static final String quotaKey = "quota";
  public static final String cardStatusKey = "cardStatus";
  public static final String cardTypeKey = "cardType";
  public static final String mpanKey = "mpan";
  public static final String dpanKey = "dpan";
  public static final String deviceTypeKey = "deviceType";
  public static final String cardInfoKey = "cardInfo";
  public static final String extraInfoKey = "extraInfo";
  public static final String messagePriorityKey = "messagePriority";
  public static final String merchantNameKey = "merchantName";
  public static final String merchantIdKey = "merchantId";
  public static final String orderAmountKey = "orderAmount";
  public static final String discountAmountKey = "discountAmount";
  public static final String payAmountKey = "payAmount";
  public static final String signedDataKey = "signedData";
  public static final String signKeyIndexKey = "signKeyIndex";
  public static final String currencyCodeKey = "currencyCode";
  public static final String userRealNameKey = "userRealName";
  /**
   * The value spells IDCard in capitals while the field name uses IdCard; since lookups are
   * case-sensitive, code must use this constant rather than retype the field name as a string.
   */
  public static final String userIdCardKey = "userIDCard";
  public static final String supportCardAttrKey = "supportCardAttr";
  public static final String payWithNFCStatusKey = "payWithNFCStatus";
  public static final String passwordForPayStatusKey = "passwordForPayStatus";
  public static final String loginStatusKey = "loginStatus";
  /**
   * Same string as merchantIdKey above; the two fields are interchangeable.
   */
  public static final String merchantIdAltKey = "merchantId";
  public static final String userNameKey = "userName";
  public static final String otpExpirationDateKey = "otpExpirationDate";
  public static final String paramsKey = "params";
  public static final String promotionIdKey = "promotionId";
  /**
   * Underscore-separated like relValueKey rather than camel case.
   */
  public static final String discountValueKey = "discount_value";
  public static final String availableKey = "available";
  public static final String valueKey = "value";
  public static final String contentKey = "content";
  public static final String windowSizeKey = "windowSize";
  public static final String messageDateKey = "messageDate";
  public static final String orderNoKey = "orderNo";
  public static final String transDateKey = "transDate";
  public static final String transTypeKey = "transType";
  public static final String infoKey = "info";
  /**
   * These three values begin with an underscore, unlike every other key here, and any writer of
   * the entries must include it.
   */
  public static final String keyboardKey = "_keyboard";
  public static final String cardListStatusNewKey = "_cardListStatusNew";
  public static final String cardListStatusKey = "_cardListStatus";
  /**
   * The values end in upper-case SE although the field names end in Se, so comparisons should go
   * through these constants.
   */
  public static final String nfcWithoutSe = "nfcWithoutSE";
  public static final String nfcWithSe = "nfcWithSE";
  public static final String noNfc = "noNfc";
  public static final String guideTypeUnionPay = "guideTypeUnionPay";
  public static final String guideTypeVendorPay = "guideTypeVendorPay";
  public static final String guideTypeNone = "guideTypeNone";
  public static final String accountNormal = "accountNormal";
  public static final String accountAbnormalNeedGuide = "accountAbnormalNeedGuide";
  public static final String accountAbnormalOtherReason = "accountAbnormalOtherReason";
  /**
   * Same value as code01 further down; both hold the two-character string 01, not the number 1.
   */
  public static final String codeAlt01 = "01";
  public static final String startActivityAction = "startActivity";
  public static final String activityPathKey = "activityPath";
  public static final String activityPackageNameKey = "activityPackageName";
  public static final String startActivityFlagKey = "startActivityFlag";
  public static final String simNumKey = "simNum";
  public static final String simNoKey = "simNo";
  public static final String simNo2Key = "simNo2";
  public static final String rootFlagKey = "rootFlag";
  public static final String sessionIdKey = "sessionId";
  public static final String commonSceneKey = "scene";
  public static final String actionTypeKey = "actionType";
  /**
   * oneValueA and oneValueB, and likewise zeroValueA and zeroValueB, hold identical one-digit
   * strings, so equals treats each pair as a single value.
   */
  public static final String oneValueB = "1";
  public static final String oneValueA = "1";
  public static final String zeroValueB = "0";
  public static final String zeroValueA = "0";
  /**
   * Plain status words rather than keys; each value matches its field name except setupIncomplete.
   */
  public static final String enabled = "enabled";
  public static final String disabled = "disabled";
  public static final String loggedIn = "loggedIn";
  public static final String notLoggedIn = "notLoggedIn";
  public static final String setupComplete = "setupComplete";
  /**
   * The value capitalises the C of InComplete while the field name does not, so equals against a
   * retyped "setupIncomplete" is false.
   */
  public static final String setupIncomplete = "setupInComplete";

  /**
   * The integer codes below repeat many values under different names, for example code12 and
   * code12Other are both 12; two equal-valued fields cannot serve as separate case labels in one
   * switch, because duplicate labels do not compile.
   */
  public static final int code10 = 10;
  public static final int code11 = 11;
  public static final int code12 = 12;
  public static final int code12Other = 12;
  public static final int code13 = 13;
  public static final int code14 = 14;
  public static final int code15 = 15;
  public static final int code16 = 16;
  public static final int code17 = 17;
  public static final int code18 = 18;
  public static final int code19 = 19;
  public static final int code1Other = 1;
  public static final int code2Other = 2;
  public static final int code3Other = 3;
  public static final int code10Other = 10;
  public static final int code6Other = 6;
  public static final int code0Other = 0;
  public static final int code245 = 245;
  public static final int code1000Other = 1000;
  public static final int code1001Other = 1001;
  /**
   * Equal to codeMinus1Alt and codeMinus1 declared further down; all three are -1.
   */
  public static final int codeMinus1Other = -1;
  public static final int code0Alt = 0;
  public static final int code1Alt = 1;
  public static final int code1Alt2 = 1;
  public static final int code1Alt3 = 1;
  public static final int code2Alt = 2;
  public static final int code0Alt2 = 0;
  public static final int code1000Alt = 1000;
  public static final int codeMinus1Alt = -1;
  public static final int code2000 = 2000;
  public static final int code2001 = 2001;
  public static final int code2002 = 2002;

  /**
   * code1 through code9 form the consecutive run 1 to 9.
   */
  public static final int code1 = 1;
  public static final int code2 = 2;
  public static final int code3 = 3;
  public static final int code4 = 4;
  public static final int code5 = 5;
  public static final int code6 = 6;
  public static final int code7 = 7;
  public static final int code8 = 8;
  public static final int code9 = 9;

  public static final int code0 = 0;
  public static final int code1000 = 1000;
  public static final int code1001 = 1001;
  public static final int code1002 = 1002;
  public static final int code1003 = 1003;
  public static final int code1004 = 1004;
  /**
   * Another field with value 0, alongside code0, code0Alt, code0Alt2, code0Value and code0Other.
   */
  public static final int code000 = 0;
  public static final int codeMinus8 = -8;
  public static final int code111 = 111;
  public static final int code20 = 20;
  public static final int code47 = 47;
  public static final int code0Value = 0;
  public static final int code1Value = 1;
  public static final int code1Value2 = 1;
  public static final int code2Alt2 = 2;
  public static final int code2Value = 2;
  public static final int code2Value2 = 2;
  public static final int code3Alt = 3;
  public static final int code3Alt2 = 3;
  public static final int code3Value = 3;
  public static final int code4Value = 4;
  /**
   * codeMinus1 to codeMinus7 step down by one from -1 to -7, and codeMinus8 above continues the
   * run at -8.
   */
  public static final int codeMinus1 = -1;
  public static final int codeMinus2 = -2;
  public static final int codeMinus3 = -3;
  public static final int codeMinus4 = -4;
  public static final int codeMinus5 = -5;
  public static final int codeMinus6 = -6;
  public static final int codeMinus7 = -7;

  /**
   * Upper-case literals; equals against a lower-case "credit" is false, while equalsIgnoreCase
   * would match.
   */
  public static final String creditType = "CREDIT";
  public static final String debitType = "DEBIT";
  public static final String progressCallbackFlagKey = "progressCallbackFlag";
  public static final String innerInterfaceFlagKey = "innerInterfaceFlag";
  /**
   * Exactly 22 '0' characters, the count given in the field name.
   */
  public static final String zeroPadding22 = "0000000000000000000000";
  public static final String tsmClientPackage = "com.miui.tsmclient";
  public static final String rsaEncryptSeIdKey = "rsaEncryptSeId";
  public static final String sm2EncryptSeIdKey = "sm2EncryptSeId";
  public static final String code00 = "00";
  public static final String code01 = "01";
  /**
   * Same value as interfaceIdKey declared earlier; either field reaches the same entry.
   */
  public static final String interfaceIdAltKey = "interfaceId";
  public static final String hostHashKey = "hostHash";
  public static final String okLabel = "OK";
  public static final String deleteLabel = "Del";
  public static final String jarVersionCodeKey = "jarVersionCode";
  public static final String titleKey = "title";
  public static final String widthKey = "width";
  public static final String heightKey = "height";
  public static final String titleHeightKey = "titleHeight";
  public static final String rowKey = "row";
  public static final String colKey = "col";
  public static final String outPaddingLeftKey = "outPaddingLeft";
  public static final String outPaddingTopKey = "outPaddingTop";
  public static final String outPaddingRightKey = "outPaddingRight";
  public static final String outPaddingBottomKey = "outPaddingBottom";
  public static final String innerPaddingLeftKey = "innerPaddingLeft";
  /**
   * The value is spelled innerPaadingTop while its three sibling keys use Padding, so reader and
   * writer must both go through this constant to agree on the string.
   */
  public static final String innerPaddingTopKey = "innerPaadingTop";
  public static final String innerPaddingRightKey = "innerPaddingRight";
  public static final String innerPaddingBottomKey = "innerPaddingBottom";
  public static final String confirmBtnOutPaddingRightKey = "confirmBtnOutPaddingRight";
  public static final String confirmBtnWidthKey = "confirmBtnWidth";
  /**
   * Ends in an underscore, so any key built by appending to it begins with passwordKeyBoard_.
   */
  public static final String passwordKeyBoardPrefix = "passwordKeyBoard_";
  /**
   * Each field is two digits wide, so compareTo on these strings orders them as the numbers would,
   * e.g. 01.00.19 sorts before 01.00.31.
   */
  public static final String version010002 = "01.00.02";
  public static final String version010019 = "01.00.19";
  public static final String version010031 = "01.00.31";
  public static final String version010038 = "01.00.38";
  public static final String version010040 = "01.00.40";
  /**
   * Not a compile-time constant: Charset.forName runs once when the class is initialised, matches
   * charset names case-insensitively so utf-8 resolves to UTF-8, and the field is read at run time
   * rather than copied into callers.
   */
  public static final Charset utf8Charset = Charset.forName("utf-8");
  public static final String manufacturerName = "Xiaomi";
  /**
   * Includes the leading dot, so a base name plus jarSuffix gives name.jar with no separator
   * added.
   */
  public static final String jarSuffix = ".jar";

  /**
   * Private, so no other class can create an instance; the fields are reached statically.
   */
  private ServiceConstants()
  {
  }
}
