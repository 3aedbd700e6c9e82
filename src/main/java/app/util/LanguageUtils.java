package app.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Pins the screens to the app's language, Simplified Chinese, whatever the system language is.
 */
public class LanguageUtils {

    public static Context wrapContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.SIMPLIFIED_CHINESE);
        return context.createConfigurationContext(configuration);
    }
}
