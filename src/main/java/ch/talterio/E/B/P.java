/*
 * Builds a Swing form of labelled input fields for one security's tax value and holds it inside
 * this panel. Each component is created lazily by its own getter, most of them public overrides
 * from E. Each getter returns the same instance on every call, so other code can reach a field
 * before or after the form is laid out. The constructor calls initialize(), which calls
 * getContentPanel(). That method places every component in a four-row, nine-column GridBagLayout.
 * Two components wire listeners: the mitarbeiterTitelBox reacts to its own item events, and the
 * info label shows a hint while the mouse is over it.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.YA;
import ch.talterio.jfw.P.dA;
import ch.talterio.jfw.P.iA;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

/**
 *  Steuerwert für die Wertschrift
 */
public class P extends YA implements E {

  /**
   * Created once by getContentPanel(); it holds every component of the form in one GridBagLayout,
   * rows 0 to 3 and columns 0 to 8.
   */
  private TB contentPanel = null;

  private dA stueckzahlLabel = null;

  private dA nennwertLabel = null;

  private dA steuerwertStueckLabel = null;

  private ch.talterio.jfw.P.K aufwendungenLabel = null;

  private ch.talterio.jfw.P.K steuerwertTotalLabel = null;
  /**
   * waehrungLabel and kursLabel, like wertartLabel, have no lazy getter of their own. They are
   * created only inside getContentPanel() and stay null until that method has run.
   */
  private ch.talterio.jfw.P.K waehrungLabel = null;
  private ch.talterio.jfw.P.K kursLabel = null;
  private PA stueckzahlField = null;
  private PA steuerwertTotalChfField = null;
  private ch.talterio.E.C.C waehrungField = null;
  private PA kursField = null;
  private PA steuerwertStueckField = null;

  private ch.talterio.jfw.P.K wertartLabel = null;
  private ch.talterio.E.C.C wertartField = null;

  private PA steuerwertTotalField = null;

  private PA nennwertField = null;

  private PA aufwendungenField = null;

  /**
   * ertragChfField and ertragChfField2 are separate instances built with the same resource key. A
   * Swing component can have only one parent, so the two cells in row 0 each need their own
   * object.
   */
  private ch.talterio.jfw.P.T ertragChfField = null;

  private ch.talterio.jfw.P.T ertragChfField2 = null;

  private ch.talterio.jfw.P.W markerField = null;

  private $B mitarbeiterTitelBox = null;
  private ch.talterio.jfw.P.K sperrfristLabel = null;
  private LB sperrfristField = null;
  private ch.talterio.jfw.P.K infoLabel = null;
  private ch.talterio.jfw.P.K buchwertLabel = null;
  private PA buchwertField = null;

  /**
   * Erstellen mit Titel
   */
  public P (String für) {
    // Field initializers such as "= null" run after super() returns, so components are first
    // created from initialize() onward.
    super(für);
    // Without this call the panel shows nothing, even though the getters would still create their
    // components on demand.
    initialize();
  }

  /**
   * Erstellen mit Standard-Titel
   */
  public P () {
    // The default title comes from the SteuerwertPer resource key, with the value of
    // ch.talterio.C.F.A() passed as its single argument.
    this(ch.talterio.jfw.R.伸()
      .E("_Wertschrift.SteuerwertPer", 
      new String[] { ch.talterio.C.F.A() }));
  }

  /**
   * This method initializes this
   */
  private void initialize () {

    // Passes null constraints, so this panel's own layout places the content panel as a whole; the
    // positions of the individual fields are set by the GridBagLayout inside contentPanel.
    this.add(getContentPanel(), null);
  }

