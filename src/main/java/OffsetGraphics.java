/**
 * Wraps a platform graphics peer and a drawing target, shifting drawing calls by an accumulated
 * translation before passing them to the peer. translate adds to the offset, shape, line and pixel
 * calls add that offset to their coordinates, and getWidth and getHeight report the target size
 * less the offset. Color and font are kept here as well as pushed to the peer, because brighten,
 * darken, the text shadow and the text decorations read them back. Text goes to the peer for
 * native fonts and through the font's own drawChars for a CustomFont.
 */
public class OffsetGraphics{
        private int offsetX;
    private int offsetY;
    private int color;
    private Font font;
    private GraphicsPeer peer;
    private Object target;

    {
        font = Font.getDefaultFont();
    }

        
    /**
     * The peer is fetched once here from the Display instance and used for all later drawing.
     */
    OffsetGraphics(Object target) {
        this.target = target;
        peer = Display.getInstance().getPeer();
    }

        /**
         * Points this instance at another drawing target while keeping its offset, color and font.
         */
        final void setTarget(Object target) {
                this.target = target;
        }

        final Object getTarget(){
                return target;
        }

    /**
     * Offsets accumulate: translate(10, 0) twice shifts later drawing by 20, and a negative call
     * undoes it.
     */
    public final void translate(int x, int y) {
        offsetX+= x;
        offsetY+= y;
    }

    public final int getX(){
        return offsetX;
    }

    public final int getY(){
            return offsetY;
    }

    public final int getColor() {
        return color;
    }

    public final void setColor(int color) {
        // Only the low 24 RGB bits are kept, so 0x80FF0000 is stored as 0xFF0000; transparency
        // goes through setAlpha instead.
        color&= 0xFFFFFF;
        this.color = color;
        peer.setColor(target, this.color);
    }

    public final void setFont(Font font) {
        this.font = font;
        // Custom fonts are not handed to the peer because drawStringRaw paints them itself.
        if (!(font instanceof CustomFont)) {
            peer.setFont(target, font.getNativeFont());
        }
    }

    public final int getWidth() {
        // Space left right of the offset: a 240-wide target translated by 40 reports 200.
        return peer.getWidth(target) - offsetX;
    }

    public final int[] getBounds() {
        // Order is translated width, translated height, then the full target width and height.
        return new int[] {getWidth(), getHeight(), getPeerWidth(), getPeerHeight()};
    }

    public final int getHeight() {
        return peer.getHeight(target) - offsetY;
    }

    public final int getPeerWidth() {
        return peer.getTargetWidth(target);
    }

    public final int getPeerHeight() {
        return peer.getTargetHeight(target);
    }

    public final void setBounds(int[] bounds) {
        // Treats the four entries as x, y, width and height and draws that rectangle's outline at
        // the current offset.
        drawRect(bounds[0] ,bounds[1], bounds[2], bounds[3]);
    }

    public final void fillRect(int x, int y, int w, int h) {
        peer.fillRect(target, offsetX+ x, offsetY + y, w, h);
    }

    public final void drawRect(int x, int y, int w, int h) {
        peer.drawRect(target, offsetX+ x, offsetY + y, w, h);
    }

    public final void drawLine(int x1, int y1, int x2, int y2) {
        peer.drawLine(target, offsetX + x1, offsetY + y1, offsetX + x2, offsetY + y2);
    }

    public final void fillArc(int x, int y, int w, int h) {
        peer.fillArc(target, offsetX + x, offsetY + y, w, h);
    }

    public final void drawArc(int x, int y, int w, int h) {
        peer.drawArc(target, offsetX + x, offsetY + y, w, h);
    }

    public final void fillRoundRect(int x, int y, int width, int height,
    int arcWidth, int arcHeight) {
        peer.fillRoundRect(target, offsetX+ x, offsetY + y, width, height, arcWidth, arcHeight);
    }

    /**
     * Makes this graphics context brighter
     */
    public final void brighten(int amount){
        // Each channel is capped on its own: 0xF0A010 brightened by 32 gives red 272 capped to
        // 0xFF, green 0xC0 and blue 0x30, so 0xFFC030.
        int current = color;
        this.setColor(
                (Math.min(0xFF, (current >> 16 & 0xFF) + amount) << 16 & 0xFF0000) |
                (Math.min(0xFF, (current >> 8 & 0xFF) + amount) << 8 & 0xFF00) |
                (Math.min(0xFF, (current & 0xFF) + amount) & 0xFF)
                );
    }

    /**
     * Makes this graphics context Darker
     */
    public final void darken(int amount){
        // Channels floor at zero independently: 0x102030 darkened by 0x20 gives 0x000010.
        int current = color;
        this.setColor(
                (Math.max(0, (current >> 16 & 0xFF) - amount) << 16 & 0xFF0000) |
                (Math.max(0, (current >> 8 & 0xFF) - amount) << 8 & 0xFF00) |
                (Math.max(0, (current & 0xFF) - amount) & 0xFF)
                );
    }

