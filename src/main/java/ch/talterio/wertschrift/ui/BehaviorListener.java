/*
 * Gathers two parallel sets of page callbacks as default methods, so a panel overrides only the
 * ones it uses. Every void method here does nothing, isEditable and isActive answer true, and the
 * event sink, component and help lookups answer null. The two ValueHolder types come from
 * different packages (component and components), so the two sets cannot share one signature.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.depot.HelpContext;

/**
 * A page of the 002 position entry dialog (≙ securities PositionPanelView). The 002 security panel
 * and the identity and assets panels name its members differently; it carries both sets, each as a
 * no-op that the panel overrides.
 */
public interface BehaviorListener {

    // === the security panel
    default void refreshBehaviors() {
    }

    default void onStateChanged() {
    }

    default ch.talterio.jfw.component.ValueHolder getEventSink() {
        return null;
    }

    default void onEvent(ch.talterio.jfw.component.ValueHolder valueHolder) {
    }

    default void onClose() {
    }

    default void onActivate() {
    }

    default boolean isEditable() {
        return true;
    }

    default HelpContext getHelpTopic() {
        return null;
    }

    // === the identity and assets panels
    default ch.talterio.jfw.components.ValueHolder asComponent() {
        return null;
    }

    default void onAttach(ch.talterio.jfw.components.ValueHolder valueHolder) {
    }

    default void onDetach() {
    }

    default void reset() {
    }

    default boolean isActive() {
        return true;
    }

    default HelpContext getContext() {
        return null;
    }

    default void refresh() {
    }

    default void afterRefresh() {
    }

}