  /**
   * This method initializes contentPanel
   */
  private TB getContentPanel () {
    // The null check makes repeated calls return the same panel, and it keeps the constraints and
    // add calls from running twice. Running them twice would re-add components that already have
    // this parent.
    if (this.contentPanel == null) {
      // Row 0 holds mitarbeiterTitelBox, sperrfrist and the two ertragChf fields. Row 1 holds
      // wertart, waehrung and kurs. Row 2 holds stueckzahl with the marker, steuerwertStueck,
      // steuerwertTotal, steuerwertTotalChf and the info label. Row 3 holds nennwert, aufwendungen
      // and buchwert.
      GridBagConstraints ertragChfConstraints = new GridBagConstraints();
      ertragChfConstraints.gridx = 6;
      ertragChfConstraints.insets = new Insets(0, 5, 4, 0);
      ertragChfConstraints.anchor = GridBagConstraints.WEST;
      ertragChfConstraints.gridy = 0;
      GridBagConstraints ertragChf2Constraints = new GridBagConstraints();
      ertragChf2Constraints.gridx = 7;
      ertragChf2Constraints.insets = new Insets(0, 5, 4, 0);
      ertragChf2Constraints.anchor = GridBagConstraints.WEST;
      ertragChf2Constraints.gridy = 0;
      GridBagConstraints buchwertConstraints = new GridBagConstraints();
      buchwertConstraints.fill = GridBagConstraints.VERTICAL;
      buchwertConstraints.gridy = 3;
      // This is the only constraint with a nonzero weightx, so column 7 receives all the extra
      // width. For example, if the panel is 200 px wider than its preferred size, all 200 px go to
      // column 7. Fill VERTICAL keeps the field at its own width, and anchor WEST keeps it at the
      // left edge of that column. Every other column therefore stays at its preferred width.
      buchwertConstraints.weightx = 1.0;
      buchwertConstraints.insets = new Insets(0, 5, 4, 0);
      buchwertConstraints.anchor = GridBagConstraints.WEST;
      buchwertConstraints.gridx = 7;
      GridBagConstraints buchwertLabelConstraints = new GridBagConstraints();
      buchwertLabelConstraints.gridx = 5;
      // A left inset of 11 separates the label that opens a column group (columns 3 and 5) from
      // the field before it. Fields use 3 or 5 so they sit close to their own label.
      buchwertLabelConstraints.insets = new Insets(0, 11, 4, 0);
      buchwertLabelConstraints.anchor = GridBagConstraints.WEST;
      buchwertLabelConstraints.gridy = 3;
      GridBagConstraints markerConstraints = new GridBagConstraints();
      markerConstraints.gridx = 2;
      markerConstraints.anchor = GridBagConstraints.NORTH;
      markerConstraints.insets = new Insets(0, 3, 0, 0);
      markerConstraints.gridy = 2;
      GridBagConstraints nennwertConstraints = new GridBagConstraints();
      nennwertConstraints.fill = GridBagConstraints.HORIZONTAL;
      nennwertConstraints.gridy = 3;
      nennwertConstraints.weightx = 0.0;
      nennwertConstraints.anchor = GridBagConstraints.WEST;
      nennwertConstraints.insets = new Insets(0, 3, 4, 0);
      // Spans columns 1 and 2, as wertartField and mitarbeiterTitelBox do. In row 2 those two
      // columns are split between stueckzahlField (column 1) and the marker (column 2).
      nennwertConstraints.gridwidth = 2;
      nennwertConstraints.gridx = 1;
      GridBagConstraints nennwertLabelConstraints = new GridBagConstraints();
      nennwertLabelConstraints.gridx = 0;
      nennwertLabelConstraints.insets = new Insets(0, 0, 5, 0);
      nennwertLabelConstraints.anchor = GridBagConstraints.WEST;
      nennwertLabelConstraints.gridy = 3;
      GridBagConstraints steuerwertTotalFieldConstraints = new GridBagConstraints();
      steuerwertTotalFieldConstraints.fill = GridBagConstraints.NONE;
      steuerwertTotalFieldConstraints.gridy = 2;
      steuerwertTotalFieldConstraints.weightx = 0.0;
      steuerwertTotalFieldConstraints.anchor = GridBagConstraints.WEST;
      steuerwertTotalFieldConstraints.insets = new Insets(0, 5, 4, 0);
      steuerwertTotalFieldConstraints.gridx = 6;
      GridBagConstraints wertartConstraints = new GridBagConstraints();
      wertartConstraints.anchor = GridBagConstraints.WEST;
      wertartConstraints.insets = new Insets(0, 3, 4, 0);
      wertartConstraints.gridx = 1;
      wertartConstraints.gridy = 1;
      wertartConstraints.weightx = 0.0;
      wertartConstraints.gridwidth = 2;
      wertartConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints wertartLabelConstraints = new GridBagConstraints();
      wertartLabelConstraints.anchor = GridBagConstraints.WEST;
      wertartLabelConstraints.gridx = 0;
      wertartLabelConstraints.gridy = 1;
      wertartLabelConstraints.insets = new Insets(0, 0, 4, 0);
      // wertartLabel is built inline rather than by a getter. setLabelFor(ぁ()) already creates
      // wertartField here, before that field is added further down.
      this.wertartLabel = new ch.talterio.jfw.P.K();
      this.wertartLabel.setLabelFor(ぁ());
      this.wertartLabel.setText("_Wertschrift.Wertart"); 
      this.wertartLabel.setPreferredSize(iA.E(wertartLabel, 14));
      GridBagConstraints steuerwertStueckFieldConstraints = new GridBagConstraints();
      steuerwertStueckFieldConstraints.anchor = GridBagConstraints.WEST;
      steuerwertStueckFieldConstraints.insets = new Insets(0, 3, 4, 0);
      steuerwertStueckFieldConstraints.gridx = 4;
      steuerwertStueckFieldConstraints.gridy = 2;
      steuerwertStueckFieldConstraints.weightx = 0.0;
      steuerwertStueckFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints kursConstraints = new GridBagConstraints();
      kursConstraints.anchor = GridBagConstraints.WEST;
      kursConstraints.insets = new Insets(0, 5, 4, 0);
      // The kurs field goes to column 7, two columns right of its label. This lines it up with
      // ertragChfField2 above and steuerwertTotalChfField below, and leaves column 6 empty in row
      // 1.
      kursConstraints.gridx = 7;
      kursConstraints.gridy = 1;
      kursConstraints.weightx = 0.0;
      kursConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints waehrungConstraints = new GridBagConstraints();
      waehrungConstraints.anchor = GridBagConstraints.WEST;
      waehrungConstraints.insets = new Insets(0, 3, 4, 0);
      waehrungConstraints.gridx = 4;
      waehrungConstraints.gridy = 1;
      waehrungConstraints.weightx = 0.0;
      waehrungConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints steuerwertTotalChfConstraints = new GridBagConstraints();
      steuerwertTotalChfConstraints.anchor = GridBagConstraints.WEST;
      steuerwertTotalChfConstraints.insets = new Insets(0, 5, 4, 0);
      steuerwertTotalChfConstraints.gridx = 7;
      steuerwertTotalChfConstraints.gridy = 2;
      steuerwertTotalChfConstraints.weightx = 0.0;
      steuerwertTotalChfConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints stueckzahlConstraints = new GridBagConstraints();
      stueckzahlConstraints.anchor = GridBagConstraints.WEST;
      stueckzahlConstraints.insets = new Insets(0, 3, 4, 0);
      stueckzahlConstraints.gridx = 1;
      stueckzahlConstraints.gridy = 2;
      stueckzahlConstraints.weightx = 0.0;
      stueckzahlConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints kursLabelConstraints = new GridBagConstraints();
      kursLabelConstraints.anchor = GridBagConstraints.WEST;
      kursLabelConstraints.gridx = 5;
      kursLabelConstraints.gridy = 1;
      kursLabelConstraints.insets = new Insets(0, 11, 4, 0);
      this.kursLabel = new ch.talterio.jfw.P.K();
      this.kursLabel.setLabelFor(ぅ());
      this.kursLabel.setText("_Wertschrift.Kurs"); 
      GridBagConstraints waehrungLabelConstraints = new GridBagConstraints();
      waehrungLabelConstraints.anchor = GridBagConstraints.WEST;
      waehrungLabelConstraints.gridx = 3;
      waehrungLabelConstraints.gridy = 1;
      waehrungLabelConstraints.insets = new Insets(0, 11, 4, 0);
      this.waehrungLabel = new ch.talterio.jfw.P.K();
      this.waehrungLabel.setLabelFor(あ());
      this.waehrungLabel.setText("_Wertschrift.Waehrung"); 
      GridBagConstraints steuerwertTotalLabelConstraints = new GridBagConstraints();
      steuerwertTotalLabelConstraints.anchor = GridBagConstraints.WEST;
      steuerwertTotalLabelConstraints.insets = new Insets(0, 11, 4, 0);
      steuerwertTotalLabelConstraints.gridx = 5;
      steuerwertTotalLabelConstraints.gridy = 2;
      steuerwertTotalLabelConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints steuerwertStueckLabelConstraints = new GridBagConstraints();
      steuerwertStueckLabelConstraints.anchor = GridBagConstraints.WEST;
      steuerwertStueckLabelConstraints.insets = new Insets(0, 11, 4, 0);
      steuerwertStueckLabelConstraints.gridx = 3;
      steuerwertStueckLabelConstraints.gridy = 2;
      steuerwertStueckLabelConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints stueckzahlLabelConstraints = new GridBagConstraints();
      stueckzahlLabelConstraints.anchor = GridBagConstraints.WEST;
      stueckzahlLabelConstraints.insets = new Insets(0, 0, 4, 0);
      stueckzahlLabelConstraints.gridx = 0;
      stueckzahlLabelConstraints.gridy = 2;
      stueckzahlLabelConstraints.ipady = 0;
      stueckzahlLabelConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints aufwendungenLabelConstraints = new GridBagConstraints();
      aufwendungenLabelConstraints.gridx = 3;
      aufwendungenLabelConstraints.insets = new Insets(0, 11, 4, 0);
      aufwendungenLabelConstraints.anchor = GridBagConstraints.WEST;
      aufwendungenLabelConstraints.gridy = 3;
      GridBagConstraints aufwendungenConstraints = new GridBagConstraints();
      aufwendungenConstraints.fill = GridBagConstraints.HORIZONTAL;
      aufwendungenConstraints.gridy = 3;
      aufwendungenConstraints.weightx = 0.0;
      aufwendungenConstraints.anchor = GridBagConstraints.WEST;
      aufwendungenConstraints.insets = new Insets(0, 3, 4, 0);
      aufwendungenConstraints.gridwidth = 1;
      aufwendungenConstraints.gridx = 4;
      GridBagConstraints mitarbeiterTitelBoxConstraints = new GridBagConstraints();
      mitarbeiterTitelBoxConstraints.anchor = GridBagConstraints.WEST;
      mitarbeiterTitelBoxConstraints.insets = new Insets(0, 1, 4, 0);
      mitarbeiterTitelBoxConstraints.gridx = 1;
      mitarbeiterTitelBoxConstraints.gridy = 0;
      mitarbeiterTitelBoxConstraints.weightx = 0.0;
      mitarbeiterTitelBoxConstraints.gridwidth = 2;
      mitarbeiterTitelBoxConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints sperrfristLabelConstraints = new GridBagConstraints();
      sperrfristLabelConstraints.anchor = GridBagConstraints.WEST;
      sperrfristLabelConstraints.insets = new Insets(0, 11, 4, 0);
      sperrfristLabelConstraints.gridx = 3;
      sperrfristLabelConstraints.gridy = 0;
      sperrfristLabelConstraints.weightx = 0.0;
      sperrfristLabelConstraints.fill = GridBagConstraints.NONE;
      GridBagConstraints sperrfristConstraints = new GridBagConstraints();
      sperrfristConstraints.anchor = GridBagConstraints.WEST;
      sperrfristConstraints.insets = new Insets(0, 3, 4, 0);
      sperrfristConstraints.gridx = 4;
      sperrfristConstraints.gridy = 0;
      sperrfristConstraints.weightx = 0.0;
      sperrfristConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints infoLabelConstraints = new GridBagConstraints();
      infoLabelConstraints.anchor = GridBagConstraints.WEST;
      infoLabelConstraints.insets = new Insets(0, 3, 4, 0);
      infoLabelConstraints.gridx = 8;
      infoLabelConstraints.gridy = 2;
      infoLabelConstraints.weightx = 0.0;
      infoLabelConstraints.fill = GridBagConstraints.HORIZONTAL;
      this.contentPanel = new TB();
      this.contentPanel.setLayout(new GridBagLayout());
      this.contentPanel.setOpaque(false);
      // Each component's cell comes from its constraints object, not from the order of these add
      // calls.
      this.contentPanel.add(〢(), infoLabelConstraints);
      this.contentPanel.add(〳(), mitarbeiterTitelBoxConstraints);
      this.contentPanel.add(〱(), sperrfristLabelConstraints);
      this.contentPanel.add(〴(), sperrfristConstraints);
      this.contentPanel.add(〡(), stueckzahlLabelConstraints);
      this.contentPanel.add(〨(), steuerwertStueckLabelConstraints);
      this.contentPanel.add(〥(), steuerwertTotalLabelConstraints);
      // These two labels have no getter, so the fields created above are added directly.
      this.contentPanel.add(this.waehrungLabel, waehrungLabelConstraints);
      this.contentPanel.add(this.kursLabel, kursLabelConstraints);    
      this.contentPanel.add(〧(), stueckzahlConstraints);
      this.contentPanel.add(〣(), steuerwertTotalChfConstraints);
      this.contentPanel.add(あ(), waehrungConstraints);
      this.contentPanel.add(ぅ(), kursConstraints);
      this.contentPanel.add(〩(), steuerwertStueckFieldConstraints);
      this.contentPanel.add(this.wertartLabel, wertartLabelConstraints);
      this.contentPanel.add(ぁ(), wertartConstraints);
      this.contentPanel.add(〲(), steuerwertTotalFieldConstraints);
      this.contentPanel.add(ぇ(), nennwertLabelConstraints);
      this.contentPanel.add(う(), nennwertConstraints); 
      this.contentPanel.add(〦(), markerConstraints); 
      this.contentPanel.add(々(), buchwertLabelConstraints); 
      this.contentPanel.add(い(), buchwertConstraints); 
      this.contentPanel.add(〇(), ertragChf2Constraints);
      this.contentPanel.add(〵(), ertragChfConstraints);
      this.contentPanel.add(〤(), aufwendungenLabelConstraints); 
      this.contentPanel.add(ぃ(), aufwendungenConstraints);
    }
    return this.contentPanel;
  }

