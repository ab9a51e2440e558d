// Stand-in for the lang patch API of the maker's other mod, written from its caller.
package cytarex.mcmod.enchlevellangpatch.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

public final class EnchantmentLevelLangPatch {
    private static final Map<Predicate<String>, BiFunction<Map<String, String>, String, String>> PATCHES = new LinkedHashMap<>();

    public static void registerPatch(Predicate<String> keys, BiFunction<Map<String, String>, String, String> patch) {
        PATCHES.put(keys, patch);
    }

    public static String translate(Map<String, String> translations, String key) {
        return PATCHES.entrySet().stream().filter(e -> e.getKey().test(key)).findFirst()
            .map(e -> e.getValue().apply(translations, key))
            .orElseGet(() -> translations.getOrDefault(key, key));
    }
}
