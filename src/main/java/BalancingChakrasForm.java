/**
 * Shows a read-only page of text about balancing chakras, with an icon on the west side and a
 * single Back command. The constructor builds everything: it loads the icon, adds it to the
 * content pane, fills a non-editable TextArea sized from the form width, and registers the form as
 * the listener for its own commands. Pressing Back makes commandAction build and show a new
 * ChakraOverviewScreen, handing over the same QMidlet.
 */
public final class BalancingChakrasForm extends Form implements ActionListener{
    private QMidlet midlet;//helper shared midlet
    private Command backCommand;//back to previous options command 
    /**
     * Loaded in the constructor and handed to the West container; it stays null if loading throws.
     */
    private Image iconImage;
    
    BalancingChakrasForm(QMidlet midlet) {
        this.midlet = midlet;
        setTitle("Balancing Chakras");
        // Any exception from loading the icon is swallowed, so the form is still built, with
        // iconImage left null.
        try {
            iconImage = Image.createImage("/icon2.jpg");  
        } catch (Exception e) {}
        getContentPane().add("West", new Container(iconImage)); 
        backCommand = new Command("Back");
        // Fixed text where double newlines separate paragraphs and dashed lines sit under the two
        // headings; setText below puts it into the read-only area.
        String chakrasInfo = "To balance your chakras and ensure a smooth flow of pranic energy " +
                             "there are a couple of ways to achieve this.\n\n" +
                             "The Best way is to Meditate daily on them, while visualizing the associative color " +
                             "of the chakras being meditated on.\n\n" +
                             "Or even find a very good sound frequencies that have been professionaly made as " +
                             "aided-meditation in the Healing,balancing and tuning of the 7 chakras." +
                             "Deep breathing exercises is also very effective in restoring balance in your chakras.\n\n" +
                             "Chanting the Seed Sound for Each Chakra\n-----------------\n\n" + 
                             "1st (Root Chakra) \u2013 Lam\n" +
                             "2nd (Sacral Chakra) \u2013 Vam\n" +
                             "3rd (Solar Plexus Chakra) \u2013 Ram\n" +
                             "4th (Heart Chakra) \u2013 Yam\n" +
                             "5th (Throat Chakra) \u2013 Ham\n" +
                             "6th (3rd Eye Chakra) \u2013 OM\n" +
                             "7th (Crown Chakra) \u2013 Silence/NG\n\nSaying the Names "+
                             "of the Chakras\n-----------------\n\n" +
                             "1st (Root Chakra) \u2013 Muladhara\n" +
                             "Pronunciation:moo-lah-dar-ah\n\n" + 
                             "2nd (Sacral Chakra) \u2013 Svadisthana\n" +
                             "Pronunciation:svah-dee-stahn-uh\n\n" +
                             "3rd (Solar Plexus Chakra) \u2013 Manipura\n" +
                             "Pronunciation:mon-ee-poer-uh\n\n" +
                             "4th (Heart Chakra) \u2013 Anahata\n" +
                             "Pronunciation:on-uh-hat-uh\n\n" +
                             "5th (Throat Chakra) \u2013 Vissudha\n" +
                             "Pronunciation:vis-shoe-duh\n\n" +
                             "6th (3rd Eye Chakra) \u2013 Ajna\n" +
                             "Pronunciation:ah-juh-na\n\n" +
                             "7th (Crown Chakra) \u2013 Sahasrara\n\n" +
                             "Pronunciation:sah-has-rah-rah\n\n" +
                             "Yoga.etc There are lots of ways to heal and balance your chakras. " +
                             "Find the one that works for you and most importanly be positve, negativity " +
                             "tends to drain you off energy.\n\n";
        TextArea textArea = new TextArea();
        textArea.setText(chakrasInfo);
        textArea.setEditable(false);        
        // Dividing by 1.2 keeps the area to about five sixths of the form width: a 240-pixel form
        // gives 240 / 1.2 = 200 after the int cast.
        textArea.setWidth((int)(getWidth()/1.2));        
        append(textArea);        
        // Back is the only command added, and the form listens for its own commands.
        addCommand(backCommand);
        setCommandListener(this);
    }
    
    public final void commandAction(ActionEvent ev) {
        // Matched by reference against the Command built in the constructor, so any other command
        // reaching this listener is ignored.
        if (ev.getCommand() == backCommand) {
            // back to parent
            ChakraOverviewScreen chakraOSF = new ChakraOverviewScreen(midlet);
            chakraOSF.show();            
        }
    }       
}
