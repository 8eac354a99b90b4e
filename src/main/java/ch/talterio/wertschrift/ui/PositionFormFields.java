/*
 * Gives the form controller one set of abstract field getters and maps both panels' own names onto
 * them through default methods, so an implementing form supplies only the abstract getters and
 * every alias answers with the same widget. Each alias forwards to exactly one abstract getter, so
 * changing what that getter returns changes all of its aliases with it. Labels are FieldLabel,
 * selections CodeComboBox, free entries TextField and the Depot-Schweiz choice a CheckBox.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.jfw.components.CheckBox;
import ch.talterio.jfw.components.CodeComboBox;
import ch.talterio.jfw.components.FieldLabel;
import ch.talterio.jfw.components.TextField;

/**
 * The fields of a position or account form (form types 4 and 6) that WertschriftFormController
 * binds and drives. The controller's names are the contract; PositionDetailsPanel and
 * SecurityDetailsPanel give the same fields names of their own, which stand here as well and
 * answer with the field of the controller's name. A field a form does not show is a new,
 * unplaced widget on each call.
 */
public interface PositionFormFields {

    /**
     * The Wertschriftart selection that both getBezeichnungField and getDescriptionField resolve
     * to.
     */
    CodeComboBox getWertschriftArtField();

    CodeComboBox getKontoArtField();

    CodeComboBox getStaatField();

    TextField getKontoNrField();

    FieldLabel getNameLabel();

    TextField getNameField();

    FieldLabel getVermoegenArtLabel();

    CodeComboBox getVermoegenArtField();

    FieldLabel getEmissionLabel();

    TextField getEmissionField();

    FieldLabel getFaelligkeitLabel();

    TextField getFaelligkeitField();

    TextField getAnteilGuthabenField();

    TextField getZinssatzField();

    CheckBox getDepotSchweizField();

    TextField getQuoteBeteiligungField();

    // ==============================================================
    // === The names of PositionDetailsPanel (getStaatField, getNameField and getNameLabel are
    // === the same)
    // ==============================================================
    default CodeComboBox getBezeichnungField() {
        // In PositionDetailsPanel's naming, Bezeichnung is the Wertschriftart combo and not a text
        // field.
        return getWertschriftArtField();
    }

    default CodeComboBox getKontoartField() {
        return getKontoArtField();
    }

    default TextField getKontoDepotNrField() {
        return getKontoNrField();
    }

    default FieldLabel getVermoegensartLabel() {
        return getVermoegenArtLabel();
    }

    default CodeComboBox getVermoegensartCombo() {
        return getVermoegenArtField();
    }

    default FieldLabel getGewaehrungLabel() {
        return getEmissionLabel();
    }

    default TextField getGewaehrungField() {
        return getEmissionField();
    }

    default FieldLabel getRueckzahlungLabel() {
        return getFaelligkeitLabel();
    }

    default TextField getRueckzahlungField() {
        return getFaelligkeitField();
    }

    default TextField getAnteilField() {
        return getAnteilGuthabenField();
    }

    /** The Zinssatz field. */
    default TextField createSpacerField() {
        // Nothing new is built despite the create prefix: the call forwards to getZinssatzField,
        // so callers get whatever that returns.
        return getZinssatzField();
    }

    /** The Depot-Schweiz check box. */
    default CheckBox createFiller() {
        // Forwards like the other create-prefixed aliases, returning the existing check box rather
        // than a new one.
        return getDepotSchweizField();
    }

    /** The Quote-Beteiligung field. */
    default TextField createBlankField() {
        return getQuoteBeteiligungField();
    }

    // ==============================================================
    // === The names of SecurityDetailsPanel
    // ==============================================================
    default CodeComboBox getDescriptionField() {
        return getWertschriftArtField();
    }

    default CodeComboBox getAccountTypeField() {
        return getKontoArtField();
    }

    /**
     * Staat has an alias only on this side, because PositionDetailsPanel already uses
     * getStaatField itself.
     */
    default CodeComboBox getStateField() {
        return getStaatField();
    }

    default TextField getDepotNumberField() {
        return getKontoNrField();
    }

    /**
     * The Da1 names map onto the plain Name getters.
     */
    default FieldLabel getDa1NameLabel() {
        return getNameLabel();
    }

    default TextField getDa1NameField() {
        return getNameField();
    }

    default FieldLabel getAssetTypeLabel() {
        return getVermoegenArtLabel();
    }

    default CodeComboBox getAssetTypeField() {
        return getVermoegenArtField();
    }

    default FieldLabel getTermFromLabel() {
        return getEmissionLabel();
    }

    default TextField getTermFromField() {
        return getEmissionField();
    }

    default FieldLabel getTermToLabel() {
        return getFaelligkeitLabel();
    }

    default TextField getTermToField() {
        return getFaelligkeitField();
    }

    /** The Anteil-Guthaben field. */
    default TextField createEmptyField() {
        // SecurityDetailsPanel reaches Anteil-Guthaben through createEmptyField and
        // PositionDetailsPanel through getAnteilField; both end in getAnteilGuthabenField.
        return getAnteilGuthabenField();
    }

    default TextField getInterestRateField() {
        return getZinssatzField();
    }

    default CheckBox getDepotField() {
        return getDepotSchweizField();
    }

    /** The Quote-Beteiligung field. */
    default TextField createEmptyField2() {
        // Together with createBlankField, this is a second alias of the same getter, so both
        // always return one and the same widget.
        return getQuoteBeteiligungField();
    }

}
