/*
 * Wraps a SecurityIdentityPanel in a transparent BorderLayout container that it fills at the
 * centre, and lets subclasses reach the identity fields through protected getters that forward to
 * it. Both public constructors build the identity panel, with or without a title, and route
 * through the private one, so the layout is set up in one place.
 */
package ch.talterio.wertschrift.ui;

import java.awt.BorderLayout;

import ch.talterio.depot.Registry;
import ch.talterio.jfw.swing.FieldLabel;
import ch.talterio.jfw.swing.TextField;

/**
 * The identity header of a position (valor, Wertschriftart, name) under the name of the 002
 * panels: shows the securities SecurityIdentityPanel and hands out its fields.
 */
public class WertschriftBasePanel extends ch.talterio.jfw.components.ValueHolder {

    private static final long serialVersionUID = 1L;

    private final SecurityIdentityPanel identity;

    private WertschriftBasePanel(SecurityIdentityPanel identity) {
        this.identity = identity;
        setLayout(new BorderLayout());
        setOpaque(false);
        add(identity, BorderLayout.CENTER);
    }

    public WertschriftBasePanel(String title, Registry registry) {
        this(new SecurityIdentityPanel(title, registry));
    }

    public WertschriftBasePanel(Registry registry) {
        this(new SecurityIdentityPanel(registry));
    }

    protected TextField getValorField() {
        return identity.getValorenField();
    }

    protected TextField getArtField() {
        return identity.getArtField();
    }

    protected TextField getNameField() {
        // The position's name is the identity panel's title field.
        return identity.getTitleField();
    }

    protected FieldLabel getValorLabel() {
        return identity.getValorenLabel();
    }

}
