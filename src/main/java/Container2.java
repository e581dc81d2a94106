import java.util.Vector;

/**
 * A component that holds others, placed by its layout.
 */
public class Container2 extends Component {
    private Vector children = new Vector();
    private Layout layout;
    // set on a form's content pane, which is the root of its components
    Form form;
    // room the layout leaves free: across, for the form's scroll bar, and down
    int insetX;
    int insetY;

    public Container2(Layout layout) {
        this.layout = layout;
    }

    public final int getComponentCount() {
        return children.size();
    }

    public final Component getComponent(int index) {
        return (Component) children.elementAt(index);
    }

    /**
     * "West" puts the component first, before everything added so far.
     */
    public final void add(String constraint, Component c) {
        c.setContainer(this);
        if ("West".equals(constraint)) {
            children.insertElementAt(c, 0);
        } else {
            children.addElement(c);
        }
    }

    public final int getInsetX() {
        return insetX;
    }

    public final int getInsetY() {
        return insetY;
    }

    /**
     * Right-to-left when the phone's locale is Arabic, Hebrew, Persian or Urdu.
     */
    public final boolean isRightToLeft() {
        String locale = System.getProperty("microedition.locale");
        return locale != null && "ar he fa ur".indexOf(locale.substring(0, 2)) >= 0;
    }

    public Form getForm() {
        return form != null ? form : super.getForm();
    }

    protected Viewport getViewport() {
        return getContainer() == null ? form.getViewport() : getContainer().getViewport();
    }

    protected Dimension calcPreferredSize() {
        return layout.getPreferredSize(this);
    }

    /**
     * Places the children, then theirs.
     */
    final void layout() {
        layout.layoutChildren(this);
        for (int i = 0; i < children.size(); i++) {
            if (getComponent(i) instanceof Container2) {
                ((Container2) getComponent(i)).layout();
            }
        }
    }

    public void paint(OffsetGraphics g) {
        for (int i = 0; i < children.size(); i++) {
            Component c = getComponent(i);
            g.translate(c.getX(), c.getY());
            c.paint(g);
            g.translate(-c.getX(), -c.getY());
        }
    }

    /**
     * The innermost component at (x, y), taken from this container's corner; this when no child
     * is there.
     */
    final Component componentAt(int x, int y) {
        for (int i = 0; i < children.size(); i++) {
            Component c = getComponent(i);
            int cx = x - c.getX();
            int cy = y - c.getY();
            if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                return c instanceof Container2 ? ((Container2) c).componentAt(cx, cy) : c;
            }
        }
        return this;
    }

    /**
     * The focusable components in the order they are shown.
     */
    final void collectFocusable(Vector into) {
        for (int i = 0; i < children.size(); i++) {
            Component c = getComponent(i);
            if (c.isFocusable()) {
                into.addElement(c);
            }
            if (c instanceof Container2) {
                ((Container2) c).collectFocusable(into);
            }
        }
    }

    void onShow() {
        for (int i = 0; i < children.size(); i++) {
            getComponent(i).onShow();
        }
    }

    void onHide() {
        for (int i = 0; i < children.size(); i++) {
            getComponent(i).onHide();
        }
    }
}
