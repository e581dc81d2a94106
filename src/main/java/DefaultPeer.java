import javax.microedition.lcdui.Graphics;

/**
 * Draws on MIDP's lcdui. The target is a mutable lcdui Image, the back buffer the Display paints
 * into, so its pixels can be read again for scaling, patterns and alpha.
 */
public final class DefaultPeer implements GraphicsPeer {
    private static final int TOP_LEFT = Graphics.TOP | Graphics.LEFT;
    private int color;
    private javax.microedition.lcdui.Font font;
    private int alpha = 255;
    // what a drawing made while alpha is below 255 is drawn on first
    private javax.microedition.lcdui.Image layer;

    private static javax.microedition.lcdui.Image image(Object target) {
        return (javax.microedition.lcdui.Image) target;
    }

    /**
     * The Graphics to draw with: the target's, or while alpha is below 255 a layer as large,
     * filled with the colour opposite the current one.
     */
    private Graphics begin(Object target) {
        Graphics g = image(target).getGraphics();
        if (alpha != 255) {
            layer = javax.microedition.lcdui.Image.createImage(getWidth(target), getHeight(target));
            g = layer.getGraphics();
            g.setColor(~color & 0xFFFFFF);
            g.fillRect(0, 0, getWidth(target), getHeight(target));
        }
        g.setColor(color);
        if (font != null) {
            g.setFont(font);
        }
        return g;
    }

    /**
     * Lays what was drawn on the layer over the target at the current alpha.
     */
    private void end(Object target) {
        if (layer != null) {
            int w = layer.getWidth();
            int h = layer.getHeight();
            int[] rgb = new int[w * h];
            layer.getRGB(rgb, 0, w, 0, 0, w, h);
            for (int i = 0; i < rgb.length; i++) {
                rgb[i] = (rgb[i] & 0xFFFFFF) == (~color & 0xFFFFFF) ? 0 : alpha << 24 | rgb[i] & 0xFFFFFF;
            }
            layer = null;
            drawRgb(target, rgb, 0, 0, 0, w, h, true);
        }
    }

    public final void setColor(Object target, int color) {
        this.color = color;
    }

    public final void setFont(Object target, javax.microedition.lcdui.Font font) {
        this.font = font;
    }

    public final int getWidth(Object target) {
        return image(target).getWidth();
    }

    public final int getHeight(Object target) {
        return image(target).getHeight();
    }

    /**
     * The back buffer is drawn whole, so all of it can be drawn on.
     */
    public final int getTargetWidth(Object target) {
        return getWidth(target);
    }

    public final int getTargetHeight(Object target) {
        return getHeight(target);
    }

    public final void fillRect(Object target, int x, int y, int w, int h) {
        begin(target).fillRect(x, y, w, h);
        end(target);
    }

    public final void drawRect(Object target, int x, int y, int w, int h) {
        begin(target).drawRect(x, y, w, h);
        end(target);
    }

    public final void drawLine(Object target, int x1, int y1, int x2, int y2) {
        begin(target).drawLine(x1, y1, x2, y2);
        end(target);
    }

    public final void fillArc(Object target, int x, int y, int w, int h) {
        begin(target).fillArc(x, y, w, h, 0, 360);
        end(target);
    }

    public final void drawArc(Object target, int x, int y, int w, int h) {
        begin(target).drawArc(x, y, w, h, 0, 360);
        end(target);
    }

    public final void fillRoundRect(Object target, int x, int y, int w, int h, int arcWidth, int arcHeight) {
        begin(target).fillRoundRect(x, y, w, h, arcWidth, arcHeight);
        end(target);
    }

    public final void drawRoundRect(Object target, int x, int y, int w, int h, int arcWidth, int arcHeight) {
        begin(target).drawRoundRect(x, y, w, h, arcWidth, arcHeight);
        end(target);
    }

    public final void drawString(Object target, String str, int x, int y) {
        begin(target).drawString(str, x, y, TOP_LEFT);
        end(target);
    }

    public final void drawTarget(Object target, Object source, int x, int y) {
        drawTarget(target, source, x, y, TOP_LEFT);
    }

    public final void drawTarget(Object target, Object source, int x, int y, int anchor) {
        begin(target).drawImage(image(source), x, y, anchor);
        end(target);
    }

    /**
     * With processAlpha each pixel is mixed here with the one under it by its own alpha, since
     * lcdui may write it as it is.
     */
    public final void drawRgb(Object target, int[] rgbData, int offset, int x, int y, int w, int h, boolean processAlpha) {
        if (processAlpha) {
            int[] under = new int[w * h];
            image(target).getRGB(under, 0, w, x, y, w, h);
            for (int i = 0; i < under.length; i++) {
                int over = rgbData[offset + i];
                int a = over >>> 24;
                int mixed = 0;
                for (int shift = 0; shift < 24; shift += 8) {
                    mixed |= ((over >> shift & 0xFF) * a + (under[i] >> shift & 0xFF) * (255 - a)) / 255 << shift;
                }
                under[i] = mixed;
            }
            rgbData = under;
            offset = 0;
        }
        image(target).getGraphics().drawRGB(rgbData, offset, w, x, y, w, h, false);
    }

    /**
     * Draws the target's area at (x1, y1), width by height, at (x2, y2) stretched w times wider
     * and h times higher, with alpha from 0 (unseen) to 1.
     */
    public final void drawScaled(Object target, int x1, int y1, int x2, int y2, int width, int height, float w, float h, float alpha) {
        int[] src = new int[width * height];
        image(target).getRGB(src, 0, width, x1, y1, width, height);
        int dw = (int) (width * w);
        int dh = (int) (height * h);
        int[] dst = Image.resample(src, width, height, dw, dh);
        for (int i = 0; i < dst.length; i++) {
            dst[i] = (int) (alpha * 255) << 24 | dst[i] & 0xFFFFFF;
        }
        drawRgb(target, dst, 0, x2, y2, dw, dh, true);
    }

    /**
     * Draws the target's area at (imgx, imgy), width by height, at (x, y); with trueTiling it is
     * repeated from there to the right and bottom edges.
     */
    public final void drawPattern(Object target, int imgx, int imgy, int x, int y, int width, int height, boolean trueTiling) {
        int[] tile = new int[width * height];
        image(target).getRGB(tile, 0, width, imgx, imgy, width, height);
        for (int ty = y; ty == y || trueTiling && ty < getHeight(target); ty += height) {
            for (int tx = x; tx == x || trueTiling && tx < getWidth(target); tx += width) {
                drawRgb(target, tile, 0, tx, ty, width, height, false);
            }
        }
    }

    public final int getAlpha() {
        return alpha;
    }

    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
