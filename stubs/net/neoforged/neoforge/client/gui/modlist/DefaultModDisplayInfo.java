// Stand-in for NeoForge's default mod-list display info.
package net.neoforged.neoforge.client.gui.modlist;

import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class DefaultModDisplayInfo implements ModDisplayInfo {
    private final ModContainer container;

    public DefaultModDisplayInfo(ModContainer container) {
        this.container = container;
    }

    public Component displayName() {
        return Component.literal(container.getModId());
    }

    public Component description() {
        return Component.empty();
    }

    public Component credits() {
        return Component.empty();
    }
}
