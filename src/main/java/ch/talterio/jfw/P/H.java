/*
 * Lets a subclass write the conversion as A and B: toView calls A and toModel calls B, so the
 * framework's calls on ValueConverter reach them.
 */
package ch.talterio.jfw.P;

import ch.talterio.jfw.convert.ValueConverter;

/**
 * The converter of a field between the value of the model and the value shown (ValueConverter)
 * under the obfuscated name of 006: A gives the value shown, B the value of the model.
 */
public abstract class H extends ValueConverter {

    public abstract Object A(Object modelValue);

    public abstract Object B(Object viewValue);

    @Override
    public Object toView(Object modelValue) {
        return A(modelValue);
    }

    @Override
    public Object toModel(Object viewValue) {
        return B(viewValue);
    }

}
