/**
 * Hears button clicks and soft-key commands.
 */
public interface ActionListener {
    public void commandAction(ActionEvent ev);
}
