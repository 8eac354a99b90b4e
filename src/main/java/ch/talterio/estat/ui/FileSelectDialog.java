/*
 * A modal dialog lets the user pick one PDF through a file chooser, shows its path in a read-only
 * field, and on OK passes the file to the application's importer. The search action stores the
 * chosen file in selectedFile, which onOk later reads; the path field only displays it. Each
 * component is created lazily by its getter, and the constructor lays them out once through
 * getContentPanel before pack(). In develop mode or debug an extra checkbox is shown, and its
 * state becomes the second argument to importFile; otherwise onOk creates that checkbox on demand
 * without it ever being shown.
 */
package ch.talterio.estat.ui;

import ch.talterio.core.AppContext;
import ch.talterio.estat.TaxStatementReader;
import ch.talterio.jfw.Environment;
import ch.talterio.jfw.MessageBox;
import ch.talterio.jfw.swing.ActionButton;
import ch.talterio.jfw.swing.BasePanel;
import ch.talterio.jfw.swing.CancelButton;
import ch.talterio.jfw.swing.CheckBox;
import ch.talterio.jfw.swing.FileChooser;
import ch.talterio.jfw.swing.InputField;
import ch.talterio.jfw.swing.LocalizedAction;
import ch.talterio.jfw.swing.OkButton;
import ch.talterio.jfw.swing.StandardDialog;
import ch.talterio.jfw.swing.TextLabel;
import ch.talterio.jfw.tools.BusyIndicator;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * GUI class. A dialog for selecting the PDF file to import.
 */

public class FileSelectDialog extends StandardDialog
{
    private BasePanel contentPanel;

    private FileChooser fileChooser;

    private OkButton okButton;

    private CancelButton cancelButton;

    private ActionButton searchButton;
    
    private CheckBox ewsCheckBox;

    private File selectedFile;

    private InputField pathField;

    public FileSelectDialog()
    {
        // Blocks input to every other window of the application until the dialog closes.
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        setTitle("_EStA.dialog.title");
        setContentPane(getContentPanel());
        // The 450 pixel minimum width keeps the path field usable; pack() then settles the real
        // height.
        setMinimumSize(new Dimension(450, 50));
        pack();
    }

    /**
     * Builds a grid once: row 0 holds the description across six columns; row 1 holds the label,
     * the path field (columns 1 to 3) and the search button (columns 4 to 5); row 2 holds the
     * optional checkbox; row 3 holds OK and Cancel in columns 4 and 5. One constraints object is
     * reused and GridBagLayout copies it on each add, so a field set for one cell stays in force
     * for later cells until it is changed.
     */
    private BasePanel getContentPanel()
    {
        if (this.contentPanel == null)
        {
            this.contentPanel = new BasePanel(new GridBagLayout());

            GridBagConstraints constraints = new GridBagConstraints();
            constraints.anchor = GridBagConstraints.WEST;
            constraints.fill = GridBagConstraints.HORIZONTAL;
            constraints.insets = new Insets(10, 0, 10, 10);
            constraints.gridy = 0;
            constraints.gridx = 0;
            constraints.gridwidth = 6;

            TextLabel descriptionLabel = new TextLabel("_EStA.dialog.description");

            contentPanel.add(descriptionLabel, constraints);

            constraints.gridy = 1;
            constraints.gridx = 0;
            constraints.gridwidth = 1;
            constraints.fill = GridBagConstraints.NONE;
            TextLabel dateiLabel = new TextLabel("_EStA.dialog.datei");
            
            contentPanel.add(dateiLabel, constraints);

            constraints.gridx = 1;
            constraints.gridy = 1;
            constraints.gridwidth = 3;
            // Only the path field gets weightx 1, so it takes all extra width; the weight is set
            // back to 0 before the search button is added so the button keeps its preferred size.
            constraints.weightx = 1;
            constraints.fill = GridBagConstraints.HORIZONTAL;
           
            contentPanel.add(getPathField(), constraints);

            constraints.gridx = 4;
            constraints.gridy = 1;
            constraints.fill = GridBagConstraints.NONE;
            constraints.gridwidth = 2;
            constraints.weightx = 0;
            

            contentPanel.add(getSearchButton(), constraints);

            // Outside develop mode and debug, row 2 stays empty and the checkbox is never added.
            if (Environment.CURRENT.isMode("develop") || Environment.CURRENT.isDebug()) {
            	
	            constraints.gridx = 0;
	            constraints.gridy = 2;
	            constraints.gridwidth = 3;
	            
	            contentPanel.add(getEwsCheckBox(), constraints);
	            
            }
            
            constraints.gridx = 4;
            constraints.gridy = 3;
            constraints.gridwidth = 1;
            // A larger top inset sets the OK and Cancel row apart from the inputs above it.
            constraints.insets = new Insets(20, 0, 10, 10);
            constraints.anchor = GridBagConstraints.EAST;
            contentPanel.add(getOkButton(), constraints);

            constraints.gridx = 5;
            constraints.gridy = 3;
            constraints.fill = GridBagConstraints.NONE;
            contentPanel.add(getCancelButton(), constraints);

        }

        return this.contentPanel;
    }

