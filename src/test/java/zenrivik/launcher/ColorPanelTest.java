package zenrivik.launcher;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import org.junit.Before;
import org.junit.Test;

import zenrivik.config.Defaults;
import zenrivik.data.Team;

public class ColorPanelTest {

  @Before
  public void clearProperties() {
    Defaults.properties.clear();
  }

  private Color colorOf(ColorPanel panel, String key) {
    TableModel model = panel.table.getModel();
    for (int row = 0; row < model.getRowCount(); row++) {
      if (key.equals(model.getValueAt(row, 0))) {
        return (Color) model.getValueAt(row, 1);
      }
    }
    throw new AssertionError("no row " + key);
  }

  @Test
  public void rowShowsItsPropertysColor() {
    Defaults.properties.setProperty("kli.colorMedium", "255,200,0");
    ColorPanel panel = new ColorPanel();
    assertEquals(24, panel.table.getRowCount());
    assertEquals(new Color(255, 200, 0), colorOf(panel, "kli.colorMedium"));
  }

  @Test
  public void absentOrUnreadableValueFallsBackToBuiltInColor() {
    Defaults.properties.setProperty("fed.color", "yellow");
    Defaults.properties.setProperty("rom.colorDark", "1,2");
    Defaults.properties.setProperty("ori.colorLight", "300,0,0");
    Defaults.properties.setProperty("me.colorMedium", "1,2,x");
    ColorPanel panel = new ColorPanel();
    assertEquals(Team.TEAMS[0].colorLight, colorOf(panel, "ind.colorLight"));
    assertEquals(Team.TEAMS[1].color, colorOf(panel, "fed.color"));
    assertEquals(Team.TEAMS[2].colorDark, colorOf(panel, "rom.colorDark"));
    assertEquals(Team.TEAMS[3].colorMedium, colorOf(panel, "kli.colorMedium"));
    assertEquals(Team.TEAMS[4].colorLight, colorOf(panel, "ori.colorLight"));
    assertEquals(Team.myLightColor, colorOf(panel, "me.colorLight"));
    assertEquals(Team.myColor, colorOf(panel, "me.color"));
    assertEquals(Team.myMediumColor, colorOf(panel, "me.colorMedium"));
    assertEquals(Team.myDarkColor, colorOf(panel, "me.colorDark"));
  }

  @Test
  public void resetTableModelPicksUpAChangedProperty() {
    ColorPanel panel = new ColorPanel();
    final Vector<TableModelEvent> events = new Vector<TableModelEvent>();
    panel.table.getModel().addTableModelListener(new TableModelListener() {
      public void tableChanged(TableModelEvent e) {
        events.add(e);
      }
    });
    assertEquals(Team.myColor, colorOf(panel, "me.color"));
    Defaults.properties.setProperty("me.color", "10,20,30");
    panel.resetTableModel();
    assertEquals(new Color(10, 20, 30), colorOf(panel, "me.color"));
    // the table hears of it, so it repaints the new colour
    assertEquals(1, events.size());
  }
}