  /**
   * This method initializes stueckzahlField
   */
  @Override
  public PA 〧 () {
    if (this.stueckzahlField == null) {
      this.stueckzahlField = new PA();
      this.stueckzahlField.setHorizontalAlignment(SwingConstants.RIGHT);
      // Passes 〧() back into this getter. This only works because the field was assigned on the
      // line before: the re-entrant call sees a non-null field and returns at once instead of
      // recursing without end. The other getters that size themselves this way depend on the same
      // order.
      this.stueckzahlField.setPreferredSize(iA.E(〧(), 
        12));
    }
    return this.stueckzahlField;
  }

  /**
   * This method initializes steuerwertTotalChfField
   */
  @Override
  public PA 〣 () {
    if (this.steuerwertTotalChfField == null) {
      this.steuerwertTotalChfField = new PA();
      this.steuerwertTotalChfField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.steuerwertTotalChfField.setPreferredSize(iA.E(〣(), 
        14));
    }
    return this.steuerwertTotalChfField;
  }

  /**
   * This method initializes waehrungField
   */
  @Override
  public ch.talterio.E.C.C あ () {
    if (this.waehrungField == null) {
      this.waehrungField = new ch.talterio.E.C.C();
      // あ() re-enters this getter and gets the instance assigned just above.
      this.waehrungField.setPreferredSize(iA.E(あ(), 15));
      this.waehrungField.þ(3);
      this.waehrungField.Ā(3);
    }
    return this.waehrungField;
  }

