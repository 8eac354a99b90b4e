/*
 * Builds a titled panel that holds one GridBagLayout grid of labels and input fields, laid out in
 * columns 0 to 5 and rows 0 to 3. The constructor calls initialize, which adds the grid once. The
 * grid comes from createPanel, which gets each component through its lazy getter. A getter creates
 * its component on the first call and returns that same instance afterwards, while the create
 * methods return a new component on every call. Further getters build a check box with an item
 * listener, a labeled LB field and an info label with a hover handler; createPanel does not place
 * these.
 */
package ch.talterio.E.B;

import ch.talterio.C.E_2;
import ch.talterio.C.F;
import ch.talterio.E.C.C;
import ch.talterio.jfw.A_2;
import ch.talterio.jfw.R;
import ch.talterio.jfw.P.$B;
import ch.talterio.jfw.P.BA;
import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.LB;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.SB;
import ch.talterio.jfw.P.T;
import ch.talterio.jfw.P.TB;
import ch.talterio.jfw.P.W;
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
import java.lang.reflect.Method;

import javax.swing.ImageIcon;

import org.apache.log4j.Logger;

/**
 * A component field stays null until its getter first runs, so the getters are the only reliable
 * way to reach a component.
 */
public class SteuerwertAndereTitledPanel extends YA implements E {
   /**
    * Within this class, the logger is used only when the reflective focus setup fails.
    */
   static final Logger LOG = Logger.getLogger("wvgui.panels.SteuerwertAndereTitledPanelVE");
   private TB panel = null;
   private K steuerwertTotalLabel = null;
   private K waehrungLabel = null;
   private K kursLabel = null;
   private K extraLabel = null;
   private PA totalExtraField = null;
   private C waehrungField = null;
   private PA kursField = null;
   private PA totalValueField = null;
   private PA extraField = null;
   private PA extraField2 = null;
   private T ertragChfField = null;
   private T ertragChfField2 = null;
   private PA buchwertField = null;
   private K buchwertLabel = null;
   private K aufwendungenLabel = null;
   private PA aufwendungenField = null;
   private $B mitarbeiterTitelBox = null;
   private K sperrfristLabel = null;
   private LB sperrfristField = null;
   private K infoLabel = null;

   /**
    * The title goes to the YA superclass, and the grid is added only after that constructor has
    * finished.
    */
   public SteuerwertAndereTitledPanel(String title) {
      super(title);
      this.initialize();
   }

   public SteuerwertAndereTitledPanel() {
      // Builds the title with R.伸().E from a key and one argument taken from F.A(), then continues
      // through the titled constructor.
      this(R.伸().E("_Wertschrift.SteuerwertPer", new String[]{F.A()}));
   }

   private void initialize() {
      // A null constraint hands placement to whatever layout the YA superclass uses.
      this.add(this.createPanel(), null);
   }

