/**
 * Builds one scrolling form of chakra-opening meditation instructions. It shows a banner scaled to
 * the full screen width and a twelfth of its height, then an introduction, then seven pairs of a
 * captioned image and a read-only text block, one pair per chakra from root to crown. Two
 * commands, Home and Balancing, are attached. commandAction tells them apart by reference and
 * builds and shows a new form for the chosen one, handing it the same midlet. Only the midlet
 * reference passes from this screen to the next.
 */
public final class ChakraOverviewScreen extends Form implements ActionListener {

    private QMidlet midlet;
    private Command homeItem;
    private Command balancingItem;
    private Image iconImage;

    ChakraOverviewScreen(QMidlet parent) {
        this.midlet = parent;
        setTitle("Opening Chakras");
        // If the image cannot be loaded, the exception is discarded and iconImage stays null, so
        // the West container below is built with a null image.
        try {
            iconImage = Image.createImage("/icon2.jpg");
        } catch (Exception e) {
        }

        // This image goes into the content pane's West region; everything else is added through
        // append and follows the form's own order.
        getContentPane().add("West", new Container(iconImage));
        homeItem = new Command("Home");
        balancingItem = new Command("Balancing");

        Container openingBanner = new Container();

        // The banner is resized to the current screen, so on a 240x320 display it becomes 240 wide
        // and 320 / 12 = 26 high, by integer division.
        openingBanner.setIcon(ImageLoader.load("/opening.jpg", true).scale(getScreenWidth(), getScreenHeight() / 12));

        TextArea headerInfo = new TextArea();

        // The trailing blank lines pad the end of the text so the first chakra image does not sit
        // directly under the last sentence.
        headerInfo.setText("You can use chakra meditations that use mudras and sounds to open chakras.\n"
                + "\n"
                + "These chakra meditations use mudras, which are special hand positions, to open chakras. The mudras have the power to send more energy to particular chakras.\n"
                + "\n"
                + "To enhance the effect, sounds are chanted. These sounds are from Sanskrit letters. When chanted, they cause a resonation in your body that you can feel at the chakra they are meant for.\n"
                + "\n"
                + "For pronunciation, keep in mind that:\n"
                + "\n"
                + "the 'A' is pronounced as in 'ah,'\n" + "the 'M' is pronounced as 'mng' ('ng' like in 'king').\n"
                + "\n"
                + "Do a meditation for 7 - 10 breaths. Chant the sound several times each breath.\n" + "\n" + "\n" + "\n");

        headerInfo.setEditable(false);
        // Each text block is given a fixed height of a third of the screen, for example 320 / 3 =
        // 106 on a 320-pixel-high display, whatever the length of its text.
        headerInfo.setHeight(getScreenHeight() / 3);

        Container imageHandRoot = new Container("Root Chakra");

        imageHandRoot.setIcon(ImageLoader.load("/1.jpg", true));
        imageHandRoot.setTextPosition(2);

        TextArea textHandRoot = new TextArea();

        textHandRoot.setText("Hands Position: See Picture\n" + "Attention at the spot in between the genitals and the anus.\n"
                + "Visualization Color: Red\n" + "Chant Sound: LAM.\n" + "\n" + "\n");
        textHandRoot.setEditable(false);
        textHandRoot.setHeight(getScreenHeight() / 3);

        Container imageHandSacral = new Container("Sacral Chakra");

        imageHandSacral.setIcon(ImageLoader.load("/2.jpg", true));
        imageHandSacral.setTextPosition(2);

        TextArea textHandSacral = new TextArea();

        textHandSacral.setText("Hands Position: See Picture.\n" + "Attention at the sacral bone (on the lower back).\n"
                + "Visualization Color: Orange\n" + "Chant Sound: VAM.\n" + "\n" + "\n");
        textHandSacral.setEditable(false);
        textHandSacral.setHeight(getScreenHeight() / 3);

        Container imageHandSolar = new Container("Solar Plexus Chakra");

        imageHandSolar.setIcon(ImageLoader.load("/3.jpg", true));
        imageHandSolar.setTextPosition(2);

        TextArea textHandSolar = new TextArea();

        textHandSolar.setText("Hands Position: See Picture\n" + "Attention at the spot just above your bellybutton.\n"
                + "Visualization Color: Yellow\n" + "Chant Sound: RAM.\n" + "\n" + "\n");
        textHandSolar.setEditable(false);
        textHandSolar.setHeight(getScreenHeight() / 3);

        Container imageHandHeart = new Container("Heart Chakra");

        imageHandHeart.setIcon(ImageLoader.load("/4.jpg", true));
        imageHandHeart.setTextPosition(2);

        TextArea textHandHeart = new TextArea();

        textHandHeart.setText("Hands Position: See Picture\n" + "Attention at the heart spot.\n" + "Visualization Color: Green\n"
                + "Chant Sound: YAM.\n" + "\n" + "\n");
        textHandHeart.setEditable(false);
        textHandHeart.setHeight(getScreenHeight() / 3);

        Container imageHandThroat = new Container("Throat Chakra");

        imageHandThroat.setIcon(ImageLoader.load("/5.jpg", true));
        imageHandThroat.setTextPosition(2);

        TextArea textHandThroat = new TextArea();

        textHandThroat.setText("Hands Position: See Picture.\n" + "Attention at the base of the neck.\n"
                + "Visualization Color: Blue\n" + "Chant Sound: HAM.\n" + "\n" + "\n");
        textHandThroat.setEditable(false);
        textHandThroat.setHeight(getScreenHeight() / 3);

        Container imageHandThirdEye = new Container("3rd Eye Chakra");

        imageHandThirdEye.setIcon(ImageLoader.load("/6.jpg", true));
        imageHandThirdEye.setTextPosition(2);

        TextArea textHandThirdEye = new TextArea();

        textHandThirdEye
                .setText("Hands Position: See Picture.\n" + "Attention at the spot above and between your eyebrows.\n"
                        + "Visualization Color: Indigo\n" + "Chant Sound: OM or AUM.\n" + "\n" + "\n");
        textHandThirdEye.setEditable(false);
        textHandThirdEye.setHeight(getScreenHeight() / 3);

        Container imageHandCrown = new Container("Crown Chakra");

        imageHandCrown.setIcon(ImageLoader.load("/7.jpg", true));
        imageHandCrown.setTextPosition(2);

        TextArea textHandCrown = new TextArea();

        textHandCrown.setText("Hands Position: See Picture.\n" + "Attention at the top of your head(crown)\n"
                + "Visualization Color: Violet\n" + "Chant Sound: NG.\n" + "\n" + "\n");
        textHandCrown.setEditable(false);
        textHandCrown.setHeight(getScreenHeight() / 3);

        // The order of these calls is the order on screen, and each chakra's image comes directly
        // before its description.
        append(openingBanner);
        append(headerInfo);
        append(imageHandRoot);
        append(textHandRoot);
        append(imageHandSacral);
        append(textHandSacral);
        append(imageHandSolar);
        append(textHandSolar);
        append(imageHandHeart);
        append(textHandHeart);
        append(imageHandThroat);
        append(textHandThroat);
        append(imageHandThirdEye);
        append(textHandThirdEye);
        append(imageHandCrown);
        append(textHandCrown);
        addCommand(homeItem);
        addCommand(balancingItem);
        // The form routes its commands to commandAction below.
        setCommandListener(this);

    }

    /**
     * Any source other than the two commands falls through and does nothing. Each choice builds a
     * new target form rather than reusing one.
     */
    public final void commandAction(ActionEvent ev) {

        if (ev.getSource() == this.homeItem) {
            // Home leads to RelationshipForm, not back to a form held by the midlet.
            RelationshipForm relationshipForm = new RelationshipForm(midlet);

            relationshipForm.show();

            return;
        }

        if (ev.getSource() == this.balancingItem) {
            // Redirect to Balancing screen
            BalancingChakrasForm balancingChakrasForm = new BalancingChakrasForm(midlet);

            balancingChakrasForm.show();

            return;
        }

    }

}
