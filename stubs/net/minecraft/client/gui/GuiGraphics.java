// Stand-in of the host.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.InputStream;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

/** Paints into an image. */
public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public BufferedImage image() { return image; }

    /**
     * Reversed corners give fillRect a negative size and draw nothing; Minecraft swaps them.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Draws a texture's region at (u, v) scaled to width by height; a missing one draws nothing. */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        Minecraft.m_91087_().m_91098_().m_213713_(texture).ifPresent(resource -> {
            try (InputStream in = resource.open()) {
                BufferedImage source = ImageIO.read(in);
                double sx = (double) source.getWidth() / textureWidth;
                double sy = (double) source.getHeight() / textureHeight;
                graphics.drawImage(source, x, y, x + width, y + height, (int) (u * sx), (int) (v * sy),
                        (int) ((u + width) * sx), (int) ((v + height) * sy), null);
            } catch (Exception e) { throw new IllegalStateException(e); }
        });
    }
}
