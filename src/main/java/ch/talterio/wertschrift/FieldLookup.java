/*
 * A static-only alias: find passes its three arguments straight to WertschriftModels.getModel and
 * returns that model unchanged.
 */
package ch.talterio.wertschrift;

/**
 * WertschriftModels under the name of the 003 tax-value controller: the model of a form, to read
 * its fields by key.
 */
public final class FieldLookup {

    private FieldLookup() {
    }

    public static WertschriftModels.FormModel find(int form, boolean create, Object context) {
        return WertschriftModels.getModel(form, create, context);
    }

}
