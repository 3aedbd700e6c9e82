/*
 * Identifies the device maker from Build.BRAND with case-insensitive string matches, grouping
 * related brand strings under one check. isHonorMagicUi narrows to one brand and also reads system
 * properties.
 */
package app.util;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public abstract class BrandUtils {
	public static boolean isHuawei() {
		return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND);
	}

	public static boolean isHonorMagicUi() {
		try {
			if (!"honor".equalsIgnoreCase(Build.BRAND)) {
				return false;
			}
			// android.os.SystemProperties is hidden from the SDK, so get(String) is reached by
			// reflection, and the static method ignores the clazz receiver. A non-empty magic
			// version settles it; otherwise the emui property must contain MagicUI or MagicOS. Any
			// reflection failure is logged and yields false.
			Class<?> clazz = Class.forName("android.os.SystemProperties");
			Method method = clazz.getDeclaredMethod("get", String.class);
			String magicVersion = (String) method.invoke(clazz, "ro.build.version.magic");
			if (!TextUtils.isEmpty(magicVersion)) {
				return true;
			}
			String version = (String)method.invoke(clazz, "ro.build.version.emui");
			Logger.logDebug("huawei", version);
			return !TextUtils.isEmpty(version) && (version.contains("MagicUI") || version.contains("MagicOS"));
		} catch (Exception e) {
			Logger.logException(e);
		}
		return false;
	}

	public static boolean isOppo() {
		return isOppoBrand(Build.BRAND);
	}

	/**
	 * A null brand returns false, since equalsIgnoreCase treats null as unequal.
	 */
	public static boolean isOppoBrand(String brand) {
		return  "oppo".equalsIgnoreCase(brand) || "realme".equalsIgnoreCase(brand) || "oneplus".equalsIgnoreCase(brand);
	}


	public static boolean isVivo() {
		return isVivoBrand(Build.BRAND);
	}

	public static boolean isVivoBrand(String brand) {
		return "vivo".equalsIgnoreCase(brand);
	}

	public static boolean isXiaomi() {
		String brand = Build.BRAND;
		return "xiaomi".equalsIgnoreCase(brand) || "redmi".equalsIgnoreCase(brand);
	}
}
