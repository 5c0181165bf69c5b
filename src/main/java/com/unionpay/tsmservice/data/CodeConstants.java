/*
 * Defines result codes as string constants and converts codes between two forms through two
 * stateless static methods. toExternalCode turns a code into a 2-prefixed form, with special cases
 * for empty input, a six-zero success code and three named SDK tokens. toInternalCode looks up a
 * fixed table of five-digit codes and prefixes any other code with 1. Both methods check for null
 * or empty input with TextUtils.isEmpty first, so neither dereferences null. The method bodies
 * compare against string literals, not the constants declared here.
 */
package com.unionpay.tsmservice.data;

import android.text.TextUtils;

/**
 * Holds only constants and static methods with no fields that change, so the result of a call
 * depends only on its argument.
 */
public class CodeConstants {
	/**
	 * The four-digit codes run from 0012 to 0056 with a gap after 0036. The five-digit CODE_10053
	 * is declared among them, and declaration order has no effect on any value.
	 */
	public static final String CODE_0012 = "0012";
	public static final String CODE_0013 = "0013";
	public static final String CODE_0014 = "0014";
	public static final String CODE_0015 = "0015";
	public static final String CODE_0016 = "0016";
	public static final String CODE_0017 = "0017";
	public static final String CODE_0018 = "0018";
	public static final String CODE_0019 = "0019";
	public static final String CODE_0020 = "0020";
	public static final String CODE_0021 = "0021";
	public static final String CODE_0022 = "0022";
	public static final String CODE_0023 = "0023";
	public static final String CODE_0024 = "0024";
	public static final String CODE_0025 = "0025";
	public static final String CODE_0026 = "0026";
	public static final String CODE_0027 = "0027";
	public static final String CODE_0028 = "0028";
	public static final String CODE_0029 = "0029";
	public static final String CODE_0030 = "0030";
	public static final String CODE_0031 = "0031";
	public static final String CODE_0032 = "0032";
	public static final String CODE_0033 = "0033";
	public static final String CODE_0034 = "0034";
	public static final String CODE_0035 = "0035";
	public static final String CODE_0036 = "0036";
	public static final String CODE_0040 = "0040";
	public static final String CODE_10053 = "10053";
	public static final String CODE_0041 = "0041";
	public static final String CODE_0042 = "0042";
	public static final String CODE_0043 = "0043";
	public static final String CODE_0044 = "0044";
	public static final String CODE_0045 = "0045";
	public static final String CODE_0046 = "0046";
	public static final String CODE_0047 = "0047";
	public static final String CODE_0048 = "0048";
	public static final String CODE_0049 = "0049";
	public static final String CODE_0050 = "0050";
	public static final String CODE_0051 = "0051";
	public static final String CODE_0052 = "0052";
	public static final String CODE_0053 = "0053";
	public static final String CODE_0054 = "0054";
	public static final String CODE_0055 = "0055";
	public static final String CODE_0056 = "0056";
	public static final String CODE_1003 = "1003";
	/**
	 * Five-digit codes in the 10000 range. Several values appear a second time under an _ALT name
	 * further down.
	 */
	public static final String CODE_10000  = "10000";
	public static final String CODE_10001  = "10001";
	public static final String CODE_10002  = "10002";
	public static final String CODE_10003  = "10003";
	public static final String CODE_10004  = "10004";
	public static final String CODE_10054  = "10054";
	public static final String CODE_10055  = "10055";
	public static final String CODE_10056  = "10056";
	public static final String CODE_10057  = "10057";
	public static final String CODE_10058  = "10058";
	public static final String CODE_10059  = "10059";
	public static final String CODE_10060  = "10060";
	public static final String CODE_10008  = "10008";
	public static final String CODE_10043  = "10043";
	public static final String CODE_10027  = "10027";
	public static final String CODE_10044  = "10044";
	public static final String CODE_10013  = "10013";
	public static final String CODE_10018  = "10018";
	public static final String CODE_10050  = "10050";
	public static final String CODE_10028  = "10028";
	public static final String CODE_10015  = "10015";
	/**
	 * Has the same value as CODE_10001, so an equals check cannot tell the two names apart. The
	 * same is true of every _ALT constant and its plain counterpart.
	 */
	public static final String CODE_10001_ALT = "10001";
	public static final String CODE_10039  = "10039";
	public static final String CODE_10004_ALT = "10004";
	public static final String CODE_10025  = "10025";
	public static final String CODE_10017  = "10017";
	public static final String CODE_10041  = "10041";
	public static final String CODE_10021  = "10021";
	public static final String CODE_10047  = "10047";
	public static final String CODE_10009  = "10009";
	public static final String CODE_10012  = "10012";
	public static final String CODE_10030  = "10030";
	public static final String CODE_10000_ALT = "10000";
	public static final String CODE_10022  = "10022";
	public static final String CODE_10010  = "10010";
	public static final String CODE_10032  = "10032";
	public static final String CODE_10029  = "10029";
	public static final String CODE_10052  = "10052";
	public static final String CODE_10006  = "10006";
	public static final String CODE_10019  = "10019";
	public static final String CODE_10020  = "10020";
	public static final String CODE_10033  = "10033";
	public static final String CODE_10003_ALT = "10003";
	public static final String CODE_10014  = "10014";
	public static final String CODE_10007  = "10007";
	public static final String CODE_10034  = "10034";
	public static final String CODE_10011  = "10011";
	public static final String CODE_10040  = "10040";
	public static final String CODE_10037  = "10037";
	public static final String CODE_10042  = "10042";
	public static final String CODE_10002_ALT = "10002";
	public static final String CODE_10049  = "10049";
	public static final String CODE_10026  = "10026";
	public static final String CODE_10023  = "10023";
	public static final String CODE_10031  = "10031";
	public static final String CODE_10036  = "10036";
	public static final String CODE_10048  = "10048";
	public static final String CODE_10005  = "10005";
	public static final String CODE_10016  = "10016";
	public static final String CODE_10038  = "10038";
	public static final String CODE_10024  = "10024";
	public static final String CODE_10035  = "10035";
	public static final String CODE_10061  = "10061";
	/**
	 * Single-digit codes, separate from the zero-padded four-digit forms below such as CODE_0000.
	 */
	public static final String CODE_0  = "0";
	public static final String CODE_1  = "1";
	public static final String CODE_2  = "2";
	public static final String CODE_3  = "3";
	public static final String CODE_4  = "4";
	/**
	 * The codes 0000 through 0011 complete the four-digit run that starts with CODE_0012 above.
	 */
	public static final String CODE_0000 = "0000";
	public static final String CODE_0001 = "0001";
	public static final String CODE_0002 = "0002";
	public static final String CODE_0003 = "0003";
	public static final String CODE_0004 = "0004";
	public static final String CODE_0005 = "0005";
	public static final String CODE_0006 = "0006";
	public static final String CODE_0007 = "0007";
	public static final String CODE_0008 = "0008";
	public static final String CODE_0009 = "0009";
	public static final String CODE_0010 = "0010";
	public static final String CODE_0011 = "0011";

