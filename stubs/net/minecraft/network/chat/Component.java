// Stand-in for Minecraft's Component (Mojang names).
package net.minecraft.network.chat;

public interface Component {
    static MutableComponent translatable(String key) {
        return new MutableComponent("translation{" + key + "}");
    }

    static MutableComponent literal(String text) {
        return new MutableComponent("literal{" + text + "}");
    }

    static MutableComponent empty() {
        return literal("");
    }
}
