/*
 * Stand-in for the gl4java OpenGL binding, which no package registry serves: the renderer is not
 * rebuilt. Only the GL_ constants the project's code uses are here, with OpenGL's values.
 */
package gl4java;

public interface GLEnum
{
    int GL_LINE_LOOP = 0x0002;
    int GL_TRIANGLES = 0x0004;
    int GL_QUADS = 0x0007;
    int GL_FRONT_AND_BACK = 0x0408;
    int GL_TEXTURE_2D = 0x0DE1;
    int GL_UNPACK_ALIGNMENT = 0x0CF5;
    int GL_AMBIENT = 0x1200;
    int GL_DIFFUSE = 0x1201;
    int GL_SPECULAR = 0x1202;
    int GL_EMISSION = 0x1600;
    int GL_COMPILE = 0x1300;
    int GL_UNSIGNED_BYTE = 0x1401;
    int GL_MODELVIEW = 0x1700;
    int GL_PROJECTION = 0x1701;
    int GL_RGBA = 0x1908;
    int GL_LINEAR = 0x2601;
    int GL_TEXTURE_MAG_FILTER = 0x2800;
    int GL_TEXTURE_MIN_FILTER = 0x2801;
}
