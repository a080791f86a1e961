// Stand-in of the host.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.concurrent.Callable;

public record Resource(Callable<InputStream> streamSupplier) {
    /**
     * The game's open throws only IOException.
     */
    public InputStream open() throws Exception { return streamSupplier.call(); }
}
