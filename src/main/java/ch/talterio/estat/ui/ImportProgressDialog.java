/*
 * A modal window shows the progress of a TaxStatementHandler. It has a title with a status
 * subtitle, an HTML description, a log label that mirrors the task's label, a progress bar, and
 * Cancel and Close buttons. Updates arrive through setProgress, onPageProgress and onStateChanged.
 * The task label is copied into the log label when the dialog is built, on each setProgress, and
 * on DONE. Cancel only calls setEnabled(false) on the task. On DONE, Cancel is hidden and Close is
 * shown, and Close hides and closes the dialog; the return value is set to 1 or 2 from the task's
 * flags.
 */
package ch.talterio.estat.ui;

import ch.talterio.estat.PageProgressListener;
import ch.talterio.estat.TaxStatementHandler;
import ch.talterio.jfw.Messages;
import ch.talterio.jfw.swing.ActionButton;
import ch.talterio.jfw.swing.BasePanel;
import ch.talterio.jfw.swing.ModalDialog;
import ch.talterio.jfw.swing.TextLabel;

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

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JProgressBar;
import javax.swing.SwingWorker;
import javax.swing.border.BevelBorder;

public class ImportProgressDialog extends ModalDialog implements ActionListener, PageProgressListener
{
    /**
     * Shared with the running import: its label feeds the log label and its flags decide the
     * outcome shown on DONE.
     */
    private TaxStatementHandler task;
    
    private JProgressBar progressBar;
    private ActionButton cancelButton;
    private ActionButton closeButton;

    private BasePanel descriptionPanel;
    private BasePanel titlePanel;
    private BasePanel progressPanel;
    private BasePanel logPanel;
    private TextLabel logArea;
    TextLabel subtitleLabel;

    public ImportProgressDialog(JFrame f, TaxStatementHandler t)
    {
        super(f);
        this.task = t;
        initComponents();
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        // Cancel does not close the dialog; it disables the task and the dialog waits for DONE.
        if (event.getSource() != null && event.getSource().equals(this.cancelButton))
        {
            // signal cancel
            this.task.setEnabled(false);
        }
        if (event.getSource() != null && event.getSource().equals(this.closeButton))
        {
            setVisible(false);
            close();
        }
    }

    /**
     * The progress bar and log label exist only after this method has run, so it must run before
     * any progress callback; the constructor calls it right after storing the task, which
     * getLogPanel needs. The gb object is reused for all cells, so each cell inherits the values
     * set for earlier ones.
     */
    private void initComponents()
    {
        setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        // The wait cursor stays until DONE, where setCursor(null) makes the dialog inherit its
        // parent's cursor again.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        setContentPane(new BasePanel(new BorderLayout()));

        // title, description and log
        BasePanel mainPanel = new BasePanel(new GridBagLayout());
        mainPanel.setOpaque(true);
        mainPanel.setBackground(Color.WHITE);

        // bottom panel
        BasePanel bottomPanel = new BasePanel(new GridBagLayout());

        GridBagConstraints gb = new GridBagConstraints();
        gb.insets = new Insets(10, 15, 10, 15);
        gb.weightx = 1;
        gb.weighty = 0;
        gb.ipady = 5;

        // title panel
        gb.gridx = 0;
        gb.gridy = 0;
        mainPanel.add(getTitlePanel(), gb);

        // description panel
        gb.gridx = 0;
        gb.gridy = 1;
        gb.fill= GridBagConstraints.BOTH;
        mainPanel.add(getDescriptionPanel(), gb);

        // log panel and area
        gb.gridx = 0;
        gb.gridy = 2;
        // Only the log row gets vertical weight, so extra height goes to the log label.
        gb.weighty = 1;
        mainPanel.add(getLogPanel(), gb);

        getContentPane().add(mainPanel, BorderLayout.CENTER);

        gb.gridx = 0;
        gb.gridy = 0;
        gb.weightx = 1;
        gb.weighty = 0;
        bottomPanel.add(getProgressPanel(), gb);

        BasePanel buttonPanel = new BasePanel();
        cancelButton = new ActionButton("_buttonCancel");
        cancelButton.setBorder(BorderFactory.createSoftBevelBorder(BevelBorder.RAISED));
        cancelButton.addActionListener(this);
        buttonPanel.add(cancelButton);

        closeButton = new ActionButton("_buttonClose");
        closeButton.setBorder(BorderFactory.createSoftBevelBorder(BevelBorder.RAISED));
        closeButton.addActionListener(this);
        // Close stays hidden until onStateChanged receives DONE.
        closeButton.setVisible(false);
        buttonPanel.add(closeButton);

        gb.gridx = 0;
        // GridBagLayout orders rows by gridy, so row 4 just places the buttons below the progress
        // panel at row 0.
        gb.gridy = 4;
        gb.fill = GridBagConstraints.NONE;
        gb.anchor = GridBagConstraints.EAST;

        bottomPanel.add(buttonPanel, gb);
        getContentPane().add(bottomPanel, BorderLayout.SOUTH);

        pack();
    }

