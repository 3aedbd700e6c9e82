/*
 * Maps the default Locale to a language code and caches the result per locale tag. On a cache miss
 * it checks an ordered list of LanguageRule entries, each pairing a base language with a regex
 * over the full language tag, and takes the first match. A locale that no rule matches keeps its
 * bare language, except that "zh" is stored as "zh-CN".
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class LocaleUtil {
   private static volatile String cachedLocaleTag = "";
   private static volatile String cachedLanguage = "";

   public static String getMappedLanguage() {
      Locale locale = Locale.getDefault();
      String localeTag = locale.toLanguageTag();
      String language = locale.getLanguage();
      // Recomputes when the tag differs from the cached one or no language is cached yet;
      // otherwise it returns the previous result.
      if (!localeTag.equals(cachedLocaleTag) || TextUtils.isEmpty(cachedLanguage)) {
         List<LocaleUtil.LanguageRule> rules = new ArrayList<>();
         rules.add(new LocaleUtil.LanguageRule("zh", "zh-CN", "zh-Hans-.*"));
         rules.add(new LocaleUtil.LanguageRule("zh", "zh-HK", "zh-Hant-((?!TW).*)"));
         rules.add(new LocaleUtil.LanguageRule("zh", "zh-TW", "zh-Hant-TW"));
         rules.add(new LocaleUtil.LanguageRule("en", "en-GB", "en-GB"));
         rules.add(new LocaleUtil.LanguageRule("en", "en-US", "en-((?!GB).*)"));
         rules.add(new LocaleUtil.LanguageRule("es", "es-ES", "es-((?!(AG|AR|AW|BS|BB|BZ|BO|BR|KY|CL|CO|CR|CU|DO|EC|SV|GF|GD|GP|GT|GY|HT|HN|JM|MQ|MX|MS|AN|NI|PA|PY|PE|PR|LC|SR|TT|UY|VE|VG)).*)"));
         rules.add(new LocaleUtil.LanguageRule("es", "es-US", "es-(AG|AR|AW|BS|BB|BZ|BO|BR|KY|CL|CO|CR|CU|DO|EC|SV|GF|GD|GP|GT|GY|HT|HN|JM|MQ|MX|MS|AN|NI|PA|PY|PE|PR|LC|SR|TT|UY|VE|VG)"));
         rules.add(new LocaleUtil.LanguageRule("fil", "tl", "fil-.*"));
         rules.add(new LocaleUtil.LanguageRule("fr", "fr-FR", "fr-.*"));
         rules.add(new LocaleUtil.LanguageRule("my", "my-MM", "my-((?!Qaag).*)"));
         rules.add(new LocaleUtil.LanguageRule("my", "my-ZG", "my-Qaag-.*"));
         rules.add(new LocaleUtil.LanguageRule("pt", "pt-BR", "pt-BR"));
         rules.add(new LocaleUtil.LanguageRule("pt", "pt-PT", "pt-((?!BR).*)"));

         // Pattern.matches must match the whole tag, and rule order matters. zh-Hant-TW fails the
         // zh-HK rule's (?!TW) lookahead and reaches zh-TW, zh-Hant-HK becomes zh-HK, en-AU
         // becomes en-US and es-MX becomes es-US. A tag without a script, such as zh-CN, matches
         // no zh rule.
         for (LocaleUtil.LanguageRule rule : rules) {
            if (language.equals(rule.language) && Pattern.matches(rule.localeTagPattern, localeTag)) {
               language = rule.mappedLanguage;
               break;
            }
         }

         cachedLanguage = language;
         cachedLocaleTag = localeTag;
         // A bare "zh" left over from an unmatched zh tag is stored as zh-CN.
         if ("zh".equals(cachedLanguage)) {
            cachedLanguage = "zh-CN";
         }

         return cachedLanguage;
      } else {
         return cachedLanguage;
      }
   }

   /**
    * One mapping: mappedLanguage applies only when the locale's language equals language and the
    * whole tag matches localeTagPattern.
    */
   public static class LanguageRule {
      public String language;
      public String mappedLanguage;
      public String localeTagPattern;

      public LanguageRule(String language, String mappedLanguage, String localeTagPattern) {
         this.language = language;
         this.mappedLanguage = mappedLanguage;
         this.localeTagPattern = localeTagPattern;
      }
   }
}
