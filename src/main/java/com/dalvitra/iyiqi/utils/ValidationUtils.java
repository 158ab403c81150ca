/*
 * String checks for form input: phone validation with user-facing error text, blank tests for
 * null, "null" and "undefined", positive-number parsing, e-mail splitting and joining,
 * fixed-offset substrings and a 0 to 3 password-strength score. Regex checks use Matcher.matches,
 * so a pattern must cover the whole string, not just part of it.
 */
package com.dalvitra.iyiqi.utils;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 校验手机号等
 * 
 */
public class ValidationUtils {
	static boolean isValid = true;

	static final String EMPTY = "";

	private static String accountEmptyMessage = "账号不能为空！";

	private static String invalidPhoneMessage = "请输入正确的手机号！";

	private static String validMessage = EMPTY;

	public static boolean isPhoneNumber(String phone) {
		String regex = EMPTY;
		Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		// The match ignores case. A null phone throws here.
		Matcher m = p.matcher(phone);
		return m.matches();
	}

	public static String getPhoneError(final String phone) {
		String errorString = EMPTY;

		// The empty check runs first, so an empty phone reports accountEmptyMessage before any
		// pattern check. A phone that passes returns validMessage.
		if (phone.isEmpty()) {
			errorString = accountEmptyMessage;
		} else if (!isPhoneNumber(phone)) {
			errorString = invalidPhoneMessage;
		} else {
			errorString = validMessage;
		}
		return errorString;
	}

	/**
	 * 字符串中删除匹配的项
	 * 
	 * @param value
	 * @return
	 */
	public static String removeMatches(String value) {
		String str = EMPTY;
		if (value != null) {
			// A null value yields EMPTY rather than null.
			str = Pattern.compile(EMPTY).matcher(value).replaceAll(EMPTY);
		}
		return str;
	}

	/**
	 * 判断字符串是否有值，如果为null或等于"null"，则返回false，否则返回true；
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isValidString(String value) {
		boolean isValid = true;
		try {
			// Only null and the exact lowercase "null" count as invalid; "NULL" passes.
			if (value == null || value.equals("null")) {
				isValid = false;
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}

		return isValid;
	}

	/**
	 * 去除字符串前后空格
	 * 
	 * @param value
	 * @return
	 */
	public static String trimOrEmpty(String value) {
		return defaultIfBlank(value, EMPTY);
	}

	/**
	 * 字符串去“空格”、“null”、“”、“ ”转化为默认值。
	 * 
	 * @param value
	 * @param defaultValue
	 * @return
	 */
	public static String defaultIfBlank(String value, String defaultValue) {
		// null, "null" in any case, or a value whose trimmed form equals EMPTY becomes
		// defaultValue. A null defaultValue then throws on trim.
		if (value == null || value.equalsIgnoreCase("null") || value.trim().equals(EMPTY) || value.trim().equals(EMPTY)) {
			value = defaultValue;
		} else if (value.startsWith("null")) {
			// Strips a leading lowercase "null": "nullabc " becomes "abc" after the final trim.
			value = value.substring(4, value.length());
		}
		return value.trim();
	}

