/*
 * Subclasses SecurityIdentityPanel and gives its valor, kind and title fields, along with the
 * valor label, second names for subclasses to use. Both constructors pass the model, and the name
 * when one is given, straight to SecurityIdentityPanel.
 */
package ch.talterio.income.ui;

import ch.talterio.income.IncomeModel;
import ch.talterio.jfw.swing.FieldLabel;
import ch.talterio.jfw.swing.TextField;
import ch.talterio.wertschrift.ui.SecurityIdentityPanel;

/**
 * The identity header of a security (005 SecurityIdentityPanel) under the names of 010's
 * identity header: valor number, kind and name.
 */
public class SecurityBasePanel extends SecurityIdentityPanel {

    private static final long serialVersionUID = 1L;

    public SecurityBasePanel(String name, IncomeModel model) {
        super(name, model);
    }

    public SecurityBasePanel(IncomeModel model) {
        super(model);
    }

    protected TextField getSecurityNumber() {
        return getValorenField();
    }

    protected TextField getSecurityType() {
        return getArtField();
    }

    protected TextField getSecurityName() {
        return getTitleField();
    }

    protected FieldLabel getSecurityNumberLabel() {
        return getValorenLabel();
    }

}
