package zenrivik.config;

import java.awt.Color;
import java.util.Properties;
import java.util.StringTokenizer;

/* The client's settings, shared by every part through the static properties. */

public class Defaults extends Properties
{
    public static Defaults properties = new Defaults();

    /**
     * Reads a colour stored as "r,g,b" in decimal, the form ColorPanel writes. Returns null when
     * the key is absent or its value is not such a colour, so the caller can fall back.
     */
    public Color getPropertyAsColor(String key) {
	String value = getProperty(key);
	if (value == null)
	    return null;
	StringTokenizer st = new StringTokenizer(value, ",");
	if (st.countTokens() != 3)
	    return null;
	try {
	    return new Color(Integer.parseInt(st.nextToken().trim()),
			     Integer.parseInt(st.nextToken().trim()),
			     Integer.parseInt(st.nextToken().trim()));
	} catch (IllegalArgumentException e) {
	    // NumberFormatException, or a component outside 0 to 255
	    return null;
	}
    }
}
