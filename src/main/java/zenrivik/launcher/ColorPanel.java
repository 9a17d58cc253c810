/*
 * Shows a two-column table of color keys and their colors and lets the user change a color by
 * clicking its row. ColorTableModel fills its fixed rows from Defaults.properties, falling back to
 * Team colors for any key with no stored color, and ColorRenderer paints the Color column as a
 * swatch. Selecting a row opens a modal JColorChooser dialog; on OK the chosen color goes into the
 * model and into Defaults.properties as a "red,green,blue" string. resetTableModel reloads every
 * row from the properties and repaints the whole table.
 */
package zenrivik.launcher;

import zenrivik.config.Defaults;
import zenrivik.data.Team;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

public class ColorPanel extends JPanel {

  private BorderLayout borderLayout1 = new BorderLayout();
  private JLabel lblTitle = new JLabel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private ColorTableModel tableModel = new ColorTableModel();
  JTable table = new JTable(tableModel);
  /**
   * One chooser instance serves every dialog, so the OK listener reads whatever color it currently
   * holds.
   */
  JColorChooser colorChooser = new JColorChooser();
  /**
   * Inside the anonymous listeners `this` is the listener, so this field gives them the panel to
   * use as the dialog's parent.
   */
  ColorPanel colorPanel = this;

  /**
   * The renderer is registered before jbInit builds the layout; any exception is only printed,
   * leaving the panel as far as it got.
   */
  public ColorPanel() {
    // Replace the chooser's default preview panel with an empty one.
    colorChooser.setPreviewPanel(new JPanel());
    try {
      setUpColorRenderer(table);
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Equal minimum and maximum widths pin the key column at 100 pixels, leaving the rest to the
   * swatches. Single selection makes getMinSelectionIndex the one selected row.
   */
  void jbInit() throws Exception {
    lblTitle.setText("Edit colors here");
    this.setLayout(borderLayout1);
    this.add(lblTitle, BorderLayout.NORTH);
    this.add(jScrollPane1, BorderLayout.CENTER);
    table.getColumnModel().getColumn(0).setMaxWidth(100);
    table.getColumnModel().getColumn(0).setMinWidth(100);
    table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // Get selection model. Register a listener for when a row is selected
    ListSelectionModel rowSM = table.getSelectionModel();
    // A selection change drives the whole edit: it opens the chooser, applies the result on OK,
    // then clears the selection.
    rowSM.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Ignore extra messages.
        if (e.getValueIsAdjusting()) {
          return;
        }
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        // Clearing the selection at the end of this handler fires a second event with an empty
        // selection; this check ignores it so the dialog does not reopen.
        if (!lsm.isSelectionEmpty()) {
          // Find out which indexes are selected.
          final int selectedRow = lsm.getMinSelectionIndex();
          // Handle case when cell is selected (this event can also
          // trigger
          // on deselection)
          Color color = (Color) (table.getModel().getValueAt(selectedRow, 1));

          // selectedRow is final so this listener can capture it. On OK the color goes to column 1
          // of that row and is saved under the row's key from column 0, e.g. red 255, green 128,
          // blue 0 is stored as "255,128,0".
          ActionListener okListener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              table.getModel().setValueAt(colorChooser.getColor(), selectedRow,
                  1);
              String key = (String) (table.getModel()
                  .getValueAt(selectedRow, 0));
              Color color = colorChooser.getColor();
              Defaults.properties.setProperty(key, color.getRed() + ","
                  + color.getGreen() + "," + color.getBlue());
            }
          };

          // The dialog is modal, so show blocks until it closes and the selection is cleared only
          // afterwards. The cancel listener is null, so Cancel changes neither the model nor the
          // properties.
          JDialog cDialog = JColorChooser.createDialog(colorPanel,
              "Choose a Color", true, colorChooser, okListener, null);
          cDialog.show();

          // Without clearing, clicking the same row again would not change the selection and would
          // not reopen the chooser.
          lsm.clearSelection();
        }
      }
    });
    jScrollPane1.getViewport().add(table, null);
  }

  /**
   * Colors saved through the dialog are already in Defaults.properties, so a reset shows them;
   * other rows revert to their Team fallbacks.
   */
  public void resetTableModel() {
    ((ColorTableModel) table.getModel()).resetModel();
  }

  // Set up the renderer for the Color column.
  private void setUpColorRenderer(JTable table) {
    // Registers the renderer for the Color class, which getColumnClass reports for column 1
    // because its cells hold Color objects.
    table.setDefaultRenderer(Color.class, new ColorRenderer(true));
  }

  // Table model of color keys and their colors.
  class ColorTableModel extends AbstractTableModel {
    /**
     * Column 0 holds the property key and column 1 its Color.
     */
    final String[] columnNames = { "Key", "Color" };

    /**
     * Six groups of four rows (Light, base, Medium, Dark), 24 in all. The white values are
     * overwritten by resetModel in the constructor, and resetModel writes rows by position, so
     * this order must match its sequence of blocks.
     */
    final Object[][] data = { { "ind.colorLight", Color.white },
        { "ind.color", Color.white }, { "ind.colorMedium", Color.white },
        { "ind.colorDark", Color.white }, { "fed.colorLight", Color.white },
        { "fed.color", Color.white }, { "fed.colorMedium", Color.white },
        { "fed.colorDark", Color.white }, { "rom.colorLight", Color.white },
        { "rom.color", Color.white }, { "rom.colorMedium", Color.white },
        { "rom.colorDark", Color.white }, { "kli.colorLight", Color.white },
        { "kli.color", Color.white }, { "kli.colorMedium", Color.white },
        { "kli.colorDark", Color.white }, { "ori.colorLight", Color.white },
        { "ori.color", Color.white }, { "ori.colorMedium", Color.white },
        { "ori.colorDark", Color.white }, { "me.colorLight", Color.white },
        { "me.color", Color.white }, { "me.colorMedium", Color.white },
        { "me.colorDark", Color.white } };

    public ColorTableModel() {
      resetModel();
    }

    /**
     * Each block looks up one key and uses the matching Team color when the lookup gives null,
     * then stores it at row i and advances i from 0 to 23. The first five groups fall back to
     * Team.TEAMS[0] through Team.TEAMS[4] and the last group to Team's my*Color fields.
     */
    public void resetModel() {
      int i = 0;

      Color color = Defaults.properties
          .getPropertyAsColor("ind.colorLight");
      if (color == null) {
        color = Team.TEAMS[0].colorLight;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("ind.color");
      if (color == null) {
        color = Team.TEAMS[0].color;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("ind.colorMedium");
      if (color == null) {
        color = Team.TEAMS[0].colorMedium;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("ind.colorDark");
      if (color == null) {
        color = Team.TEAMS[0].colorDark;
      }
      data[i++][1] = color;

      color = Defaults.properties
          .getPropertyAsColor("fed.colorLight");
      if (color == null) {
        color = Team.TEAMS[1].colorLight;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("fed.color");
      if (color == null) {
        color = Team.TEAMS[1].color;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("fed.colorMedium");
      if (color == null) {
        color = Team.TEAMS[1].colorMedium;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("fed.colorDark");
      if (color == null) {
        color = Team.TEAMS[1].colorDark;
      }
      data[i++][1] = color;

      color = Defaults.properties
          .getPropertyAsColor("rom.colorLight");
      if (color == null) {
        color = Team.TEAMS[2].colorLight;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("rom.color");
      if (color == null) {
        color = Team.TEAMS[2].color;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("rom.colorMedium");
      if (color == null) {
        color = Team.TEAMS[2].colorMedium;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("rom.colorDark");
      if (color == null) {
        color = Team.TEAMS[2].colorDark;
      }
      data[i++][1] = color;

      color = Defaults.properties
          .getPropertyAsColor("kli.colorLight");
      if (color == null) {
        color = Team.TEAMS[3].colorLight;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("kli.color");
      if (color == null) {
        color = Team.TEAMS[3].color;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("kli.colorMedium");
      if (color == null) {
        color = Team.TEAMS[3].colorMedium;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("kli.colorDark");
      if (color == null) {
        color = Team.TEAMS[3].colorDark;
      }
      data[i++][1] = color;

      color = Defaults.properties
          .getPropertyAsColor("ori.colorLight");
      if (color == null) {
        color = Team.TEAMS[4].colorLight;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("ori.color");
      if (color == null) {
        color = Team.TEAMS[4].color;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("ori.colorMedium");
      if (color == null) {
        color = Team.TEAMS[4].colorMedium;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("ori.colorDark");
      if (color == null) {
        color = Team.TEAMS[4].colorDark;
      }
      data[i++][1] = color;

      color = Defaults.properties
          .getPropertyAsColor("me.colorLight");
      if (color == null) {
        color = Team.myLightColor;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("me.color");
      if (color == null) {
        color = Team.myColor;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("me.colorMedium");
      if (color == null) {
        color = Team.myMediumColor;
      }
      data[i++][1] = color;

      color = Defaults.properties.getPropertyAsColor("me.colorDark");
      if (color == null) {
        color = Team.myDarkColor;
      }
      data[i++][1] = color;

      // Tells the table that every row may have changed, so it repaints the reloaded colors.
      fireTableDataChanged();
    }

    public int getColumnCount() {
      return columnNames.length;
    }

    public int getRowCount() {
      return data.length;
    }

    public String getColumnName(int col) {
      return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
      return data[row][col];
    }

    /*
     * JTable uses this method to determine the default renderer for each
     * column, so the Color column is drawn with the color renderer.
     */
    public Class getColumnClass(int c) {
      // The class is taken from row 0, so column 0 reports String and gets the default text
      // renderer, while column 1 reports the Color's class. JTable's renderer lookup also checks
      // superclasses, so a Color subclass still reaches ColorRenderer.
      return getValueAt(0, c).getClass();
    }

    /**
     * Only the changed cell is announced, so only it repaints. isCellEditable is not overridden,
     * so AbstractTableModel keeps cells from in-place editing and changes come only through the
     * dialog.
     */
    public void setValueAt(Object value, int row, int col) {
      data[row][col] = value;
      fireTableCellUpdated(row, col);
    }
  }

  // The Component used to display a color.
  class ColorRenderer extends JLabel implements TableCellRenderer {

    /**
     * Both borders are created on first use and then reused, taking the table's colors at that
     * moment.
     */
    Border unselectedBorder = null;

    Border selectedBorder = null;

    /**
     * When false, no border is set and the swatch fills the whole cell.
     */
    boolean isBordered = true;

    public ColorRenderer(boolean isBordered) {
      this.isBordered = isBordered;
      setOpaque(true); // MUST do this for background to show up.
    }

    /**
     * The same label is returned for every cell and restamped each time. The value is cast to
     * Color and becomes the background, and a matte border 2 pixels high and 5 wide in the
     * selection or table background color frames the swatch.
     */
    public Component getTableCellRendererComponent(JTable table, Object color,
        boolean isSelected, boolean hasFocus, int row, int column) {
      Color newColor = (Color) color;
      setBackground(newColor);
      if (isBordered) {
        if (isSelected) {
          if (selectedBorder == null) {
            selectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5, table
                .getSelectionBackground());
          }
          setBorder(selectedBorder);
        } else {
          if (unselectedBorder == null) {
            unselectedBorder = BorderFactory.createMatteBorder(2, 5, 2, 5,
                table.getBackground());
          }
          setBorder(unselectedBorder);
        }
      }
      return this;
    }
  }
}
