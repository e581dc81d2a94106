/**
 * A TextScreen with help on moving between buttons, scrolling, Back and Exit.
 */
public final class HelpScreen extends TextScreen {
    HelpScreen(QMidlet midlet) {
        super(midlet, "Help",
              "Up and down move between the buttons; Fire or a tap opens one.\n\n" +
              "Long screens scroll with up and down, or by dragging.\n\n" +
              "Back returns to the home screen; Exit closes the app.");
    }
}
