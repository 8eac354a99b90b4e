/*
 * A frame whose title always goes through TextKeys.text, including the title that the one-argument
 * constructor sets.
 */
package ch.talterio.jfw.ui;

import javax.swing.JFrame;

import ch.talterio.jfw.Destructible;
import ch.talterio.jfw.components.TextKeys;

/**
 * A window of the program beside its main window (the position being edited): a frame with a
 * title (a text key) that close() shuts. The window names of the parts (FormWindow,
 * RootWindow) extend it; dialogs are BaseDialog.
 */
public class BaseWindow extends JFrame implements Destructible {

    private static final long serialVersionUID = 1L;

    public BaseWindow() {
        super();
        // Closing by the title bar disposes the frame rather than only hiding it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public BaseWindow(String title) {
        this();
        setTitle(title);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(TextKeys.text(title));
    }

    /** Lets go of the window and what it holds. */
    public void destruct() {
        dispose();
    }

    /** Shuts the window. */
    public void close() {
        // Unlike destruct, first hides the window and then releases its native resources with
        // dispose.
        setVisible(false);
        dispose();
    }

}
