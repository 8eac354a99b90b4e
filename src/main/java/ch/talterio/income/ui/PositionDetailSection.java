/*
 * Joins ResourcePanel to the PageSection names so the edit page can drive it. The title goes to
 * its constructor, which can throw KlNotAvailableException.
 */
package ch.talterio.income.ui;

/**
 * The heading of the changes and remarks tabs of other positions (005 ResourcePanel) as a section of 010's edit page.
 */
public class PositionDetailSection extends ch.talterio.securities.pages.ResourcePanel implements PageSection {

    public PositionDetailSection(String title) throws ch.talterio.kursliste.KlNotAvailableException {
        super(title);
    }

}
