package ch.talterio.wertschrift;

import ch.talterio.jfw.swing.ContentPanel;
import ch.talterio.securities.FormEvent;

/**
 * A page of the position entry dialog under the names of the 003 security page: the page view
 * that 005 calls PositionPanelView (getPanel = getContentPanel, setOwner = setContentPanel,
 * onKurslisteChanged = refresh, clearContent = clearFields, onClosed = applyChanges,
 * isContentValid = isValid, getHelpContext = getModel2, updateBehaviors = reset).
 */
public interface FormContent {

    ContentPanel getPanel();

    void setOwner(ContentPanel owner);

    void onKurslisteChanged();

    void clearContent();

    void onClosed();

    boolean isContentValid();

    FormEvent getHelpContext();

    void updateBehaviors();

}
