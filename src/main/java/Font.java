/**
 * A font of the phone; CustomFont is one that draws its own characters.
 */
public class Font {
    /**
     * Built on the first getDefaultFont call and then shared, so every label and command measures
     * with one object.
     */
    private static Font defaultFont;
    private javax.microedition.lcdui.Font nativeFont;

    Font(javax.microedition.lcdui.Font nativeFont) {
        this.nativeFont = nativeFont;
    }

    public static Font getDefaultFont() {
        if (defaultFont == null) {
            defaultFont = new Font(javax.microedition.lcdui.Font.getDefaultFont());
        }
        return defaultFont;
    }

    public final javax.microedition.lcdui.Font getNativeFont() {
        return nativeFont;
    }

    /**
     * Turns the chosen characters into a String and draws it through g; a CustomFont draws its own
     * characters instead.
     */
    public void drawChars(OffsetGraphics g, char[] data, int offset, int length, int x, int y) {
        g.drawString(new String(data, offset, length), x, y);
    }

    /**
     * Sizes come from the wrapped lcdui font.
     */
    public final int getHeight() {
        return nativeFont.getHeight();
    }

    public final int stringWidth(String str) {
        return nativeFont.stringWidth(str);
    }
}
