/*
 * Checks the Fabric path: a resource reload reads the credits file, and the translated mod
 * description then ends with the credits heading and one line per entry. init sets a two-key
 * language before LangPatchCopyright.init runs. The credits stay in static fields across tests, so
 * each test reloads a valid file before asserting.
 */
package cytarex.mcmod.epx.v4.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.class_1074;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LangPatchCopyrightTest {
    static final String DESCRIPTION = "modmenu.descriptionTranslation.end-poem-extension";

    @BeforeAll
    static void init() {
        class_1074.language = Map.of(DESCRIPTION, "Desc", "epx.moddisplayinfo.poem_translation_credits", "Credits");
        LangPatchCopyright.init();
    }

    /** Reloads with this credits file, or none where null. */
    static List<class_2960> reload(String json) {
        var file = class_2960.method_60654("end-poem-extension:poem_credits.json");
        // Serves the JSON only under the credits file id; a null json, or any other id, counts as
        // an absent file.
        return ResourceManagerHelper.get(class_3264.field_14188).reload(id -> Optional.ofNullable(id.equals(file) ? json : null)
            .map(s -> () -> new ByteArrayInputStream(s.getBytes())));
    }

    @Test
    void reloadPatchesDescription() {
        assertEquals(List.of(class_2960.method_60654("end-poem-extension:poem_credits")), reload("{\"poem\": [\"a\", \"b\"], \"postCreditsAuthors\": [\"c\"]}"));
        assertEquals("Desc\n\nCredits\na\nb\nc", class_1074.method_4662(DESCRIPTION));
    }

    @Test
    void brokenOrMissingFileKeepsCreditsReadBefore() {
        reload("{\"poem\": [\"d\"], \"postCreditsAuthors\": []}");
        // Truncated JSON and then an absent file both fail to load, leaving the credits from the
        // first reload.
        reload("{\"poem\": [");
        reload(null);
        assertEquals("Desc\n\nCredits\nd", class_1074.method_4662(DESCRIPTION));
    }
}
