/**
 * A click or command; a listener that handles it may consume it so later handlers skip it.
 */
public final class ActionEvent {
    private Command command;
    private Object source;
    private boolean consumed;

    /**
     * The point (x, y) is where the pointer was, -1 for keys; no listener reads it.
     */
    public ActionEvent(Command command, Object source, int x, int y) {
        this.command = command;
        this.source = source;
    }

    public ActionEvent(Object source, int x, int y) {
        this(null, source, x, y);
    }

    public final Object getSource() {
        return source;
    }

    public final Command getCommand() {
        return command;
    }

    public final void consume() {
        consumed = true;
    }

    public final boolean isConsumed() {
        return consumed;
    }
}
