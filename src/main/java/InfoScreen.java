/**
 * A TextScreen titled About, giving the app's name, what it offers and a note to see a counsellor.
 */
public final class InfoScreen extends TextScreen {
    InfoScreen(QMidlet midlet) {
        super(midlet, "About",
              "Relationship Hacks to Keep Love Alive\n\n" +
              "Relationship advice and chakra meditation for every day.\n\n" +
              "The advice here is general; talk to a counsellor for serious troubles.");
    }
}
