/**
 * Places a container's children one after another along a single axis, stretching each child
 * across the other axis. layoutChildren walks the children in index order with a running position
 * that each child's size plus its padding advances, and it shrinks or zeroes a child that would
 * run past the space left after the container's margins. getPreferredSize sums the children's
 * padded preferred sizes along the axis, takes the largest across it, then adds the container's
 * margins. Margins and paddings are read by side index, with 0 top, 1 right, 2 bottom and 3 left.
 */
public final class BoxLayout extends Layout{
    /**
     * boxlayout axis for laying out a component horizontally.
     */
    public static final int X_AXIS = 1;
    /**
     * boxlayout axis for laying out a component vertically.
     */
    public static final int Y_AXIS = 2;
    /**
     * Any value other than Y_AXIS is laid out horizontally.
     */
    private int axis;
    public BoxLayout(int axis) {
        this.axis = axis;
    }
    public final void layoutChildren(Container2 c) {
        int componentCount = c.getComponentCount();
        boolean rtl = false;
        int left = c.getStyle().getMargin(rtl, 3);
        int right = c.getStyle().getMargin(rtl, 1);
        // Available width and height are the container size minus its insets and its margins on
        // both sides, all read with rtl still false.
        int w = c.getWidth() - c.getInsetX() - right - left;
        int top = c.getStyle().getMargin(rtl, 0);
        int bottom = c.getStyle().getMargin(rtl, 2);
        int h = c.getHeight() - c.getInsetY() - top - bottom;
        // The assignment inside the call switches rtl to the container's direction, so the
        // starting x and the per-child width paddings below use right-to-left sides while the
        // sizes above do not.
        int currentX = c.getStyle().getMargin((rtl=c.isRightToLeft()), 1);
        int currentY = c.getStyle().getMargin(false, 0);
        // In right-to-left mode the start is also pushed in by the horizontal inset.
        if (rtl) {
            currentX += c.getInsetX();
        }
        // Remembered so the RTL branch can mirror each child's offset about the start, e.g. startX
        // 0, w 200, off 10, cwidth 50 gives x 140.
        int startX = currentX;
        for (int iter = 0; iter < componentCount; iter++) {
            Component child;
            Style stl;
            stl = (child = c.getComponent(iter)).getStyle();
            if (axis == Y_AXIS) {
                int cheight = child.getPreferredHeight();
                int off;
                // Example: h 100, currentY 80 and top padding 5 give off 85; a child 30 tall would
                // reach 115, past 100, so with a zero container top margin and bottom padding 5 it
                // is cut to 100 - 85 - 5 = 10. A child starting at or past h gets height 0.
                if ((off = currentY + stl.getPadding(false, 0)) >=
                    h){
                    cheight = 0;
                }else{
                    if((off + cheight) -
                       c.getStyle().getMargin(false, 0)> h){
                        cheight = h - off - stl.getPadding(false, 2);
                    }
                }
                // Vertical stacking gives each child the full available width less its own right
                // and left padding.
                child.setWidth(w - stl.getPadding(rtl, 1) -
                                stl.getPadding(rtl, 3));
                child.setHeight(cheight);
                child.setX(currentX + stl.getPadding(rtl, 1));
                child.setY(off);
                // The next child starts below this one's final height plus its bottom padding, so
                // a clipped child moves the next one only by its clipped height.
                currentY =
                    (((child.getHeight() + stl.getPadding(false, 2)) + off));
            } else {
                int cwidth = child.getPreferredWidth();
                int off;
                // Same clipping along x: a child starting at or beyond w gets zero width, and one
                // that overruns is cut to end at w less its trailing padding.
                if ((off = currentX + stl.getPadding(false, 1)) >=
                    w){
                    cwidth = 0;
                }else{
                    if((off + cwidth) -
                       c.getStyle().getMargin(false, 1)> w){
                        cwidth = w - off - stl.getPadding(false, 3);
                    }
                }
                // Horizontal placement gives each child the full available height less its top and
                // bottom padding.
                child.setWidth(cwidth);
                child.
                    setHeight(h - stl.getPadding(false, 0) -
                             stl.getPadding(false, 2));

                if (rtl) {
                    child.setX(w + startX - (off - startX) - cwidth);
                } else {
                    child.setX(off);
                }
                child.setY(currentY + stl.getPadding(false, 0));
                // The advance uses the width actually set, so a clipped child moves the next one
                // only as far as its clipped extent.
                currentX =
                    ((child.getWidth() + stl.getPadding(false, 3)) + off);
            }
        }
    }
    /**
     * Example for Y_AXIS: children 20 and 30 tall with 2 pixels of top and bottom padding give
     * height 24 + 34 = 58, and width is the widest padded child; both then gain the container's
     * margins.
     */
    public final Dimension getPreferredSize(Container2 c) {
        int componentCount = c.getComponentCount();
        int width = 0;
        int height = 0;
        boolean rtl = false;
        for (int iter = 0; iter < componentCount; iter++) {
            Component child;
            Style stl;
            stl = (child = c.getComponent(iter)).getStyle();
            if (axis == Y_AXIS) {
                height +=
                    (((child.getPreferredHeight() +
                                stl.getPadding(rtl, 0)) +
                            stl.getPadding(rtl, 2)));
                width =
                        Math.max(width, (((child.getPreferredWidth() +
                                                      stl.getPadding(rtl,
                                                    1)) +
                                                     stl.getPadding(rtl,
                                                   3))));
            } else {
                width +=
                        (((child.getPreferredWidth() +
                                stl.getPadding(rtl, 1)) +
                            stl.getPadding(rtl, 3)));
                height =
                        Math.max(height, (((child.getPreferredHeight() +
                                                       stl.getPadding(rtl,
                                                   0)) +
                                                       stl.getPadding(rtl,
                                                   2))));
            }
        }
        return
            new Dimension(
                          (((width + c.getStyle().getMargin(rtl, 1)) +
                              c.getStyle().getMargin(rtl, 3))),
                          (((height + c.getStyle().getMargin(rtl, 0)) +
                              c.getStyle().getMargin(rtl, 2))));
    }
    public final String toString() {
        // Any axis value other than X_AXIS reports as Y.
        if (axis == BoxLayout.X_AXIS) {
            return "BoxLayout X";
        } else {
            return "BoxLayout Y";
        }
    }
    public final boolean equals(Object obj) {
        // The cast is reached only after super.equals accepts obj, and then the two axes must also
        // match.
        if (super.equals(obj) && axis == ((BoxLayout)obj).axis) {
            return true;
        }
        return false;
    }
}
