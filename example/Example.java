import gl4java.GLFunc;
import gl4java.drawable.GLDrawable;

import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import zenrivik.config.Defaults;
import zenrivik.data.Player;
import zenrivik.data.Team;
import zenrivik.data.Universe;
import zenrivik.launcher.ColorPanel;
import zenrivik.rsa.RSA;
import zenrivik.sound.ClipPlayer;
import zenrivik.sound.ClipPlayer2;
import zenrivik.sound.SoundList;
import zenrivik.visual.PlayerList800x600;
import zenrivik.visual.SortedPlayerList;
import zenrivik.visual.StandardPlayerList;
import zenrivik.visual.ogl.MainCanvas;
import zenrivik.visual.ogl.TexFont;
import zenrivik.visual.ogl.model.AbstractModel;
import zenrivik.visual.ogl.model.FedBBModel;
import zenrivik.visual.ogl.model.FedDDModel;
import zenrivik.visual.ogl.model.FedSCModel;
import zenrivik.visual.ogl.model.GasCanModel;
import zenrivik.visual.ogl.model.OriASModel;
import zenrivik.visual.ogl.model.OriDDModel;
import zenrivik.visual.ogl.model.OriSBModel;
import zenrivik.visual.ogl.model.OriSCModel;
import zenrivik.visual.ogl.model.RomASModel;
import zenrivik.visual.ogl.model.RomBBModel;

/* Sets every part of the client going once, doing the host's part and no more.
   Run: java -cp target/classes example/Example.java [challenge in hex] */

public class Example
{
    /* Stands for the screen: prints each text it is given and counts the vertices drawn. */
    static class PrintingGL extends GLFunc
    {
	int vertices;

	public void glCallLists(int n, int type, byte[] lists) {
	    System.out.println("  | " + new String(lists, 0, n));
	}

	public void glVertex3d(double x, double y, double z) {
	    vertices++;
	}
    }

    static Player join(Universe universe, int no, int team, int status, String name) {
	Player p = universe.players[no];
	p.team = Team.TEAMS[team];
	p.setStatus(status);
	p.name = name;
	p.login = name.toLowerCase() + "@home";
	p.shipType = "CA";
	p.rankName = "Captain";
	p.kills = no * 1.25;
	p.damageInflicted = no * 100.5;
	return p;
    }

    static void show(StandardPlayerList list, Universe universe, final GLFunc gl) {
	list.setUniverse(universe);
	list.viewport = new Rectangle(0, 0, 400, 200);
	list.oglInit(new GLDrawable() {
	    public GLFunc getGL() {
		return gl;
	    }
	}, null);
	System.out.println(list.getClass().getName() + ", players:");
	list.oglRedraw();
	list.toggleObserverView();
	System.out.println(list.getClass().getName() + ", observers:");
	list.oglRedraw();
    }

    public static void main(String[] args) throws Exception {
	// the RSA answer
	String hex = (args.length > 0) ? args[0] : "00112233445566778899aabbccddeeff00112233445566778899aabbccddeeff";
	byte[] challenge = new byte[hex.length() / 2];
	for (int i = 0; i < challenge.length; i++)
	    challenge[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
	StringBuffer answer = new StringBuffer();
	byte[] response = RSA.generateRSAResponse(challenge);
	for (int i = 0; i < response.length; i++)
	    answer.append(Integer.toHexString((response[i] & 0xff) | 0x100).substring(1));
	System.out.println("RSA answer: " + answer);

	// sound effects
	ClipPlayer.play(4, ClipPlayer.FIRE_TORP);
	ClipPlayer.play(4, ClipPlayer.PHASER);
	ClipPlayer.play(4, ClipPlayer.EXPLOSION);
	for (int team = 0; team < Team.TEAMS.length; team++)
	    ClipPlayer2.play(team, ClipPlayer2.MESSAGE);
	SoundList sounds = new SoundList(ClipPlayer.class.getResource("oriSounds/"));
	sounds.startLoading(0, "intro.wav");
	sounds.startLoading(1, "no_such_sound.wav");
	for (int i = 0; i < 50 && sounds.getClip(0) == null; i++)
	    Thread.sleep(100);
	System.out.println("intro.wav loaded: " + (sounds.getClip(0) != null));
	System.out.println("no_such_sound.wav loaded: " + (sounds.getClip(1) != null));

	// the player lists
	Universe universe = new Universe();
	join(universe, 1, 1, 2, "Kirk");
	join(universe, 2, 1, 2, "Spock");
	Universe.me = join(universe, 10, 2, 2, "Tal");
	join(universe, 4, 4, 2, "Harry");
	join(universe, 5, 3, 0, "Left");
	join(universe, 20, 3, 1, "Watcher");
	PrintingGL gl = new PrintingGL();
	MainCanvas.texFont = new TexFont(gl);
	show(new PlayerList800x600(), universe, gl);
	show(new SortedPlayerList(), universe, gl);

	// the ship models
	AbstractModel[] models = { new FedBBModel(), new FedDDModel(), new FedSCModel(),
				   new GasCanModel(), new OriASModel(), new OriDDModel(), new OriSBModel(),
				   new OriSCModel(), new RomASModel(), new RomBBModel() };
	for (int i = 0; i < models.length; i++) {
	    gl.vertices = 0;
	    models[i].draw(gl);
	    System.out.println(models[i].getClass().getName() + ": " + gl.vertices / 3 + " triangles");
	}

	// the colour settings panel
	JFrame frame = new JFrame("Colours");
	frame.getContentPane().add(new ColorPanel());
	frame.addWindowListener(new WindowAdapter() {
	    public void windowClosing(WindowEvent e) {
		System.out.println("colour properties set: " + Defaults.properties);
		System.exit(0);
	    }
	});
	frame.pack();
	frame.setVisible(true);
    }
}
