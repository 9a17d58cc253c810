/*
 * Pairs a line of text with the color it is drawn in.
 */
package zenrivik.visual;

import java.awt.Color;

public class ScrollString
{
    public String string;
    public Color color;

    public ScrollString (String string, Color color) {
	super();
	this.color = color;
	this.string = string;
    }
}