  /**
   * This method initializes kursField
   */
  @Override
  public PA ぅ () {
    if (this.kursField == null) {
      this.kursField = new PA();
      this.kursField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.kursField.setPreferredSize(iA.E(ぅ(), 
        14));
    }
    return this.kursField;
  }

  /**
   * This method initializes steuerwertStueckField
   */
  @Override
  public PA 〩 () {
    if (this.steuerwertStueckField == null) {
      this.steuerwertStueckField = new PA();
      this.steuerwertStueckField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.steuerwertStueckField.setPreferredSize(iA.E(〩(), 
        14));
    }
    return this.steuerwertStueckField;
  }

  /**
   * This method initializes wertartField
   */
  @Override
  public ch.talterio.E.C.C ぁ () {
    if (this.wertartField == null) {
      this.wertartField = new ch.talterio.E.C.C();
      this.wertartField.setPreferredSize(iA.E(ぁ(), 
        12));
    }
    return this.wertartField;
  }

  /**
   * This method initializes steuerwertTotalField
   */
  @Override
  public PA 〲 () {
    if (this.steuerwertTotalField == null) {
      this.steuerwertTotalField = new PA();
      this.steuerwertTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
      this.steuerwertTotalField.setPreferredSize(iA.E(〲(), 
        14));
    }
    return this.steuerwertTotalField;
  }

