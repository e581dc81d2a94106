import java.io.IOException;
import java.util.Hashtable;

/**
 * Loads images without a checked exception: a failed load gives an image that is not loaded.
 */
public final class ImageLoader {
    private static Hashtable images = new Hashtable();

    /**
     * With cache true the image is kept and given again for the same path.
     */
    public static Image load(String path, boolean cache) {
        Image img = (Image) images.get(path);
        if (img == null) {
            try {
                img = Image.createImage(path);
                if (cache) {
                    images.put(path, img);
                }
            } catch (IOException e) {
                img = new Image(null);
            }
        }
        return img;
    }
}
