/*
 * Checks toolkit rules the app depends on, inside the emulator Phone starts. It covers BoxLayout
 * placement, clamping, preferred size and right-to-left order, and OffsetGraphics translation,
 * colour shading, shadows and text flags on an image. It also covers ImageButton firing and
 * passing events to its item and form, and Form focus moves and scrolling. The helpers build
 * fixed-size components and read pixels back from an image target.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

/**
 * The toolkit rules the app's jobs rest on.
 */
public class ToolkitTest {
    /**
     * Counts events heard by EAR; it is static, so tests reset it before counting.
     */
    private static int heard;

    private static final ActionListener EAR = new ActionListener() {
        public void commandAction(ActionEvent ev) {
            heard++;
        }
    };

    /**
     * A component of exactly w by h, with no padding.
     */
    private static Container box(int w, int h) {
        Container c = new Container(new Image(javax.microedition.lcdui.Image.createImage(w, h)));
        c.setTextPosition(2);
        // Replacing the padding array zeroes all four sides at once.
        c.getStyle().padding = new int[4];
        return c;
    }

    private static Container2 laidOut(int axis, int w, int h, Component[] children) {
        Container2 c = new Container2(new BoxLayout(axis));
        for (int i = 0; i < children.length; i++) {
            c.add(null, children[i]);
        }
        c.setWidth(w);
        c.setHeight(h);
        // Laying out at a set size lets the tests see the bounds the layout chooses, not the
        // preferred sizes.
        c.layout();
        return c;
    }

    private static void assertBounds(Component c, int x, int y, int w, int h) {
        // Compares one string so a failure shows all four values together.
        assertEquals(x + "," + y + " " + w + "x" + h, c.getX() + "," + c.getY() + " " + c.getWidth() + "x" + c.getHeight());
    }

    @Test
    public void boxLayoutPlacesClampsAndMeasures() {
        Phone.start();
        // Four children 20 high in a 50 high column: the first two fit, the third gets the 10 left
        // and the fourth 0, and all are stretched to width 100.
        Component[] col = {box(30, 20), box(40, 20), box(10, 20), box(10, 20)};
        Container2 y = laidOut(BoxLayout.Y_AXIS, 100, 50, col);
        assertBounds(col[0], 0, 0, 100, 20);
        assertBounds(col[1], 0, 20, 100, 20);
        assertBounds(col[2], 0, 40, 100, 10);
        assertBounds(col[3], 0, 50, 100, 0);
        // Preferred size is the widest child, 40, by the sum of heights, 80.
        Dimension size = y.calcPreferredSize();
        assertEquals(40, size.getWidth());
        assertEquals(80, size.getHeight());

        // Widths 30, 40 and 50 in a 100 wide row: the third is cut to the 30 left, and every child
        // takes the full height 50.
        Component[] row = {box(30, 10), box(40, 20), box(50, 20)};
        Container2 x = laidOut(BoxLayout.X_AXIS, 100, 50, row);
        assertBounds(row[0], 0, 0, 30, 50);
        assertBounds(row[1], 30, 0, 40, 50);
        assertBounds(row[2], 70, 0, 30, 50);
        // Preferred width sums to 120, more than the 100 given; preferred height is the tallest
        // child, 20.
        assertEquals(120, x.calcPreferredSize().getWidth());
        assertEquals(20, x.calcPreferredSize().getHeight());

        // A Hebrew locale lays the row out right to left: the first child moves to the right end,
        // x = 100 - 30 = 70, while the middle child keeps x = 30.
        System.setProperty("microedition.locale", "he-IL");
        try {
            laidOut(BoxLayout.X_AXIS, 100, 50, row);
            assertBounds(row[0], 70, 0, 30, 50);
            assertBounds(row[1], 30, 0, 40, 50);
        } finally {
            // Cleared in finally so later layouts run left to right again.
            System.clearProperty("microedition.locale");
        }
    }

