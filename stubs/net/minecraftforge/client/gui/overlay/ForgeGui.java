// Stand-in of the host.
package net.minecraftforge.client.gui.overlay;

public class ForgeGui {
}
