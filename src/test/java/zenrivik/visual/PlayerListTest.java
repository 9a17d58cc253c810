package zenrivik.visual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gl4java.GLFunc;
import gl4java.drawable.GLDrawable;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import zenrivik.data.Player;
import zenrivik.data.Team;
import zenrivik.data.Universe;
import zenrivik.visual.ogl.MainCanvas;
import zenrivik.visual.ogl.TexFont;

public class PlayerListTest {

  /* Records each text printed (the glCallLists bytes) with the colour it was printed in. */
  static class RecordingGL extends GLFunc {
    Vector<String> texts = new Vector<String>();
    Vector<Color> colors = new Vector<Color>();
    Color color = Color.black;

    public void glColor3f(float r, float g, float b) {
      color = new Color(r, g, b);
    }

    public void glCallLists(int n, int type, byte[] lists) {
      texts.add(new String(lists, 0, n));
      colors.add(color);
    }
  }

  RecordingGL gl = new RecordingGL();
  Universe universe = new Universe();

  Player join(int no, int team, int status, String name) {
    Player p = universe.players[no];
    p.team = Team.TEAMS[team];
    p.setStatus(status);
    p.name = name;
    return p;
  }

  @Before
  public void setUp() {
    MainCanvas.texFont = new TexFont(gl);
    join(1, 1, 2, "fedOne");
    join(3, 4, 2, "oriThree");
    Universe.me = join(10, 2, 2, "romMe");
    join(2, 2, 2, "romTwo");
    join(4, 3, 0, "leftKli");
    join(5, 0, 2, "indFive");
    join(20, 3, 1, "kliWatcher");
    join(21, 1, 2, "fedPlaying");
  }

  Vector<String> redraw(StandardPlayerList list) {
    gl.texts.clear();
    gl.colors.clear();
    list.oglRedraw();
    return gl.texts;
  }

  StandardPlayerList init(StandardPlayerList list) {
    list.setUniverse(universe);
    list.viewport = new Rectangle(0, 0, 400, 300);
    list.oglInit(new GLDrawable() {
      public GLFunc getGL() {
        return gl;
      }
    }, null);
    return list;
  }

  @Test
  public void rowsComeGroupedByTeamWithOwnTeamLast() {
    Vector<String> texts = redraw(init(new PlayerList800x600()));
    assertEquals(7, texts.size());
    String[] numbers = { "I5", "F1", "Fl", "O3", "R2", "Ra" };
    for (int i = 0; i < numbers.length; i++) {
      assertTrue(texts.get(i + 1), texts.get(i + 1).startsWith(numbers[i]));
    }
    assertEquals(Color.white, gl.colors.get(0));
    assertEquals(Team.TEAMS[1].color, gl.colors.get(2));
    assertEquals(Team.TEAMS[2].color, gl.colors.get(5));
    assertEquals(Team.myColor, gl.colors.get(6));
  }

  @Test
  public void observerViewShowsOnlyObservers() {
    StandardPlayerList[] lists = { init(new PlayerList800x600()), init(new SortedPlayerList()) };
    for (int i = 0; i < lists.length; i++) {
      String normal = redraw(lists[i]).toString();
      assertTrue(normal, !normal.contains("kliWatcher") && normal.contains("fedPlaying"));

      lists[i].toggleObserverView();
      Vector<String> texts = redraw(lists[i]);
      assertEquals(2, texts.size());
      assertTrue(texts.get(0).startsWith("No Rank"));
      assertTrue(texts.get(1), texts.get(1).startsWith("Kk") && texts.get(1).contains("kliWatcher"));

      lists[i].toggleObserverView();
      assertEquals(normal, redraw(lists[i]).toString());
    }
  }

  @Test
  public void headerAndRowLineUp() {
    Player p = universe.players[10];
    p.shipType = "CA";
    p.rankName = "Captain";
    p.login = "rom@home";
    p.kills = 3.5;
    p.damageInflicted = 1234.567;
    Vector<String> texts = redraw(init(new SortedPlayerList()));
    String header = texts.firstElement();
    String row = texts.lastElement();
    assertEquals(header.length(), row.length());
    String[] titles = { "No", "Ty", "Rank", "Name", "Kills", "Login", "Damage" };
    String[] cells = { "Ra", "CA", "Captain", "romMe", "3.50", "rom@home", "1234.57" };
    for (int i = 0; i < titles.length; i++) {
      assertEquals(cells[i], header.indexOf(titles[i]), row.indexOf(cells[i]));
    }
  }
}
