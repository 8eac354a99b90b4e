/*
 * Joins WertschriftEditor to the PageSection names. The tax-value view and the owning dialog go to
 * its constructor, which can throw KlNotAvailableException.
 */
package ch.talterio.income.ui;

/**
 * The tax-value page (005 WertschriftEditor) of a tax-value panel as a section of 010's edit page.
 */
public class WrapperSection extends ch.talterio.wertschrift.ui.WertschriftEditor implements PageSection {

    public WrapperSection(ch.talterio.wertschrift.ui.TaxValueView detail, ch.talterio.income.PositionDialog owner) throws ch.talterio.kursliste.KlNotAvailableException {
        super(detail, owner);
    }

}
