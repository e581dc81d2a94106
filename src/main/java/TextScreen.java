/**
 * A screen of read-only text under a title, with the app icon at its side and a Back command
 * that returns to the home form. The home form's screens are built on it.
 */
public abstract class TextScreen extends Form implements ActionListener {
    private QMidlet midlet;//helper shared midlet
    private Command backCommand;//back to the home form
    private Image iconImage;

    TextScreen(QMidlet midlet, String title, String text) {
        this.midlet = midlet;
        setTitle(title);
        try {
            iconImage = Image.createImage("/icon2.jpg");
        } catch (Exception e) {}
        getContentPane().add("West", new Container(iconImage));
        backCommand = new Command("Back");
        TextArea textArea = new TextArea();
        textArea.setText(text);
        textArea.setEditable(false);
        textArea.setWidth((int)(getWidth()/1.2));
        append(textArea);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public final void commandAction(ActionEvent ev) {
        if (ev.getCommand() == backCommand) {
            new RelationshipForm(midlet).show();
        }
    }
}