	// Maps a result code to a "2"-prefixed code; success yields an empty string.
	public static String toExternalCode(String internal) {
		// TextUtils.isEmpty is true for null and for an empty string, so both cases return 20000
		// before any comparison below runs.
		if (TextUtils.isEmpty(internal)) {
			return "20000";
		}

		// Only the six-character 000000 counts as success here. The four-digit 0000 falls through
		// to the prefix rule and becomes 20000, which is the same result as empty input.
		if ("000000".equalsIgnoreCase(internal)) {
			return "";
		}

		// The three SDK tokens are matched without regard to case, so lower-case spellings give
		// the same codes. Any other text reaches the prefix rule at the end.
		if ("THIRD_PARTY_SDK_0001".equalsIgnoreCase(internal)) {
			return "20001";
		}

		if ("THIRD_PARTY_SDK_0002".equalsIgnoreCase(internal)) {
			return "20044";
		}

		if ("THIRD_PARTY_SDK_0003".equalsIgnoreCase(internal)) {
			return "20045";
		}

		// The prefix is added with no check on length: 0012 becomes 20012 and 10053 becomes
		// 210053.
		return "2" + internal;
	}

	// Maps a result code to its five-digit counterpart; unmapped codes get a "1" prefix.
	public static String toInternalCode(String external) {
		// Null or empty input skips the table and returns 00000 from the else branch. Non-empty
		// input that matches no entry drops out of the chain and reaches the prefix at the end.
		if (!TextUtils.isEmpty(external)) {
			// Matching uses case-sensitive equals, unlike toExternalCode. Each key appears only
			// once, so the order of the tests does not change any result. The keys 10001, 10004,
			// 10010 and 10016 all map to 00001, so those results cannot be traced back to one
			// input.
			if ("0000".equals(external))
				return "";
			else if ("10001".equals(external))
				return "00001";
			else if ("10017".equals(external))
				return "00004";
			else if ("10019".equals(external))
				return "00005";
			else if ("10022".equals(external))
				return "00006";
			else if ("10023".equals(external))
				return "00007";
			else if ("10018".equals(external))
				return "00008";
			else if ("10024".equals(external))
				return "00009";
			else if ("10021".equals(external))
				return "00010";
			else if ("10020".equals(external))
				return "00011";
			else if ("10028".equals(external))
				return "00012";
			else if ("10004".equals(external))
				return "00001";
			else if ("10010".equals(external))
				return "00001";
			else if ("10016".equals(external))
				return "00001";
			else if ("10027".equals(external))
				return "00033";
			else if ("10029".equals(external))
				return "00023";
			else if ("10030".equals(external))
				return "00024";
			else if ("10031".equals(external))
				return "00035";
			else if ("10032".equals(external))
				return "00025";
			else if ("10033".equals(external))
				return "00034";
			else if ("10034".equals(external))
				return "00029";
			else if ("10035".equals(external))
				return "00030";
			else if ("10036".equals(external))
				return "00032";
			else if ("10037".equals(external))
				return "00026";
			else if ("10038".equals(external))
				return "00027";
			else if ("10039".equals(external))
				return "00028";
			else if ("10040".equals(external))
				return "00036";
			else if ("10042".equals(external))
				return "00054";
			else if ("10045".equals(external)) {
				// Mapped values do not follow from the key digits: 10045 gives 00046 while 10046
				// gives 00049. Each pair has to be read from this table.
				return "00046";
			} else if ("10052".equals(external)) {
				return "00053";
			} else if ("10048".equals(external)) {
				return "00048";
			} else if ("10046".equals(external)) {
				return "00049";
			} else if ("10047".equals(external)) {
				return "00047";
			} else if ("10049".equals(external)) {
				return "00051";
			} else if ("10050".equals(external)) {
				return "00052";
			} else if ("10051".equals(external)) {
				return "00050";
			}
		} else {
			return "00000";
		}

		// Unmapped codes get a leading 1, so 10002 becomes 110002 and 0012 becomes 10012. The
		// length of the result depends on the input.
		return "1" + external;
	}
}
