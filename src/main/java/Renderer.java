/**
 * Paints a button from its style: background, a border in the border colour, icon and text in
 * the foreground colour. A selected button is shaded and has a double border.
 */
public final class Renderer {
    // room between the border and the label
    private static final int INNER = 3;

    public final void paintButton(OffsetGraphics g, ImageButton b) {
        Style s = b.getStyle();
        g.setColor(s.getBgColor());
        if (b.isSelected()) {
            g.darken(0x30);
        }
        g.fillRect(0, 0, b.getWidth(), b.getHeight());
        g.setColor(s.getBorder());
        g.drawRect(0, 0, b.getWidth() - 1, b.getHeight() - 1);
        if (b.isSelected()) {
            g.drawRect(1, 1, b.getWidth() - 3, b.getHeight() - 3);
        }
        g.setColor(s.getFgColor());
        g.translate(INNER, INNER);
        b.paintLabel(g, b.getCurrentIcon());
        g.translate(-INNER, -INNER);
    }

    public final Dimension getButtonSize(ImageButton b) {
        Dimension label = b.labelSize(b.getCurrentIcon());
        return new Dimension(label.getWidth() + 2 * INNER, label.getHeight() + 2 * INNER);
    }
}
