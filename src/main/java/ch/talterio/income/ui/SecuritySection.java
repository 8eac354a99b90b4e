/*
 * Joins FundChangesPanel to the PageSection names. The owning PositionDialog goes to its
 * constructor, which can throw KlNotAvailableException.
 */
package ch.talterio.income.ui;

/**
 * The third page of DA-1 other positions (005 FundChangesPanel) as a section of 010's edit page.
 */
public class SecuritySection extends ch.talterio.securities.pages.FundChangesPanel implements PageSection {

    public SecuritySection(ch.talterio.income.PositionDialog owner) throws ch.talterio.kursliste.KlNotAvailableException {
        super(owner);
    }

}
