/*
 * Reads the property resource once in the constructor and groups its keys into named CodeTables,
 * which getTable then serves from memory. A missing resource or a read error stops construction
 * with an IllegalStateException.
 */
package ch.talterio.jastine.data;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import ch.talterio.jfw.code.CodeEntry;

/**
 * The code tables of the program, from the resource codetables.properties: a line
 * Table.code=short text|text is one entry.
 */
public class CodeTableProvider {

    private final Map<String, CodeTable> tables = new HashMap<String, CodeTable>();

    public CodeTableProvider() {
        Properties lines = new Properties();
        try (InputStream in = CodeTableProvider.class.getResourceAsStream("/codetables.properties")) {
            lines.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("codetables.properties", e);
        }
        // Keys go in sorted string order, which sets each table's entry order: codes 1, 2 and 10
        // arrive as T.1, T.10, T.2, and T.01 is replaced by T.1 at T.01's place.
        for (String key : new java.util.TreeSet<String>(lines.stringPropertyNames())) {
            // A key without a dot, or with a non-numeric code after the last dot, throws and ends
            // the constructor.
            int dot = key.lastIndexOf('.');
            // Color.2=R|Red gives code 2, short text R and text Red; a value without a bar, such
            // as R, fills both texts.
            String[] texts = lines.getProperty(key).split("\\|", 2);
            CodeTable table = tables.get(key.substring(0, dot));
            if (table == null) {
                table = new CodeTable();
                tables.put(key.substring(0, dot), table);
            }
            table.add(new CodeEntry(Integer.parseInt(key.substring(dot + 1)), texts[0],
                    texts.length > 1 ? texts[1] : texts[0]));
        }
    }

    /** The table of that name; null when there is none. */
    public CodeTable getTable(String name) {
        return tables.get(name);
    }

}
