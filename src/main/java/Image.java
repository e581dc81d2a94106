import java.io.IOException;

/**
 * Wraps an lcdui image; one whose load failed holds none and paints nothing.
 */
public final class Image {
    private javax.microedition.lcdui.Image image;

    Image(javax.microedition.lcdui.Image image) {
        this.image = image;
    }

    public static Image createImage(String path) throws IOException {
        return new Image(javax.microedition.lcdui.Image.createImage(path));
    }

    public final boolean isLoaded() {
        return image != null;
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }

    private int[] pixels() {
        int[] rgb = new int[image.getWidth() * image.getHeight()];
        image.getRGB(rgb, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return rgb;
    }

    /**
     * True when no pixel lets what is under it show through.
     */
    public final boolean isOpaque() {
        int[] rgb = pixels();
        for (int i = 0; i < rgb.length; i++) {
            if (rgb[i] >>> 24 != 0xFF) {
                return false;
            }
        }
        return true;
    }

    /**
     * A copy w by h, each pixel taken from the nearest one of this image.
     */
    public final Image scale(int w, int h) {
        if (image == null) {
            return this;
        }
        return new Image(javax.microedition.lcdui.Image.createRGBImage(resample(pixels(), image.getWidth(), image.getHeight(), w, h), w, h, true));
    }

    static int[] resample(int[] src, int sw, int sh, int dw, int dh) {
        int[] dst = new int[dw * dh];
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                dst[y * dw + x] = src[y * sh / dh * sw + x * sw / dw];
            }
        }
        return dst;
    }

    public final void paintTo(OffsetGraphics g, Object target, int x, int y) {
        if (image != null) {
            g.drawTarget(image, x, y, 0);
        }
    }

    /**
     * A sheet of square frames, as wide as the sheet is high or the other way round: a row for
     * each sub-image, a column for each frame.
     */
    public final Image getFrame(int subImageIndex, int frameNumber) {
        int side = Math.min(image.getWidth(), image.getHeight());
        return new Image(javax.microedition.lcdui.Image.createImage(image, frameNumber * side, subImageIndex * side, side, side, 0));
    }
}
