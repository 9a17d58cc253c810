/*
 * Checks how each model drives a GL recorder during draw. Counting subclasses of GLFunc record
 * vertices, texture enables and materials. Tests compare these counts with each model's mesh index
 * arrays, material table and texture file names. Drawing twice checks that repeated draws neither
 * add meshes nor change the per-draw output.
 */
package zenrivik.visual.ogl.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gl4java.GLEnum;
import gl4java.GLFunc;

import java.util.Vector;

import org.junit.Test;

public class ModelTest {

  /* Counts the triangle vertices and textured meshes it receives, and keeps each material. */
  static class CountingGL extends GLFunc {
    int vertices;
    int texturedMeshes;
    Vector<float[]> materials = new Vector<float[]>();

    public void glVertex3d(double x, double y, double z) {
      vertices++;
    }

    public void glEnable(int cap) {
      if (cap == GLEnum.GL_TEXTURE_2D) {
        texturedMeshes++;
      }
    }

    public void glMaterialfv(int face, int pname, float[] params) {
      materials.add(params);
    }
  }

  /**
   * Sums vidx lengths over all meshes, so three meshes of 6, 9 and 3 indices give 18, which is 6
   * triangles at three indices each.
   */
  static int indices(AbstractModel model) {
    int n = 0;
    for (int m = 0; m < model.meshes.size(); m++) {
      n += ((Mesh) model.meshes.elementAt(m)).vidx.length;
    }
    return n;
  }

  @Test
  public void everyModelDrawsAllItsTrianglesOnEachDraw() {
    AbstractModel[] models = { new FedBBModel(), new FedDDModel(), new FedSCModel(),
        new GasCanModel(), new OriASModel(), new OriDDModel(), new OriSBModel(),
        new OriSCModel(), new RomASModel(), new RomBBModel() };
    for (int i = 0; i < models.length; i++) {
      CountingGL gl = new CountingGL();
      // One glVertex3d per index is expected, so vertices divided by three matches the triangle
      // count.
      models[i].draw(gl);
      int triangles = indices(models[i]) / 3;
      assertEquals(models[i].getClass().getName(), triangles, gl.vertices / 3);
      int meshes = models[i].meshes.size();
      // The same recorder keeps counting, so after the second draw the totals should be exactly
      // double.
      models[i].draw(gl);
      assertEquals(meshes, models[i].meshes.size());
      assertEquals(2 * triangles, gl.vertices / 3);
      // Eight materials per mesh over two draws means four glMaterialfv calls per mesh on each
      // draw.
      assertEquals(8 * meshes, gl.materials.size());
    }
  }

  @Test
  public void gasCanTankTakesTheSecondMaterial() {
    GasCanModel model = new GasCanModel();
    CountingGL gl = new CountingGL();
    model.draw(gl);
    for (int k = 0; k < 4; k++) {
      // assertSame requires the model's own arrays to be passed, with the first mesh drawn using
      // row 1 and the second using row 0.
      assertSame(model.materials[1][k], gl.materials.get(k));
      assertSame(model.materials[0][k], gl.materials.get(4 + k));
    }
    assertEquals(3, gl.texturedMeshes);
  }

  @Test
  public void fedScSaucerFansAreCentredOnTheSaucerCentre() {
    // the top and underside fan centres take the saucer centre's UV, so both lie at its x and y
    final Vector<double[]> centres = new Vector<double[]>();
    new FedSCModel().draw(new GLFunc() {
      double u, v;

      public void glTexCoord2d(double s, double t) {
        u = s;
        v = t;
      }

      public void glVertex3d(double x, double y, double z) {
        // Exact double equality picks out only vertices whose last texture coordinate equals the
        // saucer centre's UV.
        if (u == 0.5 && v == 0.257642) {
          centres.add(new double[] { x, y, z });
        }
      }
    });
    assertTrue(centres.size() > 0);
    for (int i = 0; i < centres.size(); i++) {
      double[] c = centres.get(i);
      assertEquals("z = " + c[2], -0.377805, c[0], 1e-6);
      assertEquals("z = " + c[2], 12.712217, c[1], 1e-6);
    }
  }

  @Test
  public void missingTextureStillDrawsEveryTriangleUntextured() {
    OriASModel model = new OriASModel();
    CountingGL gl = new CountingGL();
    model.draw(gl);
    assertEquals("./tarai.png", model.textureFiles[0]);
    // No texture is enabled for this model, yet every index still emits a vertex.
    assertEquals(0, gl.texturedMeshes);
    assertEquals(indices(model), gl.vertices);
  }
}
