/*
 * A focusable button container that can be bound to a Command and carries three optional icons:
 * normal, hover and pressed. A three-value state picks the icon to paint and decides whether the
 * button counts as selected. Key, pointer and programmatic input all go through activate, which
 * marks the button pressed, and then through fireAction. fireAction resets the state and notifies
 * the registered listeners. If the button is bound to a Command and no listener consumed the
 * event, it also passes the event to the owning form's dispatchCommand. Painting and sizing are
 * left to the theme renderer.
 */
import javax.microedition.lcdui.Canvas;

public final class ImageButton extends Container {
    /**
     * A bound Command is registered here as a listener, which is why setItem removes the old one
     * first.
     */
    private ListenerRegistry listeners = new ListenerRegistry();
    // 0 = highlighted, 1 = pressed, 2 = idle
    private int state = 2;
    private Image pressedIcon;
    private Image normalIcon;
    private Image hoverIcon;
    private Command item;

    public ImageButton() {
        this("");
    }

    public ImageButton(String text) {
        this(text, null);
    }

    /**
     * The Command is cast to ActionListener, so a Command that does not implement it throws
     * ClassCastException. resetIcons then clears the normal and pressed icons that the private
     * constructor copied from the command icon.
     */
    public ImageButton(Command item) {
        this(item.getLabel(), item.getIcon());
        addListener((ActionListener) item);
        this.item = item;
        setHeight(item.getHeight());
        resetIcons();
    }

    /**
     * Clears each state icon in turn, relaying out and refreshing after each. Afterwards
     * getCurrentIcon falls back to resolveDefaultIcon in every state.
     */
    private void resetIcons() {
        normalIcon = null;
        invalidateLayout(true);
        updateVisuals();
        refresh();
        hoverIcon = null;
        invalidateLayout(true);
        updateVisuals();
        refresh();
        pressedIcon = null;
        invalidateLayout(true);
        updateVisuals();
        refresh();
    }

    /**
     * Unregistering the previous command first keeps a rebound button from also notifying its old
     * command.
     */
    public final void setItem(Command item) {
        if (this.item != null) {
            listeners.remove(this.item);
        }

        this.item = item;
        setLabel(item.getLabel());
        setIcon(item.getIcon());
        setHeight(item.getHeight());
        resetIcons();
        addListener((ActionListener) item);
    }

    /**
     * A single icon becomes the base icon and also the normal and pressed icons.
     */
    private ImageButton(String text, Image icon) {
        super(text);
        setRole("Button");
        setFocusable(true);
        setIcon(icon);
        pressedIcon = icon;
        normalIcon = icon;
    }

    /**
     * A button that is shown becomes highlighted, unless it is in the middle of a press.
     */
    final void onShow() {
        super.onShow();
        if (state != 1) {
            state = 0;
        }

    }

    final void onHide() {
        super.onHide();
        state = 2;
    }

    public final Image getPressedIcon() {
        return pressedIcon;
    }

    public final Image getNormalIcon() {
        return normalIcon;
    }

    /**
     * The form repaints only this button, and only once it is on a form and at least one state
     * icon has finished loading.
     */
    final void updateVisuals() {
        super.updateVisuals();
        if ((pressedIcon != null && pressedIcon.isLoaded() || normalIcon != null && normalIcon.isLoaded() || hoverIcon != null && hoverIcon.isLoaded())
                && getForm() != null) {
            getForm().refresh(this);
        }

    }

    public final void addListener(ActionListener l) {
        listeners.add(l);
    }

    /**
     * When the button is not focused, a hover icon takes precedence. Otherwise the pressed state
     * uses the pressed icon. The highlighted state uses the normal icon, but only while the
     * display reports this button as current. Any null choice falls back to the default icon.
     */
    public final Image getCurrentIcon() {
        Image icon = resolveDefaultIcon();
        if (!isFocused() && hoverIcon != null) {
            icon = hoverIcon;
        } else {
            switch (state) {
                case 0:
                    if (Display.getInstance().isCurrent(this)) {
                        icon = normalIcon != null ? normalIcon : resolveDefaultIcon();
                    }
                    break;
                case 1:
                    icon = pressedIcon != null ? pressedIcon : resolveDefaultIcon();
            }
        }

        return icon;
    }

