package ch.talterio.ui;

import ch.talterio.core.AppContext;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The main window: the securities list of the tax period, one line a position.
 */
public class MainWindow extends JFrame {

    private final AppContext context;

    private final JTable list = new JTable();

    public MainWindow(AppContext context) {
        super("Wertschriftenverzeichnis " + context.getTaxYear());
        this.context = context;
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        list.setModel(new DefaultTableModel());
        getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
        setSize(1000, 600);
        setLocationRelativeTo(null);
    }

    public JTable getList() {
        return list;
    }

}
