/*
 * Declares the getters a tax-value controller reads, all abstract, so an implementing panel has to
 * supply every widget. The types come from jfw.gui, plus SelectionBox from wertschrift.controls,
 * unlike the jfw.components types of TaxValueView. Get- and create-prefixed names are plain
 * getters alike, and the interface itself builds nothing.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.jfw.gui.CaptionLabel;
import ch.talterio.jfw.gui.CheckBox;
import ch.talterio.jfw.gui.DefaultButton;
import ch.talterio.jfw.gui.EditField;
import ch.talterio.jfw.gui.InputField;
import ch.talterio.jfw.gui.KeyLabel;
import ch.talterio.jfw.gui.TextLabel;
import ch.talterio.wertschrift.controls.SelectionBox;

/**
 * The widgets of a tax-value panel as its controller reads them, under the name of the 002
 * tax-value panel (≙ securities TaxValueView).
 */
public interface SecurityPanelListener {

    TextLabel getTotalLabel();

    InputField getQuantityField();

    InputField getTaxValueField();

    SelectionBox getCurrencyCombo();

    InputField getRateField();

    InputField getPricePerUnitField();

    InputField getTotalField();

    SelectionBox createCurrencyCombo();

    CaptionLabel getQuantityLabel();

    CaptionLabel getPricePerUnitLabel();

    InputField createAmountField();

    KeyLabel getIncomeCurrencyLabel();

    KeyLabel getExpenseCurrencyLabel();

    CaptionLabel createTextLabel();

    DefaultButton getMarginButton();

    InputField getBookValueField();

    TextLabel getBookValueLabel();

    TextLabel getExpensesLabel();

    InputField getExpensesField();

    /**
     * The employee-title choice is typed as a CheckBox.
     */
    CheckBox getEmployeeTitleCombo();

    TextLabel getBlockingPeriodLabel();

    EditField getBlockingPeriodField();

    TextLabel getInfoIconLabel();

}