   private TB createPanel() {
      // Because of this guard, later calls return the same grid and never add its children a
      // second time.
      if(this.panel == null) {
         // In these constraints, anchor 17 is GridBagConstraints.WEST and fill 0, 2 and 3 are
         // NONE, HORIZONTAL and BOTH.
         GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
         gridBagConstraints24.gridx = 3;
         // The 200-pixel left inset on column 3 opens a wide gap between the left block (columns 0
         // to 2) and the right block (columns 3 to 5).
         gridBagConstraints24.insets = new Insets(0, 200, 4, 0);
         gridBagConstraints24.anchor = 17;
         gridBagConstraints24.gridy = 3;
         GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
         gridBagConstraints23.fill = 3;
         gridBagConstraints23.gridy = 3;
         // No other constraint here sets a weight above 0.0, so column 5 takes up all extra
         // horizontal space when the panel is wider than it needs.
         gridBagConstraints23.weightx = 1.0D;
         gridBagConstraints23.insets = new Insets(0, 10, 4, 0);
         gridBagConstraints23.anchor = 17;
         gridBagConstraints23.gridx = 5;
         GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
         gridBagConstraints22.anchor = 17;
         gridBagConstraints22.gridx = 4;
         gridBagConstraints22.gridy = 0;
         // Starting at column 4 with a width of 4, this cell reaches past the last column used in
         // the other rows.
         gridBagConstraints22.gridwidth = 4;
         gridBagConstraints22.insets = new Insets(0, 20, 4, 0);
         GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
         gridBagConstraints21.anchor = 17;
         gridBagConstraints21.gridx = 5;
         gridBagConstraints21.gridy = 0;
         gridBagConstraints21.insets = new Insets(0, 10, 4, 0);
         GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
         gridBagConstraints20.anchor = 17;
         gridBagConstraints20.insets = new Insets(0, 10, 4, 0);
         gridBagConstraints20.gridx = 5;
         gridBagConstraints20.gridy = 1;
         gridBagConstraints20.weightx = 0.0D;
         gridBagConstraints20.fill = 0;
         GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
         gridBagConstraints19.anchor = 17;
         gridBagConstraints19.gridx = 4;
         gridBagConstraints19.gridy = 1;
         gridBagConstraints19.ipadx = 0;
         gridBagConstraints19.insets = new Insets(0, 20, 4, 0);
         GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
         gridBagConstraints18.anchor = 17;
         gridBagConstraints18.insets = new Insets(0, 200, 4, 0);
         gridBagConstraints18.gridx = 3;
         gridBagConstraints18.gridy = 1;
         gridBagConstraints18.weightx = 0.0D;
         gridBagConstraints18.gridwidth = 1;
         // ipadx 1 makes the component's minimum width one pixel larger.
         gridBagConstraints18.ipadx = 1;
         gridBagConstraints18.fill = 2;
         GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
         gridBagConstraints17.anchor = 17;
         gridBagConstraints17.insets = new Insets(0, 15, 4, 0);
         gridBagConstraints17.gridx = 1;
         gridBagConstraints17.gridy = 1;
         gridBagConstraints17.weightx = 0.0D;
         gridBagConstraints17.gridwidth = 2;
         gridBagConstraints17.fill = 2;
         // setLabelFor calls getKursField, so that field already exists before the add calls
         // below.
         this.kursLabel = new K();
         this.kursLabel.setLabelFor(this.getKursField());
         this.kursLabel.setText("_Wertschrift.Kurs");
         GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
         gridBagConstraints16.anchor = 17;
         gridBagConstraints16.gridx = 0;
         gridBagConstraints16.gridy = 1;
         gridBagConstraints16.insets = new Insets(0, 0, 4, 0);
         this.waehrungLabel = new K();
         this.waehrungLabel.setLabelFor(this.getWaehrungField());
         this.waehrungLabel.setText("_Wertschrift.Waehrung");
         GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
         gridBagConstraints15.anchor = 17;
         gridBagConstraints15.gridx = 0;
         gridBagConstraints15.gridy = 2;
         gridBagConstraints15.insets = new Insets(0, 0, 4, 0);
         GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
         gridBagConstraints14.anchor = 17;
         gridBagConstraints14.gridx = 1;
         gridBagConstraints14.gridy = 2;
         gridBagConstraints14.insets = new Insets(0, 15, 4, 0);
         gridBagConstraints14.fill = 2;
         gridBagConstraints14.gridwidth = 2;
         GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
         gridBagConstraints13.anchor = 17;
         gridBagConstraints13.insets = new Insets(0, 200, 4, 0);
         gridBagConstraints13.gridx = 3;
         gridBagConstraints13.gridy = 2;
         gridBagConstraints13.weightx = 0.0D;
         gridBagConstraints13.gridwidth = 1;
         gridBagConstraints13.ipadx = 1;
         gridBagConstraints13.fill = 2;
         GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
         gridBagConstraints12.anchor = 17;
         gridBagConstraints12.gridx = 4;
         gridBagConstraints12.gridy = 2;
         gridBagConstraints12.gridwidth = 1;
         gridBagConstraints12.insets = new Insets(0, 20, 4, 0);
         // The panel has to exist before the reflective call below, because both getClass and
         // invoke act on it.
         this.panel = new TB();

         // Called reflectively, since older JREs do not offer this method
         try {
            // If the method is missing, getMethod throws NoSuchMethodException. Since the SB
            // policy is set inside the same try block, a failure leaves both the provider flag and
            // the policy unset.
            Method method = ((Object)panel).getClass().getMethod("setFocusTraversalPolicyProvider", new Class[]{Boolean.TYPE});
            // invoke takes its arguments as an Object array, so the primitive true is boxed first.
            method.invoke(panel, new Object[]{new Boolean(true)});
            SB fp = new SB();
            panel.setFocusTraversalPolicy(fp);
         } catch (Exception e) {
            LOG.warn("setFocusTraversalPolicyProvider() steht nicht zur Verf\u00fcgung, da das aktuelle JRE diese Methode nicht unterst\u00fctzt.");
         }

         // The layout must be set before the add calls, or the GridBagConstraints arguments would
         // not be honored.
         this.panel.setLayout(new GridBagLayout());
         // A non-opaque grid lets the titled parent's background show through.
         this.panel.setOpaque(false);
         // The constraint numbers do not follow the add order: the Waehrung field goes to row 1
         // column 1 next to its label at row 1 column 0 (constraints16), and the Kurs pair uses
         // row 2 (constraints14 and 15). Check gridx and gridy before you change a pairing.
         this.panel.add(this.getWaehrungField(), gridBagConstraints17);
         this.panel.add(this.getKursField(), gridBagConstraints14);
         // In row 1 the total label sits at column 3, the total value at column 4 and the extra
         // total at column 5.
         this.panel.add(this.getTotalValueField(), gridBagConstraints19);
         this.panel.add(this.getTotalExtraField(), gridBagConstraints20);
         this.panel.add(this.getBuchwertField(), gridBagConstraints23);
         this.panel.add(this.getErtragChfField(), gridBagConstraints22);
         this.panel.add(this.getErtragChfField2(), gridBagConstraints21);
         this.panel.add(this.waehrungLabel, gridBagConstraints16);
         this.panel.add(this.getTotalLabel(), gridBagConstraints18);
         this.panel.add(this.kursLabel, gridBagConstraints15);
         // In row 3 the Buchwert label is at column 3 and its field at column 5, so column 4 stays
         // empty there.
         this.panel.add(this.getBuchwertLabel(), gridBagConstraints24);
         this.panel.add(this.getAufwendungenLabel(), gridBagConstraints13);
         this.panel.add(this.getAufwendungenField(), gridBagConstraints12);
      }

      return this.panel;
   }

