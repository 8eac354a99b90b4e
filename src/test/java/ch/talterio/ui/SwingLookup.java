/*
 * Test helpers that poll the showing windows for one a predicate accepts, and search a container's
 * component tree depth first for the first component of a type.
 */
package ch.talterio.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Predicate;

/** Test helper: finds the windows and components that a test drives. */
public final class SwingLookup {

    private SwingLookup() {
    }

    /** Waits for a showing window that passes the test. */
    public static Window waitFor(Predicate<Window> test) throws InterruptedException {
        // Polls every 50 ms with no time limit, so a test that never gets its window must be
        // stopped by its own timeout.
        while (true) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && test.test(window)) {
                    return window;
                }
            }
            Thread.sleep(50);
        }
    }

    /** The first component of the type in the container, searched depth first. */
    public static <T> T find(Container container, Class<T> type) {
        for (Component component : container.getComponents()) {
            // A matching component is returned without searching inside it. Any other container is
            // searched fully before the next sibling, and null is returned when nothing matches.
            T found = type.isInstance(component) ? type.cast(component)
                    : component instanceof Container ? find((Container) component, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

}
