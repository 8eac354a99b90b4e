package ch.talterio.jastine.data;

/**
 * The tax model a group of widgets is bound to, under the name of the 005 dialog: the widgets'
 * ModelBinding.
 */
public class DataBinding extends ch.talterio.jfw.components.ModelBinding {
}
