import java.util.Vector;

/**
 * Text that wraps at the area's width and breaks at "\n".
 */
public final class TextArea extends Component {
    private String text = "";

    /**
     * A text area keeps a height it is given, when that is more than its text needs.
     */
    public TextArea() {
        setExpanded(true);
    }

    public final void setText(String text) {
        this.text = text;
        invalidateLayout(true);
    }

    /**
     * Only an editable area takes the focus.
     */
    public final void setEditable(boolean editable) {
        setFocusable(editable);
    }

    /**
     * Before any layout the area is as wide as the screen.
     */
    private int wrapWidth() {
        return getWidth() > 0 ? getWidth() : Display.getInstance().getWidth();
    }

    /**
     * The lines the text takes at the given width; a word wider than that has a line of its own.
     */
    final Vector wrap(int width) {
        Font font = Font.getDefaultFont();
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            String paragraph = text.substring(start, end < 0 ? text.length() : end);
            String line = "";
            int from = 0;
            while (from < paragraph.length()) {
                int space = paragraph.indexOf(' ', from);
                String word = paragraph.substring(from, space < 0 ? paragraph.length() : space + 1);
                if (line.length() > 0 && font.stringWidth(line + word.trim()) > width) {
                    lines.addElement(line);
                    line = "";
                }
                line += word;
                from += word.length();
            }
            lines.addElement(line);
            start = end < 0 ? text.length() + 1 : end + 1;
        }
        return lines;
    }

    protected final Dimension calcPreferredSize() {
        return new Dimension(wrapWidth(), wrap(wrapWidth()).size() * Font.getDefaultFont().getHeight());
    }

    public final void paint(OffsetGraphics g) {
        g.setColor(getStyle().getFgColor());
        Vector lines = wrap(wrapWidth());
        for (int i = 0; i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(i), 0, i * Font.getDefaultFont().getHeight());
        }
    }
}
