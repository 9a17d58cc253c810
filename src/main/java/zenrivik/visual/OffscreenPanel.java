package zenrivik.visual;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

/* abstract class which may contain an offscreen image.
   Manages clearing offscreen bitmap, setup() creates bitmap and sets default
   font.
   */

abstract class OffscreenPanel extends XFocusPanel
{
    /**
     * Backing image for paint(); stays null until setup() runs, so setup() must precede the first
     * paint.
     */
    Image offscreen;

    OffscreenPanel (String name) {
	super (name);
    }

    void setup() {
	super.setup();
	offscreen = createImage (view_size.width, view_size.height);
	setFont (fixed_font);
    }

    public void paint (Graphics g) {
	// The offset leaves room for the border that paintBorder draws afterwards.
	g.drawImage (offscreen,BORDER,BORDER,null);
	paintBorder(g);
    }

    void clearOffscreen(Graphics g) {
	g.setColor (Color.black);
	g.fillRect (0,0,view_size.width,view_size.height);
	// Leaves white as the current colour, so text drawn next is white on black.
	g.setColor (Color.white);
    }
}
