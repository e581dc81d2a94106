/**
 * A font that draws its own characters; OffsetGraphics hands them to drawChars untranslated.
 */
public abstract class CustomFont extends Font {
    CustomFont(javax.microedition.lcdui.Font metrics) {
        super(metrics);
    }

    public abstract void drawChars(OffsetGraphics g, char[] data, int offset, int length, int x, int y);
}