	/**
	 * 根据字符串的值判断是否有效
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isNotBlank(Object value) {
		// Also rejects "undefined" in any case, testing the trimmed toString of the value. isBlank
		// is its exact negation.
		return value != null && !EMPTY.equals(value.toString().trim()) && !"null".equalsIgnoreCase(value.toString().trim())
				&& !"undefined".equalsIgnoreCase(value.toString().trim()) && !EMPTY.equals(value.toString().trim());
	}

	/**
	 * 判断字符串是否无效
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isBlank(Object value) {
		return value == null || EMPTY.equals(value.toString().trim()) || "null".equalsIgnoreCase(value.toString().trim())
				|| "undefined".equalsIgnoreCase(value.toString().trim()) || EMPTY.equals(value.toString().trim());
	}

	/**
	 * 是否为正整数
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isPositiveInteger(Object value) {
		boolean isPositive = false;
		int val = 0;
		try {
			// Only NumberFormatException is caught. "12" gives true, while "1.5", "-3" or "abc"
			// leave val at or below 0 and give false. A null value throws.
			val = Integer.parseInt(value.toString().trim());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		if (val > 0) {
			isPositive = true;
		}
		return isPositive;
	}

	/**
	 * 字符串是否为空
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isEmptyString(String value) {
		return (value == null) || (value.length() == 0) || (value.trim().length() == 0);
	}

	/**
	 * 判断是否为正数
	 * 
	 * @param value
	 * @return
	 */
	public static boolean isPositiveNumber(Object value) {

		double dVal = 0;

		try {
			// "0.5" gives true, and unparsable text leaves dVal at 0 and gives false. "NaN" parses
			// but is not greater than 0.
			dVal = Double.parseDouble(value.toString().trim());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return dVal > 0;
	}

	/**
	 * 获取邮箱用户部分 包括@前字符串
	 * 
	 * @param emailAddress
	 * @return
	 */
	public static String getEmailUsername(String emailAddress) {

		if (isBlank(emailAddress)) {
			emailAddress = null;
		} else if (emailAddress.contains("@")) {
			emailAddress = emailAddress.split("@")[0];
		}

		return emailAddress;
	}

	/**
	 * 连接邮箱
	 * 
	 * @param context
	 * @param emailUsername
	 * @param emailType
	 * @return
	 */
	public static String joinEmail(Context context, String emailUsername, String emailType) {

		String emailAddress = null;

		if (!isBlank(emailUsername) && !isBlank(emailType)) {
			emailAddress = emailUsername + "@" + emailType;
		}

		return emailAddress;

	}

	/**
	 * 截取第5到19位字符
	 * 
	 * @param value
	 * @return
	 */
	public static String extractLongSegment(String value) {
		// Returns the 14 characters at indexes 5 to 18. Throws StringIndexOutOfBoundsException if
		// the value is shorter than 19.
		return value.substring(5, 19);
	}

	/**
	 * 截取第5到16位字符
	 * 
	 * @param value
	 * @return
	 */
	public static String extractShortSegment(String value) {
		// Returns the 11 characters at indexes 5 to 15, so the value needs a length of at least
		// 16.
		return value.substring(5, 16);
	}

	/**
	 * 验证密码强度
	 * 
	 * @param value
	 * @return
	 */
	public static int getPasswordStrength(String value) {

		boolean weak = false;
		boolean medium = false;
		boolean strong = false;
		boolean isErr = false;

		int len = value.length();

		// Length decides which checks run. Under 6 scores 0. From 6 to 8 the score can reach at
		// most 2 (medium first, then weak). From 9 up it can reach 3 (strong first, then weak) but
		// never 2. A null value throws.
		if (len < 6) {
			strong = false;
			medium = false;
			isErr = true;
			weak = false;
		} else if (len >= 6 && len <= 8) {
			strong = false;
			medium = matchesRegex("", value);
			isErr = false;
			weak = matchesRegex("", value);
		} else {
			strong = matchesRegex("", value);
			medium = false;
			isErr = false;
			weak = matchesRegex("", value);
		}

		if (!isErr) {
			if (strong) {
				return 3;
			} else if (medium) {
				return 2;
			} else if (weak) {
				return 1;
			} else {
				return 0;
			}
		} else {
			return 0;
		}

	}

	public static boolean matchesRegex(String pattern, String data) {
		boolean result = false;
		// Compiles the pattern on every call, and matches requires the whole of data to match.
		Pattern ps = Pattern.compile(pattern);
		Matcher matcher = ps.matcher(data);
		result = matcher.matches();
		return result;

	}

	public static boolean hasNonSpaceText(String value) {
		boolean isValid = true;
		// Only plain spaces are removed, so a tab-only value counts as having text. A null value
		// throws.
		String newvalue = value.replace(" ", "");
		isValid = !(newvalue == null || newvalue.isEmpty());
		return isValid;
	}
}
