// Stand-in for Minecraft's I18n (intermediary name): the loaded language, lang patches applied.
package net.minecraft;

import java.util.Map;

import cytarex.mcmod.enchlevellangpatch.api.EnchantmentLevelLangPatch;

public final class class_1074 {
    public static Map<String, String> language = Map.of();

    public static String method_4662(String key, Object... args) {
        return String.format(EnchantmentLevelLangPatch.translate(language, key), args);
    }
}
