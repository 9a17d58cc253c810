package zenrivik.visual;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Panel;

/* abstract class of the client's panels: a name, a fixed font and a 4 pixel border that shows
   whether the panel has the focus. */

abstract class XFocusPanel extends Panel
{
    static final int BORDER = 4;

    Font fixed_font = new Font ("Monospaced", Font.PLAIN, 10);

    /**
     * Size inside the border; set by setup().
     */
    Dimension view_size;

    XFocusPanel (String name) {
	super ();
	setName (name);
    }

    void setup() {
	Dimension d = getSize();
	view_size = new Dimension (d.width - 2*BORDER, d.height - 2*BORDER);
    }

    void paintBorder(Graphics g) {
	Dimension d = getSize();
	g.setColor (hasFocus() ? Color.white : Color.gray);
	for (int i = 0; i < BORDER; i++)
	    g.drawRect (i, i, d.width - 1 - 2*i, d.height - 1 - 2*i);
    }
}
