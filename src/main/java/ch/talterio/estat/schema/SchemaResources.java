/*
 * Empty holder class whose location anchors the schema resources; the private constructor blocks
 * instances.
 */
package ch.talterio.estat.schema;

/**
 * Anchor of the eCH schemas (eCH-0007, 0008, 0010, 0097, 0196) that lie beside it as resources;
 * TaxStatementReader loads them through this class.
 */
public final class SchemaResources {

    private SchemaResources() {
    }

}
