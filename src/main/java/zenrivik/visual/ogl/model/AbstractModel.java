package zenrivik.visual.ogl.model;

import gl4java.GLEnum;
import gl4java.GLFunc;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Vector;

import javax.imageio.ImageIO;

/* A 3D model made of meshes, with its materials and texture files. The subclass fills them in
   meshInit(), which runs once, on the first draw: the subclass's own fields are not yet set
   while this constructor runs. */

public abstract class AbstractModel implements GLEnum
{
    protected Vector meshes = new Vector();
    /**
     * float[material][ambient, diffuse, specular, emission][RGBA]
     */
    protected float[][][] materials;
    /**
     * One per material, relative to the working directory.
     */
    protected String[] textureFiles;

    /**
     * GL texture of each texture file, 0 for a file that could not be read; null until the first
     * draw.
     */
    int[] textures;

    protected abstract void meshInit();

    public void draw(GLFunc gl) {
	if (textures == null) {
	    meshInit();
	    textures = new int[textureFiles.length];
	    gl.glGenTextures (textures.length, textures);
	    for (int i = 0; i < textures.length; i++) {
		try {
		    loadTexture (gl, textures[i], textureFiles[i]);
		} catch (IOException e) {
		    System.err.println ("cannot read texture " + textureFiles[i]);
		    e.printStackTrace();
		    textures[i] = 0;
		}
	    }
	}
	for (int m = 0; m < meshes.size(); m++) {
	    Mesh mesh = (Mesh) meshes.elementAt (m);
	    float[][] material = materials[mesh.id];
	    gl.glMaterialfv (GL_FRONT_AND_BACK, GL_AMBIENT, material[0]);
	    gl.glMaterialfv (GL_FRONT_AND_BACK, GL_DIFFUSE, material[1]);
	    gl.glMaterialfv (GL_FRONT_AND_BACK, GL_SPECULAR, material[2]);
	    gl.glMaterialfv (GL_FRONT_AND_BACK, GL_EMISSION, material[3]);
	    if (textures[mesh.id] != 0) {
		gl.glEnable (GL_TEXTURE_2D);
		gl.glBindTexture (GL_TEXTURE_2D, textures[mesh.id]);
	    } else {
		gl.glDisable (GL_TEXTURE_2D);
	    }
	    gl.glBegin (GL_TRIANGLES);
	    for (int k = 0; k < mesh.vidx.length; k++) {
		double[] n = mesh.normal[mesh.nidx[k]];
		double[] t = mesh.uv[mesh.vidx[k]];
		double[] v = mesh.vertex[mesh.vidx[k]];
		gl.glNormal3d (n[0], n[1], n[2]);
		gl.glTexCoord2d (t[0], t[1]);
		gl.glVertex3d (v[0], v[1], v[2]);
	    }
	    gl.glEnd ();
	}
    }

    void loadTexture(GLFunc gl, int texture, String file) throws IOException {
	BufferedImage image = ImageIO.read (new File (file));
	if (image == null)
	    throw new IOException ("no image in " + file);
	int w = image.getWidth();
	int h = image.getHeight();
	// RGBA rows from the bottom up, as OpenGL takes them
	byte[] pixels = new byte[w * h * 4];
	for (int y = 0; y < h; y++)
	    for (int x = 0; x < w; x++) {
		int argb = image.getRGB (x, h - 1 - y);
		int i = (y * w + x) * 4;
		pixels[i] = (byte) (argb >> 16);
		pixels[i + 1] = (byte) (argb >> 8);
		pixels[i + 2] = (byte) argb;
		pixels[i + 3] = (byte) (argb >> 24);
	    }
	gl.glBindTexture (GL_TEXTURE_2D, texture);
	gl.glTexParameteri (GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
	gl.glTexParameteri (GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
	gl.glTexImage2D (GL_TEXTURE_2D, 0, GL_RGBA, w, h, 0, GL_RGBA, GL_UNSIGNED_BYTE, pixels);
    }
}
