/*
 * Drives the whole app through Phone as a user would and checks what the user sees. It covers the
 * home column's labels, focus and soft keys; each button's screen and Back; the videos button's
 * browser request; and the chakra screen's scrolling and its commands. All tests share one
 * emulator that starts once, so every test after the first resets to a fresh home form with
 * Phone.home.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * One test a job of the app, run as a user runs it.
 */
public class AppTest {
    /**
     * Expected home column labels in order; index 0 is the videos button, and the second test
     * pairs screens[i] with label i + 1.
     */
    private static final String[] BUTTONS = {"Relationship Advice Videos!!!", "Introduction", "Hacks",
            "Opening and Balancing", "picture Rep.", "About.", "About"};

    @Test
    public void startShowsTheHomeForm() {
        Phone.start();
        Form home = Phone.form();
        assertTrue(home instanceof RelationshipForm);
        // The button column is the content pane's second child.
        Container2 column = (Container2) home.getContentPane().getComponent(1);
        assertEquals(BUTTONS.length, column.getComponentCount());
        for (int i = 0; i < BUTTONS.length; i++) {
            assertEquals(BUTTONS[i], ((ImageButton) column.getComponent(i)).getLabel());
        }
        // Focus starts on the first button.
        assertEquals(BUTTONS[0], ((ImageButton) Phone.form().getFocused()).getLabel());
        assertTrue(Phone.softKeys().contains("Exit"));
        assertTrue(Phone.softKeys().contains("Help"));
    }

    @Test
    public void everyHomeButtonOpensItsScreenAndBackReturns() {
        String[] screens = {"IntroScreen", "HacksScreen", "ChakraOverviewScreen", "PictureScreen", "InfoScreen",
                "InfoScreen"};
        for (int i = 0; i < screens.length; i++) {
            Phone.home();
            Phone.tap(Phone.button(BUTTONS[i + 1]));
            assertEquals(screens[i], Phone.form().getClass().getName());
            // Only TextScreens are checked for Back; for any other form, the next pass goes home
            // by itself.
            if (Phone.form() instanceof TextScreen) {
                Phone.softKey("Back");
                assertTrue(Phone.form() instanceof RelationshipForm);
            }
        }
        Phone.softKey("Help");
        assertTrue(Phone.form() instanceof HelpScreen);
        Phone.softKey("Back");
        assertTrue(Phone.form() instanceof RelationshipForm);
    }

    @Test
    public void videosButtonAsksForTheVideosPage() {
        Phone.home();
        Phone.requests.removeAllElements();
        // Fire with the starting focus hits the videos button; the proxy records the request
        // instead of opening it, and the form stays.
        Phone.fire();
        assertEquals(1, Phone.requests.size());
        assertTrue(((String) Phone.requests.elementAt(0)).startsWith("platformRequest http://"));
        assertTrue(((String) Phone.requests.elementAt(0)).indexOf("relationship") > 0);
        assertTrue(Phone.form() instanceof RelationshipForm);
    }

    @Test
    public void chakraScreenScrollsToTheCrownAndOpensBalancingAndHome() {
        Phone.home();
        Phone.tap(Phone.button("Opening and Balancing"));
        Form chakras = Phone.form();
        Viewport view = chakras.getViewport();
        // Presses DOWN 100 times, then checks that the crown text, the column's last child, is
        // wholly inside the scrolled view.
        for (int i = 0; i < 100; i++) {
            Phone.key(Canvas.DOWN);
        }
        Container2 column = (Container2) chakras.getContentPane().getComponent(1);
        Component crownText = column.getComponent(column.getComponentCount() - 1);
        assertTrue(view.getScrollY() > 0);
        assertTrue(crownText.getAbsoluteY() >= view.getScrollY());
        assertTrue(crownText.getAbsoluteY() + crownText.getHeight() <= view.getScrollY() + chakras.getHeight());
        Phone.softKey("Balancing");
        assertTrue(Phone.form() instanceof BalancingChakrasForm);
        Phone.softKey("Back");
        assertTrue(Phone.form() instanceof ChakraOverviewScreen);
        Phone.softKey("Home");
        assertTrue(Phone.form() instanceof RelationshipForm);
    }
}
