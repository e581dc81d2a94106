import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A screen of the app: a title, a content pane that holds the West part beside a column that
 * append() fills, and commands that are the soft keys. Content taller than the screen scrolls.
 */
public class Form {
    private static final int SCROLL_BAR = 3;
    private String title = "";
    private Container2 contentPane = new Container2(new BoxLayout(BoxLayout.X_AXIS));
    private Container2 column = new Container2(new BoxLayout(BoxLayout.Y_AXIS));
    private Vector commands = new Vector();
    private ActionListener listener;
    private Component focused;
    // the component the pointer went down on, until it is released
    private Component pressed;
    private Viewport viewport = new Viewport();
    private boolean valid;

    public Form() {
        contentPane.form = this;
        contentPane.add(null, column);
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final Container2 getContentPane() {
        return contentPane;
    }

    /**
     * Adds c under what was appended before; c takes the focus if it asked for it.
     */
    public final void append(Component c) {
        column.add(null, c);
        if (c.focusRequested) {
            setFocused(c);
        }
        invalidate();
    }

    public final void addCommand(Command c) {
        commands.addElement(c);
    }

    final Vector getCommands() {
        return commands;
    }

    public final void setCommandListener(ActionListener listener) {
        this.listener = listener;
    }

    public final void dispatchCommand(Command c, ActionEvent ev) {
        if (listener != null) {
            listener.commandAction(ev);
        }
    }

    public final void show() {
        Display.getInstance().show(this);
    }

    public final int getScreenWidth() {
        return Display.getInstance().getWidth();
    }

    public final int getScreenHeight() {
        return Display.getInstance().getHeight();
    }

    private int getTitleHeight() {
        return Font.getDefaultFont().getHeight() + 4;
    }

    public final int getWidth() {
        return getScreenWidth();
    }

    /**
     * The height of the screen under the title.
     */
    public final int getHeight() {
        return getScreenHeight() - getTitleHeight();
    }

    final Viewport getViewport() {
        return viewport;
    }

    final Component getFocused() {
        return focused;
    }

    /**
     * Moves the focus to c and scrolls it into view.
     */
    final void setFocused(Component c) {
        Component old = focused;
        focused = c;
        if (old != null) {
            old.refreshState();
        }
        c.refreshState();
        if (valid) {
            c.resetPosition();
        }
    }

    public final void refresh(Component c) {
        if (Display.getInstance().getCurrent() == this) {
            Display.getInstance().repaint();
        }
    }

    /**
     * The content is laid out again before it is next used.
     */
    final void invalidate() {
        valid = false;
    }

    private void validate() {
        if (!valid) {
            // A second pass lets text wrap at the width the first pass gave it.
            for (int pass = 0; pass < 2; pass++) {
                int contentHeight = contentPane.getPreferredHeight();
                contentPane.insetX = contentHeight > getHeight() ? SCROLL_BAR : 0;
                contentPane.setWidth(getWidth());
                contentPane.setHeight(Math.max(getHeight(), contentHeight));
                contentPane.layout();
            }
            viewport.setSize(getHeight(), contentPane.getHeight());
            valid = true;
        }
    }

    final void paint(OffsetGraphics g) {
        validate();
        int top = getTitleHeight();
        int scroll = viewport.getScrollY();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, getScreenWidth(), getScreenHeight());
        g.translate(0, top - scroll);
        contentPane.paint(g);
        g.translate(0, scroll - top);
        if (contentPane.insetX > 0) {
            g.setColor(0x808080);
            g.fillRect(contentPane.isRightToLeft() ? 0 : getWidth() - SCROLL_BAR, top + getHeight() * scroll / contentPane.getHeight(),
                    SCROLL_BAR, getHeight() * getHeight() / contentPane.getHeight());
        }
        g.setColor(0x800060);
        g.fillRect(0, 0, getScreenWidth(), top);
        g.setColor(0xFFFFFF);
        g.drawString(title, 2, 2);
    }

    /**
     * Up and down move the focus to the previous or next focusable component, or scroll a
     * quarter screen where there is none; other keys go to the focused component.
     */
    public final void dispatchKey(int key) {
        validate();
        int action = Display.getInstance().getKeyAction(key);
        if (action == Canvas.UP || action == Canvas.DOWN) {
            int step = action == Canvas.UP ? -1 : 1;
            Vector focusable = new Vector();
            contentPane.collectFocusable(focusable);
            int next = focusable.indexOf(focused) + step;
            if (next >= 0 && next < focusable.size()) {
                setFocused((Component) focusable.elementAt(next));
            } else {
                viewport.scrollTo(viewport.getScrollY() + step * getHeight() / 4);
            }
            Display.getInstance().repaint();
        } else if (focused != null) {
            focused.onKeyPressed(key);
        }
    }

    final void keyReleased(int key) {
        if (focused != null) {
            focused.onKeyReleased(key);
        }
    }

    final void keyRepeated(int key) {
        if (focused != null) {
            focused.onKeyRepeated(key);
        }
    }

    /**
     * The press goes to the innermost component under the pointer.
     */
    final void pointerPressed(int x, int y) {
        validate();
        viewport.press(y);
        pressed = contentPane.componentAt(x, y - getTitleHeight() + viewport.getScrollY());
        pressed.onPointerDown(x, y);
    }

    final void pointerDragged(int x, int y) {
        if (pressed != null) {
            pressed.onPointerDrag(x, y);
            Display.getInstance().repaint();
        }
    }

    final void pointerReleased(int x, int y) {
        if (pressed != null) {
            Component c = pressed;
            pressed = null;
            c.onPointerUp(x, y);
        }
    }

    final void releasePointer() {
        pressed = null;
    }
}
