// Example playing NeoForge's part: constructs the @Mod class with a ModContainer, prints the display info.
package net.neoforged.fml;

import cytarex.mcmod.epx.v4.neo.NeoEntrypoint;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.modlist.ModDisplayInfo;

public final class NeoExample {
    public static void main(String[] args) {
        var container = new ModContainer(NeoEntrypoint.class.getAnnotation(Mod.class).value());
        new NeoEntrypoint(container);
        var info = container.getCustomExtension(ModDisplayInfo.class).orElseThrow();
        System.out.println(info + "\n" + info.displayName() + "\n" + info.description() + "\n" + info.credits());
    }
}
