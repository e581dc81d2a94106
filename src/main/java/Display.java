import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.midlet.MIDlet;

/**
 * The phone's screen as the toolkit sees it: a MIDP Canvas that shows one Form at a time, paints
 * it through a back buffer and hands it keys, the pointer and the soft-key commands.
 */
public final class Display extends Canvas implements CommandListener, PlayerListener {
    private static Display instance;
    private javax.microedition.lcdui.Display display;
    private GraphicsPeer peer;
    private Form form;
    private javax.microedition.lcdui.Image buffer;
    // each soft key's lcdui command, and the toolkit command it stands for
    private Hashtable softKeys = new Hashtable();

    private Display() {
        setCommandListener(this);
    }

    public static Display getInstance() {
        if (instance == null) {
            instance = new Display();
        }
        return instance;
    }

    /**
     * Forms are shown on the screen of this MIDlet from now on.
     */
    final void bind(MIDlet midlet) {
        display = javax.microedition.lcdui.Display.getDisplay(midlet);
    }

    public final GraphicsPeer getPeer() {
        if (peer == null) {
            peer = PeerFactory.createPeer();
        }
        return peer;
    }

    final Form getCurrent() {
        return form;
    }

    public final boolean isCurrent(Component c) {
        return form != null && c.isFocused() && c.getForm() == form;
    }

    /**
     * True while the app is on the phone's screen.
     */
    public final boolean isActive() {
        return isShown();
    }

    /**
     * Plays the resource "/name.wav"; a phone that cannot play it stays silent.
     */
    public final void playSound(String name) {
        InputStream in = getClass().getResourceAsStream("/" + name + ".wav");
        try {
            Player player = Manager.createPlayer(in, "audio/x-wav");
            player.addPlayerListener(this);
            player.start();
        } catch (Exception e) {
        }
    }

    /**
     * A sound that has ended gives its player back, as phones allow only a few at once.
     */
    public final void playerUpdate(Player player, String event, Object data) {
        if (PlayerListener.END_OF_MEDIA.equals(event)) {
            player.close();
        }
    }

    public final int getKeyAction(int key) {
        return getGameAction(key);
    }

    /**
     * Makes f the form on the screen, its commands the soft keys.
     */
    final void show(Form f) {
        if (form != null) {
            form.getContentPane().onHide();
        }
        for (Enumeration e = softKeys.keys(); e.hasMoreElements();) {
            removeCommand((javax.microedition.lcdui.Command) e.nextElement());
        }
        softKeys.clear();
        form = f;
        Vector commands = f.getCommands();
        for (int i = 0; i < commands.size(); i++) {
            Command c = (Command) commands.elementAt(i);
            javax.microedition.lcdui.Command key = new javax.microedition.lcdui.Command(c.getLabel(), javax.microedition.lcdui.Command.SCREEN, i);
            softKeys.put(key, c);
            addCommand(key);
        }
        f.invalidate();
        f.getContentPane().onShow();
        display.setCurrent(this);
        repaint();
    }

    protected final void paint(Graphics g) {
        if (buffer == null || buffer.getWidth() != getWidth() || buffer.getHeight() != getHeight()) {
            buffer = javax.microedition.lcdui.Image.createImage(getWidth(), getHeight());
        }
        form.paint(new OffsetGraphics(buffer));
        g.drawImage(buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public final void commandAction(javax.microedition.lcdui.Command key, Displayable d) {
        Command c = (Command) softKeys.get(key);
        form.dispatchCommand(c, new ActionEvent(c, c, -1, -1));
    }

    protected final void keyPressed(int key) {
        form.dispatchKey(key);
    }

    protected final void keyReleased(int key) {
        form.keyReleased(key);
    }

    protected final void keyRepeated(int key) {
        form.keyRepeated(key);
    }

    protected final void pointerPressed(int x, int y) {
        form.pointerPressed(x, y);
    }

    protected final void pointerDragged(int x, int y) {
        form.pointerDragged(x, y);
    }

    protected final void pointerReleased(int x, int y) {
        form.pointerReleased(x, y);
    }
}
