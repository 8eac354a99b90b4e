/*
 * Modal dialog in which the user picks a PDF file, which is then read and filled in through the
 * application's EStA service. The path field is read-only and is filled only by the search
 * button's file chooser, which also sets selectedFile, the state that onOk reads. The content
 * panel, chooser, buttons, field and checkbox are each built lazily on the first getter call, so
 * the constructor must install the content panel before pack sizes the dialog. In develop or debug
 * mode a checkbox is shown whose state is passed to fillIn.
 */
package ch.talterio.export.dialog;

import ch.talterio.core.AppContext;
import ch.talterio.esta.EStaFile;
import ch.talterio.jfw.MessageBox;
import ch.talterio.jfw.gui.Button;
import ch.talterio.jfw.gui.ButtonAction;
import ch.talterio.jfw.gui.CancelButton;
import ch.talterio.jfw.gui.CheckBox;
import ch.talterio.jfw.gui.FileChooser;
import ch.talterio.jfw.gui.Label;
import ch.talterio.jfw.gui.OkButton;
import ch.talterio.jfw.gui.OkCancelDialog;
import ch.talterio.jfw.gui.Panel;
import ch.talterio.jfw.gui.TextField;
import ch.talterio.jfw.tools.CursorTools;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Dialog für die Auswahl des Pfades
 * 
 */
public class ExportDialog extends OkCancelDialog {

	// ---- GUI Elemente

	private Panel contentPanel;

	private FileChooser fileChooser;

	private OkButton okButton;

	private CancelButton cancelButton;

	private Button searchButton;

	private CheckBox disableEwsCheckBox;

	/**
	 * Set only when the chooser is approved and null until then, which onOk treats as no file
	 * chosen.
	 */
	private File selectedFile;

	private TextField pathField;

	// ---- CONSTRUCTORS

	public ExportDialog() {

		this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);

		this.setTitle("_EStA.dialog.title");

		this.setContentPane(this.getContentPanel());

