/*
 * Stand-in for the gl4java OpenGL binding, which no package registry serves: the renderer is not
 * rebuilt. Only what the project's code calls is here.
 */
package gl4java.drawable;

import gl4java.GLFunc;

public interface GLDrawable
{
    GLFunc getGL();
}
