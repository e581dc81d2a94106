/**
 * Colours, border and spacing of one component. Sides are 0 top, 1 right, 2 bottom, 3 left;
 * right-to-left swaps the right and left sides.
 */
public final class Style {
    int[] margin = new int[4];
    int[] padding = new int[4];
    private int border;
    private int fgColor;
    private int bgColor = 0xFFFFFF;

    Style(int padding) {
        for (int i = 0; i < 4; i++) {
            this.padding[i] = padding;
        }
    }

    private static int side(boolean rtl, int side) {
        return rtl && side % 2 == 1 ? 4 - side : side;
    }

    public final int getMargin(boolean rtl, int side) {
        return margin[side(rtl, side)];
    }

    public final int getPadding(boolean rtl, int side) {
        return padding[side(rtl, side)];
    }

    /**
     * The colour of the line drawn round the component.
     */
    public final void setBorder(int border) {
        this.border = border;
    }

    public final int getBorder() {
        return border;
    }

    public final void setFgColor(int fgColor) {
        this.fgColor = fgColor;
    }

    public final int getFgColor() {
        return fgColor;
    }

    public final void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public final int getBgColor() {
        return bgColor;
    }
}
