/*
 * Declares three sets of names for one page life cycle. The edit page's names call the header
 * names, the header names call the table names, and the table names call the header names back. An
 * implementer must override one full set, either the header names or the table names. Otherwise a
 * call loops between the two defaults until StackOverflowError. PageSection closes the loop by
 * overriding the header set.
 */
package ch.talterio.income.ui;

import ch.talterio.income.IncomeDescriptor;
import ch.talterio.jfw.swing.SimplePanel;
import ch.talterio.jfw.ui.PagePanel;
import ch.talterio.jfw.ui.UiComponent;

/**
 * A page of the position entry dialog (the 005 PositionPanelView page contract) under the names
 * of 010: the edit page calls asComponent, refreshOnActivate, onHide, isReady and getDescriptor;
 * the income table writes asUB ... updateBehavior, the identity header getPanel ... onStop. A
 * page writes one of the two sets, the other hands on to it; {@link PageSection} joins a
 * PositionPanelView page.
 */
public interface Refreshable {

    // === the edit page's names

    default PagePanel asComponent() {
        // The cast requires the panel of the page to be a PagePanel.
        return (PagePanel) getPanel();
    }

    default void refreshOnActivate() {
        onStart();
    }

    default void onHide() {
        onClose();
    }

    default boolean isReady() {
        return isAvailable();
    }

    // === the income table's names, for PositionPanelView's getContentPanel, setContentPanel,
    // refresh, clearFields, applyChanges, isInputValid, getModel2 and reset

    default UiComponent asUB() {
        // This calls getPanel, whose default calls back here, so one of the two must be
        // overridden.
        return getPanel();
    }

    default void attach(UiComponent container) {
        // The cast requires the container to be a SimplePanel.
        setContainer((SimplePanel) container);
    }

    default void reload2() {
        onStart();
    }

    default void updateDateColumns() {
        onOpen();
    }

    default void stopEditing() {
        onClose();
    }

    default boolean canStopEditing() {
        return isAvailable();
    }

    default IncomeDescriptor getSelectedEntry() {
        return getDescriptor();
    }

    default void updateBehavior() {
        onStop();
    }

    // === the identity header's names, in the same order

    default SimplePanel getPanel() {
        // This calls asUB, whose default calls back here, and the cast requires the result to be a
        // SimplePanel.
        return (SimplePanel) asUB();
    }

    default void setContainer(SimplePanel container) {
        attach(container);
    }

    default void onStart() {
        reload2();
    }

    default void onOpen() {
        updateDateColumns();
    }

    default void onClose() {
        stopEditing();
    }

    default boolean isAvailable() {
        return canStopEditing();
    }

    default IncomeDescriptor getDescriptor() {
        return getSelectedEntry();
    }

    default void onStop() {
        updateBehavior();
    }

}
