import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Exit ends the MIDlet, so it runs in a JVM of its own (surefire does not reuse forks).
 */
public class ExitTest {
    @Test
    public void exitEndsTheAppOnce() {
        Phone.home();
        Phone.requests.removeAllElements();
        Phone.softKey("Exit");
        Phone.softKey("Exit");
        assertEquals(1, Phone.requests.size());
        assertEquals("notifyDestroyed ", Phone.requests.elementAt(0));
    }
}
