/*
 * CheckBox subclass with only a no-argument constructor; it adds no behaviour, so binding and
 * setting it work as on any CheckBox.
 */
package ch.talterio.jfw.widgets;

import ch.talterio.jfw.components.CheckBox;

/**
 * The place of a check box a form does not show: the position form's Depot-Schweiz box, which
 * the details controller binds and sets like the security form's shown one.
 */
public class Filler extends CheckBox {

    private static final long serialVersionUID = 1L;

    public Filler() {
        super();
    }

}
