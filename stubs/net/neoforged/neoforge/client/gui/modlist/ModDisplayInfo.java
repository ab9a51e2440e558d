// Stand-in for NeoForge's mod-list display info extension point.
package net.neoforged.neoforge.client.gui.modlist;

import net.minecraft.network.chat.Component;
import net.neoforged.fml.IExtensionPoint;

public interface ModDisplayInfo extends IExtensionPoint {
    Component displayName();

    Component description();

    Component credits();
}
