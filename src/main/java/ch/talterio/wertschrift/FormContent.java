/*
 * Lets one page object answer to three sets of method names through default methods that forward
 * between them: the dialog's names, the yield form's names and the page controllers' names. Each
 * dialog name and its yield-form partner call each other. A page must therefore override at least
 * one member of each pair it uses, or the call recurses until the stack overflows. The controller
 * names end in the dialog names: showing or opening a page clears it, hiding it applies it, and a
 * data change refreshes it.
 */
package ch.talterio.wertschrift;

import ch.talterio.app.AppContext;
import ch.talterio.jfw.MessageDialog;
import ch.talterio.jfw.swing.ContentPanel;
import ch.talterio.jfw.ui.FormComponent;
import ch.talterio.kursliste.KlNotAvailableException;
import ch.talterio.securities.FormEvent;

/**
 * A page of the position entry dialog under the names of the 003 security page: the page view
 * that 005 calls PositionPanelView (getPanel = getContentPanel, setOwner = setContentPanel,
 * onKurslisteChanged = refresh, clearContent = clearFields, onClosed = applyChanges,
 * isContentValid = isValid, getHelpContext = getModel2, updateBehaviors = reset).
 * The 003 yield form names the same members getComponent, attach, refresh, clear, update, isValid,
 * getEvent and reset; a page writes one of the two sets, the other hands on to it.
 */
public interface FormContent {

    default ContentPanel getPanel() {
        return getComponent();
    }

    /**
     * An owner that is not a FormComponent is dropped without notice, so attach is never reached
     * for it.
     */
    default void setOwner(ContentPanel owner) {
        if (owner instanceof FormComponent) {
            attach((FormComponent) owner);
        }
    }

    default void onKurslisteChanged() {
        refresh();
    }

    default void clearContent() {
        clear();
    }

    default void onClosed() {
        update();
    }

    default boolean isContentValid() {
        return isValid();
    }

    default FormEvent getHelpContext() {
        return getEvent();
    }

    // === The names of the 003 yield form

    default FormComponent getComponent() {
        // Gives null when the page's panel is not a FormComponent, and also when getPanel returns
        // null.
        ContentPanel panel = getPanel();
        return panel instanceof FormComponent ? (FormComponent) panel : null;
    }

    default void attach(FormComponent component) {
        setOwner(component);
    }

    default void refresh() {
        onKurslisteChanged();
    }

    default void clear() {
        clearContent();
    }

    default void update() {
        onClosed();
    }

    /** A Swing panel answers this with its layout state: the dialog asks its page object. */
    default boolean isValid() {
        return isContentValid();
    }

    default FormEvent getEvent() {
        return getHelpContext();
    }

    default void reset() {
        // When the field behaviours cannot be set because the Kursliste is not available, the
        // error is shown and the application is told; the exception goes no further than here.
        try {
            updateBehaviors();
        } catch (KlNotAvailableException e) {
            MessageDialog.showError("_Kursliste", "_Kursliste.KeineVerbindung");
            AppContext.instance().onKurslisteUnavailable();
        }
    }

    // === The names of the 003 page controllers (WertschriftFormController: getPanel, setPanel,
    // === onShow, onHide, onActivate, onDataChanged, getHelpTopic; WertschriftController: getView,
    // === setView, onOpened, onRefreshed, getHelpTopic)

    default void setPanel(ch.talterio.jfw.panel.FormPanel panel) {
        setOwner(panel);
    }

    default ch.talterio.jfw.gui.FormPanel getView() {
        return getPanel();
    }

    default void setView(ch.talterio.jfw.gui.FormPanel view) {
        if (view instanceof ContentPanel) {
            setOwner((ContentPanel) view);
        }
    }

    default void onShow() {
        clearContent();
    }

    default void onOpened() {
        clearContent();
    }

    default void onHide() {
        onClosed();
    }

    default void onDataChanged() {
        onKurslisteChanged();
    }

    /** The behaviours of the fields; the 003 page controllers name it onActivate and onRefreshed. */
    default void updateBehaviors() throws KlNotAvailableException {
        // Without an override this reaches onRefreshed, which does nothing; only an override can
        // throw the declared exception.
        onActivate();
    }

    default void onActivate() {
        onRefreshed();
    }

    default void onRefreshed() {
    }

    default FormEvent getHelpTopic() {
        return getHelpContext();
    }

}
