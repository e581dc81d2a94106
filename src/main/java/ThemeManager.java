/**
 * Holds the renderer that paints and sizes buttons.
 */
public final class ThemeManager {
    private static ThemeManager instance = new ThemeManager();
    private Renderer renderer = new Renderer();

    public static ThemeManager getInstance() {
        return instance;
    }

    public final Renderer getRenderer() {
        return renderer;
    }
}
