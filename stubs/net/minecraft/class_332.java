package net.minecraft;

import java.awt.image.BufferedImage;

// Stand-in for Minecraft's DrawContext: draws into an image of the scaled window; fill blends an
// ARGB colour over the pixels it covers.
public class class_332 {
    public final BufferedImage image;

    public class_332(int width, int height) {
        this.image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public int method_51421() {
        return image.getWidth();
    }

    public int method_51443() {
        return image.getHeight();
    }

    /**
     * Reversed corners draw nothing here, while Minecraft swaps them and fills the same rectangle.
     */
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        float alpha = (color >>> 24) / 255f;
        for (int y = Math.max(0, y1); y < Math.min(y2, image.getHeight()); y++) {
            for (int x = Math.max(0, x1); x < Math.min(x2, image.getWidth()); x++) {
                int under = image.getRGB(x, y);
                int outAlpha = Math.round(255 * (alpha + (under >>> 24) / 255f * (1 - alpha)));
                int rgb = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    float channel = (color >> shift & 0xFF) * alpha + (under >> shift & 0xFF) * (1 - alpha);
                    rgb |= Math.round(channel) << shift;
                }
                image.setRGB(x, y, outAlpha << 24 | rgb);
            }
        }
    }
}
