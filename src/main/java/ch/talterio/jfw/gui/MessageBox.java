package ch.talterio.jfw.gui;

import java.awt.Component;

import ch.talterio.jfw.components.HintManager;

/**
 * The hint beside a field (HintManager) under the name of the 003 tax-value controller.
 */
public class MessageBox {

    private static final MessageBox INSTANCE = new MessageBox();

    public static MessageBox getInstance() {
        return INSTANCE;
    }

    public void show(Component component, String title, String text, int mode) {
        HintManager.getInstance().showHint(component, title, text, mode);
    }

}
