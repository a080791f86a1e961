// Stand-in of the host.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** The side this game runs as, set by the loader. */
    public static Dist dist;
}
