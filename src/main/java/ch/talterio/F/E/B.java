/*
 * A form action tied to the given component, adding nothing to FormAction.
 */
package ch.talterio.F.E;

import java.awt.Component;

import ch.talterio.wertschrift.action.FormAction;

/**
 * The prior-year button beside the tax value (FormAction) under the obfuscated name of 009.
 */
public class B extends FormAction {

    private static final long serialVersionUID = 1L;

    public B(Component component) {
        super(component);
    }

}