    private FileChooser getFileChooser()
    {
        if (fileChooser == null)
        {
            fileChooser = new FileChooser();

            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(false);
            fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);

            // Directories are accepted so the user can navigate. Files match on a case-insensitive
            // ".pdf" suffix: "Scan.PDF" is shown, "scan.pdf.txt" is not, and null is rejected.
            fileChooser.setFileFilter(new FileFilter()
            {
                public String getDescription()
                {
                    return "*.pdf";
                }

                public boolean accept(File f)
                {
                    if (f != null && (f.getName().toLowerCase().endsWith(".pdf") || f.isDirectory()))
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            });
        }
        return fileChooser;
    }

    private ActionButton getSearchButton()
    {
        if (searchButton == null)
        {
            searchButton = new ActionButton();

            LocalizedAction searchAction = new LocalizedAction("_EStA.dialog.search")
            {
                public void performAction(ActionEvent event)
                {
                    // selectedFile changes only on APPROVE_OPTION; cancelling the chooser keeps
                    // the previous file and path text.
                    if (getFileChooser().showOpenDialog(FileSelectDialog.this) == JFileChooser.APPROVE_OPTION)
                    {
                        selectedFile = getFileChooser().getSelectedFile();
                        getPathField().setText(selectedFile.getPath());
                    }
                }
            };

            searchButton.setAction(searchAction);
        }

        return searchButton;
    }

    private OkButton getOkButton()
    {
        if (okButton == null)
        {
            okButton = new OkButton();
        }

        return okButton;
    }

    private CancelButton getCancelButton()
    {
        if (cancelButton == null)
        {
            cancelButton = new CancelButton();
        }

        return cancelButton;
    }

    private InputField getPathField()
    {
        if (this.pathField == null)
        {
            this.pathField = new InputField();
            this.pathField.setMinimumSize(new Dimension(100, 10));
            // Read-only, so the text can only come from the chooser and always matches
            // selectedFile.
            this.pathField.setEditable(false);
        }
        return this.pathField;
    }
    
    private CheckBox getEwsCheckBox() {
    	if ( this.ewsCheckBox == null ) {
    		this.ewsCheckBox = new CheckBox("_EStA.dialog.ewsDeaktivieren");
    	}
    	return this.ewsCheckBox;
	}

    /**
     * The import runs only when a file was chosen and TaxStatementReader.hasBarcode1D accepts it.
     * In every other case ret stays false, and a message box shows whatever the path field holds.
     */
    public boolean onOk() {
        BusyIndicator.setBusy(this, true);
    	
    	boolean ret = false;

        // Short-circuiting skips hasBarcode1D when no file has been chosen.
        if (selectedFile != null && TaxStatementReader.hasBarcode1D(selectedFile)) {
        	ret = AppContext.getInstance().getImporter().importFile(selectedFile, getEwsCheckBox().isSelected());
        }

		if (!ret) {
            // The busy state is cleared before the message box opens, so it does not persist while
            // the message waits for the user.
            BusyIndicator.setBusy(this, false);
			
			MessageBox.show(
				"_EStA.dialog.title",
				"_EStA.dialog.progress.noEStAFile", new Object[]
				{
					getPathField().getText(),
				}
            );
		}
        BusyIndicator.setBusy(this, false);

        // Returns true whether the import succeeded or not.
        return true;
    }
}
