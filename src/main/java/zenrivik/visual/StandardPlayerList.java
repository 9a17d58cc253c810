package zenrivik.visual;

import gl4java.GLEnum;
import gl4java.GLFunc;
import gl4java.drawable.GLDrawable;

import zenrivik.data.Player;
import zenrivik.data.Team;
import zenrivik.data.Universe;
import zenrivik.visual.ogl.MainCanvas;

import java.awt.Color;
import java.awt.Graphics;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/* Player list drawn in columns, each column chosen by one character:
   n number, T ship type, R rank, N name, K kills, l login, d damage inflicted. */

public abstract class StandardPlayerList extends PlayerListPanel implements GLEnum
{
    public static final char defaultList[] = "nTRNKld".toCharArray();
    public static final char obsList[] = "nRNl".toCharArray();

    static final String columns = "nTRNKld";
    static final String titles[] = { "No", "Ty", "Rank", "Name", "Kills", "Login", "Damage" };
    /**
     * Every cell is cut or padded to its column's width, so the header and the rows line up.
     */
    static final int widths[] = { 2, 2, 10, 16, 6, 16, 8 };

    static final DecimalFormat twoDecimals = new DecimalFormat ("0.00", new DecimalFormatSymbols (Locale.US));

    String header;
    String obsheader;
    GLFunc gl;

    public void oglInit(GLDrawable d, URL u) {
	gl = d.getGL();
	createHeader (obsList);
	obsheader = header;
	createHeader (defaultList);
    }

    public void createHeader(char[] list) {
	StringBuffer line = new StringBuffer();
	for (int i = 0; i < list.length; i++)
	    addCell (line, list[i], titles[columns.indexOf (list[i])]);
	header = line.toString();
    }

    public void drawPlayerLine(Graphics g, Player p, int y) {
	drawPlayerLine (g, p, y, defaultList);
    }

    public void drawPlayerLine(Graphics g, Player p, int y, char[] list) {
	StringBuffer line = new StringBuffer();
	for (int i = 0; i < list.length; i++)
	    addCell (line, list[i], cell (p, list[i]));
	Color color = (p == Universe.me) ? Team.myColor : p.team.color;
	if (g == null) {
	    glColor (color);
	    MainCanvas.texFont.glPrint (5, y, line.toString());
	} else {
	    g.setColor (color);
	    g.drawString (line.toString(), 5, y);
	}
    }

    String cell(Player p, char column) {
	switch (column) {
	case 'n':
	    // slots 0 to 9 are shown as digits, the following ones as letters from 'a' on
	    return "" + p.team.letter + (char) ((p.no < 10) ? '0' + p.no : 'a' + p.no - 10);
	case 'T':
	    return p.shipType;
	case 'R':
	    return p.rankName;
	case 'N':
	    return p.name;
	case 'K':
	    return twoDecimals.format (p.kills);
	case 'l':
	    return p.login;
	default:
	    return twoDecimals.format (p.damageInflicted);
	}
    }

    void addCell(StringBuffer line, char column, String text) {
	int width = widths[columns.indexOf (column)];
	if (line.length() > 0)
	    line.append (' ');
	for (int i = 0; i < width; i++)
	    line.append ((i < text.length()) ? text.charAt (i) : ' ');
    }

    public void setViewport() {
	gl.glViewport (viewport.x, viewport.y, viewport.width, viewport.height);
	gl.glMatrixMode (GL_PROJECTION);
	gl.glLoadIdentity ();
	gl.glOrtho (0, viewport.width, 0, viewport.height, -1, 1);
	gl.glMatrixMode (GL_MODELVIEW);
	gl.glLoadIdentity ();
    }

    public void drawBlackPolygon(double x, double y, double w, double h) {
	glColor (Color.black);
	gl.glBegin (GL_QUADS);
	vertices (x, y, w, h);
	gl.glEnd ();
	// Leaves white as the current colour, so text drawn next is white on black.
	glColor (Color.white);
    }

    public void drawRect(double x, double y, double w, double h, Color color) {
	glColor (color);
	gl.glBegin (GL_LINE_LOOP);
	vertices (x, y, w, h);
	gl.glEnd ();
    }

    void glColor(Color color) {
	gl.glColor3f (color.getRed() / 255f, color.getGreen() / 255f, color.getBlue() / 255f);
    }

    void vertices(double x, double y, double w, double h) {
	gl.glVertex2d (x, y);
	gl.glVertex2d (x + w, y);
	gl.glVertex2d (x + w, y + h);
	gl.glVertex2d (x, y + h);
    }
}