    /**
     * Leaves indeterminate mode and clears any page text set by onPageProgress, so the bar shows
     * its default percentage. Values outside 0..100 are clamped by the bar's model.
     */
    public void setProgress(int value)
    {
        progressBar.setIndeterminate(false);
        progressBar.setString(null);
        progressBar.setValue(value);
        if ( this.logArea != null) {
            this.logArea.setRawText(task.getLabel());
        }

    }

    /**
     * Only DONE is handled. If task.isValid() is true, the canceled text is shown in red with
     * return value 2; otherwise the success text is shown, the bar filled and return value 1 set.
     * If task.isReady() is then true, the error text replaces whichever subtitle came before and
     * the return value becomes 2. For example, isValid false and isReady true first shows success,
     * then error, with a result of 2.
     */
    public void onStateChanged(SwingWorker.StateValue state) {
        switch (state) {
            case DONE:
                setCursor(null);
                cancelButton.setVisible(false);
                closeButton.setVisible(true);

                if ( this.logArea != null) {
                    this.logArea.setRawText(task.getLabel());
                }
                if ( task.isValid()) {
                    // canceled
                    progressBar.setIndeterminate(false);
                    this.subtitleLabel.setText("_EStA.dialog.progress.canceled");
                    this.subtitleLabel.setFont(this.subtitleLabel.getFont().deriveFont(Font.BOLD));
                    this.subtitleLabel.setForeground(Color.RED);
                    setReturnValue(2);
                }
                else {
                    // success
                    progressBar.setIndeterminate(false);
                    // Fills the bar on success even if the last setProgress reported less.
                    progressBar.setValue(100);
                    String complete = Messages.getInstance().getText( "_EStA.dialog.progress.success");
                    this.subtitleLabel.setRawText(complete);
                    this.subtitleLabel.setFont(this.subtitleLabel.getFont().deriveFont(Font.BOLD));
                    setReturnValue(1);
                }

                if ( task.isReady()) {
                    // error
                    progressBar.setIndeterminate(false);
                    String complete = Messages.getInstance().getHtmlText( "_EStA.dialog.progress.error");
                    this.subtitleLabel.setRawText(complete);
                    this.subtitleLabel.setFont(this.subtitleLabel.getFont().deriveFont(Font.BOLD));
                    this.subtitleLabel.setForeground(Color.RED);
                    setReturnValue(2);
                }
            break;
            default:
            break;
        }
    }

    private TextLabel getSubtitleLabel()
    {
        if (this.subtitleLabel == null)
        {
            this.subtitleLabel = new TextLabel("_EStA.dialog.progress.subtitle");
            this.subtitleLabel.setOpaque(true);
            this.subtitleLabel.setBackground(Color.WHITE);
        }
        return this.subtitleLabel;
    }

