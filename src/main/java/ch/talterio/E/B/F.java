/*
 * Lays out the account number, type and name label–field pairs of a position page in a three-row
 * grid. The fields and the account number label are created lazily by protected getters, so
 * subclasses can bind data to them and change them. createPanel builds the panel once and caches
 * it. The getters return the same instances that are placed in the grid.
 */
package ch.talterio.E.B;

import ch.talterio.jfw.P.K;
import ch.talterio.jfw.P.PA;
import ch.talterio.jfw.P.WB;
import ch.talterio.jfw.P.ZA;
import ch.talterio.jfw.P.jA;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class F extends ZA {

   private WB panel = null;

   private K accountNumberLabel = null;

   private K nameLabel = null;

   private PA accountNumberField = null;

   private PA nameField = null;

   private K typeLabel = null;

   private PA typeField = null;

   /**
    * This is the default constructor
    */
   public F() {
      this("_Wertschrift.AngabenPosition");
   }

   public F(String title) {
      super(title);
      initLayout();
   }

   /**
    * Adds the position panel to this page.
    */
   private void initLayout() {
      add(createPanel(), null);
  }

   /**
    * Rows are account number (0), type (1) and name (2). Labels are in column 0 and fields in
    * column 1. Fields have weightx 0 and fill NONE, so they keep their preferred widths instead of
    * stretching.
    */
   private WB createPanel() {
      if (panel == null) {
         GridBagConstraints typeFieldConstraints =
               new GridBagConstraints();
         typeFieldConstraints.anchor = java.awt.GridBagConstraints.WEST;
         typeFieldConstraints.insets = new Insets(0, 5, 5, 0);
         typeFieldConstraints.gridx = 1;
         typeFieldConstraints.gridy = 1;
         typeFieldConstraints.weightx = 0.0D;
         typeFieldConstraints.fill = GridBagConstraints.NONE;
         GridBagConstraints typeLabelConstraints =
               new GridBagConstraints();
         typeLabelConstraints.anchor = java.awt.GridBagConstraints.WEST;
         typeLabelConstraints.gridx = 0;
         typeLabelConstraints.gridy = 1;
         typeLabelConstraints.insets = new Insets(0, 0, 5, 0);
         typeLabel = new K("_Wertschrift.Art");
         typeLabel.setLabelFor(getTypeField());
         typeLabel.setText("_Wertschrift.Art");
         GridBagConstraints nameFieldConstraints = new GridBagConstraints();
         nameFieldConstraints.anchor = java.awt.GridBagConstraints.WEST;
         nameFieldConstraints.insets = new Insets(0, 5, 5, 0);
         nameFieldConstraints.gridx = 1;
         nameFieldConstraints.gridy = 2;
         nameFieldConstraints.weightx = 0.0D;
         nameFieldConstraints.fill = GridBagConstraints.NONE;
         GridBagConstraints accountNumberFieldConstraints =
               new GridBagConstraints();
         accountNumberFieldConstraints.anchor =
               java.awt.GridBagConstraints.WEST;
         accountNumberFieldConstraints.insets = new Insets(0, 5, 5, 0);
         accountNumberFieldConstraints.gridx = 1;
         accountNumberFieldConstraints.gridy = 0;
         accountNumberFieldConstraints.weightx = 0.0D;
         accountNumberFieldConstraints.fill = GridBagConstraints.NONE;
         GridBagConstraints nameLabelConstraints = new GridBagConstraints();
         nameLabelConstraints.anchor = java.awt.GridBagConstraints.WEST;
         nameLabelConstraints.gridx = 0;
         nameLabelConstraints.gridy = 2;
         nameLabelConstraints.insets = new Insets(0, 0, 5, 0);
         nameLabel = new K();
         nameLabel.setLabelFor(getNameField());
         nameLabel.setText("_Wertschrift.Name");
         // No gridx or gridy is set here, so both stay RELATIVE. The label is placed at column 0,
         // row 0 only because it is the first component added to the panel.
         GridBagConstraints accountNumberLabelConstraints =
               new GridBagConstraints();
         accountNumberLabelConstraints.anchor =
               java.awt.GridBagConstraints.WEST;
         accountNumberLabelConstraints.insets = new Insets(0, 0, 5, 0);
         panel = new WB();
         panel.setLayout(new GridBagLayout());
         panel.setOpaque(false);
         panel.add(getAccountNumberLabel(), accountNumberLabelConstraints);
         panel.add(nameLabel, nameLabelConstraints);
         panel.add(getAccountNumberField(), accountNumberFieldConstraints);
         panel.add(getNameField(), nameFieldConstraints);
         panel.add(typeLabel, typeLabelConstraints);
         panel.add(getTypeField(), typeFieldConstraints);
      }
      return panel;
   }

   /**
    * This method initializes accountNumberField
    */
   protected PA getAccountNumberField() {
      // The field is assigned before setPreferredSize calls this getter again. This lets the inner
      // call return the new instance instead of recursing. Moving the assignment after that call
      // would recurse without end.
      if (accountNumberField == null) {
         accountNumberField = new PA();
         accountNumberField.setPreferredSize(jA
               .E(getAccountNumberField(), 20));
      }
      return accountNumberField;
   }

   /**
    * This method initializes accountNumberLabel
    */
   protected K getAccountNumberLabel() {
      // The shared label starts with the account number text, which is the same text D falls back
      // to when it cannot show the IBAN label.
      if (accountNumberLabel == null) {
         accountNumberLabel = new K();
         accountNumberLabel.setLabelFor(getAccountNumberField());
         accountNumberLabel.setText("_Wertschrift.KontoNr");
      }
      return accountNumberLabel;
   }

   /**
    * This method initializes nameField
    */
   protected PA getNameField() {
      if (nameField == null) {
         nameField = new PA();
         // Follows the same assign-before-recursion rule as the account number field, but passes
         // 40 instead of 20.
         nameField.setPreferredSize(jA.E(getNameField(), 40));
      }
      return nameField;
   }

   /**
    * This method initializes typeField
    */
   protected PA getTypeField() {
      if (typeField == null) {
         typeField = new PA();
         typeField.setPreferredSize(jA.E(getTypeField(), 20));
      }
      return typeField;
   }

}