    public final void drawRoundRect(int x, int y, int width, int height,
                            int arcWidth, int arcHeight) {
        peer.drawRoundRect(target, offsetX+ x, offsetY+ y, width, height, arcWidth, arcHeight);
    }

    private void drawStringRaw(String str, int x, int y) {
        // Native fonts draw through the peer with the offset added; a CustomFont receives this
        // object and the untranslated coordinates.
        if(!(font instanceof CustomFont)) {
            peer.drawString(target, str, x + offsetX, y + offsetY);
            return;
        }
        char[] chr = str.toCharArray();
        font.drawChars(this, chr, 0, chr.length, x, y);
    }

    /**
     * Draws a string with the given flags
     */
    public final void drawAlignedString(String str, int x, int y, int flags){
        // flag 8 draws a dark shadow above, flag 0x10 a light shadow below
        if((flags & 8) != 0 || (flags & 0x10) != 0){
            // The shadow flags are cleared before the recursive call, so the shadow copy is drawn
            // once with only the decoration flags, and it is drawn before the main text so the
            // main text lands on top.
            boolean lightShadow = (flags & 0x10) != 0;
            flags&= ~8;
            flags&= ~0x10;
            int fg = color;
            // Color and alpha are saved so both can be restored after the shadow; a fully opaque
            // alpha drops to 140 for the shadow only.
            int alp = peer.getAlpha();
            int shadowColor = 0;
            int shadowOffset = -2;
            if(lightShadow){
                shadowOffset = 2;
                shadowColor = 0xFFFFFF;
            }
            setColor(shadowColor);
            if(alp == 255){
                setAlpha(140);
            }
            drawAlignedString(str, x, y + shadowOffset, flags);
            setAlpha(alp);
            setColor(fg);
        }
        drawStringRaw(str, x, y);
        // underline
        if((flags & 1) != 0) {
            // Decorations use the restored foreground color and span the string width measured by
            // the current font.
            drawLine(x, y + font.getHeight() - 1, x + font.stringWidth(str), y + font.getHeight() - 1);
        }
        // strike-through
        if((flags & 2) != 0) {
            drawLine(x, y + (font.getHeight() / 2),x + font.stringWidth(str), y + (font.getHeight() / 2));
        }
        // overline
        if((flags & 4) != 0) {
            drawLine(x, y, x + font.stringWidth(str), y);
        }
    }

    public final void drawString(String str, int x, int y) {
        drawAlignedString(str, x, y, 0);
    }

    public final void drawImage(final Image img, int x1, int y1) {
        img.paintTo(this, target, x1, y1);
    }

    public final void drawSubImage(final Image img, final int x1,  final int y1,  final int subImageIndex, final int frameNumber) {
        drawImage(img.getFrame(subImageIndex, frameNumber), x1, y1);
    }

        final void drawTarget(Object targetObject, int x, int y, int anchor) {
        if(anchor == 0) {
            // An anchor of 0 selects the peer call without an anchor argument.
            peer.drawTarget(target, targetObject, x + offsetX, y + offsetY);
        } else {
            peer.drawTarget(target, targetObject, x + offsetX, y + offsetY, anchor);
        }
        }

    final void drawRgb(int[] rgbData, int offset, int x, int y, int width, int height, boolean processAlpha) {
        peer.drawRgb(target, rgbData, offset, x + offsetX, y + offsetY, width, height, processAlpha);
    }

    public final void drawScaled(int x1, int y1, int x2, int y2, int width, int height, float w, float h, float alpha) {
        peer.drawScaled(target, x1, y1, x2 + offsetX, y2 + offsetY, width, height, w, h, alpha);
    }

    public final void drawPattern(int imgx, int imgy, int x, int y, int width, int height, boolean trueTiling) {
        peer.drawPattern(target, imgx, imgy, x + offsetX, y + offsetY, width, height, trueTiling);
    }
        
    public final void drawShadow(int x,int y, int width, int height, byte alpha) {
        // An alpha of 0 draws nothing and leaves the peer's alpha untouched.
        if(alpha != 0) {
            int curAlpha = peer.getAlpha();
            // The signed byte is masked so a value such as (byte)0x80 becomes 128 rather than
            // negative; the previous alpha is restored after the fill.
            peer.setAlpha(alpha & 0xff);
            peer.fillArc(target,offsetX + x,offsetY + y,width,height);
            peer.setAlpha(curAlpha);
        }
    }

    /**
     * Sets the transparency used by the peer
     */
    public final void setAlpha(int alpha){
        peer.setAlpha(alpha);
    }

    public final int getAlpha(){
        return peer.getAlpha();
    }        
}
