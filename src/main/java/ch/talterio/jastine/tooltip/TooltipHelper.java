package ch.talterio.jastine.tooltip;

import ch.talterio.jastine.swing.TooltipController;

/**
 * TooltipController under the name of the search dialog.
 */
public class TooltipHelper extends TooltipController {

}
