/**
 * Draws for OffsetGraphics into a target of the platform's; coordinates arrive translated.
 */
public interface GraphicsPeer {
    /**
     * Every method except getAlpha and setAlpha names the target it acts on as a plain Object, so
     * one peer can draw into more than one target.
     */
    public void setColor(Object target, int color);

    public void setFont(Object target, javax.microedition.lcdui.Font font);

    public int getWidth(Object target);

    public int getHeight(Object target);

    public int getTargetWidth(Object target);

    public int getTargetHeight(Object target);

    public void fillRect(Object target, int x, int y, int w, int h);

    public void drawRect(Object target, int x, int y, int w, int h);

    public void drawLine(Object target, int x1, int y1, int x2, int y2);

    /**
     * fillArc and drawArc take only a bounding box; there are no start or arc angles.
     */
    public void fillArc(Object target, int x, int y, int w, int h);

    public void drawArc(Object target, int x, int y, int w, int h);

    public void fillRoundRect(Object target, int x, int y, int w, int h, int arcWidth, int arcHeight);

    public void drawRoundRect(Object target, int x, int y, int w, int h, int arcWidth, int arcHeight);

    public void drawString(Object target, String str, int x, int y);

    public void drawTarget(Object target, Object source, int x, int y);

    /**
     * This overload adds an anchor for placing the source at x, y; the one above takes no anchor.
     */
    public void drawTarget(Object target, Object source, int x, int y, int anchor);

    public void drawRgb(Object target, int[] rgbData, int offset, int x, int y, int w, int h, boolean processAlpha);

    public void drawScaled(Object target, int x1, int y1, int x2, int y2, int width, int height, float w, float h, float alpha);

    public void drawPattern(Object target, int imgx, int imgy, int x, int y, int width, int height, boolean trueTiling);

    /**
     * Alpha is not tied to a target: it is read and set on the peer itself.
     */
    public int getAlpha();

    public void setAlpha(int alpha);
}
