/**
 * A TextScreen titled Introduction with three paragraphs; each blank line between them becomes an
 * empty wrapped line in its TextArea.
 */
public final class IntroScreen extends TextScreen {
    IntroScreen(QMidlet midlet) {
        super(midlet, "Introduction",
              "Love stays alive when both of you keep choosing it.\n\n" +
              "These hacks are small, daily habits that keep a relationship close: " +
              "talking, listening, touching and making time for each other.\n\n" +
              "Read the hacks, try one a day, and balance your chakras to stay calm and open.");
    }
}
