package zenrivik.data;

import java.awt.Color;

/* The teams, numbered 0 ind, 1 fed, 2 rom, 3 kli, 4 ori, each with its four built-in colours
   from light to dark. */

public class Team
{
    public static final Team[] TEAMS = {
	new Team (0, 'I', new Color(224,224,224), new Color(192,192,192), new Color(144,144,144), new Color(96,96,96)),
	new Team (1, 'F', new Color(255,255,160), new Color(255,255,0), new Color(192,192,0), new Color(128,128,0)),
	new Team (2, 'R', new Color(255,160,160), new Color(255,0,0), new Color(192,0,0), new Color(128,0,0)),
	new Team (3, 'K', new Color(160,255,160), new Color(0,255,0), new Color(0,192,0), new Color(0,128,0)),
	new Team (4, 'O', new Color(160,255,255), new Color(0,255,255), new Color(0,192,192), new Color(0,128,128))
    };

    /* the own player's colours */
    public static Color myLightColor = Color.white;
    public static Color myColor = new Color(232,232,232);
    public static Color myMediumColor = new Color(176,176,176);
    public static Color myDarkColor = new Color(120,120,120);

    public int no;
    public char letter;
    public Color colorLight;
    public Color color;
    public Color colorMedium;
    public Color colorDark;

    Team (int no, char letter, Color colorLight, Color color, Color colorMedium, Color colorDark) {
	this.no = no;
	this.letter = letter;
	this.colorLight = colorLight;
	this.color = color;
	this.colorMedium = colorMedium;
	this.colorDark = colorDark;
    }
}
