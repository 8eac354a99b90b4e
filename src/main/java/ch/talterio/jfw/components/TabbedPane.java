/*
 * Passes each tab title, and the tool tip where one is given, through TextKeys before JTabbedPane
 * gets them. This holds for the three addTab forms overridden here.
 */
package ch.talterio.jfw.components;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTabbedPane;

/**
 * The tabs of a dialog: tab titles and tool tips are text keys.
 */
public class TabbedPane extends JTabbedPane {

    private static final long serialVersionUID = 1L;

    @Override
    public void addTab(String title, Icon icon, Component component, String tip) {
        super.addTab(TextKeys.text(title), icon, component, TextKeys.text(tip));
    }

    @Override
    public void addTab(String title, Icon icon, Component component) {
        super.addTab(TextKeys.text(title), icon, component);
    }

    @Override
    public void addTab(String title, Component component) {
        super.addTab(TextKeys.text(title), component);
    }

}
