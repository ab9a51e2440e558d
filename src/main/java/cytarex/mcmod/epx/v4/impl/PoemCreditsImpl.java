package cytarex.mcmod.epx.v4.impl;

import java.util.List;

import net.minecraft.network.chat.Component;

public final class PoemCreditsImpl {
    static {
        // NeoForge runs no reload listener for the mod: the shipped file is read once.
        PoemCreditsCommon.load(() -> PoemCreditsImpl.class.getResourceAsStream("/assets/" + PoemCreditsCommon.KEY.replace(':', '/') + ".json"));
    }

    public static List<Component> getLinesAsComponent() {
        return PoemCreditsCommon.lines(PoemCreditsCommon.poemCredits, PoemCreditsCommon.postCreditsAuthors)
            .<Component>map(Component::literal).toList();
    }

    private PoemCreditsImpl() { }
}
