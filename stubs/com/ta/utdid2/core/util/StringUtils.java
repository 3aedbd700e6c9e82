// Stands in for UTDID's com.ta.utdid2.core.util.StringUtils (not served).
package com.ta.utdid2.core.util;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
