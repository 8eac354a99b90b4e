/*
 * Adds the tax-value controller's getter names to the tax-value form. Each one returns the widget
 * of a TaxValueView getter, so both names reach the same component and nothing new is built. The
 * class is abstract; the widgets themselves come from the TaxValueView getters.
 */
package ch.talterio.wertschrift;

import ch.talterio.jfw.components.ActionButton;
import ch.talterio.jfw.components.CheckBox;
import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.TextField;
import ch.talterio.jfw.gui.FormPanel;
import ch.talterio.wertschrift.ui.TaxValueView;

/**
 * The tax-value form (TaxValueView) under the names of the 003 tax-value controller: a form
 * panel whose getters hand on to the form's TaxValueView widgets; its setTitle is the panel's,
 * which the forms' setStichtagTitle calls.
 */
public abstract class WertschriftView extends FormPanel implements TaxValueView {

    private static final long serialVersionUID = 1L;

    public TextField getBuchwertField() {
        return getBuchwertSteuerwertField();
    }

    public TextField getSteuerwertField() {
        return getSteuerwertEinheitField();
    }

    public CodeComboBox getWertartField() {
        return getWertartCombo();
    }

    public FieldLabel getTotalLabel() {
        return getSteuerwertTotalLabel();
    }

    public CodeComboBox getWaehrungField() {
        return getWaehrungCombo();
    }

    public TextField getFremdwaehrungField() {
        return getSteuerwertFremdwaehrungField();
    }

    public TextField getNominalField() {
        return getNominalwertField();
    }

    public FieldLabel getCurrencyLabel() {
        return getWaehrungLabel();
    }

    /**
     * The prior-year button is the form's generic action button from getActionButton.
     */
    public ActionButton getVorjahrButton() {
        return getActionButton();
    }

    public FieldLabel getNominalCurrencyLabel() {
        return getNominalwertLabel();
    }

    public FieldLabel getAuxiliaryField() {
        return getAuslandField();
    }

    /**
     * The Mitarbeiter checkbox and its label come as a pair from the MitarbeiterTitel getters of
     * TaxValueView.
     */
    public CheckBox getMitarbeiterCheckbox() {
        return getMitarbeiterTitelCheckBox();
    }

    public FieldLabel getMitarbeiterLabel() {
        return getMitarbeiterTitelLabel();
    }

    public FieldLabel getVermoegenField() {
        return getAufwendungenLabel();
    }

    /**
     * Returns a FieldLabel, so under this name the title is shown rather than edited.
     */
    public FieldLabel getTitelField() {
        return getMitarbeiterBezeichnungField();
    }

    public FieldLabel getUnitLabel() {
        return getSteuerwertEinheitLabel();
    }

    public FieldLabel getSecondUnitLabel() {
        return getMengeLabel();
    }

}
