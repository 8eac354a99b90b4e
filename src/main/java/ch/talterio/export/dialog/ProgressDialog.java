/*
 * Modal dialog that shows the live progress of a tax statement import task and reports how it
 * ended. The constructor builds the layout and registers a property-change listener on the task;
 * showDialog then starts the task, so the listener is in place before any event fires. Progress
 * events move the bar and refresh the count summary. The DONE state swaps the cancel button for a
 * close button, sets the subtitle to success, cancelled or error, and sets the return value to 1
 * on success or 2 otherwise.
 */
package ch.talterio.export.dialog;

import ch.talterio.esta.TaxStatementImportTask;
import ch.talterio.jfw.Localizer;
import ch.talterio.jfw.gui.BaseDialog;
import ch.talterio.jfw.gui.Button;
import ch.talterio.jfw.gui.Label;
import ch.talterio.jfw.gui.Panel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;
import javax.swing.border.BevelBorder;

/**
 * Dialog, welcher den Progress des ImportTask in Echtzeit anzeigt
 * 
 */
public class ProgressDialog extends BaseDialog implements ActionListener {

	/**
	 * Source of all progress, counts and the final state; it must not be null, since buildLayout
	 * registers the listener on it.
	 */
	private TaxStatementImportTask importTask;

	private PropertyChangeListener propertyChangeListener;

	// *** GUI ***

	private JProgressBar progressBar;

	private Button cancelButton;
	private Button closeButton;

	private Panel descriptionPanel;

	private Panel titlePanel;

	private Panel progressPanel;

	private Panel statePanel;

	private Label stateLabel;
	
	/**
	 * Package-private and created lazily by getTitlePanel; the DONE handler rewrites its text,
	 * font and colour.
	 */
	Label subtitleLabel;

	/**
	 * @param task
	 *            Import-Task, Progress wird von diesem Task bezogen
	 */
	public ProgressDialog(TaxStatementImportTask task, JFrame pParent) {
		super(pParent);

		this.importTask = task;

		// Layout dieses Dialogs aufbauen
		this.buildLayout();

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// cancel(false) requests cancellation without interrupting the worker thread; the outcome
		// is read later, when the DONE state arrives and isCancelled is checked.
		if (e.getSource() != null && e.getSource().equals(this.cancelButton)) {
			// Import Task abbrechen
			this.importTask.cancel(false);
		}

		// The close button becomes visible only in the DONE handler, so this branch can run only
		// after the task has finished.
		if (e.getSource() != null && e.getSource().equals(this.closeButton)) {
			this.setVisible(false);
			this.close();
		}
	}

