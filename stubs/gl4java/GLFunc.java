/*
 * Stand-in for the gl4java OpenGL binding, which no package registry serves: the renderer is not
 * rebuilt. Every GL call does nothing, but for glGenLists and glGenTextures, which hand out fresh
 * ids. Only the calls the project's code makes are here.
 */
package gl4java;

public class GLFunc
{
    private int nextList = 1;
    private int nextTexture = 1;

    /**
     * OpenGL returns 0 for a range of 0 or less; this stub returns the next id.
     */
    public int glGenLists(int range) {
	int first = nextList;
	nextList += range;
	return first;
    }

    public void glGenTextures(int n, int[] textures) {
	for (int i = 0; i < n; i++)
	    textures[i] = nextTexture++;
    }

    public void glNewList(int list, int mode) {}
    public void glEndList() {}
    public void glListBase(int base) {}
    public void glCallLists(int n, int type, byte[] lists) {}
    public void glBitmap(int width, int height, float xorig, float yorig, float xmove, float ymove, byte[] bitmap) {}
    public void glPixelStorei(int pname, int param) {}
    public void glRasterPos2i(int x, int y) {}
    public void glViewport(int x, int y, int width, int height) {}
    public void glMatrixMode(int mode) {}
    public void glLoadIdentity() {}
    public void glOrtho(double left, double right, double bottom, double top, double near, double far) {}
    public void glColor3f(float red, float green, float blue) {}
    public void glBegin(int mode) {}
    public void glEnd() {}
    public void glVertex2d(double x, double y) {}
    public void glVertex3d(double x, double y, double z) {}
    public void glNormal3d(double x, double y, double z) {}
    public void glTexCoord2d(double s, double t) {}
    public void glMaterialfv(int face, int pname, float[] params) {}
    public void glEnable(int cap) {}
    public void glDisable(int cap) {}
    public void glBindTexture(int target, int texture) {}
    public void glTexParameteri(int target, int pname, int param) {}
    public void glTexImage2D(int target, int level, int internalformat, int width, int height, int border, int format, int type, byte[] pixels) {}
}
