/*
 * Builds a Swing Action by reflection. create walks the public constructors of the class, and fits
 * checks each one's parameter types against the arguments. The first constructor that fits is
 * invoked, and wrap lets a primitive parameter accept its boxed argument. An exception thrown in
 * the constructor comes back as an IllegalStateException, and the lack of a fitting constructor as
 * an IllegalArgumentException.
 */
package ch.talterio.jfw.action;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import javax.swing.Action;

/**
 * Creates the actions of the windows: an action class with the constructor that takes the given
 * arguments (the window, form or component the action works on).
 */
public class ActionFactory {

    /** A new action of the class, built with the arguments. */
    @SuppressWarnings("unchecked")
    public static <T extends Action> T create(Class<T> actionClass, Object[] args) {
        // Null arguments count as none, so only a no-argument constructor can fit.
        Object[] values = args == null ? new Object[0] : args;
        // getConstructors returns the constructors in no particular order, so when two of them fit
        // the same arguments, either may be chosen.
        for (Constructor<?> constructor : actionClass.getConstructors()) {
            if (fits(constructor.getParameterTypes(), values)) {
                try {
                    return (T) constructor.newInstance(values);
                } catch (InvocationTargetException e) {
                    // The constructor's own exception is kept as the cause instead of its
                    // reflective wrapper.
                    throw new IllegalStateException(actionClass.getName(), e.getCause());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(actionClass.getName(), e);
                }
            }
        }
        throw new IllegalArgumentException("no constructor of " + actionClass.getName()
                + " takes " + values.length + " such arguments");
    }

    /** The action of the class for the arguments. */
    public static <T extends Action> T getAction(Class<T> actionClass, Object[] args) {
        return create(actionClass, args);
    }

    private static boolean fits(Class<?>[] types, Object[] values) {
        if (types.length != values.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A non-null argument must be an instance of the parameter type, boxed for primitives:
            // Integer 5 fits an int parameter, a String does not; null fits only a reference
            // parameter.
            if (values[i] != null && !wrap(types[i]).isInstance(values[i])) {
                return false;
            }
            if (values[i] == null && types[i].isPrimitive()) {
                return false;
            }
        }
        return true;
    }

    private static Class<?> wrap(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        // Only int, boolean, double and long are mapped; any other primitive stays a primitive
        // class, whose isInstance is false for every object.
        if (type == int.class) {
            return Integer.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == long.class) {
            return Long.class;
        }
        return type;
    }

}
