/*
 * Joins ChangesPanel to the PageSection names. The owning PositionDialog goes to its constructor,
 * which can throw KlNotAvailableException.
 */
package ch.talterio.income.ui;

/**
 * The third page of other positions (005 ChangesPanel) as a section of 010's edit page.
 */
public class PositionSection extends ch.talterio.securities.pages.ChangesPanel implements PageSection {

    public PositionSection(ch.talterio.income.PositionDialog owner) throws ch.talterio.kursliste.KlNotAvailableException {
        super(owner);
    }

}
