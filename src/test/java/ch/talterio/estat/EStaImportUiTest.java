/*
 * Drives the import through the real main window. The window is built on the event thread, and a
 * file is chosen by setting the dialog's selectedFile field and queuing onOk. answer polls all
 * windows for a dialog with a given button, returns the dialog's texts and clicks the button. The
 * three steps (import, refused file, delete) run in this order on one context and window, and each
 * row count depends on the step before it.
 */
package ch.talterio.estat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import ch.talterio.core.AppContext;
import ch.talterio.estat.ui.FileSelectDialog;
import ch.talterio.ui.MainWindow;

/**
 * From the main window: the file dialog imports the sample PDF (the progress dialog shows the
 * counts, the list the new rows), refuses a PDF that is no eStA with its message, and selecting an
 * imported row deletes the statement's rows on yes.
 */
class EStaImportUiTest {

    @TempDir
    File dir;

    @Test
    void importsFromTheFileDialogAndDeletesOnSelection() throws Exception {
        AppContext context = AppContext.getInstance();
        // The Kursliste and the security tables are prepared before the window is built.
        context.getKursliste();
        context.createSecurityTables();
        // A one-element array lets the lambda on the event thread hand the window back to the test
        // thread.
        MainWindow[] window = new MainWindow[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new MainWindow(context);
            context.setMainFrame(window[0]);
            window[0].setVisible(true);
        });
        // The context is a shared instance that may already hold rows, so later counts are
        // compared to this starting value.
        int rows = window[0].getList().getRowCount();

        okInFileDialog(EStaSamples.pdf(new File(dir, "esta.pdf"), EStaSamples.signedXml(), true, true));
        String progress = answer("Schliessen");
        // An empty invokeAndWait runs after the click that answer queued and after any updates
        // queued before it, so the list is counted only once they are done.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(progress.contains("Bankkonten: 1") && progress.contains("Wertschriften DA-1: 1"), progress);
        // One imported statement adds three rows to the list.
        assertEquals(rows + 3, window[0].getList().getRowCount());

        // A one-page PDF with only text, with no barcode and no attachment, to trigger the
        // refusal.
        File other = new File(dir, "other.pdf");
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                content.beginText();
                content.setFont(PDType1Font.HELVETICA, 12);
                content.showText("Kontoauszug");
                content.endText();
            }
            doc.save(other);
        }
        okInFileDialog(other);
        assertTrue(answer("OK").contains("ist kein eSteuerauszug"));

        // Index rows is the first row the import appended, since the rows that were there before
        // fill 0 to rows - 1. Selecting it brings up the deletion question.
        SwingUtilities.invokeLater(() -> window[0].getList().setRowSelectionInterval(rows, rows));
        assertTrue(answer("Ja").contains("l\u00f6schen"));
        SwingUtilities.invokeAndWait(() -> { });
        // Answering yes removes all three rows of the statement, not only the selected row.
        assertEquals(rows, window[0].getList().getRowCount());
        assertEquals(0, context.getLiabilitiesTable().getRowCount());
        assertEquals(null, context.getUploadStore().get("CH0099990000000000001"));
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }

    /** Chooses the file in a new file dialog and presses OK (on the event thread, not waited for). */
    static void okInFileDialog(File file) throws Exception {
        // The field is set through reflection, so it must keep the name selectedFile. onOk is
        // queued and not awaited, so the caller must wait for the resulting dialog with answer.
        FileSelectDialog dialog = new FileSelectDialog();
        Field selected = FileSelectDialog.class.getDeclaredField("selectedFile");
        selected.setAccessible(true);
        selected.set(dialog, file);
        SwingUtilities.invokeLater(dialog::onOk);
    }

    /** Waits for a dialog with the button (visible), gives the texts it shows and presses the button. */
    static String answer(String button) throws Exception {
        // Polls up to 600 times with 100 ms pauses, about 60 seconds, before failing. Only showing
        // windows, and buttons that are showing with exactly this text, match.
        for (int i = 0; i < 600; i++) {
            for (Window window : Window.getWindows()) {
                AbstractButton found = window.isShowing() ? find(window, button) : null;
                if (found != null) {
                    StringBuilder texts = new StringBuilder();
                    collect(window, texts);
                    // The texts are collected before the click is queued, so they show the dialog
                    // as it was displayed.
                    SwingUtilities.invokeLater(found::doClick);
                    return texts.toString();
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + button);
    }

    static AbstractButton find(Container container, String text) {
        for (Component component : container.getComponents()) {
            // Depth-first search that returns the first match, checking a component before its
            // children.
            if (component instanceof AbstractButton && component.isShowing() && text.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
            AbstractButton found = component instanceof Container ? find((Container) component, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void collect(Container container, StringBuilder texts) {
        for (Component component : container.getComponents()) {
            if (component instanceof JLabel) {
                texts.append(((JLabel) component).getText()).append('\n');
            } else if (component instanceof JOptionPane) {
                texts.append(((JOptionPane) component).getMessage()).append('\n');
            }
            // The recursion also visits the children of labels and option panes, so labels inside
            // an option pane are collected as well.
            if (component instanceof Container) {
                collect((Container) component, texts);
            }
        }
    }

}
