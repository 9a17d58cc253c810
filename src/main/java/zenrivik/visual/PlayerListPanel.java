/*
 * Base class for the player list panels. It holds the Universe whose players are listed, a
 * viewport that subclasses fill in, and an observer flag that selects which players oglRedraw
 * draws.
 */
package zenrivik.visual;

import zenrivik.data.Universe;

import java.awt.Graphics;
import java.awt.Rectangle;

/* Base class of the player list panels. */

public abstract class PlayerListPanel extends OffscreenPanel
{
    Universe data;

    public Rectangle viewport;
    protected boolean showObservers = false; // Observerview

    public PlayerListPanel() {
        super("player");
    }

    public void setUniverse (Universe data) {
        this.data = data;
    }

    public abstract void render(Graphics g);

    public abstract void oglRedraw();

    /**
     * Each call switches oglRedraw between the observer view and the normal view.
     */
    public void toggleObserverView() {
        showObservers = !showObservers;
    }

}