    private static int pixel(javax.microedition.lcdui.Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Masks off alpha so pixels compare as plain RGB.
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * "HH" at (2, 10) in fg on bg, with the given flags.
     */
    private static OffsetGraphics text(int fg, int bg, int flags) {
        OffsetGraphics g = new OffsetGraphics(javax.microedition.lcdui.Image.createImage(40, 40));
        g.setColor(bg);
        g.fillRect(0, 0, 40, 40);
        g.setColor(fg);
        g.drawAlignedString("HH", 2, 10, flags);
        return g;
    }

    /**
     * The first and last rows with a pixel that is not the background.
     */
    private static int[] inkedRows(OffsetGraphics g, int bg) {
        javax.microedition.lcdui.Image img = (javax.microedition.lcdui.Image) g.getTarget();
        int[] rows = {-1, -1};
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if (pixel(img, x, y) != bg) {
                    // The first inked row is kept once set; the last is updated on every hit.
                    rows[0] = rows[0] < 0 ? y : rows[0];
                    rows[1] = y;
                }
            }
        }
        return rows;
    }

    @Test
    public void offsetGraphicsDrawsOnTheDefaultPeer() {
        Phone.start();
        Phone.settle();
        javax.microedition.lcdui.Image img = javax.microedition.lcdui.Image.createImage(40, 40);
        OffsetGraphics g = new OffsetGraphics(img);
        g.translate(5, 5);
        // The alpha byte in the colour is dropped, so getColor gives 0xFF0000.
        g.setColor(0x80FF0000);
        assertEquals(0xFF0000, g.getColor());
        g.fillRect(0, 0, 2, 2);
        // The 2 by 2 fill lands at 5,5 because of the translation, and 4,4 keeps the blank image's
        // white.
        assertEquals(0xFF0000, pixel(img, 5, 5));
        assertEquals(0xFFFFFF, pixel(img, 4, 4));
        // Offset 1 picks the second entry, blue, for the 1 by 1 block at translated 0,0.
        g.drawRgb(new int[] {0xFF00FF00, 0xFF0000FF}, 1, 0, 0, 1, 1, false);
        assertEquals(0x0000FF, pixel(img, 5, 5));

        g.setColor(0x0080F0);
        // brighten(32) adds 0x20 to each channel, capped at 0xFF: 0x00 to 0x20, 0x80 to 0xA0, and
        // 0xF0 to 0xFF.
        g.brighten(32);
        assertEquals(0x20A0FF, g.getColor());
        // darken(0x40) subtracts 0x40 with a floor of 0: 0x20 to 0x00, 0xA0 to 0x60, and 0xFF to
        // 0xBF.
        g.darken(0x40);
        assertEquals(0x0060BF, g.getColor());

        g.setColor(0);
        g.setAlpha(255);
        // The shadow leaves a mid grey at 25,25 and the alpha set before it is unchanged.
        g.drawShadow(10, 10, 20, 20, (byte) -128);
        assertEquals(255, g.getAlpha());
        int grey = pixel(img, 25, 25) & 0xFF;
        assertTrue(grey > 0x40 && grey < 0xC0);

        // Plain text's inked rows are the reference for the flag cases below.
        int[] plain = inkedRows(text(0, 0xFFFFFF, 0), 0xFFFFFF);
        OffsetGraphics dark = text(0, 0xFFFFFF, 8);
        // Flag 8 puts ink two rows above the plain text and leaves colour 0 and alpha 255 as they
        // were.
        assertEquals(plain[0] - 2, inkedRows(dark, 0xFFFFFF)[0]);
        assertEquals(0, dark.getColor());
        assertEquals(255, dark.getAlpha());
        // Flag 0x10, drawn white on black, puts ink two rows below the plain text.
        assertEquals(plain[1] + 2, inkedRows(text(0xFFFFFF, 0, 0x10), 0)[1]);
        // With flag 1, ink reaches the last row of the font cell that starts at y 10.
        assertEquals(10 + Font.getDefaultFont().getHeight() - 1, inkedRows(text(0, 0xFFFFFF, 1), 0xFFFFFF)[1]);
    }

    /**
     * A listener that counts its calls and, when asked, consumes the event.
     */
    static class Item extends Command implements ActionListener {
        boolean consumes;
        int clicks;

        Item(boolean consumes) {
            super("Item");
            this.consumes = consumes;
        }

        public void commandAction(ActionEvent ev) {
            clicks++;
            if (consumes) {
                ev.consume();
            }
        }
    }

    @Test
    public void imageButtonFiresOnFireAndOnAClickButNotOnADrag() {
        Phone.start();
        Form f = new Form();
        ImageButton b = new ImageButton("B");
        b.addListener(EAR);
        f.append(b);
        f.show();
        b.requestFocus();
        heard = 0;
        Phone.fire();
        assertEquals(1, heard);
        // A tap inside the button fires once more.
        Phone.tap(b);
        assertEquals(2, heard);
        int[] p = Phone.onScreen(b);
        Display d = Display.getInstance();
        d.pointerPressed(p[0], p[1]);
        // Moving 3 pixels between press and release is a drag, so nothing fires.
        d.pointerDragged(p[0], p[1] + 3);
        d.pointerReleased(p[0], p[1] + 3);
        assertEquals(2, heard);

        Item form = new Item(false);
        f.setCommandListener(form);
        Item passes = new Item(false);
        b.setItem(passes);
        // A non-consuming item lets the form's listener hear the event too.
        Phone.fire();
        assertEquals(1, passes.clicks);
        assertEquals(1, form.clicks);
        Item consumes = new Item(true);
        b.setItem(consumes);
        // A consuming item stops the event before the form's listener; passes is no longer the
        // item, so it stays at 1.
        Phone.fire();
        assertEquals(1, consumes.clicks);
        assertEquals(1, passes.clicks);
        assertEquals(1, form.clicks);
    }

    @Test
    public void formMovesTheFocusAndScrollsATallForm() {
        Phone.start();
        Form f = new Form();
        ImageButton[] buttons = new ImageButton[30];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new ImageButton("Button " + i);
            // Focus is requested before the button joins the form, and the form keeps that focus
            // once shown.
            if (i == 2) {
                buttons[i].requestFocus();
            }
            f.append(buttons[i]);
        }
        f.show();
        Phone.settle();
        assertSame(buttons[2], f.getFocused());
        Phone.key(Canvas.UP);
        Phone.key(Canvas.UP);
        assertSame(buttons[0], f.getFocused());
        assertEquals(0, f.getViewport().getScrollY());
        int[] p = Phone.onScreen(buttons[1]);
        Display d = Display.getInstance();
        // Dragging up 20 pixels scrolls by 20, since Viewport.drag adds the press y less the
        // current y: 0 + p - (p - 20).
        d.pointerPressed(p[0], p[1]);
        d.pointerDragged(p[0], p[1] - 20);
        d.pointerReleased(p[0], p[1] - 20);
        assertEquals(20, f.getViewport().getScrollY());
        for (int i = 0; i < 29; i++) {
            Phone.key(Canvas.DOWN);
        }
        ImageButton last = buttons[29];
        assertSame(last, f.getFocused());
        assertTrue(f.getViewport().getScrollY() > 0);
        // Focusing the last button scrolls only as far as needed, so its bottom meets the view's
        // bottom.
        assertEquals(last.getAbsoluteY() + last.getHeight(), f.getViewport().getScrollY() + f.getHeight());
        Phone.key(Canvas.DOWN);
        // DOWN on the last button keeps the focus there.
        assertSame(last, f.getFocused());
    }
}
