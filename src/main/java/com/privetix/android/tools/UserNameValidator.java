package com.privetix.android.tools;

import java.util.regex.Pattern;

/**
 * An account typed at login that is not all digits must be an email or a user name: a letter
 * first, then letters, digits or underscores, 3 to 20 characters in all.
 */
public class UserNameValidator {
	private static final Pattern USER_NAME = Pattern.compile("^[A-Za-z][A-Za-z0-9_]{2,19}$");

	public static boolean isValid(String account) {
		return account != null && (AccountValidator.isEmail(account) || USER_NAME.matcher(account).matches());
	}
}
