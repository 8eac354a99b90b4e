/*
 * Lays out a titled panel of labelled components in a four-row GridBagLayout, each component being
 * created lazily by a getter that caches it in a field. The constructors pass a title to the
 * superclass and then add the inner panel from buildPanel(), which reaches every placed component
 * through those getters. Because labels link to their targets through the same getters, each label
 * and the component it is linked to share one cached instance. Further getters either cache
 * components the layout never adds or return a new instance on every call, and a hover handler on
 * the icon label sends resource-resolved title and hint text to BA.B().A(...).
 */
package ch.talterio.F.B;

import ch.talterio.C.E_2;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.SB;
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

import org.apache.log4j.Logger;

public class SteuerwertAndereTitledPanel extends YA implements E {

  /**
   * Used only to warn when the reflective focus call in buildPanel() fails.
   */
  static final Logger LOG = Logger.getLogger( "wvgui.panels.SteuerwertAndereTitledPanelVE" );

  /**
   * The title goes to the superclass first; the inner panel is built and added right after.
   */
  public SteuerwertAndereTitledPanel( String title ) {
    super( title );
    initialize();
  }

  /**
   * Resolves the title from the key "_Wertschrift.SteuerwertPer", passing ch.talterio.C.F.A() as
   * its sole format argument, then delegates to the title constructor.
   */
  public SteuerwertAndereTitledPanel() {
    this(
      ch.talterio.jfw.R.伈().E(
        "_Wertschrift.SteuerwertPer",
        new String[]{ch.talterio.C.F.A()} ) );
  }

  /**
   * This method initializes this
   */
  private void initialize() {
    // Null constraints leave placement of the inner panel to the container's own layout manager.
    add( buildPanel(), null );
  }

  /**
   * Cached inner panel; null until buildPanel() first runs.
   */
  private TB panel = null;

