/**
 * A soft-key command of a form, or the item a button is bound to.
 */
public class Command {
    private String label;
    private Image icon;

    public Command(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    public final Image getIcon() {
        return icon;
    }

    /**
     * One line of the default font.
     */
    public final int getHeight() {
        return Font.getDefaultFont().getHeight();
    }
}
