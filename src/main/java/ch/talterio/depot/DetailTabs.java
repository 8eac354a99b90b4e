/*
 * Adds nothing to SectionTabs; it only gives that class the 002 name.
 */
package ch.talterio.depot;

import ch.talterio.securities.ui.SectionTabs;

/**
 * The tabs of the position dialog (SectionTabs) under the name of the 002 frame.
 */
public class DetailTabs extends SectionTabs {

    private static final long serialVersionUID = 1L;

}