  /**
   * Builds the inner panel on the first call only and returns the cached one afterwards. Resulting
   * grid: row 0 has Ⅲ() spanning columns 4 to 7 and Å() at column 5; row 1 has waehrungLabel at
   * column 0 and Ⅴ() across columns 1 and 2, then ℱ(), ℸ() and ℯ() in columns 3 to 5; row 2 has
   * kursLabel and Ⅷ() on the left, then ℰ() and Ⅵ(); row 3 has K() at column 3 and Ⅶ() at column
   * 5.
   */
  private TB buildPanel()  {
    if( panel == null ) {
      GridBagConstraints buchwertLabelConstraints = new GridBagConstraints();
      buchwertLabelConstraints.gridx = 3;
      // The 200-pixel left inset, also used by jClass3 and jClass7, puts a wide gap between the
      // column-3 labels and the pairs in columns 0 to 2.
      buchwertLabelConstraints.insets = new Insets(0,200,4,0);
      buchwertLabelConstraints.anchor = GridBagConstraints.WEST;
      buchwertLabelConstraints.gridy = 3;
      GridBagConstraints buchwertFieldConstraints = new GridBagConstraints();
      buchwertFieldConstraints.fill = GridBagConstraints.VERTICAL;
      buchwertFieldConstraints.gridy = 3;
      buchwertFieldConstraints.weightx = 1.0;
      buchwertFieldConstraints.insets = new Insets(0,10,4,0);
      buchwertFieldConstraints.anchor = GridBagConstraints.WEST;
      buchwertFieldConstraints.gridx = 5;
      GridBagConstraints ertragChfFirstConstraints = new GridBagConstraints();
      ertragChfFirstConstraints.anchor = GridBagConstraints.WEST;
      ertragChfFirstConstraints.gridx = 4;
      ertragChfFirstConstraints.gridy = 0;
      ertragChfFirstConstraints.gridwidth = 4;
      ertragChfFirstConstraints.insets = new Insets(0,20,4,0);
      GridBagConstraints jClass = new GridBagConstraints();
      jClass.anchor = GridBagConstraints.WEST;
      jClass.gridx = 5;
      jClass.gridy = 0;
      jClass.insets = new Insets(0,10,4,0);
      GridBagConstraints jClass1 = new GridBagConstraints();
      jClass1.anchor = GridBagConstraints.WEST;
      jClass1.insets = new Insets(0,10,4,0);
      jClass1.gridx = 5;
      jClass1.gridy = 1;
      jClass1.weightx = 0.0;
      jClass1.fill = GridBagConstraints.NONE;
      GridBagConstraints jClass2 = new GridBagConstraints();
      jClass2.anchor = GridBagConstraints.WEST;
      jClass2.gridx = 4;
      jClass2.gridy = 1;
      jClass2.ipadx = 0;
      jClass2.insets = new Insets(0,20,4,0);
      GridBagConstraints jClass3 = new GridBagConstraints();
      jClass3.anchor = GridBagConstraints.WEST;
      jClass3.insets = new Insets(0,200,4,0);
      jClass3.gridx = 3;
      jClass3.gridy = 1;
      jClass3.weightx = 0.0;
      jClass3.gridwidth = 1;
      jClass3.ipadx = 1;
      jClass3.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints jClass4 = new GridBagConstraints();
      jClass4.anchor = GridBagConstraints.WEST;
      jClass4.insets = new Insets(0,15,4,0);
      jClass4.gridx = 1;
      jClass4.gridy = 1;
      jClass4.weightx = 0.0;
      jClass4.gridwidth = 2;
      jClass4.fill = GridBagConstraints.HORIZONTAL;
      // These two labels are created here rather than lazily; setLabelFor goes through the cached
      // getters, so their targets already exist when they are added below.
      kursLabel = new ch.talterio.jfw.P.K();
      kursLabel.setLabelFor( Ⅷ() );
      kursLabel.setText( "_Wertschrift.Kurs" );
      GridBagConstraints jClass5 = new GridBagConstraints();
      jClass5.anchor = GridBagConstraints.WEST;
      jClass5.gridx = 0;
      jClass5.gridy = 1;
      jClass5.insets = new Insets(0,0,4,0);
      waehrungLabel = new ch.talterio.jfw.P.K();
      waehrungLabel.setLabelFor( Ⅴ() );
      waehrungLabel.setText( "_Wertschrift.Waehrung" );
      GridBagConstraints jClass51 = new GridBagConstraints();
      jClass51.anchor = GridBagConstraints.WEST;
      jClass51.gridx = 0;
      jClass51.gridy = 2;
      jClass51.insets = new Insets(0,0,4,0);
      GridBagConstraints jClass6 = new GridBagConstraints();
      jClass6.anchor = GridBagConstraints.WEST;
      jClass6.gridx = 1;
      jClass6.gridy = 2;
      jClass6.insets = new Insets(0,15,4,0);
      jClass6.fill = GridBagConstraints.HORIZONTAL;
      jClass6.gridwidth = 2;
      GridBagConstraints jClass7 = new GridBagConstraints();
      jClass7.anchor = GridBagConstraints.WEST;
      jClass7.insets = new Insets(0,200,4,0);
      jClass7.gridx = 3;
      jClass7.gridy = 2;
      jClass7.weightx = 0.0;
      jClass7.gridwidth = 1;
      jClass7.ipadx = 1;
      jClass7.fill = GridBagConstraints.HORIZONTAL;
      GridBagConstraints jClass8 = new GridBagConstraints();
      jClass8.anchor = GridBagConstraints.WEST;
      jClass8.gridx = 4;
      jClass8.gridy = 2;
      jClass8.gridwidth = 1;
      jClass8.insets = new Insets(0,20,4,0);
      panel = new TB();
      // the focus traversal policy provider is only available on newer JREs
      try {
          // If this reflective call throws, the SB policy is not installed either, because it is
          // set inside the same try block.
          panel.getClass().getMethod("setFocusTraversalPolicyProvider", new Class[] {Boolean.TYPE}).invoke(panel, new Object[] {new Boolean(true)});
          SB newFocusTraversalPolicy = new SB();
          panel.setFocusTraversalPolicy(newFocusTraversalPolicy);
      } catch (Exception e) {
          LOG.warn("setFocusTraversalPolicyProvider() steht nicht zur Verfügung, da das aktuelle JRE diese Methode nicht unterstützt.");
      }
      panel.setLayout( new GridBagLayout() );
      panel.setOpaque(false);
      // Add order does not decide position; each cell comes from the constraints object passed
      // with the component.
      panel.add( Ⅴ(), jClass4 );
      panel.add( Ⅷ(), jClass6 );
      panel.add( ℸ(), jClass2 );
      panel.add( ℯ(), jClass1 );
      panel.add( Ⅶ(), buchwertFieldConstraints );
      panel.add( Ⅲ(), ertragChfFirstConstraints );
      panel.add( Å(), jClass );
      panel.add( waehrungLabel, jClass5 );
      panel.add( ℱ(), jClass3 );
      panel.add( kursLabel, jClass51 );
      panel.add( K(), buchwertLabelConstraints);
      panel.add( ℰ(), jClass7 );
      panel.add( Ⅵ(), jClass8 );
    }
    return panel;
  }

