/**
 * The part of a form's content that is on the screen: a window of the screen's height that
 * scrolls over content that may be taller.
 */
public final class Viewport {
    private int scrollY;
    private int height;
    private int contentHeight;
    private int pointerY;

    final int getScrollY() {
        return scrollY;
    }

    final void setSize(int height, int contentHeight) {
        this.height = height;
        this.contentHeight = contentHeight;
        scrollTo(scrollY);
    }

    /**
     * Scrolls to y, kept between the top and the content's end.
     */
    final void scrollTo(int y) {
        scrollY = Math.max(0, Math.min(y, contentHeight - height));
    }

    /**
     * Scrolls as little as shows the content from top to top + h.
     */
    final void show(int top, int h) {
        if (top < scrollY) {
            scrollTo(top);
        } else if (top + h > scrollY + height) {
            scrollTo(top + h - height);
        }
    }

    final void press(int y) {
        pointerY = y;
    }

    /**
     * Moves the content with the pointer, which is now at screen y.
     */
    final void drag(int y) {
        scrollTo(scrollY + pointerY - y);
        pointerY = y;
    }
}
