/*
 * Joins WertschriftFormController to the PageSection names. The form fields go to its constructor,
 * which can throw KlNotAvailableException.
 */
package ch.talterio.income.ui;

/**
 * The identification page of other positions (005 WertschriftFormController) as a section of 010's edit page.
 */
public class KeyedSection extends ch.talterio.wertschrift.ui.WertschriftFormController implements PageSection {

    public KeyedSection(ch.talterio.wertschrift.ui.PositionFormFields source) throws ch.talterio.kursliste.KlNotAvailableException {
        super(source);
    }

}
