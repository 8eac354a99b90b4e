package ch.talterio.jfw.components;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The title line of a dialog: the title (a text key) in bold, and at the right a panel for
 * status icons.
 */
public class TitleBar extends BasePanel {

    private static final long serialVersionUID = 1L;

    private final JLabel titleLabel = new JLabel();
    private final JPanel iconPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 2, 0));

    public TitleBar() {
        super(new BorderLayout());
        titleLabel.setFont(titleLabel.getFont().deriveFont(java.awt.Font.BOLD,
                titleLabel.getFont().getSize2D() + 2f));
        iconPanel.setOpaque(false);
        add(titleLabel, BorderLayout.CENTER);
        add(iconPanel, BorderLayout.EAST);
        setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

    @Override
    public void setTitle(String title) {
        titleLabel.setText(TextKeys.text(title));
    }

    @Override
    public String getTitle() {
        return titleLabel.getText();
    }

    public JPanel getIconPanel() {
        return iconPanel;
    }

}
