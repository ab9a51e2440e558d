/*
 * Builds the NeoForge entrypoint on a fresh container and checks the ModDisplayInfo it registers:
 * a toString ending in /custom, translation components for name and description, and a credits
 * heading carrying a link click event.
 */
package cytarex.mcmod.epx.v4.neo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.modlist.ModDisplayInfo;

import org.junit.jupiter.api.Test;

class NeoEntrypointTest {
    @Test
    void registersCustomDisplayInfoWithShippedCredits() {
        var container = new ModContainer("end_poem_extension");
        new NeoEntrypoint(container);
        var info = container.getCustomExtension(ModDisplayInfo.class).orElseThrow();
        assertTrue(info.toString().endsWith("/custom"));
        assertEquals("translation{modmenu.nameTranslation.end-poem-extension}Style[clickEvent=null][]", info.displayName().toString());
        assertEquals("translation{modmenu.descriptionTranslation.end-poem-extension}Style[clickEvent=null][]", info.description().toString());
        // Under the heading sits an empty literal that holds one literal per shipped credits line,
        // each with a leading newline.
        assertEquals("translation{epx.moddisplayinfo.poem_translation_credits}Style[clickEvent=OpenUrl[uri=https://epx-packs.example/v2/translation_copyright.html]]"
            + "[literal{}Style[clickEvent=null][literal{\nP1}Style[clickEvent=null][], literal{\nA1}Style[clickEvent=null][]]]", info.credits().toString());
    }
}
