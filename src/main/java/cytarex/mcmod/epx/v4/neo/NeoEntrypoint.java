/*
 * NeoForge mod constructor; passes the mod's container to DisplayInfoFactory.tryApplyDisplayInfo
 * when constructed.
 */
package cytarex.mcmod.epx.v4.neo;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

@Mod("end_poem_extension")
public final class NeoEntrypoint {
    public NeoEntrypoint(ModContainer container) {
        DisplayInfoFactory.tryApplyDisplayInfo(container);
    }
}
