/**
 * Base of every toolkit widget: its place in its parent, its style and the hooks its form calls
 * for painting, sizing, focus, keys and the pointer.
 */
public abstract class Component {
    private int x;
    private int y;
    private int width;
    private int height;
    private Style style = new Style(2);
    private Container2 parent;
    private boolean focusable;
    private boolean expanded;
    // asked for focus before it was on a form
    boolean focusRequested;
    private String role;

    public abstract void paint(OffsetGraphics g);

    /**
     * The size this component needs, before any layout.
     */
    protected abstract Dimension calcPreferredSize();

    public final Style getStyle() {
        return style;
    }

    public final int getPreferredWidth() {
        return calcPreferredSize().getWidth();
    }

    /**
     * An expanded component keeps a height it was given that is larger than the one it needs.
     */
    public final int getPreferredHeight() {
        int needed = calcPreferredSize().getHeight();
        return expanded ? Math.max(needed, height) : needed;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final void setX(int x) {
        this.x = x;
    }

    public final void setY(int y) {
        this.y = y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * The y of this component on its form's content, parents' offsets added.
     */
    final int getAbsoluteY() {
        return parent == null ? y : y + parent.getAbsoluteY();
    }

    final void setContainer(Container2 parent) {
        this.parent = parent;
    }

    public final Container2 getContainer() {
        return parent;
    }

    public Form getForm() {
        return parent == null ? null : parent.getForm();
    }

    protected boolean isFocusable() {
        return focusable;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    /**
     * A role such as "Button", kept for screen readers of the host.
     */
    public final void setRole(String role) {
        this.role = role;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Honoured when the component is appended if it is not on a form yet.
     */
    public final void requestFocus() {
        Form f = getForm();
        if (f != null) {
            f.setFocused(this);
        } else {
            focusRequested = true;
        }
    }

    public final boolean isFocused() {
        Form f = getForm();
        return f != null && f.getFocused() == this;
    }

    public boolean isSelected() {
        return Display.getInstance().isCurrent(this);
    }

    /**
     * The form lays its content out again before it next paints; a true argument repaints too.
     */
    public final void invalidateLayout(boolean repaint) {
        Form f = getForm();
        if (f != null) {
            f.invalidate();
            if (repaint) {
                refresh();
            }
        }
    }

    void updateVisuals() {
    }

    public final void refresh() {
        Form f = getForm();
        if (f != null) {
            f.refresh(this);
        }
    }

    /**
     * What a press of this component does on its own: it takes the focus.
     */
    final void pressBase() {
        requestFocus();
    }

    /**
     * Forgets the pointer press, so its release reaches nothing.
     */
    final void clearPointer() {
        Form f = getForm();
        if (f != null) {
            f.releasePointer();
        }
    }

    /**
     * Scrolls this component into view.
     */
    final void resetPosition() {
        getViewport().show(getAbsoluteY(), height);
    }

    protected Viewport getViewport() {
        return parent.getViewport();
    }

    void onShow() {
    }

    void onHide() {
    }

    public void onTick(int elapsed) {
    }

    protected void refreshState() {
        refresh();
    }

    public void onKeyPressed(int key) {
    }

    public void onKeyReleased(int key) {
    }

    public void onKeyRepeated(int key) {
    }

    public void onPointerDown(int x, int y) {
    }

    public void onPointerUp(int x, int y) {
    }

    /**
     * Dragging any component scrolls its form.
     */
    public void onPointerDrag(int x, int y) {
        getViewport().drag(y);
    }
}
