package ch.talterio.jfw.components;

/**
 * The panel framed by a title (BasePanel with a title) under the name of the 002 income base panel.
 */
public class TitledPanel extends BasePanel {

    private static final long serialVersionUID = 1L;

    public TitledPanel(String title) {
        super(title);
    }

}
