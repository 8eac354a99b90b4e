package ch.talterio.jastine;

import ch.talterio.jastine.data.CodeTable;

/**
 * The code tables under the name of the income page, which takes them as one CodeTable and asks
 * it for the entries of a table by name.
 */
public class CodeTables extends CodeTable {
}
