/*
 * Builds a menu form of styled image buttons with Help and Exit commands, and routes each press to
 * a new screen. The constructor creates and styles the buttons, appends them, adds the two
 * commands and registers the form as its own listener. commandAction first compares the event
 * source with the buttons, then the command with Help and Exit, creating and showing a fresh
 * screen with the shared QMidlet each time. Exit fills static config fields and calls
 * VservManager's showAtEnd, guarded by a static flag so that happens once while the flag stays
 * set.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public final class RelationshipForm extends Form implements ActionListener{
    private QMidlet midlet;//helper shared midlet
    private ImageButton introItem;//introduction button
    private ImageButton balancingItem;//balancingchakras button
    private ImageButton aboutItem;//about info
    private ImageButton pictureItem;//picture relationship advice button
    private ImageButton hacksItem;//hacks button
    private ImageButton videosItem;//relationship advice videos button
    private ImageButton aboutInfoItem;//second about button
    private Command helpCommand;//helpcommand                       
    private Command exitCommand;      //exit command
    private Image iconImage;

            // to hold vServ config information
    static Hashtable configHashTable;
        // used as the reference to the midlet instance
    static MIDlet vservMidlet;
        // set once the exit ad has been started, so it is shown only once
    static boolean isEndInstanceRunning=false;         

    RelationshipForm(QMidlet midlet) {
        this.midlet = midlet;
        setTitle("Relationship Hacks to Keep Love Alive");
        // A failed icon load is swallowed, leaving iconImage null for the West container.
        try {
            iconImage = Image.createImage("/icon2.jpg");  
        } catch (Exception e) {}
        getContentPane().add("West", new Container(iconImage));        
        introItem = new ImageButton("Introduction");
        introItem.addListener(this);
        // Integer division: on a 240-pixel form this gives 26, while videosItem's getWidth()/8
        // gives 30.
        introItem.setWidth(getWidth()/9);
        introItem.setHeight(getHeight());
        introItem.getStyle().setBorder(160);
        introItem.getStyle().setFgColor(0xFF0DFF);
        introItem.getStyle().setBgColor(0xFFFFFF);        
        videosItem = new ImageButton("Relationship Advice Videos!!!");
        // Focus is requested at construction, before the button is appended.
        videosItem.requestFocus();
        videosItem.addListener(this);
        videosItem.setHeight(getHeight());
        videosItem.setWidth(getWidth()/8);
        videosItem.getStyle().setBorder(160);
        videosItem.getStyle().setFgColor(0xFF0DFF);
        videosItem.getStyle().setBgColor(0xFFFFFF);
        // Only this button is given an ItemAction, built with the form and the midlet.
        videosItem.setItem(new ItemAction(this, midlet));
        
        hacksItem = new ImageButton("Hacks");
        hacksItem.addListener(this);
        hacksItem.setWidth(getWidth()/9);
        hacksItem.setHeight(getHeight());
        hacksItem.getStyle().setBorder(160);
        hacksItem.getStyle().setFgColor(0xE82C0C);
        hacksItem.getStyle().setBgColor(0xFFFFFF);
        
        // Unlike the other buttons, this one gets no explicit width.
        balancingItem = new ImageButton("Opening and Balancing");
        balancingItem.addListener(this);
        balancingItem.setHeight(getHeight());
        balancingItem.getStyle().setBorder(160);
        balancingItem.getStyle().setFgColor(0xFF530D);
        balancingItem.getStyle().setBgColor(0xFFFFFF);
        
        // This button keeps its default style; only its size is set.
        pictureItem = new ImageButton("picture Rep.");
        pictureItem.addListener(this);
        pictureItem.setWidth(getWidth()/9);
        pictureItem.setHeight(getHeight());
        
        // Second About entry with border 1 instead of 160; both About buttons open InfoScreen.
        aboutInfoItem = new ImageButton("About.");
        aboutInfoItem.addListener(this);
        aboutInfoItem.setWidth(getWidth()/9);
        aboutInfoItem.setHeight(getHeight());
        aboutInfoItem.getStyle().setBorder(1);
        aboutInfoItem.getStyle().setFgColor(0xff0000);
        aboutInfoItem.getStyle().setBgColor(0xFFFFFF);
        
        aboutItem = new ImageButton("About");
        aboutItem.addListener(this);
        aboutItem.setWidth(getWidth()/9);
        aboutItem.setHeight(getHeight());
        aboutItem.getStyle().setBorder(160);
        aboutItem.getStyle().setFgColor(0xff0000);
        aboutItem.getStyle().setBgColor(0xFFFFFF);        
        helpCommand = new Command("Help");
        exitCommand = new Command("Exit");
        // Append order sets display order: videos, introduction, hacks, balancing, picture,
        // the second about, about.
        append(videosItem);
        append(introItem);
        append(hacksItem);        	
        append(balancingItem);
        append(pictureItem);
        append(aboutInfoItem);
        append(aboutItem);
        // Exit and Help are the commands added here, and this form listens to its own commands.
        addCommand(exitCommand);
        addCommand(helpCommand);
        setCommandListener(this);                   
    }
    
    public final void commandAction(ActionEvent ev) {
        if (ev.getSource() == pictureItem) {
            //Show pictureScreen
            PictureScreen pictureScreen = new PictureScreen(midlet);
            pictureScreen.show();
        } else if(ev.getSource() == aboutItem){
            // Both About buttons lead to the same kind of screen, built new on each press.
            InfoScreen infoScreen = new InfoScreen(midlet);
            infoScreen.show();
        } else if(ev.getSource() == aboutInfoItem){
            InfoScreen infoScreen = new InfoScreen(midlet);
            infoScreen.show();
        } else if(ev.getSource() == null){
            InfoScreen infoScreen = new InfoScreen(midlet);
            infoScreen.show();
        } else if(ev.getSource() == null){
            InfoScreen infoScreen = new InfoScreen(midlet);
            infoScreen.show();
        } else if(ev.getSource() == null){
            InfoScreen infoScreen = new InfoScreen(midlet);
            infoScreen.show();
        } else if(ev.getSource() == balancingItem){
            ChakraOverviewScreen chakraOSF = new ChakraOverviewScreen(midlet);
            chakraOSF.show();
        } else if(ev.getSource() == hacksItem){
            HacksScreen hacksScreen = new HacksScreen(midlet);
            hacksScreen.show();
        } else if(ev.getCommand() == helpCommand){
          HelpScreen helpScreen = new HelpScreen(midlet);
          helpScreen.show();
        } else if (ev.getCommand() == exitCommand) {
            // exit
            vservMidlet = midlet;
            // The flag is static, so after the first Exit the block is skipped for any
            // RelationshipForm instance while the flag stays true.
            if(!this.isEndInstanceRunning) {
            this.isEndInstanceRunning = true;
            configHashTable = new Hashtable();
            /***** configuring vserv parameters *****/
                configHashTable.put("cache", "YOUR_VSERV_ZONE_ID");
                configHashTable.put("staticAdOnlyOnFailure", "false");
                configHashTable.put("zoneId","YOUR_VSERV_ZONE_ID");
                configHashTable.put("viewMandatory", "true");
                configHashTable.put("showAt", "both");
                // Pipe-separated list of width-by-height screen sizes.
                configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
                configHashTable.put("staticAdPosition", "0");
                configHashTable.put("showAds", "true");
            // The manager gets the midlet and the table filled just above, so every entry must be
            // put before this call.
            new VservManager(vservMidlet, configHashTable).showAtEnd();
            }
        } else if(ev.getSource() == introItem){
            // Introduction is checked last, after Help and Exit, so it is reached only when none
            // of the earlier source or command tests match.
            IntroScreen introScreen = new IntroScreen(midlet);
            introScreen.show();
        }  

    }    
}