   @Override
   public K getTotalLabel() {
      if(this.steuerwertTotalLabel == null) {
         this.steuerwertTotalLabel = new K();
         // setLabelFor goes through the value getter, so creating the label also creates its
         // field.
         this.steuerwertTotalLabel.setLabelFor(this.getTotalValueField());
         this.steuerwertTotalLabel.setText("_Wertschrift.SteuerwertTotal");
      }

      return this.steuerwertTotalLabel;
   }

   @Override
   public PA getTotalExtraField() {
      if(this.totalExtraField == null) {
         this.totalExtraField = new PA();
         // An alignment of 4 equals SwingConstants.RIGHT.
         this.totalExtraField.setHorizontalAlignment(4);
         // The field is assigned before this call, so the getter returns it at once. If the
         // assignment came after the call, each call would create another PA and recurse until the
         // stack overflowed.
         this.totalExtraField.setPreferredSize(iA.E(this.getTotalExtraField(), 15));
      }

      return this.totalExtraField;
   }

   @Override
   public C getWaehrungField() {
      if(this.waehrungField == null) {
         this.waehrungField = new C();
         this.waehrungField.setPreferredSize(iA.E(this.getWaehrungField(), 15));
         // Both þ and Ā receive 3 after the preferred size is set.
         this.waehrungField.þ(3);
         this.waehrungField.Ā(3);
      }

      return this.waehrungField;
   }

   @Override
   public PA getKursField() {
      if(this.kursField == null) {
         this.kursField = new PA();
         this.kursField.setHorizontalAlignment(4);
         this.kursField.setPreferredSize(iA.E(this.getKursField(), 15));
      }

      return this.kursField;
   }

   @Override
   public PA getTotalValueField() {
      if(this.totalValueField == null) {
         this.totalValueField = new PA();
         this.totalValueField.setHorizontalAlignment(4);
         this.totalValueField.setPreferredSize(iA.E(this.getTotalValueField(), 15));
      }

      return this.totalValueField;
   }

   @Override
   public PA createTextField() {
      // The create methods store nothing: each call gives a new, unplaced component, and the
      // caller must add it.
      return new PA();
   }

   @Override
   public PA createAmountField() {
      return new PA();
   }

   @Override
   public C createWaehrungField() {
      return new C();
   }

   @Override
   public dA createNumberField() {
      return new dA();
   }

   @Override
   public dA createNumberFieldB() {
      return new dA();
   }

   @Override
   public PA createField() {
      return new PA();
   }

   public dA createNumberFieldC() {
      return new dA();
   }

