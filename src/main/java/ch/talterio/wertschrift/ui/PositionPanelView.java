/*
 * Declares what a position panel exposes: its content panel, refresh, clearing, applying changes,
 * input validation, reset and a help topic.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.jfw.widgets.BasePanel;
import ch.talterio.securities.ui.HelpTopic;

public interface PositionPanelView {
	BasePanel getContentPanel();

	void setContentPanel(BasePanel panel);

	void refresh();

	void clearFields();

	void applyChanges();

	boolean isInputValid();

	HelpTopic getModel2();

	void reset();
}