    private BasePanel getTitlePanel()
    {
        if (this.titlePanel == null)
        {
            this.titlePanel = new BasePanel(new GridBagLayout());
            this.titlePanel.setOpaque(true);
            this.titlePanel.setBackground(Color.WHITE);

            TextLabel titleLabel = new TextLabel("_EStA.dialog.progress.title");
            // Enlarges the title to 16 points; the other labels keep their default size.
            titleLabel.setFont(titleLabel.getFont().deriveFont(16f));
            titleLabel.setOpaque(true);
            titleLabel.setBackground(Color.WHITE);
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets = new Insets(5, 5, 5, 5);

            gbc.gridx = 0;
            gbc.gridy = 0;
            this.titlePanel.add(titleLabel, gbc);
        
            gbc.gridy = 1;
            gbc.insets = new Insets(5, 5, 15, 5);
            this.titlePanel.add(getSubtitleLabel(), gbc);
        }

        return this.titlePanel;
    }

    private BasePanel getDescriptionPanel()
    {
        if (this.descriptionPanel == null)
        {
            this.descriptionPanel = new BasePanel(new GridBagLayout());
            GridBagConstraints gb = new GridBagConstraints();
            gb.fill = GridBagConstraints.BOTH;
            gb.weightx = 1;
            gb.weighty = 1;

            // Loaded as HTML text, so the label can show formatted, multi-line content.
            String description =  Messages.getInstance().getHtmlText( "_EStA.dialog.progress.description");
            TextLabel descriptionLabel = new TextLabel();
            descriptionLabel.setRawText(description);
            descriptionLabel.setOpaque(true);
            descriptionLabel.setBackground(Color.WHITE);
            this.descriptionPanel.add(descriptionLabel, gb);
        }
        return this.descriptionPanel;
    }

    private BasePanel getProgressPanel()
    {
        if (this.progressPanel == null)
        {
            this.progressPanel = new BasePanel(new GridBagLayout());
            GridBagConstraints gb = new GridBagConstraints();
            gb.anchor = GridBagConstraints.WEST;
            gb.fill = GridBagConstraints.HORIZONTAL;
            gb.weightx = 1;
            gb.gridx = 0;
            gb.gridy = 1;

            // Range 0..100, indeterminate until the first setProgress call.
            this.progressBar = new JProgressBar(0,100);
            this.progressBar.setValue(0);
            this.progressBar.setIndeterminate(true);
            this.progressBar.setStringPainted(true);
            this.progressBar.setPreferredSize(new Dimension(400,25));
            this.progressBar.setMaximumSize(new Dimension(400,25));
            this.progressPanel.add(this.progressBar, gb);
        }
        return this.progressPanel;
    }

    private BasePanel getLogPanel()
    {
        if (this.logPanel == null)
        {
            this.logPanel = new BasePanel(new GridBagLayout());
            GridBagConstraints gb = new GridBagConstraints();

            gb.fill= GridBagConstraints.BOTH;
            gb.weightx = 1;
            gb.weighty = 1;
            gb.anchor = GridBagConstraints.NORTHWEST;
            gb.ipady = 5;

            this.logArea = new TextLabel();
            // The task is read here during construction, so it must already be assigned; the null
            // checks on logArea elsewhere cover calls made before this panel exists.
            this.logArea.setRawText(task.getLabel());
            this.logArea.setOpaque(true);
            this.logArea.setBackground(Color.WHITE);
            this.logArea.setDoubleBuffered(true);
            this.logPanel.add(logArea, gb);
        }
        return this.logPanel;
    }

    /**
     * Replaces the bar's text with prefix, page number, "/" and progress, for example
     * "<prefix>3/10" for 3 and 10, without changing the bar's value. The next setProgress clears
     * this text.
     */
    @Override
    public void onPageProgress(int pageNo, int progress) {
        if ( this.progressBar != null) {
            String message_prefix = Messages.getInstance().getLabelText( "_EStA.dialog.progress.pageProgress");
            progressBar.setString(message_prefix + pageNo + "/" + progress);
        }
    }
}
