/*
 * Bridges Refreshable's header names to the methods of a PositionPanelView page, for example
 * onStart runs refresh and onClose runs applyChanges. By overriding the header set, it ends the
 * mutual delegation in Refreshable between the header and table names. Without these overrides,
 * that delegation would recurse until StackOverflowError. The edit page's names then reach the
 * page through them.
 */
package ch.talterio.income.ui;

import ch.talterio.income.IncomeDescriptor;
import ch.talterio.jfw.swing.SimplePanel;
import ch.talterio.wertschrift.ui.PositionPanelView;

/**
 * A PositionPanelView page of the entry dialog as a 010 section: the identity header's names of
 * {@link Refreshable} hand on to the page's.
 */
public interface PageSection extends Refreshable, PositionPanelView {

    @Override
    default SimplePanel getPanel() {
        // The cast requires the page's content panel to be a SimplePanel.
        return (SimplePanel) getContentPanel();
    }

    @Override
    default void setContainer(SimplePanel container) {
        setContentPanel(container);
    }

    @Override
    default void onStart() {
        refresh();
    }

    @Override
    default void onOpen() {
        clearFields();
    }

    @Override
    default void onClose() {
        applyChanges();
    }

    @Override
    default boolean isAvailable() {
        return isInputValid();
    }

    @Override
    default IncomeDescriptor getDescriptor() {
        return IncomeDescriptor.of(getModel2());
    }

    @Override
    default void onStop() {
        reset();
    }

}
