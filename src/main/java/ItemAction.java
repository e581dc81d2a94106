import javax.microedition.io.ConnectionNotFoundException;

/**
 * The videos button's item: opens relationship advice videos in the phone's browser.
 */
public final class ItemAction extends Command implements ActionListener {
    private static final String VIDEOS_URL = "http://m.youtube.com/results?search_query=relationship+advice";
    private QMidlet midlet;

    ItemAction(Form form, QMidlet midlet) {
        super("Relationship Advice Videos!!!");
        this.midlet = midlet;
    }

    public final void commandAction(ActionEvent ev) {
        try {
            midlet.platformRequest(VIDEOS_URL);
        } catch (ConnectionNotFoundException e) {
        }
        // handled here, so the form does not hear it again
        ev.consume();
    }
}
