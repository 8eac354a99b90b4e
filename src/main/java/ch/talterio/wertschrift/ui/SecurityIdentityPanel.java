/*
 * Builds a small Swing form with three labelled text fields for identifying a security, laid out
 * in two columns of a GridBagLayout. The constructor stores the SecurityModel and calls
 * buildLayout, which adds the FormPanel that createMainPanel assembles once. Fields are created
 * lazily by protected getters, so the layout code and any subclass share the same instances.
 */
package ch.talterio.wertschrift.ui;

import ch.talterio.jfw.swing.FieldLabel;
import ch.talterio.jfw.swing.FormPanel;
import ch.talterio.jfw.swing.BasePanel;
import ch.talterio.jfw.swing.MaskDocument;
import ch.talterio.jfw.swing.SizeUtil;
import ch.talterio.jfw.swing.TextField;
import ch.talterio.wertschrift.SecurityModel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

public class SecurityIdentityPanel extends BasePanel
{

	private FormPanel contentPanel = null;
	private FieldLabel valorenLabel = null;
	private FieldLabel titleLabel = null;
	private TextField valorenField = null;
	private TextField titleField = null;
	private FieldLabel artLabel = null;
	private TextField artField = null;

	SecurityModel model;

	public SecurityIdentityPanel(SecurityModel model)
	{
		this("_Wertschrift.AngabenWertpapier", model);
	}

	public SecurityIdentityPanel(String titleRID, SecurityModel model)
	{
		super(titleRID);
		this.model = model;
		buildLayout();
	}

	private void buildLayout()
	{
		add(createMainPanel(), null);
	}

	private FormPanel createMainPanel()
	{
		// Grid: column 0 holds labels and column 1 fields. Row 0 is the valoren number, row 1 the
		// Art field and row 2 the title. Labels use no left inset, fields use 5, and every cell
		// has a bottom inset of 5.
		if (contentPanel == null)
		{
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.anchor = GridBagConstraints.WEST;
			gridBagConstraints14.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints14.gridx = 1;
			gridBagConstraints14.gridy = 1;
			gridBagConstraints14.weightx = 0.0;
			gridBagConstraints14.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.anchor = GridBagConstraints.WEST;
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.gridy = 1;
			gridBagConstraints13.insets = new Insets(0, 0, 5, 0);
			// artLabel gets its text through the constructor rather than setText. setLabelFor
			// creates artField early, and that same instance is added in row 1.
			artLabel = new FieldLabel("_Wertschrift.Art");
			artLabel.setLabelFor(getArtField());
			GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.anchor = GridBagConstraints.WEST;
			gridBagConstraints7.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints7.gridx = 1;
			gridBagConstraints7.gridy = 2;
			gridBagConstraints7.weightx = 0.0;
			gridBagConstraints7.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			gridBagConstraints6.insets = new Insets(0, 5, 5, 0);
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.gridy = 0;
			gridBagConstraints6.weightx = 0.0;
			gridBagConstraints6.fill = GridBagConstraints.NONE;
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.anchor = GridBagConstraints.WEST;
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.gridy = 2;
			gridBagConstraints3.insets = new Insets(0, 0, 5, 0);
			titleLabel = new FieldLabel();
			titleLabel.setLabelFor(getTitleField());
			titleLabel.setText("_Wertschrift.Titelbezeichnung");
			// gridx and gridy stay at RELATIVE here. The valoren label is the first component
			// added, so GridBagLayout puts it in cell (0,0). Adding it later would move it to
			// another cell.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 0, 5, 0);

			contentPanel = new FormPanel();
			contentPanel.setLayout(new GridBagLayout());
			// Non-opaque, so the BasePanel behind it shows through.
			contentPanel.setOpaque(false);
			contentPanel.add(getValorenLabel(), gridBagConstraints);
			contentPanel.add(titleLabel, gridBagConstraints3);
			contentPanel.add(getValorenField(), gridBagConstraints6);
			contentPanel.add(getTitleField(), gridBagConstraints7);
			contentPanel.add(artLabel, gridBagConstraints13);
			contentPanel.add(getArtField(), gridBagConstraints14);
		}
		return contentPanel;
	}

	protected FieldLabel getValorenLabel()
	{
		if (valorenLabel == null)
		{
			valorenLabel = new FieldLabel();
			valorenLabel.setLabelFor(getValorenField());
			valorenLabel.setText("_Wertschrift.ValorenNr");
		}
		return valorenLabel;
	}

	protected TextField getValorenField()
	{
		if (valorenField == null)
		{
			valorenField = new TextField(new MaskDocument(9, false));
			// The inner getValorenField call returns the instance just assigned, so it does not
			// recurse. The width is 20 columns, against 40 for the title and Art fields.
			valorenField.setPreferredSize(SizeUtil.sizeForColumns(getValorenField(), 20));
		}
		return valorenField;
	}

	protected TextField getTitleField()
	{
		if (titleField == null)
		{
			titleField = new TextField();
			titleField.setPreferredSize(SizeUtil.sizeForColumns(getTitleField(), 40));
		}
		return titleField;
	}

	protected TextField getArtField()
	{
		if (artField == null)
		{
			artField = new TextField();
			artField.setPreferredSize(SizeUtil.sizeForColumns(getArtField(), 40));
		}
		return artField;
	}
}