  public PA き () {
    return 〧();
  }

  /**
   * Delegates to 〩(), so ぎ() and 〩() share the same steuerwertStueckField.
   */
  public PA ぎ () {
    return 〩();
  }

  /**
   * This method initializes steuerwertTotalLabel
   */
  @Override
  public ch.talterio.jfw.P.K 〥 () {
    if (this.steuerwertTotalLabel == null) {
      this.steuerwertTotalLabel = new ch.talterio.jfw.P.K();
      // setLabelFor(〲()) creates steuerwertTotalField if it does not exist yet, so this label can
      // be requested before its field.
      this.steuerwertTotalLabel.setLabelFor(〲());
      this.steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal"); 
    }
    return this.steuerwertTotalLabel;
  }

  /**
   * This method initializes stueckzahlLabel
   */
  @Override
  public dA 〡 () {
    if (this.stueckzahlLabel == null) {
      this.stueckzahlLabel = new dA();
      this.stueckzahlLabel.setLabelFor(〧());
      this.stueckzahlLabel.setText("_Wertschrift.Stueckzahl"); 
    }
    return this.stueckzahlLabel;
  }

  /**
   * This method initializes steuerwertStueckLabel
   */
  @Override
  public dA 〨 () {
    if (this.steuerwertStueckLabel == null) {
      this.steuerwertStueckLabel = new dA();
      this.steuerwertStueckLabel.setLabelFor(〩());
      this.steuerwertStueckLabel.setText("_Wertschrift.SteuerwertStueck"); 
      // Sizes the label itself rather than a field, with 25 where its field 〩() uses 14.
      this.steuerwertStueckLabel.setPreferredSize(iA.E(steuerwertStueckLabel,
        25));
    }
    return this.steuerwertStueckLabel;
  }

