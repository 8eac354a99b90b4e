package ch.talterio.income.ui;

/**
 * The identification page of shares and bonds (005 GeneralInfoPanel) as a section of 010's edit page.
 */
public class SecurityPanel extends ch.talterio.securities.pages.GeneralInfoPanel implements PageSection {

    public SecurityPanel(ch.talterio.income.PositionDialog owner) throws ch.talterio.kursliste.KlNotAvailableException {
        super(owner);
    }

}
