/*
 * Holds the poem credits and post-credits authors read from a JSON resource and turns them into
 * lines appended to a translated description. load replaces both static lists only after both are
 * copied, so a failed read keeps the earlier pair; method_14491 feeds it from a resource manager.
 * patchHook's function calls its suppliers on every use, not once when it is built.
 */
package cytarex.mcmod.epx.v4.impl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.Gson;

import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PoemCreditsCommon {
    public static final String KEY = "end-poem-extension:poem_credits";
    public static final Predicate<String> TRANSLATION_PREDICATE = "modmenu.descriptionTranslation.end-poem-extension"::equals;
    public static List<String> poemCredits = List.of();
    public static List<String> postCreditsAuthors = List.of();

    public void method_14491(class_3300 manager) {
        // A missing file throws from orElseThrow inside the callable; load catches that and keeps
        // the earlier credits.
        load(() -> manager.method_14486(ClientEnvironmentImpl.toVanillaId(KEY + ".json")).orElseThrow().method_14482());
    }

    public static BiFunction<Map<String, String>, String, String> patchHook(Supplier<List<String>> poem,
            Supplier<List<String>> authors, Function<String, String> translator) {
        // Example: "Desc", heading "Credits", poem [a, b] and authors [c] give
        // "Desc\n\nCredits\na\nb\nc"; an untranslated key shows as itself.
        return (translations, key) -> translations.getOrDefault(key, key) + "\n\n"
            + translator.apply("epx.moddisplayinfo.poem_translation_credits")
            + lines(poem.get(), authors.get()).collect(Collectors.joining());
    }

    static Stream<String> lines(List<String> poem, List<String> authors) {
        return Stream.concat(poem.stream(), authors.stream()).map("\n"::concat);
    }

    static void load(Callable<InputStream> file) {
        try (var in = file.call()) {
            var credits = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Credits.class);
            // A missing array leaves its record component null, and List.copyOf throws on that or
            // on a null entry, so the old lists stay.
            var poem = List.copyOf(credits.poem());
            postCreditsAuthors = List.copyOf(credits.postCreditsAuthors());
            poemCredits = poem;
        } catch (Exception e) {
            LOGGER.warn("Cannot read {}, keeping the poem credits read before", KEY, e);
        }
    }

    private record Credits(List<String> poem, List<String> postCreditsAuthors) { }

    private static final Logger LOGGER = LoggerFactory.getLogger(PoemCreditsCommon.class);
}
