/*
 * Declares the title setter and a getter for each widget the tax-value page binds or relabels. All
 * of them are abstract, so every implementing form answers every getter, handing out an unshown
 * widget where it has none; this lets the page bind without checking which form it holds. Most
 * widgets come in label-and-field pairs (Menge, SteuerwertEinheit, Nominalwert, Aufwendungen), so
 * the page can change text and value together.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.CheckBox;
import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.TextField;

/**
 * The tax-value form as the tax-value page ({@link WertschriftEditor}) sees it: the widgets it
 * binds to the row's tax-model fields and whose labels and behaviours it sets. The forms
 * (CommonFieldsPanel for shares and bonds, {@link SecurityTaxValuePanel} for "Andere",
 * {@link WertschriftPanel} for DA-1) give a widget they do not show as a new, unshown one.
 */
public interface TaxValueView {

  /** The title of the form, with the reference date. */
  void setStichtagTitle(String title);

  FieldLabel getSteuerwertTotalLabel();

  CodeComboBox getWaehrungCombo();

  /** The label showing the currency code. */
  FieldLabel getWaehrungLabel();

  TextField getWaehrungKursField();

  TextField getMengeField();

  /** "Stueckzahl" or "Nennwert", with the currency as unit for the latter. */
  FieldLabel getMengeLabel();

  /** The tax value per piece or in percent (bound by the valuation type). */
  TextField getSteuerwertEinheitField();

  FieldLabel getSteuerwertEinheitLabel();

  TextField getSteuerwertFremdwaehrungField();

  TextField getSteuerwertTotalField();

  TextField getNominalwertField();

  FieldLabel getNominalwertLabel();

  CodeComboBox getWertartCombo();

  /** The label beside the foreign tax value. */
  FieldLabel getAuslandField();

  TextField getBuchwertSteuerwertField();

  TextField getAufwendungenField();

  FieldLabel getAufwendungenLabel();

  /**
   * The employee-title choice; the blocking-period label, its end field and the info sign declared
   * after it belong to it.
   */
  CheckBox getMitarbeiterTitelCheckBox();

  /** The label of the blocking period of an employee title. */
  FieldLabel getMitarbeiterTitelLabel();

  /** The end of the blocking period of an employee title. */
  TextField getAblaufSperrField();

  /** The info sign of the employee title. */
  FieldLabel getMitarbeiterBezeichnungField();

  ActionButton getActionButton();

}
