package ch.talterio.jastine;

import java.util.Map;

import ch.talterio.jastine.vars.NumericVariable;

/**
 * The runtime of the tax model: the variables of the record, kept by the context.
 */
public class JastineRuntime {

    private static final JastineRuntime INSTANCE = new JastineRuntime();

    public static JastineRuntime getInstance() {
        return INSTANCE;
    }

    public Map<String, NumericVariable> getVariables() {
        return ch.talterio.core.AppContext.getInstance().getVariables();
    }

}
