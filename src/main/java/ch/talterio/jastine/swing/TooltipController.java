/*
 * install adds one mouse listener per component, and each listener reads the shared mode field
 * when its event arrives, so a later setMode also changes components installed earlier. The hint
 * is shown through the HintManager singleton with an empty title.
 */
package ch.talterio.jastine.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import ch.talterio.jfw.components.HintManager;

/**
 * Shows the tool tip of a component as a hint box at once: mode 0 while the mouse is over the
 * component, mode 1 when it is clicked; the box goes when the mouse leaves.
 */
public class TooltipController {

    /**
     * Starts at 0, so hints show on entering until setMode changes it; a value other than 0 or 1
     * shows no hint at all.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void install(final JComponent component) {
        component.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                if (mode == 0) {
                    show(component);
                }
            }

            @Override
            public void mouseClicked(MouseEvent e) {
                if (mode == 1) {
                    show(component);
                }
            }

            @Override
            public void mouseExited(MouseEvent e) {
                HintManager.getInstance().hideHint();
            }
        });
    }

    private static void show(JComponent component) {
        String text = component.getToolTipText();
        if (text != null && text.length() > 0) {
            HintManager.getInstance().showHint(component, "", text);
        }
    }

}
