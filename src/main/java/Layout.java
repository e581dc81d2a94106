/**
 * Places the children of a Container2 and reports the size they need.
 */
public abstract class Layout {
    public abstract void layoutChildren(Container2 c);

    public abstract Dimension getPreferredSize(Container2 c);
}
