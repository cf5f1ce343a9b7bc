package com.soldavex.koliatmj.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LanguageUtil {

    /**
     * Sets the language and its layout direction on the context's resources and as the default
     * locale, so views inflated afterwards use them.
     */
    public static void changeLanguage(Context context, String language) {
        // The code is taken as given; for example, "fa" gives Persian with a right-to-left layout.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // Only this context's resources change. Views already inflated keep their old texts until
        // they are recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
