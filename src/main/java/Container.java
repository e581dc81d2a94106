/**
 * A label: a line of text, an icon, or both.
 */
public class Container extends Component {
    private String label;
    private Image icon;
    // 2 puts the text under the icon, anything else beside it
    private int textPosition;
    private static final int GAP = 2;

    public Container() {
        this((String) null);
    }

    public Container(String label) {
        this.label = label;
    }

    /**
     * The image may be null: the label is then empty.
     */
    public Container(Image icon) {
        this.icon = icon;
    }

    public final void setIcon(Image icon) {
        this.icon = icon;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final void setTextPosition(int textPosition) {
        this.textPosition = textPosition;
    }

    public final Image resolveDefaultIcon() {
        return icon;
    }

    private int iconWidth(Image img) {
        return img == null || !img.isLoaded() ? 0 : img.getWidth();
    }

    private int iconHeight(Image img) {
        return img == null || !img.isLoaded() ? 0 : img.getHeight();
    }

    private int textWidth() {
        return label == null ? 0 : Font.getDefaultFont().stringWidth(label);
    }

    private int textHeight() {
        return label == null ? 0 : Font.getDefaultFont().getHeight();
    }

    protected Dimension calcPreferredSize() {
        return labelSize(icon);
    }

    /**
     * The room the given icon and the text take, with a gap of GAP between them.
     */
    final Dimension labelSize(Image img) {
        if (textPosition == 2) {
            return new Dimension(Math.max(iconWidth(img), textWidth()), iconHeight(img) + textHeight());
        }
        return new Dimension(iconWidth(img) + GAP + textWidth(), Math.max(iconHeight(img), textHeight()));
    }

    public void paint(OffsetGraphics g) {
        g.setColor(getStyle().getFgColor());
        paintLabel(g, icon);
    }

    /**
     * Draws the given icon at the top left and the text in the current colour.
     */
    final void paintLabel(OffsetGraphics g, Image img) {
        if (img != null && img.isLoaded()) {
            g.drawImage(img, 0, 0);
        }
        if (label != null) {
            if (textPosition == 2) {
                g.drawString(label, 0, iconHeight(img));
            } else {
                g.drawString(label, iconWidth(img) + GAP, Math.max(0, (iconHeight(img) - textHeight()) / 2));
            }
        }
    }
}
