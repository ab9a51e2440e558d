// Stand-in for Minecraft's ClickEvent (Mojang names).
package net.minecraft.network.chat;

import java.net.URI;

public interface ClickEvent {
    record OpenUrl(URI uri) implements ClickEvent { }
}
