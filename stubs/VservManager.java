import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the vServ ad manager, an ad service that is not rebuilt here: it shows no ad and
 * ends the MIDlet where the real one would end it after the exit ad.
 */
public final class VservManager {
    private MIDlet midlet;

    public VservManager(MIDlet midlet, Hashtable config) {
        this.midlet = midlet;
    }

    public final void showAtEnd() {
        midlet.notifyDestroyed();
    }
}
