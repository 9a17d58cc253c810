package zenrivik.visual.ogl;

import gl4java.GLEnum;
import gl4java.GLFunc;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

/* Bitmap font for OpenGL: one display list per printable ASCII character, made from the glyphs
   of a monospaced AWT font. */

public class TexFont implements GLEnum
{
    GLFunc gl;
    /**
     * List of character c is base + c.
     */
    int base;

    public TexFont (GLFunc gl) {
	this.gl = gl;
	base = gl.glGenLists (128);

	Font font = new Font ("Monospaced", Font.PLAIN, 10);
	BufferedImage image = new BufferedImage (1, 1, BufferedImage.TYPE_INT_RGB);
	FontMetrics fm = image.getGraphics().getFontMetrics (font);
	int width = fm.charWidth ('M');
	int height = fm.getHeight();
	int rowBytes = (width + 7) / 8;

	gl.glPixelStorei (GL_UNPACK_ALIGNMENT, 1);
	for (char c = ' '; c < 127; c++) {
	    image = new BufferedImage (width, height, BufferedImage.TYPE_INT_RGB);
	    Graphics g = image.getGraphics();
	    g.setFont (font);
	    g.setColor (Color.white);
	    g.drawString (String.valueOf (c), 0, fm.getAscent());
	    // glBitmap rows run from the bottom up, each one padded to whole bytes
	    byte[] bitmap = new byte[rowBytes * height];
	    for (int y = 0; y < height; y++)
		for (int x = 0; x < width; x++)
		    if ((image.getRGB (x, y) & 0xff) > 127)
			bitmap[(height - 1 - y) * rowBytes + x / 8] |= 0x80 >> (x % 8);
	    gl.glNewList (base + c, GL_COMPILE);
	    gl.glBitmap (width, height, 0, fm.getDescent(), width, 0, bitmap);
	    gl.glEndList ();
	}
    }

    public void glPrint (int x, int y, String text) {
	gl.glRasterPos2i (x, y);
	gl.glListBase (base);
	byte[] bytes = text.getBytes();
	gl.glCallLists (bytes.length, GL_UNSIGNED_BYTE, bytes);
    }
}
