/*
 * Starts the app once in headless MicroEmulator and gives tests user-level input: keys by game
 * action, taps at a component's screen position, and soft keys by label. start swaps the emulator
 * for a proxy that records notifyDestroyed and platformRequest calls in requests and forwards
 * every other call. The DisplayAccess is held so input can still be sent after the MIDlet ends.
 * Each input method ends with settle, so a test reads state only after the event thread has
 * handled the input.
 */
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;
import org.microemu.device.ui.CommandUI;

/**
 * The app started in headless MicroEmulator, driven as a user would: keys, pointer, soft keys.
 * What the app asks of the emulator is recorded; notifyDestroyed is recorded, not carried out.
 */
final class Phone {
    static final Vector requests = new Vector();
    private static DisplayAccess access;

    static synchronized void start() {
        // A current MIDlet means start already ran, so later tests reuse the same app.
        if (MIDletBridge.getCurrentMIDlet() != null) {
            return;
        }
        org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "QMidlet"});
        // kept, as the emulator's own window keeps it, past the end of the MIDlet
        access = MIDletBridge.getMIDletAccess().getDisplayAccess();
        // The real emulator is captured before the swap so the proxy can forward to it.
        final MicroEmulator real = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(Phone.class.getClassLoader(),
                new Class[] {MicroEmulator.class}, new InvocationHandler() {
                    public Object invoke(Object p, Method m, Object[] args) throws Throwable {
                        if (m.getName().equals("notifyDestroyed") || m.getName().equals("platformRequest")) {
                            // Records the method name plus the first argument when that is a
                            // String, such as a URL; otherwise the tail is empty, giving
                            // notifyDestroyed followed by one space.
                            requests.addElement(m.getName() + " " + (args[0] instanceof String ? args[0] : ""));
                        }
                        // notifyDestroyed returns null without reaching the real emulator, so the
                        // display stays usable; every other call goes through.
                        return m.getName().equals("notifyDestroyed") ? null : m.invoke(real, args);
                    }
                }));
    }

    /**
     * A fresh home form, shown as QMidlet shows it.
     */
    static void home() {
        start();
        new RelationshipForm((QMidlet) MIDletBridge.getCurrentMIDlet()).show();
        settle();
    }

    static Form form() {
        return Display.getInstance().getCurrent();
    }

    /**
     * Waits until the emulator's event thread has handled what was sent to it.
     */
    static void settle() {
        final Object done = new Object();
        // done's lock is held from before queuing until wait releases it, so the callback's notify
        // cannot run early and be missed.
        synchronized (done) {
            access.getDisplay().callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            try {
                // Gives up after five seconds rather than hanging the test.
                done.wait(5000);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void key(int gameAction) {
        // Maps the game action to this device's key code before pressing.
        int code = Display.getInstance().getKeyCode(gameAction);
        access.keyPressed(code);
        access.keyReleased(code);
        settle();
    }

    static void fire() {
        key(Canvas.FIRE);
    }

    static Vector softKeys() {
        Vector labels = new Vector();
        Vector ui = access.getCurrentUI().getCommandsUI();
        for (int i = 0; i < ui.size(); i++) {
            labels.addElement(((CommandUI) ui.elementAt(i)).getCommand().getLabel());
        }
        return labels;
    }

    static void softKey(String label) {
        Vector ui = access.getCurrentUI().getCommandsUI();
        for (int i = 0; i < ui.size(); i++) {
            javax.microedition.lcdui.Command c = ((CommandUI) ui.elementAt(i)).getCommand();
            if (c.getLabel().equals(label)) {
                // Fires the command on the current displayable, as a soft key press would.
                access.commandAction(c, access.getCurrent());
                settle();
                return;
            }
        }
        throw new AssertionError("no soft key " + label);
    }

    /**
     * Where c is on the screen: below the title, less the scrolled part.
     */
    static int[] onScreen(Component c) {
        Form f = c.getForm();
        // Starts one pixel inside the left edge, then adds the x of c and of each container above
        // it.
        int x = 1;
        for (Component p = c; p != null; p = p.getContainer()) {
            x += p.getX();
        }
        // y is the absolute y plus 1, plus the band above the form (screen height less form
        // height), less the scroll; for example 40 + 1 + (320 - 300) - 20 = 41.
        return new int[] {x, c.getAbsoluteY() + 1 + f.getScreenHeight() - f.getHeight() - f.getViewport().getScrollY()};
    }

    static void tap(Component c) {
        int[] p = onScreen(c);
        access.pointerPressed(p[0], p[1]);
        access.pointerReleased(p[0], p[1]);
        settle();
    }

    static ImageButton button(String label) {
        // Searches only the content pane's second child, the home column.
        Container2 column = (Container2) form().getContentPane().getComponent(1);
        for (int i = 0; i < column.getComponentCount(); i++) {
            if (label.equals(((Container) column.getComponent(i)).getLabel())) {
                return (ImageButton) column.getComponent(i);
            }
        }
        throw new AssertionError("no button " + label);
    }
}