  /**
   * This method initializes nennwertField
   */
  @Override
  public PA う () {
    if (this.nennwertField == null) {
      this.nennwertField = new PA();
      this.nennwertField.setPreferredSize(iA.E(う(), 
        12));
      this.nennwertField.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return this.nennwertField;
  }

  /**
   * This method initializes aufwendungenField
   */
  @Override
  public PA ぃ () {
    if (this.aufwendungenField == null) {
      this.aufwendungenField = new PA();
      this.aufwendungenField.setPreferredSize(iA.E(ぃ(), 
        12));
      this.aufwendungenField.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return this.aufwendungenField;
  }

  /**
   * This method initializes ertragChfField
   */
  @Override
  public ch.talterio.jfw.P.T 〵 () {
    if (this.ertragChfField == null) {
      this.ertragChfField = new ch.talterio.jfw.P.T("_Ertrag.CHF");
    }
    return this.ertragChfField;
  }

  /**
   * This method initializes ertragChfField2
   */
  @Override
  public ch.talterio.jfw.P.T 〇 () {
    if (this.ertragChfField2 == null) {
      this.ertragChfField2 = new ch.talterio.jfw.P.T("_Ertrag.CHF");
    }
    return this.ertragChfField2;
  }

  /**
   * This method initializes nennwertLabel; the text depends on the mode
   * reported by E_2.M().h()
   */
  @Override
  public dA ぇ () {
    // This is evaluated on every call, but the result matters only when the label is first
    // created, so the text is fixed by the first call. If h() returns 2, the key is
    // "_Wertschrift.Nennwert"; any other value, such as 0 or 1, gives
    // "_Wertschrift.MindestNennwert". A later change of h() does not relabel an existing label.
    int mandant = E_2.M().h();

    if (this.nennwertLabel == null) {
      this.nennwertLabel = new dA();
      this.nennwertLabel.setLabelFor(う());
      this.nennwertLabel.setText(mandant == 2 ? "_Wertschrift.Nennwert" : "_Wertschrift.MindestNennwert"); 
    }
    return this.nennwertLabel;
  }

  /**
   * This method initializes aufwendungenLabel
   */
  @Override
  public ch.talterio.jfw.P.K 〤 () {
    if (this.aufwendungenLabel == null) {
      this.aufwendungenLabel = new ch.talterio.jfw.P.K();
      this.aufwendungenLabel.setLabelFor(ぃ());
      this.aufwendungenLabel.setText("_Wertschrift.Aufwendungen"); 
    }
    return this.aufwendungenLabel;
  }

  /** 
   * This method initializes markerField
   */
  @Override
  public ch.talterio.jfw.P.W 〦 () {
    if (this.markerField == null) {
      this.markerField = new ch.talterio.jfw.P.W();
      // Only the margin is changed; in the layout the marker is anchored NORTH in row 2, column 2,
      // next to stueckzahlField.
      this.markerField.setMargin(new Insets(1, 1, 0, 0));
    }
    return this.markerField;
  }

  /** 
   * This method initializes buchwertLabel
   */
  @Override
  public ch.talterio.jfw.P.K 々 () {
    if (this.buchwertLabel == null) {
      this.buchwertLabel = new ch.talterio.jfw.P.K();
      this.buchwertLabel.setText("_Wertschrift.Buchwert");
      this.buchwertLabel.setLabelFor(い());
    }
    return this.buchwertLabel;
  }

  /** 
   * This method initializes buchwertField
   */
  @Override
  public PA い () {
    if (this.buchwertField == null) {
      this.buchwertField = new PA();
      this.buchwertField.setPreferredSize(iA.E(い(), 
        14));
      this.buchwertField.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return this.buchwertField;
  }

  /** 
   * This method initializes mitarbeiterTitelBox
   */
  @Override
  public $B 〳 () {
    if (this.mitarbeiterTitelBox == null) {
      this.mitarbeiterTitelBox = new $B("_Wertschrift.MitarbeiterTitel"); 
      // The anonymous listener reads the field mitarbeiterTitelBox, not a local variable. The
      // field is already assigned when any event arrives, because the assignment comes before
      // addItemListener.
      this.mitarbeiterTitelBox.addItemListener (new ItemListener() {
        @Override
        public void itemStateChanged (ItemEvent e) {
          // Runs for every ItemEvent the box fires, whatever its state change.
          mitarbeiterTitelBox.ḳ();
        }
      });
    }
    return this.mitarbeiterTitelBox;
  }

  /** 
   * This method initializes sperrfristLabel
   */
  @Override
  public ch.talterio.jfw.P.K 〱 () {
    if (this.sperrfristLabel == null) {
      this.sperrfristLabel = new ch.talterio.jfw.P.K();
      this.sperrfristLabel.setText("_Wertschrift.Sperrfrist");
      // setLabelFor(〴()) creates the sperrfrist field as a side effect, as the other labels do
      // with their fields.
      this.sperrfristLabel.setLabelFor(〴());
    }
    return this.sperrfristLabel;
  }

  /** 
   * This method initializes sperrfristField
   */
  @Override
  public LB 〴 () {
    if (this.sperrfristField == null) {
      // Unlike the PA fields, this one gets no preferred size or alignment here.
      this.sperrfristField = new LB();
    }
    return this.sperrfristField;
  }

  /** 
   * Label mit Icon für Hint
   */
  @Override
  public ch.talterio.jfw.P.K 〢 () {
    if (this.infoLabel == null) {
      this.infoLabel = new ch.talterio.jfw.P.K();
      // The icon is loaded once by name, when the label is first created; later calls return the
      // same label with the same icon.
      this.infoLabel.setIcon(new ImageIcon(A_2.伩()
        .Ķ("info.gif")));
      this.infoLabel.addMouseListener(new MouseAdapter() {
        @Override
        public void mouseEntered (MouseEvent e) {
          // On entry, E_2.M().G().q() runs first. Then BA.B().A(...) receives the label itself,
          // the text for "_Wertschrift.MitarbeiterTitel", and the
          // "_Wertschrift.MitarbeiterTitelHinweis" text. That hint text is formatted with the
          // "_Wertschrift.SteuerwertTotal" text as its only argument, so it names the same text
          // that 〥() shows in row 2.
          E_2.M().G().q();
          ch.talterio.jfw.P.BA.B()
            .A(
              infoLabel, 
              ch.talterio.jfw.R.伸()
                .Ŋ("_Wertschrift.MitarbeiterTitel"),
              ch.talterio.jfw.R.伸()
                .D("_Wertschrift.MitarbeiterTitelHinweis",
                new Object[] { 
                  ch.talterio.jfw.R.伸().Ŋ("_Wertschrift.SteuerwertTotal") }));
        }
        @Override
        public void mouseExited (MouseEvent e) {
          // The no-argument A() on the same BA.B() object pairs with the call made in
          // mouseEntered. super.mouseExited is MouseAdapter's empty default.
          BA.B().A();
          super.mouseExited(e);
        }
      });
    }
    return this.infoLabel;
  }
}