  private ch.talterio.jfw.P.K steuerwertTotalLabel = null;

  /**
   * Linking through ℸ() ensures the label refers to the same instance that buildPanel() places
   * beside it.
   */
  public ch.talterio.jfw.P.K ℱ() {
    if( steuerwertTotalLabel == null ) {
      steuerwertTotalLabel = new ch.talterio.jfw.P.K();
      steuerwertTotalLabel.setLabelFor( ℸ() );
      steuerwertTotalLabel.setText( "_Wertschrift.SteuerwertTotal" );
    }
    return steuerwertTotalLabel;
  }

  private ch.talterio.jfw.P.K waehrungLabel = null;

  private ch.talterio.jfw.P.K kursLabel = null;

  private ch.talterio.jfw.P.K extraLabel = null;

  private PA ertragField = null;

  public PA ℯ() {
    if( ertragField == null ) {
      ertragField = new PA();
      ertragField.setHorizontalAlignment(SwingConstants.RIGHT);
      // The field is assigned before iA.E(ℯ(), 15) runs, so the nested ℯ() call returns this
      // instance instead of recursing; Ⅴ(), Ⅷ(), ℸ(), Ⅶ() and Ⅵ() keep the same order.
      ertragField.setPreferredSize( iA.E( ℯ(), 15 ) );
    }
    return ertragField;
  }

  private ch.talterio.F.C.C waehrungField = null;

  public ch.talterio.F.C.C Ⅴ() {
    if( waehrungField == null ) {
      waehrungField = new ch.talterio.F.C.C();
      waehrungField.setPreferredSize( iA.E( Ⅴ(), 15 ) );
      waehrungField.ü( 3 );
      waehrungField.þ( 3 );
    }
    return waehrungField;
  }

  private PA kursField = null;

  public PA Ⅷ() {
    if( kursField == null ) {
      kursField = new PA();
      kursField.setHorizontalAlignment(SwingConstants.RIGHT);
      kursField.setPreferredSize( iA.E( Ⅷ(), 15 ) );
    }
    return kursField;
  }

  private PA steuerwertTotalField = null;

  public PA ℸ() {
    if( steuerwertTotalField == null ) {
      steuerwertTotalField = new PA();
      steuerwertTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
      steuerwertTotalField.setPreferredSize( iA.E( ℸ(), 15 ) );
    }
    return steuerwertTotalField;
  }

  /**
   * Unlike the cached getters, this and the six factories after it return a new instance on every
   * call, and nothing in this class keeps or adds the result.
   */
  public PA ℴ() {
    return new PA();
  }

  public PA ℶ() {
    return new PA();
  }

  public ch.talterio.F.C.C Ⅳ() {
    return new ch.talterio.F.C.C();
  }

  public dA ℬ() {
    return new dA();
  }

  public dA ℵ() {
    return new dA();
  }

  public PA Ⅸ() {
    return new PA();
  }

  public dA createValueField() {
    return new dA();
  }

  private ch.talterio.jfw.P.T ertragChfFirst = null;

  /**
   * Ⅲ() and Å() each cache their own instance built from the same "_Ertrag.CHF" key; buildPanel()
   * places them at columns 4 and 5 of row 0.
   */
  public ch.talterio.jfw.P.T Ⅲ() {
    if( ertragChfFirst == null ) {
      ertragChfFirst = new ch.talterio.jfw.P.T( "_Ertrag.CHF" );
    }
    return ertragChfFirst;
  }

  private ch.talterio.jfw.P.T ertragChfSecond = null;

  public ch.talterio.jfw.P.T Å() {
    if( ertragChfSecond == null ) {
      ertragChfSecond = new ch.talterio.jfw.P.T( "_Ertrag.CHF" );
    }
    return ertragChfSecond;
  }

  /**
   * Also returns a fresh instance per call, as does ℳ().
   */
  public dA Ⅹ() {
    return new dA();
  }