    public final void activate() {
        state = 1;
        refresh();
    }

    public final void click() {
        fireAction(-1, -1);
    }

    /**
     * The state drops back to highlighted before dispatch. Key and programmatic calls pass -1, -1
     * because they have no pointer position.
     */
    private void fireAction(int x, int y) {
        state = 0;
        super.pressBase();
        if (item != null) {
            ActionEvent ev = new ActionEvent(item, this, x, y);
            listeners.dispatch(ev);
            // A listener that consumes the event keeps the command from reaching the form.
            if (!ev.isConsumed()) {
                Form f = this.getForm();
                if (f != null) {
                    f.dispatchCommand(item, ev);
                }
            }
        } else {
            listeners.dispatch(new ActionEvent(this, x, y));
        }

        // The press sound plays only while the display is active.
        if (Display.getInstance().isActive()) {
            Display.getInstance().playSound("press");
        }

        refresh();
    }

    public final void onKeyPressed(int key) {
        // Fire presses the button on key down. The release below fires even without a prior
        // press.
        if (Display.getInstance().getKeyAction(key) == Canvas.FIRE) {
            activate();
        }
    }

    public final void onKeyReleased(int key) {
        if (Display.getInstance().getKeyAction(key) == Canvas.FIRE) {
            fireAction(-1, -1);
        }
    }

    public final void onKeyRepeated(int key) {
    }

    /**
     * Presses and fires at once, so the button passes through the pressed state without waiting
     * for a release.
     */
    protected final void fire() {
        activate();
        fireAction(-1, -1);
    }

    protected final boolean isFocusable() {
        return true;
    }

    /**
     * Move and release only clear the pointer; the click itself is fired in onPointerUp.
     */
    public final void onPointerMove(int[] x, int[] y) {
        clearPointer();
    }

    public final void onPointerRelease(int[] x, int[] y) {
        clearPointer();
    }

    /**
     * Down marks the button pressed. A drag sets the state to 0 or 2, so the later onPointerUp
     * sees a state other than 1 and fires nothing. A drag therefore cancels the click.
     */
    public final void onPointerDown(int x, int y) {
        resetPosition();
        setExpanded(false);
        activate();
    }

    public final void onPointerUp(int x, int y) {
        if (state == 1) {
            fireAction(x, y);
        }

    }

    /**
     * Sets highlighted or idle according to whether the display reports this button as current,
     * dropping any pressed state.
     */
    protected final void refreshState() {
        if (Display.getInstance().isCurrent(this)) {
            state = 0;
        } else {
            state = 2;
        }

        refresh();
    }

    public final void onPointerDrag(int x, int y) {
        if (Display.getInstance().isCurrent(this)) {
            if (state != 0) {
                state = 0;
                refresh();
            }
        } else {
            state = 2;
            refresh();
        }

        super.onPointerDrag(x, y);
    }

    public final void paint(OffsetGraphics g) {
        ThemeManager.getInstance().getRenderer().paintButton(g, this);
    }

    protected final Dimension calcPreferredSize() {
        return ThemeManager.getInstance().getRenderer().getButtonSize(this);
    }

    protected final Viewport getViewport() {
        return this.getContainer().getViewport();
    }

    final boolean isPressed() {
        return state == 1;
    }

    public final Command getItem() {
        return item;
    }

    /**
     * Each tick also forwards the elapsed value to the form's dispatchKey.
     */
    public final void onTick(int elapsed) {
        super.onTick(elapsed);
        getForm().dispatchKey(elapsed);
    }

    /**
     * Follows the same icon choice as getCurrentIcon. The button also counts as selected when the
     * icon for its current case is loaded and opaque; otherwise the superclass result stands.
     */
    public final boolean isSelected() {
        boolean selected = super.isSelected();
        if (!isFocused() && hoverIcon != null) {
            selected = hoverIcon.isLoaded() && hoverIcon.isOpaque() || selected;
        } else {
            switch (state) {
                case 0:
                    selected = normalIcon != null && normalIcon.isLoaded() && normalIcon.isOpaque() || selected;
                    break;
                case 1:
                    selected = pressedIcon != null && pressedIcon.isLoaded() && pressedIcon.isOpaque() || selected;
            }
        }

        return selected;
    }
}
