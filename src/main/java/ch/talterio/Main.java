package ch.talterio;

import ch.talterio.core.AppContext;
import ch.talterio.ui.MainWindow;

import java.awt.EventQueue;

/**
 * Start of the program: creates the application context, opens the Kursliste and shows the main
 * window with the securities list.
 */
public class Main {

    public static void main(String[] args) {
        final AppContext context = AppContext.getInstance();
        context.getKursliste();
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                MainWindow window = new MainWindow(context);
                context.setMainFrame(window);
                window.setVisible(true);
            }
        });
    }

}
