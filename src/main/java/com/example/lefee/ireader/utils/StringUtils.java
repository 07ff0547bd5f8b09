package com.example.lefee.ireader.utils;

import android.icu.text.Transliterator;

import java.util.Arrays;
import java.util.Locale;

public class StringUtils {

    /**
     * Turns Simplified into Traditional Chinese when the user's locale is Traditional Chinese.
     */
    public static String setTextLangage(String text) {
        Locale locale = Locale.getDefault();
        if ("zh".equals(locale.getLanguage()) && ("Hant".equals(locale.getScript())
                || Arrays.asList("TW", "HK", "MO").contains(locale.getCountry()))) {
            return Transliterator.getInstance("Hans-Hant").transliterate(text);
        }
        return text;
    }
}
