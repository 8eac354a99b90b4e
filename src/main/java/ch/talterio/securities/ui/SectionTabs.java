package ch.talterio.securities.ui;

import ch.talterio.jfw.components.TabbedPane;

/**
 * The tabs of the position entry dialog ("Wertpapier", "Veränderungen", "Weiteres"): the tabs of
 * the forms under the name the dialog base uses.
 */
public class SectionTabs extends TabbedPane {

    private static final long serialVersionUID = 1L;

}
