package app.util;

import android.text.TextUtils;

/**
 * Hides the middle of an account shown on screen: a phone number keeps its first 3 and last 4
 * digits (138****1234), an e-mail keeps the first character of its name (a***@mail.com).
 */
public class PhoneMasker {

    public static String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String maskEmail(String email) {
        int at = TextUtils.isEmpty(email) ? -1 : email.indexOf('@');
        if (at < 1) {
            return email;
        }
        return email.charAt(0) + "***" + email.substring(at);
    }

    /** An e-mail or a phone number, whichever the account is. */
    public static String mask(String account) {
        return account != null && account.contains("@") ? maskEmail(account) : maskPhone(account);
    }
}