  public ch.talterio.jfw.P.W ℳ() {
    return new ch.talterio.jfw.P.W();
  }

  private PA field = null;

  public PA Ⅶ() {
    if( field == null ) {
      field = new PA();
      field.setPreferredSize(iA.E(Ⅶ(), 15 ));
      field.setHorizontalAlignment(SwingConstants.RIGHT);
    }
    return field;
  }

  private ch.talterio.jfw.P.K buchwertLabel = null;

  /**
   * Links to Ⅶ(), which buildPanel() places at column 5 of row 3, leaving column 4 of that row
   * empty.
   */
  public ch.talterio.jfw.P.K K() {
    if( buchwertLabel == null ) {
      buchwertLabel = new ch.talterio.jfw.P.K();
      buchwertLabel.setText("_Wertschrift.Buchwert");
      buchwertLabel.setLabelFor(Ⅶ());
    }
    return buchwertLabel;
  }

  private ch.talterio.jfw.P.K aufwendungenLabel = null;

  public ch.talterio.jfw.P.K ℰ() {
    if( aufwendungenLabel == null ) {
      aufwendungenLabel = new ch.talterio.jfw.P.K();
      aufwendungenLabel.setLabelFor(Ⅵ());
      aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
    }
    return aufwendungenLabel;
  }

  private PA aufwendungenFieldAlt = null;

  public PA Ⅵ() {
    if( aufwendungenFieldAlt == null ) {
      aufwendungenFieldAlt = new PA();
      aufwendungenFieldAlt.setHorizontalAlignment(SwingConstants.RIGHT);
      aufwendungenFieldAlt.setPreferredSize(iA.E(Ⅵ(), 15));
    }
    return aufwendungenFieldAlt;
  }

    private $B mitarbeiterBox = null;

    /**
     * Cached like the placed components, but buildPanel() never adds it; the listener calls ḍ() on
     * this same box for each item state change it reports.
     */
    public $B Ⅰ() {
      if( mitarbeiterBox == null ) {
        mitarbeiterBox = new $B("_Wertschrift.MitarbeiterTitel");
          mitarbeiterBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
              mitarbeiterBox.ḍ();
            }
          });
      }
      return mitarbeiterBox;
    }

    private ch.talterio.jfw.P.K sperrfristLabel = null;
    private LB sperrfristField = null;

    /**
     * ℷ() and Ⅱ() form a label and target pair that buildPanel() does not place; the label links
     * through Ⅱ() so both refer to one cached instance.
     */
    public ch.talterio.jfw.P.K ℷ() {
      if( sperrfristLabel == null ) {
        sperrfristLabel = new ch.talterio.jfw.P.K();
        sperrfristLabel.setText("_Wertschrift.Sperrfrist");
        sperrfristLabel.setLabelFor(Ⅱ());
      }
      return sperrfristLabel;
    }

    public LB Ⅱ() {
      if( sperrfristField == null ) {
        sperrfristField = new LB();
      }
      return sperrfristField;
    }

    private ch.talterio.jfw.P.K infoLabel = null;

    public ch.talterio.jfw.P.K ℭ() {
      if (infoLabel == null) {
        infoLabel = new ch.talterio.jfw.P.K();
        // The icon is loaded once, when the label is first created.
        infoLabel.setIcon(new ImageIcon(A_2.仹().Ĩ("info.gif")));
        infoLabel.addMouseListener(new MouseAdapter() {
          public void mouseEntered(MouseEvent e) {
            // On hover, calls E_2.M().G().q() first, then passes the label, a title resolved from
            // "_Wertschrift.MitarbeiterTitel" and a hint whose format argument is itself the
            // resolved "_Wertschrift.SteuerwertTotal" text.
            E_2.M().G().q();
            BA.B().A(infoLabel,ch.talterio.jfw.R.伈().ļ("_Wertschrift.MitarbeiterTitel"),ch.talterio.jfw.R.伈().D("_Wertschrift.MitarbeiterTitelHinweis", new Object[] {ch.talterio.jfw.R.伈().ļ("_Wertschrift.SteuerwertTotal")}));
          }

          public void mouseExited(MouseEvent e) {
            // Calls the no-argument A() before the adapter's default handling.
            BA.B().A();
            super.mouseExited(e);
          }
        });
      }
      return infoLabel;
    }
  }
