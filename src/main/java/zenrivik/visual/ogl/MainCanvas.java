package zenrivik.visual.ogl;

/* The game's OpenGL canvas; the panels print their text through its font. */

public class MainCanvas
{
    /**
     * Set by whoever owns the GL context, before the first oglRedraw of a panel.
     */
    public static TexFont texFont;
}
