/*
 * Hooks inherited poem-credits handling into the game: init registers this class as a resource
 * reload listener and registers a language patch that reads the inherited poemCredits and
 * postCreditsAuthors fields.
 */
package cytarex.mcmod.epx.v4.fabric;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.class_1074;
import net.minecraft.class_2960;
import net.minecraft.class_3264;

import org.jetbrains.annotations.NotNullByDefault;

import cytarex.mcmod.enchlevellangpatch.api.EnchantmentLevelLangPatch;
import cytarex.mcmod.epx.v4.impl.ClientEnvironmentImpl;
import cytarex.mcmod.epx.v4.impl.PoemCreditsCommon;

@NotNullByDefault
public class LangPatchCopyright extends PoemCreditsCommon implements SimpleSynchronousResourceReloadListener {

    @Override
    public class_2960 getFabricId(){
        // The listener id comes from the inherited KEY.
        return ClientEnvironmentImpl.toVanillaId(KEY);
    }

    public static void init() {
        ResourceManagerHelper.get(class_3264.field_14188).registerReloadListener(new LangPatchCopyright());
        // The fields are passed as suppliers, so each application of the patch reads their current
        // values rather than copies taken at registration.
        EnchantmentLevelLangPatch.registerPatch(TRANSLATION_PREDICATE, patchHook(() -> poemCredits,
                () -> postCreditsAuthors, class_1074::method_4662)::apply);
    }
}