   @Override
   public T getErtragChfField() {
      if(this.ertragChfField == null) {
         // Both income fields use the same key, but they are separate instances, so each can take
         // its own grid cell.
         this.ertragChfField = new T("_Ertrag.CHF");
      }

      return this.ertragChfField;
   }

   @Override
   public T getErtragChfField2() {
      if(this.ertragChfField2 == null) {
         this.ertragChfField2 = new T("_Ertrag.CHF");
      }

      return this.ertragChfField2;
   }

   @Override
   public dA createNumberFieldD() {
      return new dA();
   }

   @Override
   public W createWidget() {
      return new W();
   }

   @Override
   public PA getBuchwertField() {
      if(this.buchwertField == null) {
         this.buchwertField = new PA();
         // Here too the assignment comes before the getter call inside iA.E, which ends the
         // recursion on the second call.
         this.buchwertField.setPreferredSize(iA.E(this.getBuchwertField(), 15));
         this.buchwertField.setHorizontalAlignment(4);
      }

      return this.buchwertField;
   }

   @Override
   public K getBuchwertLabel() {
      if(this.buchwertLabel == null) {
         this.buchwertLabel = new K();
         this.buchwertLabel.setText("_Wertschrift.Buchwert");
         // This setLabelFor call creates buchwertField if createPanel has not created it yet.
         this.buchwertLabel.setLabelFor(this.getBuchwertField());
      }

      return this.buchwertLabel;
   }

   @Override
   public K getAufwendungenLabel() {
      if(this.aufwendungenLabel == null) {
         this.aufwendungenLabel = new K();
         this.aufwendungenLabel.setLabelFor(this.getAufwendungenField());
         this.aufwendungenLabel.setText("_Wertschrift.Aufwendungen");
      }

      return this.aufwendungenLabel;
   }

   @Override
   public PA getAufwendungenField() {
      if(this.aufwendungenField == null) {
         this.aufwendungenField = new PA();
         this.aufwendungenField.setHorizontalAlignment(4);
         this.aufwendungenField.setPreferredSize(iA.E(this.getAufwendungenField(), 15));
      }

      return this.aufwendungenField;
   }

   @Override
   public $B getMitarbeiterTitelBox() {
      if(this.mitarbeiterTitelBox == null) {
         this.mitarbeiterTitelBox = new $B("_Wertschrift.MitarbeiterTitel");
         // The listener is registered inside the null check, so the box gets exactly one listener
         // however often the getter is called.
         this.mitarbeiterTitelBox.addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent evt) {
               // Every selection change calls ḳ() on the box itself, through the outer instance's
               // field, which is set before any event can arrive.
               SteuerwertAndereTitledPanel.this.mitarbeiterTitelBox.ḳ();
            }
         });
      }

      return this.mitarbeiterTitelBox;
   }

   @Override
   public K getSperrfristLabel() {
      if(this.sperrfristLabel == null) {
         this.sperrfristLabel = new K();
         this.sperrfristLabel.setText("_Wertschrift.Sperrfrist");
         this.sperrfristLabel.setLabelFor(this.getSperrfristField());
      }

      return this.sperrfristLabel;
   }

   @Override
   public LB getSperrfristField() {
      if(this.sperrfristField == null) {
         this.sperrfristField = new LB();
      }

      return this.sperrfristField;
   }

   @Override
   public K getInfoLabel() {
      if(this.infoLabel == null) {
         this.infoLabel = new K();
         // The icon is fetched once, when the label is first created, from A_2.伩().Ķ with the name
         // info.gif.
         this.infoLabel.setIcon(new ImageIcon(A_2.伩().Ķ("info.gif")));
         this.infoLabel.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
               // First E_2.M().G().q() runs. Then BA.B().A receives the label and two strings from
               // R.伸(): the text for the MitarbeiterTitel key, and the Hinweis text formatted with
               // the SteuerwertTotal text as its single argument.
               E_2.M().G().q();
               BA.B().A(SteuerwertAndereTitledPanel.this.infoLabel, R.伸().Ŋ("_Wertschrift.MitarbeiterTitel"), R.伸().D("_Wertschrift.MitarbeiterTitelHinweis", new Object[]{R.伸().Ŋ("_Wertschrift.SteuerwertTotal")}));
            }

            @Override
            public void mouseExited(MouseEvent e) {
               // The no-argument A() call pairs with the three-argument call made on mouse entry.
               // The super call reaches MouseAdapter's empty default.
               BA.B().A();
               super.mouseExited(e);
            }
         });
      }

      return this.infoLabel;
   }
}