		// pack sizes the dialog to its preferred size but not below this 450 by 50 minimum.
		this.setMinimumSize(new Dimension(450, 50));
		this.pack();

	}

	// ---- GETTERS GUI ELEMENTS

	private Panel getContentPanel() {
		if (this.contentPanel == null) {

			this.contentPanel = new Panel(new GridBagLayout());

			GridBagConstraints cons = new GridBagConstraints();

			// One constraints object is reused for every cell, so each setting carries over to
			// later cells until it is changed again; the cancel button, for example, inherits the
			// OK button's top inset of 20 and its EAST anchor.
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.insets = new Insets(10, 0, 10, 10);

			// Zeile 1 - Beschreibungstext
			cons.gridy = 0;
			cons.gridx = 0;
			// Spanning six columns lets the description run over the label, field and button cells
			// below it.
			cons.gridwidth = 6;
			Label description = new Label("_EStA.dialog.description");
			this.contentPanel.add(description, cons);

			// ---- Zeile 2 - Dateipfad

			// Label Dateipfad
			cons.gridy = 1;
			cons.gridx = 0;
			cons.gridwidth = 1;
			cons.fill = GridBagConstraints.NONE;
			this.contentPanel.add(new Label("_EStA.dialog.datei"), cons);

			// Textfield für Pfad
			cons.gridx = 1;
			cons.gridy = 1;
			cons.gridwidth = 3;
			// Only the path field has weightx 1, so it alone takes extra width when the dialog
			// grows; the search button resets weightx to 0.
			cons.weightx = 1;
			cons.fill = GridBagConstraints.HORIZONTAL;
			this.contentPanel.add(this.getPathField(), cons);

			// Such Button
			cons.gridx = 4;
			cons.gridy = 1;
			cons.fill = GridBagConstraints.NONE;
			cons.gridwidth = 2;
			cons.weightx = 0;
			this.contentPanel.add(this.getSearchButton(), cons);

			// "EWS deaktivieren" CheckBox
			if (ch.talterio.jfw.env.Environment.isEnabled("develop") || ch.talterio.jfw.env.Environment.isDebugMode()) {
				cons.gridx = 0;
				cons.gridy = 2;
				cons.gridwidth = 3;
				this.contentPanel.add(this.getDisableEwsCheckBox(), cons);
			}

			// ---- Zeile 3 - Export durchführen

			// Ok Button
			cons.gridx = 4;
			cons.gridy = 3;
			cons.gridwidth = 1;
			// The larger top inset of 20 separates the button row from the rows above.
			cons.insets = new Insets(20, 0, 10, 10);
			cons.anchor = GridBagConstraints.EAST;
			this.contentPanel.add(this.getOkButton(), cons);

			// Abbrechen Button
			cons.gridx = 5;
			cons.gridy = 3;
			cons.fill = GridBagConstraints.NONE;
			this.contentPanel.add(this.getCancelButton(), cons);
		}
		return this.contentPanel;
	}

	// ---- GUI auswahl

	/**
	 * Errstellt FileChooser
	 */
	private FileChooser getFileChooser() {

		if (this.fileChooser == null) {

			this.fileChooser = new FileChooser();

			this.fileChooser.setFileSelectionMode(FileChooser.FILES_ONLY);
			this.fileChooser.setMultiSelectionEnabled(false);
			this.fileChooser.setDialogType(FileChooser.OPEN_DIALOG);

			this.fileChooser.setFileFilter(new FileFilter() {
				/**
				 * überprüft ob der FileFilter für dieses File matcht.
				 * akzeptiert Verzeichnisse und Dateien welche mit .pdf enden.
				 */
				@Override
				public boolean accept(File f) {
					// Directories are accepted so the user can navigate into them; names are
					// matched case-insensitively, so report.PDF passes too, and a null file is
					// rejected.
					if ((f != null) && (//
					f.getName().toLowerCase().endsWith(".pdf") || //
							f.isDirectory())) {
						return true;
					}
					return false;
				}

				/**
				 * Erstellt Beschreibung des Filters
				 */
				@Override
				public String getDescription() {
					return "*.pdf";
				}
			});
		}

		return this.fileChooser;
	}

	/**
	 * @return Suchen Button, öffnet File-Selection Dialog
	 */
	private Button getSearchButton() {
		if (this.searchButton == null) {

			this.searchButton = new Button();

			ButtonAction searchAction = new ButtonAction("_EStA.dialog.search") {

				public void doAction(ActionEvent e) {
					// Only an approved choice changes selectedFile and the path text, so
					// cancelling the chooser keeps the previous selection.
					int rc = ExportDialog.this.getFileChooser().showOpenDialog(ExportDialog.this);

					if (rc == FileChooser.APPROVE_OPTION) {

						ExportDialog.this.selectedFile = ExportDialog.this.getFileChooser().getSelectedFile();

						ExportDialog.this.getPathField().setText(ExportDialog.this.selectedFile.getPath());
					}

				}
			};

			this.searchButton.setAction(searchAction);
		}

		return this.searchButton;
	}

	// ---- ACTION auswahl

	private OkButton getOkButton() {
		if (this.okButton == null) {
			this.okButton = new OkButton();
		}
		return this.okButton;
	}

	private CancelButton getCancelButton() {
		if (this.cancelButton == null) {
			this.cancelButton = new CancelButton();
		}
		return this.cancelButton;
	}

	// ---- INPUT auswahl

	private TextField getPathField() {
		if (this.pathField == null) {
			this.pathField = new TextField();
			this.pathField.setMinimumSize(new Dimension(100, 10));
			// Not editable, so the shown path changes only through the search action, together
			// with selectedFile.
			this.pathField.setEditable(false);
		}
		return this.pathField;
	}

	private CheckBox getDisableEwsCheckBox() {
		if (this.disableEwsCheckBox == null) {
			this.disableEwsCheckBox = new CheckBox("_EStA.dialog.ewsDeaktivieren");
		}
		return this.disableEwsCheckBox;
	}

	// ---- CONTROL

	/**
	 * Action für Beenden des Dialogs
	 */
	public boolean onOk() {

		// The wait cursor is switched off again on every path before the method returns.
		CursorTools.setWaitCursor(this, true);

		// Gewählte Datei einsehen
		boolean fileOK = false;
		boolean exportOK = true;

		EStaFile efile = null;
		if (this.selectedFile != null) {
			// ---- Datei einlesen
			efile = AppContext.getInstance().getEStaService().readFile(this.selectedFile);
			if (efile != null) {
				fileOK = true;
				// ---- Datei ausfüllen
				exportOK = AppContext.getInstance().getEStaService().fillIn(efile, this.getDisableEwsCheckBox().isSelected());
			}
		}

		// ---- Wenn einen Fehler aufgetreten ist
		if (this.selectedFile != null && !fileOK) {
			CursorTools.setWaitCursor(this, false);
			// ---- Benutzer über Fehler informieren
			MessageBox.show("_EStA.dialog.title", "_EStA.dialog.progress.noEStAFile", new Object[] { this.selectedFile.getName() });
		} else if (!fileOK) {
			CursorTools.setWaitCursor(this, false);
			MessageBox.show("_EStA.dialog.title", "_EStA.dialog.progress.noEStAFile", new Object[] { this.getPathField().getText() });
		}

		CursorTools.setWaitCursor(this, false);

		// Returns true on every path, whether or not a file was read.
		return true;
	}

}
