package zenrivik.visual.ogl.model;

/* One part of a model: triangles over a vertex table, drawn with one material and texture. */

public class Mesh
{
    /**
     * Index of the material and of the texture file of the model.
     */
    int id;
    double[][] vertex;
    /**
     * One row per vertex row; there is no separate uv index list.
     */
    double[][] uv;
    double[][] normal;
    /**
     * Three vertex indices per triangle.
     */
    int[] vidx;
    /**
     * Three normal indices per triangle.
     */
    int[] nidx;

    public Mesh(int id, double[][] vertex, double[][] uv, double[][] normal, int[] vidx, int[] nidx) {
	this.id = id;
	this.vertex = vertex;
	this.uv = uv;
	this.normal = normal;
	this.vidx = vidx;
	this.nidx = nidx;
    }
}
