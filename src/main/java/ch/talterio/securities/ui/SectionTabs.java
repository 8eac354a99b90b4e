/*
 * Subclasses TabbedPane without adding any behaviour, giving the dialog's tabs a type of their
 * own.
 */
package ch.talterio.securities.ui;

import ch.talterio.jfw.components.TabbedPane;

/**
 * The tabs of the position dialog (TabbedPane).
 */
public class SectionTabs extends TabbedPane {

    private static final long serialVersionUID = 1L;

}
