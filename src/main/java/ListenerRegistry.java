import java.util.Vector;

/**
 * The listeners of one component, told of each event in the order they were added.
 */
public final class ListenerRegistry {
    private Vector listeners = new Vector();

    public final void add(ActionListener l) {
        listeners.addElement(l);
    }

    public final void remove(Object l) {
        listeners.removeElement(l);
    }

    /**
     * Stops at the first listener that consumes the event.
     */
    public final void dispatch(ActionEvent ev) {
        for (int i = 0; i < listeners.size() && !ev.isConsumed(); i++) {
            ((ActionListener) listeners.elementAt(i)).commandAction(ev);
        }
    }
}