	private void buildLayout() {
		this.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
		// The wait cursor stays until the DONE handler calls setCursor(null), which makes the
		// dialog use its parent's cursor again.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

		this.setContentPane(new Panel(new BorderLayout()));

		Panel mainPanel = new Panel(new GridBagLayout());
		mainPanel.setOpaque(true);
		mainPanel.setBackground(Color.WHITE);

		Panel southPanel = new Panel(new GridBagLayout());

		// Border working Constraints
		GridBagConstraints cons = new GridBagConstraints();

		// general Insets
		cons.insets = new Insets(10, 15, 10, 15);
		cons.weightx = 1;
		cons.weighty = 0;
		cons.ipady = 5;

		cons.gridx = 0;
		cons.gridy = 0;
		mainPanel.add(this.getTitlePanel(), cons);

		cons.gridx = 0;
		cons.gridy = 1;
		cons.fill = GridBagConstraints.BOTH;
		mainPanel.add(this.getDescriptionPanel(), cons);

		cons.gridx = 0;
		cons.gridy = 2;
		// Only the state row has weighty 1, so the count summary takes any extra height.
		cons.weighty = 1;
		mainPanel.add(this.getStatePanel(), cons);

		this.getContentPane().add(mainPanel, BorderLayout.CENTER);

		cons.gridx = 0;
		cons.gridy = 0;
		cons.weightx = 1;
		cons.weighty = 0;
		southPanel.add(this.getProgressPanel(), cons);

		Panel southUpPanel = new Panel();
		this.cancelButton = new Button("_buttonCancel");
		this.cancelButton.setBorder(BorderFactory.createSoftBevelBorder(BevelBorder.RAISED));
		this.cancelButton.addActionListener(this);
		southUpPanel.add(this.cancelButton);

		this.closeButton = new Button("_buttonClose");
		this.closeButton.setBorder(BorderFactory.createSoftBevelBorder(BevelBorder.RAISED));
		this.closeButton.addActionListener(this);
		// Hidden until DONE, when it replaces the cancel button in the same panel.
		this.closeButton.setVisible(false);
		southUpPanel.add(this.closeButton);

		cons.gridx = 0;
		// GridBagLayout gives the empty rows 1 to 3 no size, so row 4 sits directly below the
		// progress panel.
		cons.gridy = 4;
		cons.fill = GridBagConstraints.NONE;
		cons.anchor = GridBagConstraints.EAST;
		southPanel.add(southUpPanel, cons);

		this.getContentPane().add(southPanel, BorderLayout.SOUTH);

		this.pack();

		// ---- Property Listener - aktualisiert Description Label und Progress
		// bar aufgrund vom AsyncTask
		this.propertyChangeListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(final PropertyChangeEvent event) {

				// progress
				switch (event.getPropertyName()) {
				case "progress":
					// Progress Indicator
					progressBar.setIndeterminate(false);
					// SwingWorker progress values lie between 0 and 100, which matches the bar's
					// range set in getProgressPanel.
					progressBar.setValue((Integer) event.getNewValue());

					// ProgressText berechnen
					if (stateLabel != null) {
						// The summary is rebuilt from the task's current counters on every
						// progress step.
						stateLabel.setRawText(buildStateDescription());
					}
					break;
				case "state":
					switch ((SwingWorker.StateValue) event.getNewValue()) {
					// Only DONE is handled; PENDING and STARTED fall through to the default
					// branch.
					case DONE:

						// Cursor zurücksetzen
						setCursor(null);

						// Cancel Button ausblenden
						cancelButton.setVisible(false);
						closeButton.setVisible(true);

						// Anzahl Importe anzeigen
						if (stateLabel != null) {
							stateLabel.setRawText(buildStateDescription());
						}
						
						if (importTask.isCancelled()){
							// This branch passes the message key directly, while the others look
							// up text through the Localizer first and use setRawText. Return value
							// 2 marks a cancelled run.
							subtitleLabel.setText("_EStA.dialog.progress.canceled");
							subtitleLabel.setFont(subtitleLabel.getFont().deriveFont(Font.BOLD));
							subtitleLabel.setForeground(Color.RED);
							setReturnValue(2);
						} else {
							// Progress auf 100%
							progressBar.setValue(100);
	
							String msgSuccess = Localizer.getInstance().getMessage("_EStA.dialog.progress.success");
							subtitleLabel.setRawText(msgSuccess);
							subtitleLabel.setFont(subtitleLabel.getFont().deriveFont(Font.BOLD));
	
							setReturnValue(1);
						}						
						
						// Checked after the cancel or success branch so that an error overrides
						// either; for example, a run that was not cancelled but set error ends
						// with the error text in red and return value 2 instead of 1.
						if (importTask.error != null){
							String error = Localizer.getInstance().getText("_EStA.dialog.progress.error");
							subtitleLabel.setRawText(error);
							subtitleLabel.setFont(subtitleLabel.getFont().deriveFont(Font.BOLD));
							subtitleLabel.setForeground(Color.RED);
							setReturnValue(2);
						}

						break;
					default:
						// do nothing
						break;
					}
					break;
				default:
					break;
				}

			}
		};
		// Registered before showDialog calls execute, so no progress or state event from the task
		// is missed.
		this.importTask.addPropertyChangeListener(this.propertyChangeListener);
		// ----
	}

	private Label getSubtitleLabel(){
		if (this.subtitleLabel == null){
			// Shows the generic subtitle until the DONE handler replaces it.
			this.subtitleLabel = new Label("_EStA.dialog.progress.subtitle");
			this.subtitleLabel.setOpaque(true);
			this.subtitleLabel.setBackground(Color.WHITE);
		}
		
		return this.subtitleLabel;
	}
	
	
	
	private Panel getTitlePanel() {
		if (this.titlePanel == null) {
			this.titlePanel = new Panel(new GridBagLayout());
			this.titlePanel.setOpaque(true);
			this.titlePanel.setBackground(Color.WHITE);

			Label title = new Label("_EStA.dialog.progress.title");
			// Only the font size changes, to 16 points.
			title.setFont(title.getFont().deriveFont(16.0f));
			title.setOpaque(true);
			title.setBackground(Color.WHITE);

			GridBagConstraints cons = new GridBagConstraints();
			cons.fill = GridBagConstraints.NONE;
			cons.insets = new Insets(5, 5, 5, 5);
			cons.gridx = 0;
			cons.gridy = 0;

			// Erste Zeile - Titel
			this.titlePanel.add(title, cons);

			cons.gridy = 1;
			cons.insets = new Insets(5, 5, 15, 5);
			this.titlePanel.add(this.getSubtitleLabel(), cons);
		}

		return this.titlePanel;
	}

	private Panel getDescriptionPanel() {
		if (this.descriptionPanel == null) {
			this.descriptionPanel = new Panel(new GridBagLayout());

			GridBagConstraints cons = new GridBagConstraints();
			cons.fill = GridBagConstraints.BOTH;
			cons.weightx = 1;
			cons.weighty = 1;

			String __Auftrag = Localizer.getInstance().getText("_EStA.dialog.progress.description");

			Label desc = new Label();
			desc.setRawText(__Auftrag);
			desc.setOpaque(true);
			desc.setBackground(Color.WHITE);

			this.descriptionPanel.add(desc, cons);
		}

		return this.descriptionPanel;
	}

	private Panel getProgressPanel() {
		if (this.progressPanel == null) {
			this.progressPanel = new Panel(new GridBagLayout());

			GridBagConstraints cons = new GridBagConstraints();
			cons.anchor = GridBagConstraints.WEST;
			cons.fill = GridBagConstraints.HORIZONTAL;
			cons.weightx = 1;
			cons.gridx = 0;
			cons.gridy = 1;

			this.progressBar = new JProgressBar(0, 100);
			this.progressBar.setValue(0);
			this.progressBar.setStringPainted(true);
			// The preferred 400 by 25 size sets the bar's packed width; the HORIZONTAL fill can
			// stretch it wider.
			this.progressBar.setPreferredSize(new Dimension(400, 25));
			this.progressBar.setMaximumSize(new Dimension(400, 25));

			this.progressPanel.add(this.progressBar, cons);
		}

		return this.progressPanel;
	}

	private Panel getStatePanel() {
		if (this.statePanel == null) {
			this.statePanel = new Panel(new GridBagLayout());

			GridBagConstraints cons = new GridBagConstraints();
			cons.fill = GridBagConstraints.BOTH;
			cons.weightx = 1;
			cons.weighty = 1;
			cons.anchor = GridBagConstraints.NORTHWEST;
			cons.ipady = 5;

			this.stateLabel = new Label();
			// Filled once at build time, before the task starts, so it first shows the counters
			// the task holds before running.
			this.stateLabel.setRawText(this.buildStateDescription());
			this.stateLabel.setOpaque(true);
			this.stateLabel.setBackground(Color.WHITE);
			this.stateLabel.setDoubleBuffered(true);
			this.statePanel.add(this.stateLabel, cons);
		}
		return this.statePanel;
	}

	/**
	 * Erstellt State Description zum Auflisten der importierten Elemente
	 */
	private String buildStateDescription() {
		// Each count above zero is shown as its number, and zero or less as this text; for
		// example, a liability count of 3 becomes 3, while 0 becomes the none text.
		String unknownText = Localizer.getInstance().getText("_EStA.dialog.progress.none");

		// Liabilities
		String liabilityCount = this.importTask.getLiabilityCount() > 0 ? this.importTask.getLiabilityCount() + "" : unknownText;

		// Expenses

		// Abfragen, ob Expenses gemacht werden können

		String expensesCount = this.importTask.getExpensesDone() ? "" : unknownText;

		// Bankaccounts
		String bankAccountCount = this.importTask.getBankAccountCount() > 0 ? this.importTask.getBankAccountCount() + "" : unknownText;
		String plainSecurityCount = this.importTask.getPlainSecurityCount() > 0 ? this.importTask.getPlainSecurityCount() + "" : unknownText;
		String lumpSumSecurityCount = this.importTask.getLumpSumSecurityCount() > 0 ? this.importTask.getLumpSumSecurityCount() + "" : unknownText;

		// The values are passed by position in the order liabilities, expenses, bank accounts,
		// plain securities and lump-sum securities.
		String description = Localizer.getInstance().formatText("_EStA.dialog.progress.statedescr", new String[] { liabilityCount, expensesCount, bankAccountCount, plainSecurityCount, lumpSumSecurityCount });
		return description;
	}

	/**
	 * Startes den Progress dieses Dialogs
	 * 
	 * @see ch.talterio.jfw.gui.BaseDialog#showDialog()
	 */
	@Override
	public int showDialog() {

		// Task ausführen
		if (this.importTask != null) {
			// The task is started before the base dialog is shown; with a null task the dialog is
			// shown without running anything.
			this.importTask.execute();
		}

		return super.showDialog();
	}
}
