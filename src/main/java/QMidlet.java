import javax.microedition.midlet.MIDlet;

/**
 * The start: shows the home form on the phone's screen. Every form keeps it as its shared
 * MIDlet.
 */
public class QMidlet extends MIDlet {
    protected void startApp() {
        Display.getInstance().bind(this);
        new RelationshipForm(this).show();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
