/*
 * Lets shared code build class_2960 ids from strings through class_2960.method_60654.
 */
package cytarex.mcmod.epx.v4.impl;

import net.minecraft.class_2960;

public final class ClientEnvironmentImpl {
    public static class_2960 toVanillaId(String id) {
        return class_2960.method_60654(id);
    }

    private ClientEnvironmentImpl() { }
}
