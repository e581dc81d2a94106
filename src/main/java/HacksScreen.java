/**
 * Shows the eight numbered relationship hacks as read-only text on a TextScreen, which supplies
 * the title, the icon and the Back command.
 */
public final class HacksScreen extends TextScreen {
    HacksScreen(QMidlet midlet) {
        super(midlet, "Hacks",
              "1. Say thank you for the small things.\n" +
              "2. Listen without fixing.\n" +
              "3. Hug for twenty seconds every day.\n" +
              "4. Keep a weekly date night.\n" +
              "5. Fight about the problem, not the person.\n" +
              "6. Surprise each other now and then.\n" +
              "7. Put the phones away at dinner.\n" +
              "8. Say I love you, and show it.");
    }
}
